// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (not served): androidx
// SwipeRefreshLayout around one scrolling child. A pull-down or autoRefresh() shows the spinner
// and calls the OnRefreshListener; finishRefresh() hides the spinner. Load-more is only kept as
// a flag and a listener: SwipeRefreshLayout has no pull-up footer, and every screen turns it off.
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
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pull-down gesture already shows the spinner; it only has to reach our listener.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                notifyRefresh();
            }
        });
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * Shows the spinner and calls the refresh listener on the main looper's next turn. Returns
     * false, and does nothing, while a refresh is already running.
     */
    @Override
    public boolean autoRefresh() {
        if (isRefreshing()) {
            return false;
        }
        setRefreshing(true);
        mMainHandler.post(this::notifyRefresh);
        return true;
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    private void notifyRefresh() {
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }
}
