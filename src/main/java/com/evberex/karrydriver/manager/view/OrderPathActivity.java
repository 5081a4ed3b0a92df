/*
 * Shows the driven tracks of one vehicle over a 24-hour window on a map, with a list of journeys
 * whose rows toggle each track's visibility. onCreate reads the vin and car code, starts the
 * MapView, sets up the list and the map, and calls initData with the current time as the window
 * end. initData removes old overlays, requests history for the window, fills mDataList and calls
 * drawPath for each journey. drawPath stores the polyline and markers on the JourneyInfo, so later
 * reloads can remove them and onItemClick can hide them. The time picker changes mChooseDate and
 * reloads through initData.
 */
package com.evberex.karrydriver.manager.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.amap.overlay.DrivingRouteOverlay;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.GetHistoryVehicleInfoRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.HistoryVehicleInfoResponse;
import com.evberex.karrydriver.base.utils.DateFormatUtil;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.evberex.karrydriver.common.view.MyDeviderDecoration;
import com.evberex.karrydriver.manager.adapter.TrackJourneyAdapter;
import com.evberex.karrydriver.manager.bean.JourneyInfo;
import com.evberex.karrydriver.manager.bean.TrackLocationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jsc.kit.wheel.base.WheelItem;
import jsc.kit.wheel.dialog.ColumnWheelDialog;

public class OrderPathActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener,
        TrackJourneyAdapter.Listener {

    @BindView(R.id.route_map)
    MapView routeMap;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_track_start_time)
    TextView tvTrackStartTime;
    @BindView(R.id.tv_track_end_time)
    TextView tvTrackEndTime;
    @BindView(R.id.view_track_time)
    LinearLayout viewTrackTime;
    private RouteSearch mRouteSearch;
    private AMap aMap;
    /**
     * Only this route type makes searchRouteResult start a search.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    /**
     * Fixed points that searchRouteResult uses as the route's start and end. The history tracks do
     * not use them.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(27.237842, 111.469230);//起点，
    private LatLonPoint mEndPoint = new LatLonPoint(31.230378, 121.473658);//终点，
    private String mVin;
    private String mCarCode;
    private ArrayList<JourneyInfo> mDataList;
    /**
     * End of the history window; initData requests the 24 hours before it. It is set to now in
     * onCreate and replaced by the time picker.
     */
    private Date mChooseDate;
    private TrackJourneyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_path);
        // Both extras are null when absent. mVin goes into every history request and mCarCode
        // becomes the title.
        mVin = getIntent().getStringExtra("vin");
        mCarCode = getIntent().getStringExtra("car_code");
        ButterKnife.bind(this);
        setTitle(mCarCode);
        // The MapView must get onCreate with the saved state before initMap calls getMap. It also
        // gets onResume, onPause, onSaveInstanceState and onDestroy.
        routeMap.onCreate(savedInstanceState);
        initView();
        initMap();
        // Must be set before initData, which reads its time.
        mChooseDate = new Date();
        initData();
    }

    private void initMap() {
        // getMap is asked only once, so a later initMap call reuses the same map.
        if (aMap == null) {
            aMap = routeMap.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

        LatLng latLng = new LatLng(31.272624, 118.360762);
        // The camera starts at a fixed point at zoom 18 and stays there until drawPath fits it to
        // a loaded track.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
    }

    private void initView() {
        mDataList = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new MyDeviderDecoration(this, 0xFFECECEC));
        mAdapter = new TrackJourneyAdapter(this, mDataList, this);
        recyclerview.setAdapter(mAdapter);

    }

    private void initData() {
        // Takes the previous tracks off the map before asking for new ones. mDataList itself is
        // only replaced when the response arrives.
        for (JourneyInfo info : mDataList) {
            if (info.mPolyline != null) {
                info.mPolyline.remove();
            }

            if (info.startMarker != null) {
                info.startMarker.remove();
            }

            if (info.endMarker != null) {
                info.endMarker.remove();
            }
        }

        long endTime = mChooseDate.getTime();
        // The window is the 24 hours (86,400,000 ms) ending at mChooseDate. For example, an end of
        // 1,000,000,000,000 gives a start of 999,913,600,000.
        long startTime = endTime - 24 * 60 * 60 * 1000;
        tvTrackStartTime.setText(DateFormatUtil.stampToDate(startTime, "yyyyMMdd HH:mm"));
        tvTrackEndTime.setText(DateFormatUtil.stampToDate(endTime, "yyyyMMdd HH:mm"));
        GetHistoryVehicleInfoRequest request = new GetHistoryVehicleInfoRequest();
        request.setVin(mVin);
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        ApiClient.getHistoryVehicleInfo(request, new BaseObserver<BaseResponse<HistoryVehicleInfoResponse>>(this) {
            @Override
            protected void onBaseError(Throwable e) {
                showToast(e.getMessage());
            }

            @Override
            protected void onBaseNext(BaseResponse<HistoryVehicleInfoResponse> response) {
                // Any missing level or an empty journey list counts as no track. A toast is shown
                // and the list is emptied so that old rows don't stay.
                if (response.getResult() == null
                        || response.getResult().historyVehicleInfo == null
                        || response.getResult().historyVehicleInfo.journeys == null
                        || response.getResult().historyVehicleInfo.journeys.size() <= 0) {
                    showToast("当前时段无轨迹");
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                mDataList.clear();
                if (response != null && response.getResult().historyVehicleInfo.journeys.size() > 0) {
                    mDataList.addAll(response.getResult().historyVehicleInfo.journeys);
                }
                mAdapter.notifyDataSetChanged();
                // Drawing runs only after the list is filled, because drawPath picks each
                // journey's color and texture from its position in mDataList.
                for (JourneyInfo info : mDataList) {
                    drawPath(info);
                }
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
    protected void onResume() {
        super.onResume();
        routeMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        routeMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        routeMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        routeMap.onDestroy();
    }

    @Override
    public CharSequence getCustomTitle() {
        return "皖B·54321";
    }

    /**
     * @param routeType  路线计算的类型，分为公交、驾车、步行、骑行。
     * @param drivingMode 驾车模式
     */
    public void searchRouteResult(int routeType, int drivingMode) {
        // Returns with a toast if either endpoint is null; both fields start non-null.
        if (mStartPoint == null) {
            showToast("定位中，稍后再试...");
            return;
        }
        if (mEndPoint == null) {
            showToast("终点未设置");
            return;
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        // Any other route type returns without searching. The result arrives asynchronously in
        // onDriveRouteSearched.
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划

            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, drivingMode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Clears every overlay on the map first, whatever the error code, including history tracks
        // drawn by drawPath.
        aMap.clear();// 清理地图上的所有覆盖物
        // Only errorCode 1000 with at least one path draws anything. The first path is shown
        // without node icons and in one color, and the camera is fitted to it.
        if (errorCode == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath, driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况，默认true
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                }
            }
        }
    }

    private void drawPath(JourneyInfo info) {
        // A journey with no locations is skipped and keeps whatever overlays it had.
        if (info == null || info.locations == null || info.locations.size() <= 0) {
            return;
        }
        // Removes this journey's earlier overlays so that redrawing it leaves no copies on the
        // map.
        if (info.mPolyline != null) {
            info.mPolyline.remove();
        }
        if (info.startMarker != null) {
            info.startMarker.remove();
        }
        if (info.endMarker != null) {
            info.endMarker.remove();
        }
        List<LatLng> routingCoodinates = new ArrayList<>();
        for (int i = 0; i < info.locations.size(); i++) {
            TrackLocationInfo location = info.locations.get(i);
            // A location whose latitude or longitude doesn't parse as a double is dropped and the
            // rest of the path still draws. If none parse, nothing is drawn.
            try {
                double latitude = Double.parseDouble(location.getLatitude());
                double longitude = Double.parseDouble(location.getLongitude());
                routingCoodinates.add(new LatLng(latitude, longitude));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (routingCoodinates.isEmpty()) {
            return;
        }

        // The marker with the start icon goes on the last parsed point and the one with the end
        // icon on the first, both centered on their point.
        info.startMarker = aMap.addMarker(new MarkerOptions().anchor(
                0.5f, 0.5f).position(routingCoodinates.get(routingCoodinates.size() - 1)).
                icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_icon_start2)));
        info.endMarker = aMap.addMarker(new MarkerOptions().anchor(
                0.5f, 0.5f).position(routingCoodinates.get(0)).
                icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_icon_end2)));

        // Color and texture repeat every five journeys by list position. drawPath is only called
        // on entries of mDataList, so the index is at least 0. Each drawn journey moves the
        // camera, so the last one drawn ends up in view.
        info.mPolyline = (aMap.addPolyline(new PolylineOptions().
                addAll(routingCoodinates).width(150).
                setCustomTexture(getRouthIconDerectionRes(mDataList.indexOf(info))).
                color(getRouthPathColor(mDataList.indexOf(info)))));
        zoomToSpan(routingCoodinates);
    }

    /**
     * Cycles five greens by index. For example, index 7 gives 7 % 5 = 2, so 0xFF4CAF50.
     */
    private int getRouthPathColor(int index) {
        int groupIndex = index % 5;
        int[] colors = new int[]{0xFF81C784, 0xFF66BB6A, 0xFF4CAF50, 0xFF43A047, 0xFF388E3C};
        return colors[groupIndex];
    }

    /**
     * Uses the same cycle as getRouthPathColor, so journey n gets icon n % 5 + 1. For example,
     * index 5 gets the first icon again.
     */
    private BitmapDescriptor getRouthIconDerectionRes(int index) {
        int groupIndex = index % 5;
        int[] icons = new int[]{R.mipmap.route_icon_derection_1, R.mipmap.route_icon_derection_2,
                R.mipmap.route_icon_derection_3, R.mipmap.route_icon_derection_4,
                R.mipmap.route_icon_derection_5};
        return BitmapDescriptorFactory.fromResource(icons[groupIndex]);
    }

    /**
     * Fits the camera to all the points with a padding of 300. Any failure, such as bounds that
     * can't be built, is printed and the camera stays where it was.
     */
    public void zoomToSpan(List<LatLng> points) {
        try {
            LatLngBounds bounds = getLatLngBounds(points);
            aMap.animateCamera(CameraUpdateFactory
                    .newLatLngBounds(bounds, 300));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Every point of the path spans the bounds, so the whole drawn path is in view. An empty list
     * gives no bounds: the builder returns null.
     */
    protected LatLngBounds getLatLngBounds(List<LatLng> points) {

        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (LatLng point : points) {
            boundsBuilder.include(point);
        }
        return boundsBuilder.build();
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @OnClick(R.id.view_track_time)
    public void onViewTrackTimeClicked() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar startTime = Calendar.getInstance();
        // The picker range runs from 1 January 2000 to now, so no future end time can be picked.
        startTime.set(2000, 0, 1);
        Calendar endTime = Calendar.getInstance();
        Calendar selectTime = Calendar.getInstance();
        // mChooseDate is set in onCreate; if it were null, the picker would start at the current
        // time.
        if (mChooseDate == null) {
            try {
                Date startDate = selectTime.getTime();
                selectTime.setTime(startDate);
            } catch (Exception ignored) {

            }
        } else {
            selectTime.setTime(mChooseDate);
        }
        // Picking a time makes it the new window end and reloads the tracks through initData.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mChooseDate = date;
                initData();
            }
        })
                .setDate(selectTime)
                .setRangDate(startTime, endTime)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .isCyclic(false)
                .setLineSpacingMultiplier(3.0f)
                .setTitleText("请选择轨迹结束时间")
                .build();
        pvTime.show();
    }

    /**
     * Builds and shows a wheel dialog with a date column and two hour columns; the last two
     * columns are left empty. The OK callback turns the first column's text into a yyyyMMdd string
     * and returns false.
     */
    private ColumnWheelDialog createDialog() {
        ColumnWheelDialog dialog = new ColumnWheelDialog(this);
        dialog.setItemVerticalSpace(100);
        dialog.setTextSize(40);
        dialog.show();
        dialog.setTitle("请选择限定时间");
        dialog.setCancelButton("取消", null);
        dialog.setOKButton("确定",
                new ColumnWheelDialog.OnClickCallBack<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>() {
                    @Override
                    public boolean callBack(View view, WheelItem item1, WheelItem item2, WheelItem item3, WheelItem item4, WheelItem item5) {
                        StringBuffer sb = new StringBuffer();
                        StringBuffer sb1 = new StringBuffer();
                        if (item1.getShowText().equals("每天")) {
                            sb.append("000000");
                            sb1.append("每天");
                        } else if(item1.getShowText().equals("今天")) {
                            // Relative labels become today's or tomorrow's date as yyyyMMdd. Other
                            // entries drop the dashes from yyyy-MM-dd, so "2020-01-05" gives
                            // "20200105".
                            sb.append(DateFormatUtil.stampToDate(Calendar.getInstance().getTimeInMillis(), "yyyyMMdd"));
                            sb1.append("今天");
                        } else if(item1.getShowText().equals("明天")) {
                            Calendar cl = Calendar.getInstance();
                            cl.add(Calendar.DATE, 1);
                            sb.append(DateFormatUtil.stampToDate(cl.getTimeInMillis(), "yyyyMMdd"));
                            sb1.append("明天");
                        } else {
                            sb.append(item1.getShowText().replace("-", ""));
                            sb1.append(item1.getShowText());
                        }
                        return false;
                    }
                });
        dialog.setItems(createDateItems(), createTimeItems(), createTimeItems(), null, null);

        return dialog;
    }

    //以下分别构建每一列的数据：

    private WheelItem[] createTimeItems() {
        // 24 whole hours, zero-padded to two digits: i = 5 gives "05:00" and i = 14 gives "14:00".
        WheelItem[] wis = new WheelItem[24];
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                wis[i] = new WheelItem("0" + i + ":00");
            } else {
                wis[i] = new WheelItem(i + ":00");
            }

        }
        return wis;
    }

    private WheelItem[] createDateItems() {
        // 3650 consecutive days starting 1 January 2020, each as yyyy-MM-dd, except that the day
        // matching today gets the today label. Item 0 is "2020-01-01" and item 31 is "2020-02-01".
        WheelItem[] wis = new WheelItem[3650];
        Calendar todayCl=Calendar.getInstance();
        String todayStr = DateFormatUtil.stampToDate(todayCl.getTimeInMillis(), "yyyy-MM-dd");
        Calendar cl=Calendar.getInstance();
        // set keeps the current time of day, but only the date part is compared and shown.
        cl.set(2020,0,1);
        for (int i = 0; i < 3650; i++) {
            if (todayStr.equals(DateFormatUtil.stampToDate(cl.getTimeInMillis(), "yyyy-MM-dd"))) {
                wis[i] = new WheelItem("今天");
            } else {
                wis[i] = new WheelItem(DateFormatUtil.stampToDate(cl.getTimeInMillis(), "yyyy-MM-dd"));
            }
            cl.add(Calendar.DAY_OF_MONTH, 1);
        }
        return wis;
    }

    @Override
    public void onItemClick(JourneyInfo info, int position) {
        // Toggles the row's check state and hides or shows the journey's polyline and markers
        // instead of removing them. Checking the row again restores the same overlays without a
        // redraw. Overlays that were never drawn are null and skipped.
        if (info.isChecked) {
            info.isChecked = false;
            mAdapter.notifyDataSetChanged();
            if (info.mPolyline != null) {
                info.mPolyline.setVisible(false);
            }

            if (info.startMarker != null) {
                info.startMarker.setVisible(false);
            }

            if (info.endMarker != null) {
                info.endMarker.setVisible(false);
            }
        } else {
            info.isChecked = true;
            mAdapter.notifyDataSetChanged();
            if (info.mPolyline != null) {
                info.mPolyline.setVisible(true);
            }

            if (info.startMarker != null) {
                info.startMarker.setVisible(true);
            }

            if (info.endMarker != null) {
                info.endMarker.setVisible(true);
            }
        }
    }
}
