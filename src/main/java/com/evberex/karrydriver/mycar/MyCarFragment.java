/*
 * Shows the vehicles returned by ApiClient.queryRealVehicleInfos in a pull-to-refresh list.
 * Creating the view starts an automatic refresh. The response replaces mDataList and sets the
 * adapter's private-car flag. getAddresses then reverse-geocodes each vehicle's coordinates on a
 * background executor, writes the address into the item and redraws the list on the UI thread.
 * Adapter callbacks set the grab-order vehicle and reload, open the add-car screen, or open the
 * track screen. An EventBus subscription, held from onCreate to onDestroy, reloads the list after
 * an add-car success event.
 */
package com.evberex.karrydriver.mycar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.SetGrabOrderVehicleRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.QueryRealVehicleInfoResponse;
import com.evberex.karrydriver.base.utils.SharedPreferencesManager;
import com.evberex.karrydriver.common.MessageEvent;
import com.evberex.karrydriver.common.bean.RealVehicleInfo;
import com.evberex.karrydriver.common.utils.Utils;
import com.evberex.karrydriver.common.view.EmptyRecyclerView;
import com.evberex.karrydriver.common.view.MyDeviderDecoration;
import com.evberex.karrydriver.manager.view.CarAddNewActivity;
import com.evberex.karrydriver.manager.view.OrderPathActivity;
import com.evberex.karrydriver.mycar.adapter.MyCarAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的车辆
 */
public class MyCarFragment extends Fragment implements MyCarAdapter.Listener, GeocodeSearch.OnGeocodeSearchListener {

    private static final String TAG = "MyCarFragment";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_filter_distance)
    TextView tvFilterDistance;
    @BindView(R.id.tv_filter_car_type)
    TextView tvFilterCarType;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerview;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;

    /**
     * The adapter holds the same mDataList instance. updateListView changes that list in place, so
     * the adapter sees new data without being replaced.
     */
    private MyCarAdapter mAdapter;
    private List<RealVehicleInfo> mDataList;
    /**
     * Created on first use in getAddresses and shut down in onDestroy.
     */
    private ExecutorService mExecutorService;
    /**
     * Created in onCreateView. Addresses come from getFromLocation's return value on the executor
     * thread, not through the listener callbacks below.
     */
    private GeocodeSearch geocoderSearch;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public MyCarFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyCarFragment.
     */
    public static MyCarFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle, so the framework restores them when it recreates the
        // fragment; onCreate reads them back into mParam1 and mParam2.
        MyCarFragment fragment = new MyCarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate; the address executor ends with the fragment.
        EventBus.getDefault().unregister(this);
        if (mExecutorService != null) {
            // shutdownNow drops queued address lookups and interrupts the one that is running.
            mExecutorService.shutdownNow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_car, container, false);
        // Binding comes before the geocoder setup and initView, because both use the bound views.
        ButterKnife.bind(this, view);
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);
        initView();
        // autoRefresh shows the refresh header and fires the OnRefreshListener set in initView,
        // which leads to refreshData and the first load.
        refreshLayout.autoRefresh();
        return view;
    }

    private void initView() {
        mDataList = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // An opaque light grey divider, with a 10dp gap converted to pixels for this screen's
        // density.
        int color = 0xFFECECEC;
        recyclerview.addItemDecoration(new MyDeviderDecoration(getActivity(), color, Utils.dp2px(getActivity(), 10)));
        SharedPreferencesManager manager = new SharedPreferencesManager(getActivity());
        // The saved order-car VIN is read once from shared preferences, when the view is created,
        // and passed to the adapter.
        String orderCarVin = manager.getString(SharedPreferencesManager.KEY_ORDER_CAR_VIN);

        mAdapter = new MyCarAdapter(getActivity(), mDataList, this);
        mAdapter.setOrderCarVin(orderCarVin);
        recyclerview.setAdapter(mAdapter);

        // With load-more disabled, the OnLoadMoreListener below is not triggered; loadMoreData is
        // empty.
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

    private void refreshData() {
        initData();
    }

    private void initData() {
        // The observer shows no progress dialog because the refresh header already shows progress.
        // Both callbacks call finishRefresh, so the header closes on success and on failure.
        ApiClient.queryRealVehicleInfos(new BaseObserver<BaseResponse<QueryRealVehicleInfoResponse>>(getActivity()) {
            @Override
            protected void onBaseError(Throwable throwable) {
                refreshLayout.finishRefresh();
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onBaseNext(BaseResponse<QueryRealVehicleInfoResponse> baseResponse) {
                refreshLayout.finishRefresh();
                // A null result leaves the list unchanged and skips getAddresses.
                if (baseResponse.getResult() != null) {
                    updateListView(baseResponse.getResult().realVehicleInfos);
                }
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
     * Replaces the list contents with data, recomputes the private-car flag, redraws, and starts
     * address lookups. Example: two cars where only the second has vehicleOperationUser 0 set the
     * flag to true, and both cars are added.
     */
    private void updateListView(List<RealVehicleInfo> data) {
        mDataList.clear();
        mAdapter.setAddPrivateCared(false);
        if (data != null && data.size() > 0) {
            // 存在 vehicleOperationUser 为 0 的车辆时, 标记为已添加私家车
            for (int i = 0; i < data.size(); i++) {
                // Stops at the first match; the flag was cleared above, so each load sets it anew.
                if (data.get(i).vehicleMaster.getVehicleOperationUser() == 0) {
                    mAdapter.setAddPrivateCared(true);
                    break;
                }
            }
            mDataList.addAll(data);
        } else {
            // On a null or empty response, mDataList stays empty and the empty view is attached to
            // the list.
            recyclerview.setEmptyView(viewEmpty);
        }

        // Redrawing before getAddresses shows the cars right away without addresses; each address
        // appears as its lookup finishes.
        mAdapter.notifyDataSetChanged();

        // With an empty list, the loop in getAddresses submits nothing, though the executor is
        // still created.
        getAddresses();
    }

    private void loadMoreData() {

    }

    @Override
    public void onItemClick(RealVehicleInfo vehicleInfo, int position) {

    }

    @Override
    public void onSetOrderCarClick(RealVehicleInfo vehicleInfo, int position) {
        // The request carries only the chosen vehicle's VIN. The progress dialog is shown because
        // the user started this action. On success, initData reloads the list from the server.
        SetGrabOrderVehicleRequest request = new SetGrabOrderVehicleRequest();
        request.vin = vehicleInfo.vehicleMaster.getVehicleVinCode();
        ApiClient.setGrabOrderVehicle(request, new BaseObserver<BaseResponse>(getActivity()) {
            @Override
            protected void onBaseError(Throwable throwable) {
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onBaseNext(BaseResponse baseResponse) {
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
    public void onAddCarClick(RealVehicleInfo vehicleInfo, int position) {
        // The list reloads later only if a TAG_ADD_CAR_SUCCESS event arrives in onGetMessageEvent.
        startActivity(new Intent(getActivity(), CarAddNewActivity.class));
    }

    @Override
    public void onShowTrackClick(RealVehicleInfo vehicleInfo, int position) {
        // The track screen receives the vehicle's VIN and car code as extras named vin and
        // car_code.
        Intent intent = new Intent(getActivity(), OrderPathActivity.class);
        intent.putExtra("vin", vehicleInfo.vehicleMaster.getVehicleVinCode());
        intent.putExtra("car_code", vehicleInfo.vehicleMaster.getCarCode());
        startActivity(intent);
    }

    @OnClick(R.id.tv_filter_distance)
    public void onTvFilterDistanceClicked() {
    }

    @OnClick(R.id.tv_filter_car_type)
    public void onTvFilterCarTypeClicked() {
    }

    @OnClick(R.id.tv_add_car)
    public void onTvAddCarClicked() {
        startActivity(new Intent(getActivity(), CarAddNewActivity.class));
    }


    /**
     * 获取地址
     */
    private void getAddresses() {
        if (mExecutorService == null) {
            // One single-thread executor is created lazily and reused across refreshes, so lookups
            // run one at a time in list order. onDestroy shuts it down.
            mExecutorService = Executors.newSingleThreadExecutor();
        }

        for (RealVehicleInfo realVehicleInfo : mDataList) {
            // Vehicles without a location are skipped, and their address stays unset.
            if (realVehicleInfo.realLocationDTO == null) {
                continue;
            }

            // Each task captures its own realVehicleInfo, so the result is written to the item it
            // was looked up for.
            mExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Coordinates arrive as strings and are parsed here; for example, "31.82"
                        // becomes 31.82.
                        double latitude = Double.parseDouble(realVehicleInfo.realLocationDTO.getLatitude());
                        double longitude = Double.parseDouble(realVehicleInfo.realLocationDTO.getLongitude());
                        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火星坐标系还是GPS原生坐标系
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 10, GeocodeSearch.AMAP);
                        // getFromLocation blocks until the map service answers, which is why it
                        // runs on the executor and not on the UI thread.
                        RegeocodeAddress regeocodeAddress = geocoderSearch.getFromLocation(query);
                        if (regeocodeAddress != null && regeocodeAddress.getFormatAddress() != null) {
                            Log.d(TAG, "run: " + regeocodeAddress.getFormatAddress());
                            // The item is changed on the executor thread. The redraw is posted to
                            // the list's UI thread because adapter notifications must happen
                            // there.
                            realVehicleInfo.realLocationDTO.setCurrentAddress(regeocodeAddress.getFormatAddress());
                            recyclerview.post(() -> mAdapter.notifyDataSetChanged());
                        }
                    } catch (AMapException e) {
                        // 忽略
                    }
                }
            });
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * ThreadMode.MAIN delivers events on the UI thread, so initData can touch views directly.
     * Events with other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.tag == MessageEvent.TAG_ADD_CAR_SUCCESS) {
            initData();
        }
    }
}
