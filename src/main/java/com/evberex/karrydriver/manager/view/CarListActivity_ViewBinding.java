/*
 * Connects ten clickable views of a CarListActivity layout to that activity. Three of the views
 * are also stored in the activity's own fields. Every view gets a debouncing click listener that
 * calls one of four handler methods on the activity. Views whose ids end in 2 or 3 share a handler
 * with the view of the same base name, so they are kept here only so unbind can detach their
 * listeners. The constructor must run before any click is handled. unbind undoes all of this and
 * may run only once.
 */
package com.evberex.karrydriver.manager.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;

public class CarListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private CarListActivity target;

  /**
   * Each View field is kept only so unbind can remove that view's listener later. None of them is
   * read anywhere else in this class.
   */
  private View tvCarListView;
  private View tvSbhowDetailView;
  private View tvPathView;
  private View tvSbhowDetail2View;
  private View tvSbhowDetail3View;
  private View tvPath2View;
  private View tvPath3View;
  private View tvRailView;
  private View tvRail2View;
  private View tvRail3View;

  public CarListActivity_ViewBinding(CarListActivity target) {
    // Searches from the window's decor view, so an id anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CarListActivity_ViewBinding(final CarListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id, and the description string
    // becomes part of the error message.
    view = Utils.findRequiredView(source, R.id.tv_car_list, "field 'tvCarList' and method 'onViewClicked'");
    // castView also checks that the found view really is a TextView before it is stored in the
    // activity's field.
    target.tvCarList = Utils.castView(view, R.id.tv_car_list, "field 'tvCarList'", TextView.class);
    tvCarListView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sbhow_detail, "field 'tvSbhowDetail' and method 'onViewShowDetailClicked'");
    target.tvSbhowDetail = Utils.castView(view, R.id.tv_sbhow_detail, "field 'tvSbhowDetail'", TextView.class);
    tvSbhowDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewShowDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_path, "field 'tvPath' and method 'onViewPathClicked'");
    target.tvPath = Utils.castView(view, R.id.tv_path, "field 'tvPath'", TextView.class);
    tvPathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPathClicked();
      }
    });
    // From here on, the views only get listeners. They are not assigned to activity fields, so the
    // activity cannot reach them directly.
    view = Utils.findRequiredView(source, R.id.tv_sbhow_detail2, "method 'onViewShowDetailClicked'");
    tvSbhowDetail2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewShowDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sbhow_detail3, "method 'onViewShowDetailClicked'");
    tvSbhowDetail3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewShowDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_path2, "method 'onViewPathClicked'");
    tvPath2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPathClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_path3, "method 'onViewPathClicked'");
    tvPath3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPathClicked();
      }
    });
    // The three rail views all route to onViewRailClicked, and none of them is stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_rail, "method 'onViewRailClicked'");
    tvRailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rail2, "method 'onViewRailClicked'");
    tvRail2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rail3, "method 'onViewRailClicked'");
    tvRail3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRailClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CarListActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three fields assigned in the constructor are cleared on the activity.
    target.tvCarList = null;
    target.tvSbhowDetail = null;
    target.tvPath = null;

    // Removing the listeners matters because each anonymous listener holds the activity. Without
    // this, a view that outlives unbind would keep the activity in memory.
    tvCarListView.setOnClickListener(null);
    tvCarListView = null;
    tvSbhowDetailView.setOnClickListener(null);
    tvSbhowDetailView = null;
    tvPathView.setOnClickListener(null);
    tvPathView = null;
    tvSbhowDetail2View.setOnClickListener(null);
    tvSbhowDetail2View = null;
    tvSbhowDetail3View.setOnClickListener(null);
    tvSbhowDetail3View = null;
    tvPath2View.setOnClickListener(null);
    tvPath2View = null;
    tvPath3View.setOnClickListener(null);
    tvPath3View = null;
    tvRailView.setOnClickListener(null);
    tvRailView = null;
    tvRail2View.setOnClickListener(null);
    tvRail2View = null;
    tvRail3View.setOnClickListener(null);
    tvRail3View = null;
  }
}
