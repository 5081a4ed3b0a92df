/*
 * Binds MyCarFragment's fields to views in the inflated layout passed as source. The refresh
 * layout, list and empty view are looked up as required typed views. The distance-filter,
 * car-type-filter and add-car text views also get debouncing click listeners that call the
 * fragment's matching handlers. Those three views are kept in fields here so unbind can detach
 * their listeners. unbind nulls every bound field and listener, and a second call throws.
 */
package com.evberex.karrydriver.mycar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCarFragment_ViewBinding implements Unbinder {
  private MyCarFragment target;

  private View tvFilterDistanceView;

  private View tvFilterCarTypeView;

  private View tvAddCarView;

  public MyCarFragment_ViewBinding(final MyCarFragment target, View source) {
    this.target = target;

    // One local variable is reused for each clickable lookup. Each view is found once, cast to
    // TextView for the fragment's field, and saved for unbind.
    View view;
    // Required lookups fail with an exception naming the quoted field if the id is missing from
    // the layout or the view has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_distance, "field 'tvFilterDistance' and method 'onTvFilterDistanceClicked'");
    target.tvFilterDistance = Utils.castView(view, R.id.tv_filter_distance, "field 'tvFilterDistance'", TextView.class);
    tvFilterDistanceView = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFilterDistanceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_car_type, "field 'tvFilterCarType' and method 'onTvFilterCarTypeClicked'");
    target.tvFilterCarType = Utils.castView(view, R.id.tv_filter_car_type, "field 'tvFilterCarType'", TextView.class);
    tvFilterCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFilterCarTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onTvAddCarClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAddCarClicked();
      }
    });
    // The list and empty view take no clicks, so they are bound as fields only and no view is kept
    // for unbind.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EmptyRecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.refreshLayout = null;
    target.tvFilterDistance = null;
    target.tvFilterCarType = null;
    target.tvAddCar = null;
    target.recyclerview = null;
    target.viewEmpty = null;

    // Removing the listeners stops the views from calling into the fragment after unbind, for
    // example while the fragment is being torn down.
    tvFilterDistanceView.setOnClickListener(null);
    tvFilterDistanceView = null;
    tvFilterCarTypeView.setOnClickListener(null);
    tvFilterCarTypeView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
  }
}
