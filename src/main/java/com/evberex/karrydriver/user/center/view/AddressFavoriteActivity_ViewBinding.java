/*
 * Wires up AddressFavoriteActivity's views in ButterKnife style. The constructor finds six views
 * by id, stores them in the activity's fields, and attaches click handlers to four of them that
 * call the activity's methods. unbind undoes this: it nulls the activity's fields, detaches each
 * listener and drops the kept views, and it may run only once per binding. The one-argument
 * constructor binds against the activity's whole window.
 */
package com.evberex.karrydriver.user.center.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.evberex.karrydriver.R;
import com.flyco.tablayout.CommonTabLayout;

public class AddressFavoriteActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private AddressFavoriteActivity target;

    /**
     * Each clickable view is kept so that unbind can detach its listener.
     */
    private View etSearchView;
    private View imgLocationView;
    private View imgGetordersListView;
    private View imgRefreshView;

    public AddressFavoriteActivity_ViewBinding(AddressFavoriteActivity target) {
        // The decor view contains the whole window, so every id set through setContentView can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public AddressFavoriteActivity_ViewBinding(final AddressFavoriteActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws an error naming the field when the id is missing or the view has
        // another type, so a layout mismatch shows up at bind time instead of as a later null.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
        // For clickable views, the lookup and the cast are separate steps so the untyped View can
        // also be kept for unbind. The description string names both the field and the method for
        // the error message.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
        etSearchView = view;
        // The debouncing listener ignores a tap that arrives before the main thread has finished
        // handling the previous one, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onImgLocationClicked'");
        target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
        imgLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImgLocationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_getorders_list, "field 'imgGetordersList' and method 'onImgGetordersListClicked'");
        target.imgGetordersList = Utils.castView(view, R.id.img_getorders_list, "field 'imgGetordersList'", ImageView.class);
        imgGetordersListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImgGetordersListClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onImgRefreshClicked'");
        target.imgRefresh = Utils.castView(view, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
        imgRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImgRefreshClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddressFavoriteActivity target = this.target;
        // A second unbind throws rather than running again, because target is already null after
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the binding stops referencing the activity even though the
        // views are handled afterwards.
        this.target = null;

        // Nulling these fields drops the activity's references to the bound views.
        target.tablayout = null;
        target.mapview = null;
        target.etSearch = null;
        target.imgLocation = null;
        target.imgGetordersList = null;
        target.imgRefresh = null;

        // Each listener captures target, so detaching it stops a kept view from calling into the
        // activity after unbind.
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        imgLocationView.setOnClickListener(null);
        imgLocationView = null;
        imgGetordersListView.setOnClickListener(null);
        imgGetordersListView = null;
        imgRefreshView.setOnClickListener(null);
        imgRefreshView = null;
    }
}
