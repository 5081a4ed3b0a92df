/*
 * Connects each view field of a MyCarAdapter.ViewHolder to its child in the item layout by
 * resource id, and clears those fields again in unbind. The constructor does every lookup up
 * front, so a layout that lacks one of these ids, or holds the wrong widget type under it, fails
 * when the binding is built rather than later when the field is used. unbind works only once,
 * because it nulls target and a second call throws.
 */
package com.evberex.karrydriver.mycar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;

public class MyCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the view holder until unbind sets it to null; that null also marks the binding as used
   * up.
   */
  private MyCarAdapter.ViewHolder target;

  public MyCarAdapter$ViewHolder_ViewBinding(MyCarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvCarCode = Utils.findRequiredViewAsType(source, R.id.tv_car_code, "field 'tvCarCode'", TextView.class);
    target.tvCarState = Utils.findRequiredViewAsType(source, R.id.tv_car_state, "field 'tvCarState'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvOilmass = Utils.findRequiredViewAsType(source, R.id.tv_oilmass, "field 'tvOilmass'", TextView.class);
    target.tvSoc = Utils.findRequiredViewAsType(source, R.id.tv_soc, "field 'tvSoc'", TextView.class);
    target.tvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_address, "field 'tvCarAddress'", TextView.class);
    target.tvShowTrack = Utils.findRequiredViewAsType(source, R.id.tv_show_track, "field 'tvShowTrack'", TextView.class);
    target.tvSetOrderCar = Utils.findRequiredViewAsType(source, R.id.tv_set_order_car, "field 'tvSetOrderCar'", TextView.class);
    target.llOilmass = Utils.findRequiredViewAsType(source, R.id.ll_oilmass, "field 'llOilmass'", LinearLayout.class);
    target.llSoc = Utils.findRequiredViewAsType(source, R.id.ll_soc, "field 'llSoc'", LinearLayout.class);
    // viewAddCar is looked up as a plain View with no type check, unlike the fields above, so
    // tv_add_car may be any View subclass.
    target.viewAddCar = Utils.findRequiredView(source, R.id.tv_add_car, "field 'viewAddCar'");
  }

  @Override
  public void unbind() {
    MyCarAdapter.ViewHolder target = this.target;
    // A second unbind lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call throws instead of running the
    // clearing again.
    this.target = null;

    // Dropping every view reference keeps the holder from keeping the inflated item layout alive
    // through these fields.
    target.imgCar = null;
    target.tvCarModel = null;
    target.tvCarCode = null;
    target.tvCarState = null;
    target.tvDriverName = null;
    target.tvMileage = null;
    target.tvOilmass = null;
    target.tvSoc = null;
    target.tvCarAddress = null;
    target.tvShowTrack = null;
    target.tvSetOrderCar = null;
    target.llOilmass = null;
    target.llSoc = null;
    target.viewAddCar = null;
  }
}
