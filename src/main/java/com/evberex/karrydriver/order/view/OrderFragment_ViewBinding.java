/*
 * Connects OrderFragment's tab strip, view pager and right-hand image to views under a given root
 * and routes image clicks to onViewClicked.
 */
package com.evberex.karrydriver.order.view;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    /**
     * Keeps the clicked view so unbind can remove its listener after target's fields are cleared.
     */
    private View view7f080159;

    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        this.target = target;

        View view;
        target.stlMain = Utils.findRequiredViewAsType(source, R.id.stl_main, "field 'stlMain'", SlidingTabLayout.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
        view7f080159 = view;
        // DebouncingOnClickListener drops taps that arrive before the previous one has been
        // handled, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stlMain = null;
        target.vpMain = null;
        target.imgRight = null;

        // Detaching the listener stops later clicks from reaching a fragment that is no longer
        // bound.
        view7f080159.setOnClickListener(null);
        view7f080159 = null;
    }
}
