/*
 * Connects OrderListFragment's list, refresh layout and empty view to views under the fragment's
 * root view, and clears them on unbind.
 */
package com.evberex.karrydriver.order.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EmptyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // viewEmpty is fetched as a plain View, so any view type with this id is accepted.
        target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        // A second unbind throws, since the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
        target.viewEmpty = null;
    }
}
