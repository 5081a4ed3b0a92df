/*
 * Binds ManagerCarFragment's views by id and routes clicks on the car list, refresh and location
 * buttons to its handler methods; unbind then clears those references and listeners, and only one
 * unbind is allowed.
 */
package com.evberex.karrydriver.manager.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.evberex.karrydriver.R;

public class ManagerCarFragment_ViewBinding implements Unbinder {
  private ManagerCarFragment target;

  /**
   * Clicked views are kept so unbind can remove their listeners.
   */
  private View view7f080144;

  private View view7f080158;

  private View view7f080150;

  public ManagerCarFragment_ViewBinding(final ManagerCarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_car_list, "field 'imgCarList' and method 'onViewCarListClicked'");
    target.imgCarList = Utils.castView(view, R.id.img_car_list, "field 'imgCarList'", ImageView.class);
    view7f080144 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCarListClicked();
      }
    });
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    view = Utils.findRequiredView(source, R.id.img_refresh_order, "field 'imgRefreshOrder' and method 'onViewRefreshOrderClicked'");
    target.imgRefreshOrder = Utils.castView(view, R.id.img_refresh_order, "field 'imgRefreshOrder'", ImageView.class);
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRefreshOrderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "method 'onImgLocationClicked'");
    view7f080150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLocationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ManagerCarFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCarList = null;
    target.map = null;
    target.imgRefreshOrder = null;

    // Detaching the listeners stops clicks from reaching the fragment after unbind.
    view7f080144.setOnClickListener(null);
    view7f080144 = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
  }
}
