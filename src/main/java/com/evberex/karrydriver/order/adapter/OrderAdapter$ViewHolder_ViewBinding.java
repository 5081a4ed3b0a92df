/*
 * Connects each field of an OrderAdapter.ViewHolder to a view found by id inside a row view, and
 * later clears those fields. The constructor looks up all nineteen views at once and keeps the
 * holder. unbind then nulls every one of those fields and drops the holder, so it can succeed only
 * once per binding object.
 */
package com.evberex.karrydriver.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it is set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private OrderAdapter.ViewHolder target;

  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and checks the view's class. ButterKnife throws, quoting
    // the field description, if the view is missing or of another type, so the row layout must
    // contain every id listed here.
    target.tvStartAddr = Utils.findRequiredViewAsType(source, R.id.tv_start_addr, "field 'tvStartAddr'", TextView.class);
    target.tvEndAddr = Utils.findRequiredViewAsType(source, R.id.tv_end_addr, "field 'tvEndAddr'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.tvDriverTime = Utils.findRequiredViewAsType(source, R.id.tv_driver_time, "field 'tvDriverTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTakeConfirm = Utils.findRequiredViewAsType(source, R.id.tv_take_confirm, "field 'tvTakeConfirm'", TextView.class);
    target.tvDeliveryConfirm = Utils.findRequiredViewAsType(source, R.id.tv_delivery_confirm, "field 'tvDeliveryConfirm'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatusMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_status_msg, "field 'tvOrderStatusMsg'", TextView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvCarCode = Utils.findRequiredViewAsType(source, R.id.tv_car_code, "field 'tvCarCode'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvSrouceName = Utils.findRequiredViewAsType(source, R.id.tv_srouce_name, "field 'tvSrouceName'", TextView.class);
    target.imgSourceType = Utils.findRequiredViewAsType(source, R.id.img_source_type, "field 'imgSourceType'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // A second call finds the holder already cleared and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call, even if a field
    // reset below were to throw.
    this.target = null;

    // Nulling each field releases the views, so the holder no longer references the row's view
    // tree once unbound.
    target.tvStartAddr = null;
    target.tvEndAddr = null;
    target.tvProductName = null;
    target.tvQty = null;
    target.tvDriverTime = null;
    target.tvDesc = null;
    target.tvState = null;
    target.tvTakeConfirm = null;
    target.tvDeliveryConfirm = null;
    target.tvDriverName = null;
    target.tvOrderNumber = null;
    target.tvOrderStatusMsg = null;
    target.llCar = null;
    target.tvCarModel = null;
    target.tvCarCode = null;
    target.tvContact = null;
    target.tvOrderType = null;
    target.tvSrouceName = null;
    target.imgSourceType = null;
  }
}
