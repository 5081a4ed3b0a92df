/*
 * Connects CarDetailActivity to its views. The constructor finds the required title-right view,
 * stores it in the activity's field and attaches a debouncing click listener that calls
 * onViewClicked. The view is kept here so unbind can detach that listener and clear the field.
 * unbind may run only once; a second call throws.
 */
package com.evberex.karrydriver.mycar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;

public class CarDetailActivity_ViewBinding implements Unbinder {
  private CarDetailActivity target;

  private View tvTitleRightView;

  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // The one-argument form searches the activity window's decor view, so it must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tvTitleRight = null;

    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
