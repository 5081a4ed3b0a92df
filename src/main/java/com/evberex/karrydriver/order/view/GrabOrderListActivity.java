/*
 * Shows a list of orders the driver can grab and lets the driver claim one. onCreate binds views,
 * wires the refresh layout and triggers an automatic refresh, whose listener calls initData; that
 * fetch refills mDataList and redraws the adapter, which was given the same list instance. Tapping
 * the grab button on a row sends the claim, and on success the activity broadcasts a reload event
 * over EventBus and fetches its own list again.
 */
package com.evberex.karrydriver.order.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.GrabOrderRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.QueryOrderListResponse;
import com.evberex.karrydriver.common.MessageEvent;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.evberex.karrydriver.common.view.EmptyRecyclerView;
import com.evberex.karrydriver.common.view.MyDeviderDecoration;
import com.evberex.karrydriver.order.adapter.GrabOrderAdapter;
import com.evberex.karrydriver.order.bean.OrderInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements GrabOrderAdapter.Listener so the adapter reports row and grab-button taps back to
 * this activity.
 */
public class GrabOrderListActivity extends BaseActivity implements GrabOrderAdapter.Listener, GeocodeSearch.OnGeocodeSearchListener {

    private static final String TAG = "GrabOrderListActivity";

    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;

    private GrabOrderAdapter mAdapter;

    /**
     * Passed to the adapter's constructor; updateListView clears and refills this same instance
     * before notifying the adapter, rather than assigning a new list.
     */
    private List<OrderInfo> mDataList;

    private GeocodeSearch geocoderSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_order_list);
        // Must run before initView, which dereferences the bound recyclerview and refreshLayout
        // fields.
        ButterKnife.bind(this);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        initView();
        // Shows the refresh animation and fires the OnRefreshListener set in initView, which
        // performs the first load.
        refreshLayout.autoRefresh();
    }

    private void initView(){
        mDataList = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new MyDeviderDecoration(this, 0xECECEC,
                getResources().getDimensionPixelSize(R.dimen.divider_bottom2)));
        mAdapter = new GrabOrderAdapter(this, mDataList, this);
        recyclerview.setAdapter(mAdapter);

        // Load-more is switched off, so pulling up does not reach the load-more listener below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

    }

    private void refreshData(){
        initData();
    }

    private void initData(){

        // Both callbacks call finishRefresh so the pull-to-refresh indicator stops whether the
        // request fails or succeeds; a null result leaves the current rows untouched.
        ApiClient.queryGrabOrderListOfDriver(new BaseObserver<BaseResponse<QueryOrderListResponse>>(this) {
            @Override
            protected void onBaseError(Throwable e) {
                refreshLayout.finishRefresh();
                Toast.makeText(GrabOrderListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onBaseNext(BaseResponse<QueryOrderListResponse> response) {
                refreshLayout.finishRefresh();
                if(response.getResult() != null)
                    updateListView(response.getResult().orderInfos);
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            // Returns false so the base observer shows no progress dialog during the list fetch,
            // unlike grabOrder, which returns true.
            @Override
            protected boolean isNeedProgressDialog() {
                return false;
            }
        });

    }

    /**
     * Replaces the rows with list; when list is null or empty the rows are only cleared and
     * viewEmpty is registered as the recycler's empty view, so a response with zero orders leaves
     * an empty list with viewEmpty attached.
     */
    private void updateListView(List<OrderInfo> list){

        mDataList.clear();
        if(list != null && list.size() > 0)
            mDataList.addAll(list);
        else
            recyclerview.setEmptyView(viewEmpty);
        mAdapter.notifyDataSetChanged();

    }

    private void loadMoreData(){

    }

    @Override
    public CharSequence getCustomTitle() {
        return "抢单列表";
    }

    @Override
    public void onItemClick(OrderInfo orderInfo, int position) {
    }

    @Override
    public void onGrabOrderClick(OrderInfo orderInfo, int position) {
        grabOrder(orderInfo);
    }

    @Override
    public void onGetMessageEvent(MessageEvent messageEvent) {

    }

    private void grabOrder(OrderInfo orderInfo){

        GrabOrderRequest request = new GrabOrderRequest();
        // Requires orderMashter to be non-null; the request carries only the order id.
        request.orderId = orderInfo.orderMashter.getOrderId();

        ApiClient.grabOrder(request, new BaseObserver<BaseResponse>(GrabOrderListActivity.this) {
            @Override
            protected void onBaseError(Throwable e) {
                Toast.makeText(GrabOrderListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onBaseNext(BaseResponse baseResponse) {
                // Posting the reload event lets subscribed screens such as OrderListFragment
                // instances refetch; this activity then reloads its own list so it reflects the
                // claim.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_distributeOrder2Driver_SUCCESS));
                Toast.makeText(GrabOrderListActivity.this, "抢单成功", Toast.LENGTH_SHORT).show();
                initData();
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return true;
            }
        });

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }
}
