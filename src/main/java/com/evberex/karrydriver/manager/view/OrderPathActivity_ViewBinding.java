/*
 * Binds OrderPathActivity's views with ButterKnife. The constructor finds the map, the list, the
 * two time labels and the track-time row in the given view tree, assigns them to the activity's
 * fields, and wires the row's click to onViewTrackTimeClicked through a debouncing listener.
 * unbind undoes all of this by nulling each field and detaching the listener, and it may run once
 * per binding.
 */
package com.evberex.karrydriver.manager.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.evberex.karrydriver.R;

public class OrderPathActivity_ViewBinding implements Unbinder {
  private OrderPathActivity target;

  private View viewTrackTimeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public OrderPathActivity_ViewBinding(OrderPathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPathActivity_ViewBinding(final OrderPathActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class. The quoted string
    // names the field in that error.
    target.routeMap = Utils.findRequiredViewAsType(source, R.id.route_map, "field 'routeMap'", MapView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvTrackStartTime = Utils.findRequiredViewAsType(source, R.id.tv_track_start_time, "field 'tvTrackStartTime'", TextView.class);
    target.tvTrackEndTime = Utils.findRequiredViewAsType(source, R.id.tv_track_end_time, "field 'tvTrackEndTime'", TextView.class);
    // Throws if the layout lacks this id. The view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.view_track_time, "field 'viewTrackTime' and method 'onViewTrackTimeClicked'");
    target.viewTrackTime = Utils.castView(view, R.id.view_track_time, "field 'viewTrackTime'", LinearLayout.class);
    viewTrackTimeView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so rapid repeated taps don't run the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTrackTimeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderPathActivity target = this.target;
    // target is cleared before anything else, so a second call throws instead of quietly running
    // the teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routeMap = null;
    target.recyclerview = null;
    target.tvTrackStartTime = null;
    target.tvTrackEndTime = null;
    target.viewTrackTime = null;

    // The separately kept view reference is needed here, because target.viewTrackTime was just set
    // to null above.
    viewTrackTimeView.setOnClickListener(null);
    viewTrackTimeView = null;
  }
}
