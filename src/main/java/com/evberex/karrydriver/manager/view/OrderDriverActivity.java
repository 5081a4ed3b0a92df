/*
 * Lists drivers who have a vehicle and lets the manager assign to one of them the order whose id
 * came in the launching intent. onCreate reads the order id. initView then links a RecyclerView to
 * an adapter that shares mDataList, and initData fetches the driver list into that same list. When
 * the adapter reports a choice through onOrderDriver, the chosen driver's vehicle id is sent with
 * the order id. On success a MessageEvent is posted on the default EventBus and the screen closes.
 */
package com.evberex.karrydriver.manager.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.DistributeOrder2DriverRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.QueryHasVehicleDriverListResponse;
import com.evberex.karrydriver.common.MessageEvent;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.evberex.karrydriver.common.view.MyDeviderDecoration;
import com.evberex.karrydriver.manager.OrderDriverAdapter;
import com.evberex.karrydriver.manager.bean.DriverInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDriverActivity extends BaseActivity implements OrderDriverAdapter.Listener {

    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Shared with the adapter by reference. updateListView changes its contents in place and never
     * replaces the list, so the adapter keeps seeing it.
     */
    private List<DriverInfo> mDataList;
    private OrderDriverAdapter mAdapter;
    /**
     * Read once in onCreate and sent unchanged in every assignment request. It is 0 when the
     * intent carries no "orderId" extra.
     */
    private int mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_driver);
        // Binding must come before initView, which uses the bound recyclerview.
        ButterKnife.bind(this);
        mOrderId = getIntent().getIntExtra("orderId", 0);
        initView();
        initData();
    }

    @Override
    public CharSequence getCustomTitle() {
        return "指派司机";
    }

    private void initView() {
        mDataList = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new MyDeviderDecoration(this, 0xFFECECEC));
        mAdapter = new OrderDriverAdapter(this, mDataList, this);
        recyclerview.setAdapter(mAdapter);
    }


    private void initData() {
        // Loads without a progress dialog. A null result leaves the current list as it is, and an
        // error only shows its message in a toast.
        ApiClient.queryHasVehicleDriverList(new BaseObserver<BaseResponse<QueryHasVehicleDriverListResponse>>(this) {
            @Override
            protected void onBaseNext(BaseResponse<QueryHasVehicleDriverListResponse> response) {
                if (response.getResult() != null) {
                    updateListView(response.getResult().userDrivers);
                }
            }

            @Override
            protected void onBaseError(Throwable e) {
                Toast.makeText(OrderDriverActivity.this, e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return false;
            }
        });


    }
    /**
     * Clears first, so a null or empty result empties the list instead of keeping old rows. It
     * then notifies the adapter of the whole change.
     */
    private void updateListView(List<DriverInfo> result) {
        mDataList.clear();
        if (result != null && result.size() > 0) {
            mDataList.addAll(result);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderDriver(DriverInfo info, int position) {
        // The request carries the order id and the chosen driver's vehicle id, not a driver id.
        // info.vehicleMaster must be non-null here.
        DistributeOrder2DriverRequest request = new DistributeOrder2DriverRequest();
        request.setOrderId(mOrderId);
        request.setVehicleId(info.vehicleMaster.getVehicleId());
        ApiClient.distributeOrder2Driver(request, new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onBaseError(Throwable e) {
                showToast(e.getMessage());
            }

            @Override
            protected void onBaseNext(BaseResponse response) {
                // The success tag goes to subscribers of the default EventBus. It is posted before
                // finish, after which this screen is gone.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_distributeOrder2Driver_SUCCESS));
                Toast.makeText(OrderDriverActivity.this, "分配成功", Toast.LENGTH_SHORT).show();
                finish();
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



    @OnClick(R.id.img_right)
    public void onImgRightClicked() {
        // Opens the add-driver screen. The driver list here is loaded only in onCreate.
        startActivity(new Intent(this, DriverAddNewActivity.class));

    }

    @Override
    public void onItemClick(DriverInfo info, int position) {

    }
}
