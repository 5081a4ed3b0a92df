/*
 * Connects OrderDriverActivity's fields to its layout views. The constructor finds img_right and
 * recyclerview in the source view, failing if either is missing, and sends debounced clicks on
 * img_right to onImgRightClicked. unbind reverses this: it nulls the target fields and detaches
 * the click listener. A second unbind call throws.
 */
package com.evberex.karrydriver.manager.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;

public class OrderDriverActivity_ViewBinding implements Unbinder {
  private OrderDriverActivity target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View view7f080159;

  public OrderDriverActivity_ViewBinding(OrderDriverActivity target) {
    // With no explicit root view, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDriverActivity_ViewBinding(final OrderDriverActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onImgRightClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    view7f080159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgRightClicked();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDriverActivity target = this.target;
    // The target is nulled on the first call, so any later call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.recyclerview = null;

    view7f080159.setOnClickListener(null);
    view7f080159 = null;
  }
}
