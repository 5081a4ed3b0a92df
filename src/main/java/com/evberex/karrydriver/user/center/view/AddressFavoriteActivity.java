/*
 * Shows a map of nearby charging points, restaurants and toilets around the device and lets the
 * user mark any of them as a favorite or navigate to it. The activity is its own location source,
 * so enabling the map's location layer calls activate(), which starts periodic fixes. The first
 * successful fix places the position marker, centers the camera and starts three keyword POI
 * searches bounded around that fix. Each search result becomes markers that carry an AmpTipInfo
 * and are kept in a per-category list, and changing tabs clears every list and searches again. The
 * server's favorites list is loaded at start and after each add or delete, and isCollect checks
 * POI ids against it when a marker dialog opens or its star is tapped.
 */
package com.evberex.karrydriver.user.center.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.SensorEventHelper;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.AddMapMarkerPointRequest;
import com.evberex.karrydriver.base.network.request.DeleteMapMarkerPointRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.QueryMapMarkerPointsResponse;
import com.evberex.karrydriver.base.utils.CommonUtils;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.evberex.karrydriver.order.bean.AmpTipInfo;
import com.evberex.karrydriver.user.bean.UserMapMarkerInfo;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LocationSource so the map's location layer drives activate()/deactivate(), and
 * AMapLocationListener so the client started there delivers each fix to onLocationChanged.
 */
public class AddressFavoriteActivity extends BaseActivity implements LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    private static final String TAG = "AddressFavoriteActivity";
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Stays true until the first fix with error code 0, so the position marker, recentering and
     * POI searches happen once and not on each later periodic fix.
     */
    private boolean mFirstLocation = true;
    /**
     * Created once by addMarker and handed to the sensor helper, which rotates it; it is not in
     * any category list, so clearAll leaves it on the map.
     */
    private Marker mLocMarker;
    /**
     * Set by the map in activate() and cleared in deactivate(); while null, onLocationChanged
     * ignores every fix.
     */
    private OnLocationChangedListener mListener;

    AMap mAMap;
    private SensorEventHelper mSensorHelper;
    /**
     * Last successful fix. It is used as the center of the POI search bound and by the recenter
     * button, and stays null until a fix succeeds.
     */
    private AMapLocation mAMapLocation;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.img_getorders_list)
    ImageView imgGetordersList;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;

    /**
     * Markers for each category are kept so clearAll can remove them from the map; loadMarker
     * fills them and clearAll empties them.
     */
    List<Marker> mChargingPileMarkerList;//充电桩
    List<Marker> mRestaurantMarkerList;//餐厅
    List<Marker> mWCMarkerList;//厕所

    /**
     * Null both before the first reply and when the server returns no favorites; each successful
     * query replaces the whole list.
     */
    List<UserMapMarkerInfo> mUserMapMarkerList;//如果markerUid 在此列表中，则代表已收藏

    /**
     * These values double as tab positions: tab 0 is all and tabs 1 to 3 match the types, which
     * onPoiSearched relies on when it compares the current tab with a result's type.
     */
    private final int POI_TYPE_ALL = 0;
    private final int POI_TYPE_CHARGING_PILE = 1;
    private final int POI_TYPE_RESTAURANT = 2;
    private final int POI_TYPE_WC = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_favorite);
        ButterKnife.bind(this);
        // The MapView needs its own onCreate with the saved state before getMap() returns a usable
        // map.
        mapview.onCreate(savedInstanceState);
        mAMap = mapview.getMap();
        initView();
        initMap();
        mChargingPileMarkerList = new ArrayList<>();
        mRestaurantMarkerList = new ArrayList<>();
        mWCMarkerList = new ArrayList<>();
        // Favorites are requested at start so that isCollect has data when a dialog opens; until
        // the reply arrives every POI shows as not collected.
        initData();
    }

    private void initData() {
        queryMapMarkerPoints();
    }


    /**
     * 查询已收藏的地点
     */
    private void queryMapMarkerPoints() {
        ApiClient.queryMapMarkerPoints(new BaseObserver<BaseResponse<QueryMapMarkerPointsResponse>>(this) {
            @Override
            protected void onBaseError(Throwable e) {
                AddressFavoriteActivity.this.showToast(e.getMessage());
            }

            @Override
            protected void onBaseNext(BaseResponse<QueryMapMarkerPointsResponse> response) {
                // An empty favorites list is stored as null, which isCollect treats the same as
                // having no favorites.
                if (response != null && response.getResult() != null && response.getResult().userMapMarkers != null && response.getResult().userMapMarkers.size() > 0) {
                    mUserMapMarkerList = response.getResult().userMapMarkers;
                } else {
                    mUserMapMarkerList = null;
                }
            }

            @Override
            protected String getTitleMsg() {
                // No title and no progress dialog, so the refresh runs without blocking the
                // screen.
                return null;
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return false;
            }
        });
    }

    private void initView() {
        // The title order must match the POI_TYPE values, because the tab position is used as the
        // category type.
        String[] title_names = {"全部", "充电桩", "餐厅", "厕所"};
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // The loop counter is copied into a local that does not change, so the anonymous tab
            // entry can capture it.
            int index = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title_names[index];
                }

                @Override
                public int getTabSelectedIcon() {
                    // A transparent color resource is given for both icon states in place of a
                    // real icon.
                    return R.color.transparent;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return R.color.transparent;
                }
            });
        }
        tablayout.setTabData(mTabEntities);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.d(TAG, "onTabSelect: " + position);
                // Each case first removes the markers of every category and then searches again.
                // For tab 0, three searches run and each one adds only its own category's markers.
                switch (position) {
                    case 0://全部
                        clearAll();
                        queryPoi(POI_TYPE_CHARGING_PILE);
                        queryPoi(POI_TYPE_RESTAURANT);
                        queryPoi(POI_TYPE_WC);
                        break;
                    case 1://充电桩
                        clearAll();
                        queryPoi(POI_TYPE_CHARGING_PILE);
                        break;
                    case 2://餐厅
                        clearAll();
                        queryPoi(POI_TYPE_RESTAURANT);
                        break;
                    case 3://厕所
                        clearAll();
                        queryPoi(POI_TYPE_WC);
                        break;
                }
            }

            // Tapping the tab that is already selected does nothing, so it does not refresh the
            // markers.
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void initMap() {
        mAMap = mapview.getMap();
        UiSettings settings = mAMap.getUiSettings();
        settings.setZoomControlsEnabled(false);//隐藏缩放按钮
        settings.setScaleControlsEnabled(true);//左下角比例尺
        mAMap.setLocationSource(this);// 设置定位监听
        // Enabling the location layer makes the map call activate() on this activity, which starts
        // the location client.
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // A fixed starting center at zoom 14, used until the first successful fix moves the
        // camera.
        LatLng latLng = new LatLng(31.272624, 118.360762);
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));

        // The helper rotates the position marker once setCurrentMarker gives it one; onPause
        // unregisters its listener and onResume registers it again.
        mSensorHelper = new SensorEventHelper(this);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }

        // Only markers created in loadMarker() carry an AmpTipInfo via setObject(). The location
        // marker from addMarker() has no attached object, so tapping it opens no dialog.
        mAMap.addOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                AmpTipInfo tipInfo = (AmpTipInfo) marker.getObject();
                if (tipInfo != null) showMarkerMsg(tipInfo);
                // Returning false does not consume the tap, so the map still runs its own default
                // handling after the dialog opens.
                return false;
            }
        });

        mAMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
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

    private void showAll() {
        showChargingPile();
        showWC();

    }
    private void showChargingPile() {
        //40.008766, 116.316856  -39.99509, 116.476844  -39.84026, 116.405433
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(40.008766, 116.316856));
        markerOptions.draggable(false);//不可拖动
        markerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.favourites_icon_charging)));
        markerOptions.setFlat(true);//设置marker平贴地图效果
        markerOptions.anchor(0.5f, 0.5f);
        mChargingPileMarkerList.add(mAMap.addMarker(markerOptions));

        MarkerOptions markerOptions1 = new MarkerOptions();
        markerOptions1.position(new LatLng(39.99509, 116.476844));
        markerOptions1.draggable(false);//不可拖动
        markerOptions1.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.favourites_icon_charging)));
        markerOptions1.setFlat(true);//设置marker平贴地图效果
        markerOptions1.anchor(0.5f, 0.5f);
        mChargingPileMarkerList.add(mAMap.addMarker(markerOptions1));

        MarkerOptions markerOptions2 = new MarkerOptions();
        markerOptions2.position(new LatLng(39.84026, 116.405433));
        markerOptions2.draggable(false);//不可拖动
        markerOptions2.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.favourites_icon_charging)));
        markerOptions2.setFlat(true);//设置marker平贴地图效果
        markerOptions2.anchor(0.5f, 0.5f);
        mChargingPileMarkerList.add(mAMap.addMarker(markerOptions2));
    }
    private void showWC() {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(39.871887, 116.235145));
        markerOptions.draggable(false);//不可拖动
        markerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.favourites_icon_wc)));
        markerOptions.setFlat(true);//设置marker平贴地图效果
        markerOptions.anchor(0.5f, 0.5f);
        mWCMarkerList.add(mAMap.addMarker(markerOptions));

        MarkerOptions markerOptions1 = new MarkerOptions();
        markerOptions1.position(new LatLng(39.945625, 116.482338));
        markerOptions1.draggable(false);//不可拖动
        markerOptions1.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.favourites_icon_wc)));
        markerOptions1.setFlat(true);//设置marker平贴地图效果
        markerOptions1.anchor(0.5f, 0.5f);
        mWCMarkerList.add(mAMap.addMarker(markerOptions1));

        MarkerOptions markerOptions2 = new MarkerOptions();
        markerOptions2.position(new LatLng(39.981412, 116.108802));
        markerOptions2.draggable(false);//不可拖动
        markerOptions2.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.favourites_icon_wc)));
        markerOptions2.setFlat(true);//设置marker平贴地图效果
        markerOptions2.anchor(0.5f, 0.5f);
        mWCMarkerList.add(mAMap.addMarker(markerOptions2));
    }

    /**
     * Destroying each marker removes it from the map, and clearing the list drops the references
     * so later markers start from an empty list. The null checks cover a tab event arriving before
     * onCreate creates the lists.
     */
    private void clearAll() {
        if (mChargingPileMarkerList != null) {
            for (Marker marker : mChargingPileMarkerList) {
                if (marker != null) {
                    marker.destroy();
                }
            }
            mChargingPileMarkerList.clear();
        }
        if (mRestaurantMarkerList != null) {
            for (Marker marker : mRestaurantMarkerList) {
                if (marker != null) {
                    marker.destroy();
                }
            }
            mRestaurantMarkerList.clear();
        }
        if (mWCMarkerList != null) {
            for (Marker marker : mWCMarkerList) {
                if (marker != null) {
                    marker.destroy();
                }
            }
            mWCMarkerList.clear();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
        // deactivate() stops and destroys the location client and sets the field to null, so the
        // null check after it is false whenever deactivate ran.
        deactivate();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // A client is built only when none exists, so a repeated activate() without a deactivate()
        // between keeps the client that is already running.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mLocationOption.setInterval(10000);
            // Options are applied before startLocation, so the first request already uses
            // high-accuracy mode and the 10000 ms interval, which gives about one fix every 10
            // seconds.
            mlocationClient.setLocationOption(mLocationOption);
            // 每隔固定时间发起一次定位请求，在deactivate()中调用stopLocation()和onDestroy()结束定位
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The listener is cleared first, so a fix already in flight is dropped by the guard in
        // onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener == null || aMapLocation == null) {
            return;
        }
        Log.d(TAG, "onLocationChanged: " + aMapLocation.toString());
        if (aMapLocation != null
                && aMapLocation.getErrorCode() == 0) {
            mAMapLocation = aMapLocation;
            LatLng temp = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // One-time setup runs only on the first successful fix. addMarker must run before
            // setCurrentMarker so the helper gets a marker that is not null. The searches run
            // after mAMapLocation is set, so each one is bounded around this fix.
            if (mFirstLocation) {
                mFirstLocation = false;
                addMarker(temp);// 添加定位图标
                changeMapCenter(temp);
                mSensorHelper.setCurrentMarker(mLocMarker);// 定位图标旋转
                queryPoi(POI_TYPE_CHARGING_PILE);
                queryPoi(POI_TYPE_RESTAURANT);
                queryPoi(POI_TYPE_WC);
            }
        } else {
            // A failed fix is only logged and mFirstLocation stays true, so the next successful
            // fix still runs the one-time setup.
            String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            Log.e("AmapErr", errText);
        }
    }

    private void addMarker(LatLng latlng) {
        // Returns early if a marker exists, so repeated calls never add a second position marker.
        if (mLocMarker != null) {
            return;
        }
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.navi_map_gps_locked)));
        options.anchor(0.5f, 0.5f);
        options.position(latlng);
        mLocMarker = mAMap.addMarker(options);
    }

    public void changeMapCenter(LatLng latlng) {
        // Uses the same zoom 14 as the starting view and the recenter button.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 14));
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
    }

    private void queryPoi(int type) {
        String searchKey = "";
        // Every caller passes 1, 2 or 3, so each search gets one of the three category keywords.
        switch (type) {
            case POI_TYPE_CHARGING_PILE:
                searchKey = "充电桩";
                break;
            case POI_TYPE_RESTAURANT:
                searchKey = "餐厅";
                break;
            case POI_TYPE_WC:
                searchKey = "厕所";
                break;
        }
        //构造 PoiSearch 对象，并设置监听
        PoiSearch.Query query = new PoiSearch.Query(searchKey, "", "");
        //设置每页最多返回多少条poiitem, 查询关键字
        query.setPageSize(20);
        //设置查第一页
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        //设置搜索区域为以 mAMapLocation 点为圆心，半径为 20000 米范围
        if (mAMapLocation != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mAMapLocation.getLatitude(), mAMapLocation.getLongitude()), 20000));
        }
        //设置搜索监听
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // 1000 is the search service's success code. Any other code, a result with no
                // POI list, or one that comes back after the user changed to a tab without this
                // category, adds no markers.
                int tab = tablayout.getCurrentTab();
                if (rCode == 1000 && (tab == POI_TYPE_ALL || tab == type)) {
                    if (poiResult != null && poiResult.getPois() != null) {
                        List<AmpTipInfo> ampTipInfoList = new ArrayList<>();
                        for (int j = 0; j < poiResult.getPois().size(); j++) {
                            AmpTipInfo ampTipInfo = new AmpTipInfo();
                            // The type is stored with each POI so loadMarker can choose the list
                            // and icon, and addMapMarkerPoint can send it as marker_type.
                            ampTipInfo.type = type;
                            ampTipInfo.poiItem = poiResult.getPois().get(j);
                            ampTipInfoList.add(ampTipInfo);
                        }
                        loadMarker(ampTipInfoList);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        //调用 POI 查询接口，会自动发起搜索
        poiSearch.searchPOIAsyn();
    }

    private void loadMarker(List<AmpTipInfo> poiItems) {
        // All items come from one search and share one type, so the first item's type decides the
        // list and icon. The empty check makes get(0) safe.
        if (poiItems.isEmpty()) {
            return;
        }
        List<Marker> markerList = null;
        BitmapDescriptor bitmapDescriptor = null;
        //根据类型选择标注列表和图标
        switch (poiItems.get(0).type) {
            case POI_TYPE_CHARGING_PILE:
                // One bitmap descriptor is decoded once and shared by every marker in this batch.
                markerList = mChargingPileMarkerList;
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.favourites_icon_charging));
                break;
            case POI_TYPE_RESTAURANT:
                markerList = mRestaurantMarkerList;
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.favourites_icon_rest));
                break;
            case POI_TYPE_WC:
                markerList = mWCMarkerList;
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.favourites_icon_wc));
                break;
        }
        for (int i = 0; i < poiItems.size(); i++) {
            AmpTipInfo tip = poiItems.get(i);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(tip.poiItem.getLatLonPoint().getLatitude(), tip.poiItem.getLatLonPoint().getLongitude()));
            markerOptions.draggable(false);//不可拖动
            markerOptions.icon(bitmapDescriptor);
            markerOptions.setFlat(true);//设置marker平贴地图效果
            markerOptions.anchor(0.5f, 0.5f);
            Marker marker = mAMap.addMarker(markerOptions);
            // The attached AmpTipInfo is what the marker click listener reads to open the details
            // dialog.
            marker.setObject(tip);
            // The marker is added to its category list so clearAll can remove it on the next tab
            // change.
            markerList.add(marker);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        mapview.onResume();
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

    @OnClick(R.id.et_search)
    public void onViewClicked() {
        // Opens the POI search screen without passing it any data.
        Intent intent = new Intent(this, QueryPoiListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.img_location)
    public void onImgLocationClicked() {
        // Recenters on the last successful fix at zoom 14. If no fix has succeeded yet, it shows a
        // toast and leaves the camera where it is.
        if (mAMapLocation != null) {
            //定位成功回调信息，设置相关消息
            LatLng temp = new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude());
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(temp, 14));
        } else {
            Toast.makeText(this, "未定位成功", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.img_getorders_list)
    public void onImgGetordersListClicked() {
    }

    @OnClick(R.id.img_refresh)
    public void onImgRefreshClicked() {
    }


    /**
     * 启动高德地图，开始导航
     */
    private void navigation(PoiItem poiItem) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Builds a navigation deep link to the POI's coordinates. The title is percent-encoded
        // with Uri.encode so spaces or '&' in it do not break the query string.
        Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname"
                + "&poiname=" + Uri.encode(poiItem.getTitle())
                + "&lat=" + poiItem.getLatLonPoint().getLatitude()
                + "&lon=" + poiItem.getLatLonPoint().getLongitude() + "&dev=1" + "&style=2");
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 显示标注信息
     */
    private void showMarkerMsg(AmpTipInfo tipInfo) {
        // A new bottom dialog is built on each marker tap, showing the POI's title, its snippet as
        // the address, a favorite star and a navigate button.
        Dialog dialog = new Dialog(this, R.style.indeterminate_dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_marker_live_msg, null);

        TextView tv_poi_title = dialogView.findViewById(R.id.tv_poi_title);
        TextView tv_address = dialogView.findViewById(R.id.tv_address);
        TextView tv_nav = dialogView.findViewById(R.id.tv_nav);
        ImageView img_collect = dialogView.findViewById(R.id.img_collect);
        // The star shows the favorite state at the time the dialog opens.
        img_collect.setImageResource(isCollect(tipInfo) ? R.mipmap.ic_collect : R.mipmap.ic_uncollect);
        img_collect.setOnClickListener(view -> {
            // isCollect is checked again on each tap, so after a successful add and the refreshed
            // favorites list, the next tap deletes the favorite.
            if (isCollect(tipInfo)) {//如果已收藏，则进行取消收藏
                deleteMapMarkerPoint(tipInfo, img_collect);
            } else {//如果未收藏，则进行收藏
                addMapMarkerPoint(tipInfo, img_collect);
            }
        });

        tv_poi_title.setText(tipInfo.poiItem.getTitle());
        tv_address.setText(tipInfo.poiItem.getSnippet());

        //导航按钮
        tv_nav.setOnClickListener(view -> {
            // Navigation starts only when the map app's package is installed; otherwise a toast is
            // shown.
            if (CommonUtils.appIsInstalled(this, "com.autonavi.minimap")) {
                navigation(tipInfo.poiItem);
            } else {
                Toast.makeText(this, "暂未安装高德地图", Toast.LENGTH_SHORT).show();
            }

        });
        dialog.setContentView(dialogView);
        // getWindow() is used after setContentView so the dialog sits at the bottom of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * 添加到收藏
     */
    private void addMapMarkerPoint(AmpTipInfo tipInfo, ImageView imageCollect) {
        PoiItem poiItem = tipInfo.poiItem;
        // The request copies the POI's address, coordinates, name and id. marker_uid holds the POI
        // id, which is what isCollect compares against later.
        AddMapMarkerPointRequest request = new AddMapMarkerPointRequest();
        request.setMarker_address(poiItem.getSnippet());
        request.setMarker_latitude(poiItem.getLatLonPoint().getLatitude());
        request.setMarker_longitude(poiItem.getLatLonPoint().getLongitude());
        request.setMarker_name(poiItem.getTitle());
        request.setMarker_uid(poiItem.getPoiId());
        request.setMarker_type(tipInfo.type);
        ApiClient.addMapMarkerPoint(request, new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onBaseError(Throwable e) {
                AddressFavoriteActivity.this.showToast(e.getMessage());
            }

            @Override
            protected void onBaseNext(BaseResponse response) {
                // On success the star changes at once, and the favorites list is fetched again so
                // later isCollect checks see the new entry.
                imageCollect.setImageResource(R.mipmap.ic_collect);
                //重新获取所有我收藏的地点
                queryMapMarkerPoints();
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
     * 删除已收藏的地点
     */
    private void deleteMapMarkerPoint(AmpTipInfo tipInfo, ImageView imageCollect) {
        DeleteMapMarkerPointRequest request = new DeleteMapMarkerPointRequest();
        // Deletion needs only the POI id, the same value sent as marker_uid when the favorite was
        // added.
        request.marker_uid = tipInfo.poiItem.getPoiId();
        ApiClient.deleteMapMarkerPoint(request, new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onBaseError(Throwable e) {
                AddressFavoriteActivity.this.showToast(e.getMessage());
            }

            @Override
            protected void onBaseNext(BaseResponse response) {
                // On success the star is cleared and the favorites list is reloaded, so isCollect
                // stops matching this POI.
                imageCollect.setImageResource(R.mipmap.ic_uncollect);
                //重新获取所有我收藏的地点
                queryMapMarkerPoints();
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
     * 我是否已收藏该地点
     */
    private boolean isCollect(AmpTipInfo tipInfo) {
        // A linear scan that compares each stored markerUid with the POI id. A null list, before
        // loading or when there are no favorites, gives false.
        if (mUserMapMarkerList != null) {
            for (UserMapMarkerInfo markerInfo : mUserMapMarkerList) {
                if (markerInfo.getMarkerUid().equals(tipInfo.poiItem.getPoiId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public CharSequence getCustomTitle() {
        // Fixed screen title returned to the base activity.
        return "生活服务";
    }
}
