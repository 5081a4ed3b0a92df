/*
 * Shows a vehicle's electronic fence on an AMap map and lets the user change its radius and time
 * window. On create it queries the fence list for a fixed VIN, and the first fence returned drives
 * everything after that. The map centres on that fence's first point with a car marker. Its circle
 * is drawn while the fence is on, and the on/off view hides or redraws it. Dialog edits update the
 * local radius, redraw the circle and send a fence-set request. The activity forwards its
 * lifecycle calls to the MapView.
 */
package com.evberex.karrydriver.manager.view;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.FenceSetRequest;
import com.evberex.karrydriver.base.network.request.QueryFenceListRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.QueryFenceListResponse;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.evberex.karrydriver.common.view.OnOffView;
import com.evberex.karrydriver.manager.bean.FenceInfo;

public class CircleActivity extends BaseActivity implements DialogDrawFence.Listener {


  private static final int ALPHA_MAX = 255;
  private static final int WIDTH_MAX = 50;
  private static final int HUE_MAX = 255;
  private MapView mapView;
  private AMap aMap;
  /**
   * The circle overlay currently on the map. It is removed before each redraw, so at most one
   * fence circle is shown.
   */
  private Circle circle;

  @BindView(R.id.btn_draw_rail)
  ImageView btnDrawRail;
  @BindView(R.id.img_alarm_list)
  ImageView imgAlarmList;
  @BindView(R.id.onOffView)
  OnOffView onOffView;

  /**
   * Stays null until the first fence arrives. drawFence and the draw-rail button both check for
   * that.
   */
  FenceInfo mFenceInfo;
  /**
   * The VIN sent in both the fence query and the fence-set request.
   */
  String mVin = "LVUDB21B5LF036785";
  String json = "{\n" +
      "  \"regionId\": \"1146910756\",\n" +
      "  \"fenceType\": \"0\",\n" +
      "  \"startTime\": \"000000090000\",\n" +
      "  \"endTime\": \"000000200000\",\n" +
      "  \"fenceSwitch\": \"OFF\",\n" +
      "  \"radius\": 260.0,\n" +
      "  \"points\": [\n" +
      "    {\n" +
      "      \"longitude\": \"118.356681\",\n" +
      "      \"latitude\": \"31.275019\"\n" +
      "    }\n" +
      "  ],\n" +
      "  \"name\": \"城南90测试围栏\"\n" +
      "}";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.circle_activity);
    ButterKnife.bind(this);
    mapView =  findViewById(R.id.map);
    // The MapView needs onCreate with the saved state before its map is used.
    mapView.onCreate(savedInstanceState);

    initData();


  }

  private void initMap() {
    // The map is fetched and set up only once, when aMap is still null.
    if (aMap == null) {
      aMap = mapView.getMap();

      setUpMap();
    }
  }

  private void initData() {
    QueryFenceListRequest request = new QueryFenceListRequest();
    request.vin = mVin;
    ApiClient.queryFenceList(request, new BaseObserver<BaseResponse<QueryFenceListResponse>>(this) {
      @Override
      protected void onBaseError(Throwable e) {
        showToast(e.getMessage());
      }

      @Override
      protected void onBaseNext(BaseResponse<QueryFenceListResponse> baseResponse) {
        // The map is prepared only after this response arrives, because setUpMap centres on the
        // first fence point. A vehicle without a fence leaves the screen as it is.
        if (baseResponse.getResult().fenceInfos.isEmpty()) return;
        mFenceInfo = baseResponse.getResult().fenceInfos.get(0);
        // initMap must run before drawFence, because drawFence adds its circle through aMap.
        initMap();
        initView();
        // setUpMap may already have drawn the circle. drawFence removes that one first, so the map
        // still ends up with a single circle.
        drawFence();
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

  private void initView() {
    onOffView.setDefOff(mFenceInfo.isOn());
    // A checked box removes the circle, and an unchecked one redraws it. The redraw still needs
    // the fence to be on, and mFenceInfo itself is never changed here.
    onOffView.setCheckBoxCall((checkBox) -> {
      if (checkBox) {
        if (circle != null) circle.remove();
      } else {
        drawFence();
      }
    });

  }

  /**
   * 设置一些amap的属性
   */
  private void setUpMap() {
    // Uses the first fence point as the centre, so the fence must have at least one point.
    LatLng staticLatLng = new LatLng(mFenceInfo.getPoints().get(0).latitude, mFenceInfo.getPoints().get(0).longitude);
    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(staticLatLng, 12.0f));
    MarkerOptions markerOptions = new MarkerOptions();
    markerOptions.position(staticLatLng);
    markerOptions.draggable(false);//设置Marker不可拖动
    markerOptions.icon(BitmapDescriptorFactory
        .fromBitmap(BitmapFactory.decodeResource(getResources(),
            R.mipmap.manage_img_car_default)));
    markerOptions.setFlat(true);//设置marker平贴地图效果
    // Anchoring at (0.5, 0.5) centres the car icon on the fence point.
    markerOptions.anchor(0.5f, 0.5f);
    aMap.addMarker(markerOptions);

    if (mFenceInfo.isOn()) {
      drawFence();
    }

  }

  private void drawFence() {
    // Draws only after a fence has loaded and only while it is on.
    if (mFenceInfo != null && mFenceInfo.isOn()) {
      if (circle != null) {
        circle.remove();
      }
      LatLng staticLatLng = new LatLng(mFenceInfo.getPoints().get(0).latitude, mFenceInfo.getPoints().get(0).longitude);
      // The stored radius is multiplied by 1000 and passed as metres. For example, a radius of 2
      // becomes a 2000 m circle.
      circle = aMap.addCircle(new CircleOptions()
          .center(staticLatLng)
          .radius(mFenceInfo.getRadius() * 1000)
          .strokeColor(Color.parseColor("#FF8D8D8D"))
          .fillColor(Color.parseColor("#5DAAC4FF"))
          .strokeWidth(5));
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mapView.onPause();

  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);

  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    mapView.onDestroy();
  }

  public void addPolylinescircle(LatLng latlng, int radius) {
    // 用于画圆的点
    PolylineOptions circleOption = new PolylineOptions();

    // 将360度分成多少份
    int n = 360;
    // Approximates a circle with 360 vertices, one per degree, each offset `radius` metres from
    // the centre.
    for (int i = 0; i < n; i++) {
      // 以弧度表示的角
      double a = ((2 * Math.PI) / n) * i;
      double x = radius * Math.cos(a);
      double y = radius * Math.sin(a);

      // 将平面坐标系上x, y位移（米）, 转换为相对于地球坐标系上的地理坐标
      double lng = latlng.longitude + x / (6371000.79 * Math.cos(latlng.latitude * Math.PI / 180) * Math.PI / 180);
      // 111194.94 is the same R·π/180, the metres per degree of latitude, so y = 1000 adds about
      // 0.00899°.
      double lat = latlng.latitude + y / 111194.94043265983;

      circleOption.add(new LatLng(lat, lng));

    }
    // The 360 vertices are drawn as one dotted polyline, 10 pixels wide, with a gradient.
    aMap.addPolyline(circleOption.width(10).useGradient(true).setDottedLine(true));
  }

  @OnClick(R.id.img_alarm_list)
  public void onViewAlarmClicked() {
    Intent intent = new Intent(this, CarAlarmListActivity.class);
    startActivity(intent);

  }

  @OnClick(R.id.btn_draw_rail)
  public void onViewDrawRailClicked() {
    // There is nothing to change until the fence has arrived.
    if (mFenceInfo == null) return;
    // The dialog gets the current fence and reports edits back through changeRadius.
    DialogDrawFence dialogDrawFence = new DialogDrawFence(this, mFenceInfo, this);
    dialogDrawFence.show();
  }

  @Override
  public void changeRadius(int radius, String startTime, String endTime) {
    // The circle is redrawn with the new radius before the server answers. A failed request only
    // shows a toast and leaves the new circle on the map.
    mFenceInfo.setRadius(radius);
    drawFence();

    FenceSetRequest request = new FenceSetRequest();
    request.setRadius(radius);
    request.setVin(mVin);
    request.setName(mFenceInfo.getName());
    request.setStartTime(startTime);
    request.setEndTime(endTime);
    // The centre is resent from the unchanged first point as strings, so only the radius and time
    // window change.
    request.setLatitude(mFenceInfo.getPoints().get(0).latitude + "");
    request.setLongitude(mFenceInfo.getPoints().get(0).longitude + "");
    ApiClient.fenceSet(request, new BaseObserver<BaseResponse>(this) {
      @Override
      protected void onBaseError(Throwable e) {
        showToast(e.getMessage());
      }

      @Override
      protected void onBaseNext(BaseResponse data) {
        Toast.makeText(CircleActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
      }

      @Override
      protected String getTitleMsg() {
        return null;
      }

      @Override
      protected boolean isNeedProgressDialog() {
        // A progress dialog is shown while the new fence settings are being saved.
        return true;
      }
    });
  }

  @Override
  public CharSequence getCustomTitle() {
    return "电子围栏";
  }
}
