/*
 * Connects GrabOrderListActivity's three view fields to views in its layout and clears them again
 * on unbind.
 */
package com.evberex.karrydriver.order.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GrabOrderListActivity_ViewBinding implements Unbinder {
    private GrabOrderListActivity target;

    /**
     * Looks the views up under the activity window's decor view, so it is valid only after
     * setContentView has run.
     */
    public GrabOrderListActivity_ViewBinding(GrabOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GrabOrderListActivity_ViewBinding(GrabOrderListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EmptyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GrabOrderListActivity target = this.target;
        // unbind may be called once; a second call throws because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
        target.viewEmpty = null;
    }
}
