/*
 * Connects DialogDrawFence's six view fields to their layout ids within the given root. Clicks on
 * cancel, confirm and the time row go to the dialog's handlers. unbind clears the fields and those
 * three listeners.
 */
package com.evberex.karrydriver.manager.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;

public class DialogDrawFence_ViewBinding implements Unbinder {
  private DialogDrawFence target;

  private View tvCancelView;
  private View tvConfirmView;
  private View llTimeView;

  public DialogDrawFence_ViewBinding(DialogDrawFence target) {
    // Defaults the lookup root to the dialog's decor view, so the content view must already be
    // set; the dialog's own constructor binds against its inflated view instead.
    this(target, target.getWindow().getDecorView());
  }

  public DialogDrawFence_ViewBinding(final DialogDrawFence target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or has the wrong type, naming the field
    // in the message, so a layout change fails at bind time rather than later.
    target.tvRadius = Utils.findRequiredViewAsType(source, R.id.tv_radius, "field 'tvRadius'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onTvConfirmClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Debouncing keeps a quick double tap on confirm from calling onTvConfirmClicked, and so the
    // listener, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConfirmClicked();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewTimeClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTimeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogDrawFence target = this.target;
    // Throws on a second call; the target is nulled first so this binding cannot be released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRadius = null;
    target.seekbar = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvTime = null;
    target.llTime = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
