/*
 * Connects each view field of a GrabOrderAdapter.ViewHolder to its child in the order item layout
 * by resource id, and clears them in unbind. The constructor looks up every id at once, so a
 * layout that lacks one of them, or holds the wrong widget type under it, fails when the binding
 * is built. unbind may run once; a second call throws because target is already null.
 */
package com.evberex.karrydriver.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;

public class GrabOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the view holder until unbind nulls it, which also marks the binding as used up.
   */
  private GrabOrderAdapter.ViewHolder target;

  public GrabOrderAdapter$ViewHolder_ViewBinding(GrabOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvStartAddr = Utils.findRequiredViewAsType(source, R.id.tv_start_addr, "field 'tvStartAddr'", TextView.class);
    target.tvEndAddr = Utils.findRequiredViewAsType(source, R.id.tv_end_addr, "field 'tvEndAddr'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvGrabOrder = Utils.findRequiredViewAsType(source, R.id.tv_grab_order, "field 'tvGrabOrder'", TextView.class);
    target.tvDriverTime = Utils.findRequiredViewAsType(source, R.id.tv_driver_time, "field 'tvDriverTime'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvSrouceName = Utils.findRequiredViewAsType(source, R.id.tv_srouce_name, "field 'tvSrouceName'", TextView.class);
    // imgSourceType is the only field checked as an ImageView; every other field here must be a
    // TextView.
    target.imgSourceType = Utils.findRequiredViewAsType(source, R.id.img_source_type, "field 'imgSourceType'", ImageView.class);
  }

  @Override
  public void unbind() {
    GrabOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any further unbind call throws at the check above.
    this.target = null;

    target.tvStartAddr = null;
    target.tvEndAddr = null;
    target.tvProductName = null;
    target.tvQty = null;
    target.tvDesc = null;
    target.tvState = null;
    target.tvGrabOrder = null;
    target.tvDriverTime = null;
    target.tvOrderType = null;
    target.tvSrouceName = null;
    target.imgSourceType = null;
  }
}
