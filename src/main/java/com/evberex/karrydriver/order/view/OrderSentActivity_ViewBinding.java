/*
 * Binds OrderSentActivity's views by id and routes the time, send and driver clicks to its
 * handlers. The constructor looks up every required view and throws if one is missing or has the
 * wrong type. unbind reverses this once: it clears the activity's view fields and removes the
 * three click listeners.
 */
package com.evberex.karrydriver.order.view;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;
import com.flyco.tablayout.CommonTabLayout;

public class OrderSentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and a second unbind then throws.
   */
  private OrderSentActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View tvTimeView;
  private View viewSentView;
  private View tvOrderDriverView;

  public OrderSentActivity_ViewBinding(OrderSentActivity target) {
    // Binds against the activity's decor view, so it runs only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSentActivity_ViewBinding(final OrderSentActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.etStartAddr = Utils.findRequiredViewAsType(source, R.id.et_start_addr, "field 'etStartAddr'", AutoCompleteTextView.class);
    target.etEndAddr = Utils.findRequiredViewAsType(source, R.id.et_end_addr, "field 'etEndAddr'", AutoCompleteTextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etQty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'etQty'", EditText.class);
    // One lookup serves both the tvTime field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onTvTimeClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // The debouncing listener drops rapid repeat taps, so quick double taps do not open the picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTimeClicked();
      }
    });
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_sent, "field 'viewSent' and method 'onViewSentClicked'");
    target.viewSent = Utils.castView(view, R.id.view_sent, "field 'viewSent'", TextView.class);
    viewSentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both the send button and the driver button end in sentOrder, with false here and true
        // for the driver button.
        target.onViewSentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_driver, "field 'tvOrderDriver' and method 'onTvOrderDriverClicked'");
    target.tvOrderDriver = Utils.castView(view, R.id.tv_order_driver, "field 'tvOrderDriver'", TextView.class);
    tvOrderDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvOrderDriverClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderSentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.tablayout = null;
    target.etStartAddr = null;
    target.etEndAddr = null;
    target.etDesc = null;
    target.etQty = null;
    target.tvTime = null;
    target.etType = null;
    target.viewSent = null;
    target.tvOrderDriver = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    viewSentView.setOnClickListener(null);
    viewSentView = null;
    tvOrderDriverView.setOnClickListener(null);
    tvOrderDriverView = null;
  }
}
