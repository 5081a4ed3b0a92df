// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (not served): androidx
// SwipeRefreshLayout around one scrolling child. A pull-down or autoRefresh() shows the spinner
// and calls the OnRefreshListener; finishRefresh() hides the spinner. SwipeRefreshLayout has no
// pull-up footer and every screen turns load-more off, so the load-more calls only have to be
// accepted.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    // Fully qualified: inside this class the plain name means SwipeRefreshLayout.OnRefreshListener.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pull-down gesture already shows the spinner; it only has to reach our listener.
        super.setOnRefreshListener(this::notifyRefresh);
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
    }

    public void setEnableLoadMore(boolean enabled) {
    }

    /** Shows the spinner and calls the refresh listener on the main looper's next turn. */
    public void autoRefresh() {
        setRefreshing(true);
        mMainHandler.post(this::notifyRefresh);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    private void notifyRefresh() {
        mRefreshListener.onRefresh(this);
    }
}
