/*
 * Shows the driver's grabbable orders as markers on an AMap map and lets the driver tap a marker,
 * read the order in a bottom dialog and grab it. initData fetches the order list, loadCarMark
 * rebuilds every order marker and moves the camera to the orders or to a stored city, and a tap
 * swaps the tapped marker for a highlighted copy while hiding the original. The fragment is also
 * the map's location source: activate starts an AMapLocationClient whose successful fixes first
 * create, then move, an accuracy circle and a position marker. A successful grab posts a
 * MessageEvent that onGetMessageEvent here also receives, and both paths reload the list through
 * initData.
 */
package com.evberex.karrydriver.manager.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.SensorEventHelper;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.GrabOrderRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.QueryOrderListResponse;
import com.evberex.karrydriver.base.utils.SharedPreferencesManager;
import com.evberex.karrydriver.common.MessageEvent;
import com.evberex.karrydriver.manager.bean.RegionInfo;
import com.evberex.karrydriver.order.bean.OrderInfo;
import com.evberex.karrydriver.order.view.GrabOrderListActivity;
import com.google.gson.Gson;
import com.yisingle.map.marker.library.utils.ViewToBitMapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerCarFragment extends Fragment implements LocationSource,
        AMapLocationListener {
    private static final String TAG = "ManagerCarFragment";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.img_car_list)
    ImageView imgCarList;
    @BindView(R.id.map)
    MapView map;
    /**
     * The original order marker currently hidden under mLastSelectedMarker; it is shown again when
     * another marker gets selected.
     */
    private Marker hideMarker;
    private AMap aMap;
    /**
     * Looked up by the same id as the bound map field; every map lifecycle call goes through this
     * reference.
     */
    private MapView mMapView;
    private AMapLocation mAMapLocation;
    private Circle mCircle;
    private Marker mLocMarker;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private SensorEventHelper mSensorHelper;
    /**
     * Stroke and fill colours of the accuracy circle drawn around the current fix.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    /**
     * False until the first fix with error code 0; that fix creates mCircle and mLocMarker, later
     * fixes only move them.
     */
    private boolean mFirstFix = false;
    @BindView(R.id.img_refresh_order)
    ImageView imgRefreshOrder;
    /**
     * Markers of the current order list, emptied and refilled by loadCarMark; each carries a map
     * with isSelected false and its OrderInfo.
     */
    List<Marker> mOrderMarkerList = new ArrayList<>();
    /**
     * Highlighted copy of the tapped marker; its map has isSelected true, so tapping it again
     * skips reselection and only reopens the dialog.
     */
    private Marker mLastSelectedMarker;

    public ManagerCarFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ManagerCarFragment.
     */
    public static ManagerCarFragment newInstance(String param1, String param2) {
        ManagerCarFragment fragment = new ManagerCarFragment();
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
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Paired with unregister in onDestroy, not with the view lifecycle.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_manager_car, container, false);
        // Binds the annotated views and click handlers before the map is set up.
        ButterKnife.bind(this, view);
        mMapView = view.findViewById(R.id.map);
        // MapView needs onCreate with the saved state before initMap calls getMap; onResume and
        // onDestroy forward the rest of its lifecycle.
        mMapView.onCreate(savedInstanceState);
        // initMap must run first because loadCarMark, reached from initData, adds markers to aMap.
        initMap();
        initData();
        return view;
    }

    private void initMap() {
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(true);

        // Makes the map call activate and deactivate on this fragment, which start and stop the
        // location client.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);

        // Fixed default centre, replaced by the lat and lon of the RegionInfo JSON stored under
        // KEY_CHOOSE_CITY whenever that string is non-empty.
        LatLng chooseCityLocation = new LatLng(31.272624, 118.360762);
        String chooseCityInfoStr = new SharedPreferencesManager(getActivity()).getString("KEY_CHOOSE_CITY");
        if (!TextUtils.isEmpty(chooseCityInfoStr)) {
            Gson gson = new Gson();
            RegionInfo regionInfo = gson.fromJson(chooseCityInfoStr, RegionInfo.class);
            chooseCityLocation = new LatLng(regionInfo.getLat(), regionInfo.getLon());
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(chooseCityLocation, 22));
        mSensorHelper = new SensorEventHelper(getActivity());
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }

        aMap.addOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only order markers carry a map object; the location marker has none, so a tap on
                // it gives null and does nothing.
                Map<String, Object> bean = (Map<String, Object>) marker.getObject();
                if (bean != null) {
                    // An unselected order marker is first replaced by a highlighted copy; in both
                    // cases the order dialog then opens.
                    if (!(boolean) bean.get("isSelected")) {
                        onOrderMarkerSelected(marker, ((OrderInfo) bean.get("orderInfo")));
                    }
                    showOrderMsg(((OrderInfo) bean.get("orderInfo")));
                }
                // Returning false lets the map also run its default marker-click behaviour.
                return false;
            }
        });

        // Both methods return null, so no custom info window view is supplied here.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }

    /**
     * Adds a selected-style copy at the tapped position, removes the previous copy, re-shows the
     * previously hidden original and hides the tapped one. Example: tap A, then B; first A' is
     * added and A hidden, then A' is removed, B' added, A shown and B hidden.
     */
    private void onOrderMarkerSelected(Marker marker, OrderInfo orderInfo) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(marker.getPosition());
        markerOption.draggable(false);
        markerOption.setFlat(true);
        markerOption.icon(convertBitmapDescriptor(LayoutInflater.from(getActivity()), orderInfo, true));
        //将原来选中的删除
        if (mLastSelectedMarker != null) {
            mLastSelectedMarker.remove();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("isSelected", true);
        map.put("orderInfo", orderInfo);
        mLastSelectedMarker = aMap.addMarker(markerOption);
        mLastSelectedMarker.setObject(map);
        //将原来消失的显示出来的
        if (hideMarker != null && !hideMarker.isVisible()) {
            hideMarker.setVisible(true);
        }
        hideMarker = marker;
        hideMarker.setVisible(false);
    }

    private void initData() {
        // Requests the driver's grab order list without a progress dialog; the reply drives
        // loadCarMark.
        ApiClient.queryGrabOrderListOfDriver(new BaseObserver<BaseResponse<QueryOrderListResponse>>(getActivity()) {

            @Override
            protected void onBaseError(Throwable throwable) {
                // An answer that arrives after the user left the screen has no activity or map.
                if (!isAdded()) return;
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onBaseNext(BaseResponse<QueryOrderListResponse> msgResponse) {
                // isAdded drops a reply that arrives after the fragment left its activity; a null
                // result leaves the current markers as they are.
                if (isAdded() && msgResponse.getResult() != null) {
                    List<OrderInfo> orderInfoList = msgResponse.getResult().orderInfos;
                    loadCarMark(orderInfoList);
                }
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return false;
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

        });
    }

    /***
     * 加载运单标记点
     *
     * @param orderInfoList
     */
    private void loadCarMark(List<OrderInfo> orderInfoList) {
        // Removes every marker from the previous load, including the highlighted copy and the
        // hidden original, so selection starts fresh.
        for (int i = 0; i < mOrderMarkerList.size(); i++) {
            mOrderMarkerList.get(i).remove();
        }
        if (mLastSelectedMarker != null) {
            mLastSelectedMarker.remove();
        }
        if (hideMarker != null) {
            hideMarker.remove();
        }
        mOrderMarkerList.clear();
        if (orderInfoList != null && orderInfoList.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            boolean isLocValidate = false;
            List<LatLng> latLngList = new ArrayList<>();
            for (int i = 0; i < orderInfoList.size(); i++) {
                OrderInfo orderInfo = orderInfoList.get(i);
                // Orders without orderMashter get no marker and add no point to the camera fit.
                if (orderInfo.orderMashter != null) {
                    // Any exception while building one order's marker is swallowed and the loop
                    // goes on with the next order.
                    try {
                        double startLat = orderInfo.orderMashter.getOrderStartLatitude();
                        double startLon = orderInfo.orderMashter.getOrderStartLongitude();
                        LatLng startLatLng = new LatLng(startLat, startLon);
                        latLngList.add(startLatLng);
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(startLatLng);
                        markerOption.draggable(false);
                        markerOption.icon(convertBitmapDescriptor(inflater, orderInfo, false));
                        markerOption.setFlat(true);
                        Marker marker = aMap.addMarker(markerOption);

                        // The map attached here is what the click listener reads back to tell
                        // order markers from others and to find their OrderInfo.
                        Map<String, Object> map = new HashMap<>();
                        map.put("isSelected", false);
                        map.put("orderInfo", orderInfo);
                        marker.setObject(map);

                        marker.showInfoWindow();
                        mOrderMarkerList.add(marker);
                        // Set once any marker is placed; it chooses between fitting the points and
                        // the stored-city fallback.
                        isLocValidate = true;
                    } catch (Exception e) {

                    }
                }
            }

            // No order produced a marker: same stored-city fallback as initMap.
            if (!isLocValidate) {
                LatLng chooseCityLocation = new LatLng(31.272624, 118.360762);
                String chooseCityInfoStr = new SharedPreferencesManager(getActivity()).getString("KEY_CHOOSE_CITY");
                if (!TextUtils.isEmpty(chooseCityInfoStr)) {
                    Gson gson = new Gson();
                    RegionInfo regionInfo = gson.fromJson(chooseCityInfoStr, RegionInfo.class);
                    chooseCityLocation = new LatLng(regionInfo.getLat(), regionInfo.getLon());
                }
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(chooseCityLocation, 22));
            } else {
                // Example: two orders starting at A and B fit the camera to the box holding A and
                // B.
                zoomToSpan(latLngList);
            }
        } else {
            // Null or empty list: the markers are already cleared and the camera returns to the
            // stored city or the fixed default.
            LatLng chooseCityLocation = new LatLng(31.272624, 118.360762);
            String chooseCityInfoStr = new SharedPreferencesManager(getActivity()).getString("KEY_CHOOSE_CITY");
            if (!TextUtils.isEmpty(chooseCityInfoStr)) {
                Gson gson = new Gson();
                RegionInfo regionInfo = gson.fromJson(chooseCityInfoStr, RegionInfo.class);
                chooseCityLocation = new LatLng(regionInfo.getLat(), regionInfo.getLon());
            }
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(chooseCityLocation, 22));
        }
    }

    /**
     * Inflates info_window, fills it for the order and renders it to a bitmap, so each marker
     * shows an order card as its icon; isMarkerSelected switches the background and icon to the
     * green selected look. Expects orderMashter to be non-null.
     */
    private BitmapDescriptor convertBitmapDescriptor(LayoutInflater inflater, OrderInfo orderInfo, boolean isMarkerSelected) {
        View view = inflater.inflate(R.layout.info_window, null);
        ImageView imgSourceType = view.findViewById(R.id.img_source_type);
        imgSourceType.setVisibility(View.VISIBLE);
        // orderSourceType 2, 3 and 4 each pick a badge image; any other value hides the badge.
        if (orderInfo.orderSourceType == 2) {
            imgSourceType.setImageResource(R.mipmap.orders_icon_captain);
        } else if (orderInfo.orderSourceType == 3) {
            imgSourceType.setImageResource(R.mipmap.orders_icon_company);
        } else if (orderInfo.orderSourceType == 4) {
            imgSourceType.setImageResource(R.mipmap.orders_icon_provider);
        } else {
            imgSourceType.setVisibility(View.GONE);
        }
        // Uses the end city when it is non-empty, otherwise the full end address, after the same
        // fixed prefix.
        String orderAddr = orderInfo.orderMashter.getOrderEndCity();
        if (!TextUtils.isEmpty(orderAddr)) {
            orderAddr = "运单:前往" + orderAddr;
        } else {
            orderAddr = "运单:前往" + orderInfo.orderMashter.getOrderEndAddress();
        }
        ((TextView) view.findViewById(R.id.tv_end_addr)).setText(orderAddr);
        View vOrderInfo = view.findViewById(R.id.ll_order_info);
        ImageView imgIcon = view.findViewById(R.id.img_icon);
        vOrderInfo.setBackgroundResource(isMarkerSelected ? R.drawable.bg_btn_stroke_green2 : R.drawable.bg_btn_stroke2);
        imgIcon.setImageResource(isMarkerSelected ? R.mipmap.getorders_icon_orders_selected : R.mipmap.getorders_icon_orders);
        return BitmapDescriptorFactory.fromBitmap(ViewToBitMapUtil.convertBitmapFromXML(view));
    }

    /**
     * Opens GrabOrderListActivity with the full order list.
     */
    @OnClick(R.id.img_car_list)
    public void onViewCarListClicked() {
        startActivity(new Intent(getActivity(), GrabOrderListActivity.class));
    }

    /**
     * Builds a dialog at the bottom of the screen with the order's addresses, goods, weight,
     * remark, time and vehicle type; its order button grabs the order.
     */
    private void showOrderMsg(OrderInfo orderInfo) {
        final Dialog dlg_order_msg = new Dialog(getActivity(), R.style.indeterminate_dialog);
        View viewMsgDialog = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_marker_order_msg, null);
        TextView tvStartAddr = viewMsgDialog.findViewById(R.id.tv_start_addr);
        TextView tvEndAddr = viewMsgDialog.findViewById(R.id.tv_end_addr);
        TextView tvProductName = viewMsgDialog.findViewById(R.id.tv_product_name);
        TextView tvWeight = viewMsgDialog.findViewById(R.id.tv_weight);
        TextView tvRemark = viewMsgDialog.findViewById(R.id.tv_remark);
        TextView tvTime = viewMsgDialog.findViewById(R.id.tv_time);
        TextView tvOrder = viewMsgDialog.findViewById(R.id.tv_order);
        TextView tvOrderType = viewMsgDialog.findViewById(R.id.tv_order_type);
        tvStartAddr.setText(orderInfo.orderMashter.getOrderStartAddress());
        tvEndAddr.setText(orderInfo.orderMashter.getOrderEndAddress());
        tvProductName.setText("货品：" + orderInfo.orderMashter.getOrderGoodsType());
        tvWeight.setText("货重：" + orderInfo.orderMashter.getOrderGoodsNumber());
        tvRemark.setText("备注：" + orderInfo.orderMashter.getOrderDesc());
        tvTime.setText("时间：" + orderInfo.orderMashter.getOrderDeliveryTime());
        // orderType 1 to 4 selects a label at index orderType minus 1, e.g. 3 gives the third
        // label; any other value leaves the label empty.
        String[] orderTypeTextValues = {"货运", "冷链", "大货车", "微货"};
        String orderTypeText = "";
        if (orderInfo.orderMashter.getOrderType() >= 1 && orderInfo.orderMashter.getOrderType() <= 4) {
            orderTypeText = orderTypeTextValues[orderInfo.orderMashter.getOrderType() - 1];
        }
        tvOrderType.setText("运单车型：" + orderTypeText);
        // The dialog is passed along so a successful grab can close it; on error it stays open.
        tvOrder.setOnClickListener(v -> order(dlg_order_msg, orderInfo, null));
        dlg_order_msg.setContentView(viewMsgDialog);
        Window dialogWindow = dlg_order_msg.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dlg_order_msg.show();
    }

    private void order(final Dialog dlg_order_msg, OrderInfo orderInfo, String money) {

        // Sends only the order id to the grab API, with a progress dialog while it runs.
        GrabOrderRequest request = new GrabOrderRequest();
        request.orderId = orderInfo.orderMashter.getOrderId();
        ApiClient.grabOrder(request, new BaseObserver<BaseResponse>(getActivity()) {

            @Override
            protected void onBaseError(Throwable throwable) {
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onBaseNext(BaseResponse msgResponse) {
                // Tells subscribers, including onGetMessageEvent in this fragment, that an order
                // was taken.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_distributeOrder2Driver_SUCCESS));

                Toast.makeText(getActivity(), "抢单成功", Toast.LENGTH_SHORT).show();
                // Reloads the order list and markers, then closes the dialog.
                initData();
                dlg_order_msg.dismiss();
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return true;
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }
        });
    }


    @OnClick(R.id.img_location)
    public void onImgLocationClicked() {
        // mAMapLocation holds the last fix with error code 0; until one arrives the button only
        // shows a toast.
        if (mAMapLocation != null) {
            LatLng latLng = new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude());
            // Zoom 18 is the same level changeMapCenter uses.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        } else {
            Toast.makeText(getActivity(), "未定位成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to the map view, then re-registers the sensor listener that onPause
        // removed.
        mMapView.onResume();
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The sensor stops with the screen; onResume registers it again.
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the location marker before the map view that holds it is destroyed.
        if (null != mLocMarker) {
            mLocMarker.destroy();
        }
        mMapView.onDestroy();
        // deactivate clears mListener and stops, releases and clears the location client.
        deactivate();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // Called by the map after setMyLocationEnabled; a client is created only when none exists,
        // so a repeat call only swaps the listener.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            // High-accuracy mode with a fix every 10 * 1000 = 10000 ms.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(10 * 1000);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // With mListener null, onLocationChanged ignores any fix still delivered.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are handled only while activated; error code 0 means success, any other code is
        // logged with its error info.
        if (mListener != null && amapLocation != null) {
            Log.d(TAG, "onLocationChanged: " + amapLocation.toString());
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mAMapLocation = amapLocation;
                LatLng location = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // The first good fix creates the circle and marker and hands the marker to the
                // sensor helper for rotation. Example: a later fix with accuracy 35 recentres the
                // circle with radius 35 and moves the marker.
                if (!mFirstFix) {
                    mFirstFix = true;
                    addCircle(location, amapLocation.getAccuracy());//添加定位精度圆
                    addMarker(location);//添加定位图标
                    mSensorHelper.setCurrentMarker(mLocMarker);//定位图标旋转
                } else {
                    mCircle.setCenter(location);
                    mCircle.setRadius(amapLocation.getAccuracy());
                    mLocMarker.setPosition(location);
                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 绘制定位精度圆圈
     *
     * @param latlng
     * @param radius
     */
    private void addCircle(LatLng latlng, double radius) {
        // The circle is kept in mCircle so later fixes can move and resize it.
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        options.radius(radius);
        mCircle = aMap.addCircle(options);
    }

    private void addMarker(LatLng latlng) {
        // Returns early when the location marker exists, so only one is created.
        if (mLocMarker != null) {
            return;
        }
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(this.getResources(), R.mipmap.navi_map_gps_locked)));
        // Centre anchor keeps the icon on the fix and rotates it around its middle.
        options.anchor(0.5f, 0.5f);
        options.position(latlng);
        mLocMarker = aMap.addMarker(options);
    }

    /**
     * 移动地图视野，使所有给定的点都可见。
     */
    public void zoomToSpan(List<LatLng> points) {
        // A null or empty list, or a map not yet set up, leaves the camera as it is.
        if (points != null && points.size() > 0) {
            if (aMap == null) {
                return;
            }
            LatLngBounds bounds = getLatLngBounds(points);
            // Fits the bounding box of the points with 300 pixels of padding at the edges.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 300));
        }
    }

    /**
     * 把LatLng 对象转化为LatLngBounds对象
     */
    private LatLngBounds getLatLngBounds(List<LatLng> points) {
        // Grows the box to include each point; a single point gives a box of zero size at that
        // point.
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < points.size(); i++) {
            b.include(points.get(i));
        }
        return b.build();
    }


    @OnClick(R.id.img_refresh_order)
    public void onViewRefreshOrderClicked() {
        // Reloads the list and rebuilds every marker, dropping any selection.
        initData();
    }


    /**
     * Delivered on the main thread because initData ends in map and view updates. Tags other than
     * TAG_distributeOrder2Driver_SUCCESS are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessageEvent(MessageEvent event) {
        // Any other tag falls through the switch and does nothing.
        switch (event.tag) {
            case MessageEvent.TAG_distributeOrder2Driver_SUCCESS:
                initData();
                break;

        }
    }

    /**
     * 修改地图中心点
     *
     * @param centerPoint
     */
    public void changeMapCenter(LatLng centerPoint) {
        // Centres on the given point at zoom 18; needs aMap, which is set only once the view has
        // been created.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, 18));
    }
}
