/*
 * Shows one tab of the driver's orders, filtered by a status code passed in as the first argument,
 * and lets the driver start delivery, confirm receipt, open the dispatch screen or chat with the
 * operator for a row. onCreateView binds views, wires the refresh layout and auto-refreshes, which
 * calls initData to fetch and refill the shared mDataList. Each order action posts a reload event
 * on success; every instance registered with EventBus from onCreate until onDestroy receives it on
 * the main thread and refetches, so sibling tabs refresh together.
 */
package com.evberex.karrydriver.order.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberex.karrydriver.MyApplication;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.ConfirmReceiptRequest;
import com.evberex.karrydriver.base.network.request.QueryDriverOrderListByStatusRequest;
import com.evberex.karrydriver.base.network.request.StartWaybillRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.QueryOrderListResponse;
import com.evberex.karrydriver.common.MessageEvent;
import com.evberex.karrydriver.common.bean.UserInfo;
import com.evberex.karrydriver.common.utils.Utils;
import com.evberex.karrydriver.common.view.EmptyRecyclerView;
import com.evberex.karrydriver.common.view.MyDeviderDecoration;
import com.evberex.karrydriver.manager.view.OrderDriverActivity;
import com.evberex.karrydriver.message.view.ChatActivity;
import com.evberex.karrydriver.order.adapter.OrderAdapter;
import com.evberex.karrydriver.order.bean.OrderInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrderListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderListFragment extends Fragment implements OrderAdapter.Listener {
    /**
     * Bundle keys for the two factory arguments; the first carries the order status as text.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_empty)
    View viewEmpty;
    /**
     * Holds the first argument as text; initData parses it with Integer.parseInt, so it must be a
     * decimal integer string such as "1", or the fetch throws NumberFormatException, also when no
     * arguments were set and it stays null.
     */
    private String mOrderStatus;
    private String mParam2;

    private OrderAdapter mAdapter;

    private List<OrderInfo> mDataList;

    public OrderListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderListFragment.
     */
    public static OrderListFragment newInstance(String param1, String param2) {
        // Stores both parameters in the arguments bundle so the system can restore them when it
        // recreates the fragment; onCreate reads them back.
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderStatus = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Registered for the tag 18 reload events, until onDestroy. This instance also posts that
        // tag after its own order actions.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        // Binding must precede initView, which uses the bound recyclerview and refreshLayout.
        ButterKnife.bind(this, view);
        initView();
        // Triggers the refresh listener, so each new view hierarchy performs its own first load.
        refreshLayout.autoRefresh();
        return view;
    }

    private void initView(){
        mDataList = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Divider height is 10dp converted to pixels for the current screen density.
        recyclerview.addItemDecoration(new MyDeviderDecoration(getActivity(), 0xFFF6F6F6,
                Utils.dp2px(getActivity(), 10.0F)));
        mAdapter = new OrderAdapter(getActivity(), mDataList, this);
        recyclerview.setAdapter(mAdapter);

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

        QueryDriverOrderListByStatusRequest req = new QueryDriverOrderListByStatusRequest();
        // For example an argument of "2" sends orderStatus 2.
        req.orderStatus = Integer.parseInt(mOrderStatus);

        // Both callbacks stop the refresh indicator; a null result keeps the existing rows, while
        // a non-null result replaces them via updateListView.
        ApiClient.queryDriverOrderListByStatus(req, new BaseObserver<BaseResponse<QueryOrderListResponse>>(getActivity()) {
            @Override
            protected void onBaseError(Throwable e) {
                refreshLayout.finishRefresh();
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onBaseNext(BaseResponse<QueryOrderListResponse> driverOrderResponse) {
                refreshLayout.finishRefresh();
                if(driverOrderResponse.getResult() != null)
                    updateListView(driverOrderResponse.getResult().orderInfos);
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected boolean isNeedProgressDialog() {
                // No progress dialog for list fetches, whereas the order actions below request
                // one.
                return false;
            }
        });

    }

    /**
     * Refills mDataList in place, the same list the adapter was given; a null or empty list leaves
     * it cleared and attaches viewEmpty as the recycler's empty view.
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
    public void onItemClick(OrderInfo data, int position) {
    }

    /**
     * Opens OrderDriverActivity with the order id under the "orderId" extra; orderMashter must be
     * non-null.
     */
    @Override
    public void onOrderDriver(OrderInfo data, int position) {

        Intent intent = new Intent(getActivity(), OrderDriverActivity.class);
        intent.putExtra("orderId", data.orderMashter.getOrderId());
        startActivity(intent);

    }

    /**
     * Sends the start-waybill request for the row's order; on success it shows a confirmation
     * toast and posts the reload event, which this fragment also receives, so the list refetches
     * through onGetMessageEvent rather than a direct initData call.
     */
    @Override
    public void onStartWaybill(OrderInfo data, int position) {

        StartWaybillRequest req = new StartWaybillRequest();
        req.orderId = data.orderMashter.getOrderId();

        ApiClient.startWaybill(req, new BaseObserver<BaseResponse>(getActivity()) {
            @Override
            protected void onBaseError(Throwable e) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onBaseNext(BaseResponse baseResponse) {
                Toast.makeText(getActivity(), "确认接货", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_distributeOrder2Driver_SUCCESS));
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

    /**
     * Same flow as onStartWaybill but with the confirm-receipt request; success likewise relies on
     * the posted event to refresh every registered list.
     */
    @Override
    public void onConfirmReceipt(OrderInfo data, int position) {

        ConfirmReceiptRequest req = new ConfirmReceiptRequest();
        req.orderId = data.orderMashter.getOrderId();

        ApiClient.confirmReceipt(req, new BaseObserver<BaseResponse>(getActivity()) {
            @Override
            protected void onBaseError(Throwable e) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onBaseNext(BaseResponse baseResponse) {
                Toast.makeText(getActivity(), "确认送达，订单已完成", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_distributeOrder2Driver_SUCCESS));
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
    public void onContactClick(OrderInfo data, int position) {
        // Rows without an operator user are ignored, since the chat target comes from
        // userOperation's key.
        if (data.userOperation == null) {
            return;
        }
        // The chat screen gets the operator's key as userId, while userName and userHeaderImg come
        // from the logged-in user held by MyApplication, which must be non-null here.
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();

        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userId", data.userOperation.getUserKey());
        intent.putExtra("userName", userInfo.getUserName());
        intent.putExtra("userHeaderImg", userInfo.getUserHeadimg());
        startActivity(intent);
    }

    /**
     * Delivered on the main thread whatever thread posted; events with any other tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessageEvent(MessageEvent messageEvent) {
        if(messageEvent.tag == MessageEvent.TAG_distributeOrder2Driver_SUCCESS){
            initData();
        }

    }
}
