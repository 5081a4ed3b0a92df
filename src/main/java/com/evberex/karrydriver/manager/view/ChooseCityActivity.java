/*
 * Lets the user pick a city and returns it to the caller as a RegionInfo extra, with RESULT_OK.
 * The list is first built from a region tree cached in SharedPreferences. It is then rebuilt from
 * the server only when there is no cache or the version differs. The list rows, the side-bar
 * letters and the adapter all share one list that is changed in place. A single location fix feeds
 * the adapter's current-city entry. Every pick (list row, located city or history city) is moved
 * to the front of a saved history of at most four cities before the activity finishes.
 */
package com.evberex.karrydriver.manager.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.QueryAllRegionResponse;
import com.evberex.karrydriver.base.utils.SharedPreferencesManager;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.evberex.karrydriver.manager.adapter.City2Adapter;
import com.evberex.karrydriver.manager.bean.HistoryCity;
import com.evberex.karrydriver.manager.bean.RegionInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends BaseActivity implements City2Adapter.Listener, AMapLocationListener {
  /**
   * The extra key under which the chosen RegionInfo is placed in the result intent.
   */
  private static final String CITY_INFO_KEY = "city_info";
  private static final String TAG = "ChooseCityActivity";
  private RecyclerView mCityRecyclerView;
  private City2Adapter mCityAdapter;
  private TextView mSectionTextView;
  /**
   * The adapter and the item decoration both hold this same list. prepareCityInfo therefore clears
   * and refills it rather than replacing it, so both see the new rows.
   */
  private List<CityInfo> mCityInfoList;
  private LinearLayoutManager mLinearLayoutManager;
  private SideBar mSideBar;
  /**
   * Holds the cached region tree, or null when nothing is cached. Null decides two things: whether
   * the server result is applied without a version check, and whether a progress dialog is shown.
   */
  private QueryAllRegionResponse mQueryAllRegionResponseLoc;
  private AMapLocationClient mlocationClient;
  private AMapLocationClientOption mLocationOption;
  private AMapLocation mAMapLocation;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_city);
    initView();
    initData();
    // Location starts after initView, so mCityAdapter already exists when onLocationChanged calls
    // updateLocation.
    startLocation();
    mSideBar.setOnTouchLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
      @Override
      public void onTouchingLetterChanged(String letter) {
        // Maps the touched letter to the first adapter position of its section. A result of -1
        // means there is no such section, and the list stays where it is.
        int position = mCityAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
          // An offset of 0 puts the first row of the section at the top of the list.
          mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
      }
    });
    mSideBar.setOnTextPositionChangedListener(new SideBar.OnTextPositionChangedListener() {
      @Override
      public void onTextPositionChanged(String text, int position) {
        mSectionTextView.setVisibility(View.VISIBLE);
        // Centres the floating letter on the touched point. For example, a side-bar top of 200, a
        // touch position of 50 and a bubble height of 40 give a topMargin of 230.
        int topMargin = mSideBar.getTop() + position - mSectionTextView.getHeight() / 2;
        // The cast assumes the section text view sits inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSectionTextView.getLayoutParams();
        layoutParams.topMargin = topMargin;
        mSectionTextView.setLayoutParams(layoutParams);
        mSectionTextView.setText(text);
      }

      @Override
      public void onActionUp() {
        mSectionTextView.setVisibility(View.INVISIBLE);
      }
    });
  }

  private void initView() {
    mCityInfoList = new ArrayList<>();
    mCityRecyclerView = findViewById(R.id.city_list);
    mSideBar = findViewById(R.id.city_side_bar);
    mSideBar.setVisibility(View.VISIBLE);
    mSectionTextView = findViewById(R.id.city_section_text);
    mCityAdapter = new City2Adapter(this, mCityInfoList, this);
    // The history may be null when nothing has been saved yet, because getHistoryCity returns null
    // in that case.
    mCityAdapter.setHistoryCity(getHistoryCity());
    mLinearLayoutManager = new LinearLayoutManager(this);
    mCityRecyclerView.setAdapter(mCityAdapter);
    mCityRecyclerView.setLayoutManager(mLinearLayoutManager);
    mCityRecyclerView.addItemDecoration(new CityItemDecoration(mCityInfoList));
  }

  private void initData() {
    // The cached tree is shown at once if present, and the server is queried either way, so
    // fresher data can replace it.
    mQueryAllRegionResponseLoc = getQueryAllRegionResponseLoc();
    if (mQueryAllRegionResponseLoc != null) {
      prepareCityInfo(mQueryAllRegionResponseLoc);
    }
    queryAllRegionResponseServer();
  }

  private void queryAllRegionResponseServer() {
    ApiClient.queryAllRegion(new BaseObserver<BaseResponse<QueryAllRegionResponse>>(this) {
      @Override
      protected void onBaseError(Throwable e) {
        showToast(e.getMessage());
      }

      @Override
      protected void onBaseNext(BaseResponse<QueryAllRegionResponse> baseResponse) {
        // Server data is applied and saved only when nothing is cached or the version strings
        // differ. A matching version leaves the cached rows in place and writes nothing.
        if (mQueryAllRegionResponseLoc == null || !mQueryAllRegionResponseLoc.version.equals(baseResponse.getResult().version)) {
          prepareCityInfo(baseResponse.getResult());
          saveQueryAllRegionResponse(baseResponse.getResult());
        }
      }

      @Override
      protected boolean isNeedProgressDialog() {
        // A progress dialog is shown only when there is no cached list to display meanwhile.
        return mQueryAllRegionResponseLoc == null;
      }

      @Override
      protected String getTitleMsg() {
        return null;
      }
    });
  }

  private void prepareCityInfo(QueryAllRegionResponse queryAllRegionResponse) {
    // Clears the old rows so that a server refresh replaces the cached rows instead of appending
    // to them.
    mCityInfoList.clear();
    // A placeholder "#" row always sits at index 0, ahead of every city row, with an empty
    // RegionInfo.
    CityInfo sectionCityInfo = new CityInfo("#", "#", "#", "#", "#", false, false, new RegionInfo());
    mCityInfoList.add(sectionCityInfo);
    // Assumes the first region is the root, its children are provinces, and each province's
    // children are cities.
    List<RegionInfo> provinces = queryAllRegionResponse.regions.get(0).getChildRegions();
    ArrayList<String> tempIndexTexts = new ArrayList<>();
    for (RegionInfo province : provinces) {
      List<RegionInfo> cities = province.getChildRegions();
      // The side-bar letters come from provinces, not cities. They are deduplicated and kept in
      // order of first appearance. For example, provinces with letters A, A, B give [A, B].
      if (!tempIndexTexts.contains(province.getFirstLetter())) {
        tempIndexTexts.add(province.getFirstLetter());
      }
      for (int i = 0; i < cities.size(); i++) {
        RegionInfo cityRegionInfo = cities.get(i);
        // Drops each city's sub-regions. Saving happens after this step, so the cached JSON also
        // lacks them, and the RegionInfo returned from a list pick carries no children.
        cityRegionInfo.setChildRegions(null);
        // Each row takes the city's own name and code but its province's name and letter.
        CityInfo cityInfo = new CityInfo(cityRegionInfo.getRegionName(), province.getFirstLetter(), province.getRegionName(), province.getFirstLetter(), cityRegionInfo.getRegionCode(), false, false, cityRegionInfo);
        // A province with a single city marks that row as both first and last in its group. A
        // province with no cities adds its letter to the side bar but no rows.
        if (i == 0) {
          cityInfo.setIsFirstInGroup(true);
        }
        if (i == cities.size() - 1) {
          cityInfo.setIsLastInGroup(true);
        }
        mCityInfoList.add(cityInfo);
      }
    }
    mSideBar.setIndexText(tempIndexTexts);
    mCityAdapter.notifyDataSetChanged();
  }

  private void saveQueryAllRegionResponse(QueryAllRegionResponse queryAllRegionResponse) {
    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(this);
    Gson gson = new Gson();
    // The whole response is stored as JSON, and getQueryAllRegionResponseLoc reads it back on the
    // next start.
    sharedPreferencesManager.saveString("KEY_ALL_CITY_DATA", gson.toJson(queryAllRegionResponse));
  }

  private QueryAllRegionResponse getQueryAllRegionResponseLoc() {
    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(this);
    Gson gson = new Gson();
    String jsonStr = sharedPreferencesManager.getString("KEY_ALL_CITY_DATA");
    // Returns null when nothing is cached, which makes initData skip the local build.
    if (TextUtils.isEmpty(jsonStr)) {
      return null;
    }
    return gson.fromJson(jsonStr, QueryAllRegionResponse.class);
  }

  @Override
  public void onItemClick(CityInfo cityInfo, int position) {
    HistoryCity historyCity = new HistoryCity();
    historyCity.name = cityInfo.regionInfo.getRegionName();
    historyCity.lat = cityInfo.regionInfo.getLat();
    historyCity.lon = cityInfo.regionInfo.getLon();
    saveHistoryCity(historyCity);
    Intent intent = new Intent();
    // A list pick returns the full RegionInfo. Located and history picks build a RegionInfo
    // holding only a name, latitude and longitude.
    intent.putExtra(CITY_INFO_KEY, cityInfo.regionInfo);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  public void onRelocationClick() {
    // Runs a fresh single fix. Its result reaches the adapter through onLocationChanged.
    startLocation();
  }

  @Override
  public void onChooselocCityClick(AMapLocation location) {
    HistoryCity historyCity = new HistoryCity();
    historyCity.name = location.getCity();
    historyCity.lat = location.getLatitude();
    historyCity.lon = location.getLongitude();
    saveHistoryCity(historyCity);

    Intent intent = new Intent();
    RegionInfo regionInfo = new RegionInfo();
    regionInfo.setRegionName(location.getCity());
    regionInfo.setLat(location.getLatitude());
    regionInfo.setLon(location.getLongitude());
    intent.putExtra(CITY_INFO_KEY, regionInfo);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  public void onChooseHisCityClick(HistoryCity historyCity) {
    saveHistoryCity(historyCity);
    Intent intent = new Intent();
    RegionInfo regionInfo = new RegionInfo();
    regionInfo.setRegionName(historyCity.name);
    regionInfo.setLat(historyCity.lat);
    regionInfo.setLon(historyCity.lon);
    intent.putExtra(CITY_INFO_KEY, regionInfo);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  /**
   * Each call destroys the previous client and creates a new one. Because the option requests a
   * single fix, "relocate" triggers exactly one more location update.
   */
  private void startLocation() {
    if (mlocationClient != null) {
      mlocationClient.onDestroy();
    }
    //初始化client
    mlocationClient = new AMapLocationClient(this);
    mLocationOption = new AMapLocationClientOption();
    //设置定位监听
    mlocationClient.setLocationListener(this);
    //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    mLocationOption.setOnceLocation(true);
    //设置定位参数
    mlocationClient.setLocationOption(mLocationOption);
    mlocationClient.startLocation();
  }

  private void saveHistoryCity(HistoryCity historyCity) {
    Gson gson = new Gson();
    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(this);
    String jsonStr = sharedPreferencesManager.getString("KEY_CHOOSE_CITY_HISTORY");
    List<HistoryCity> hisHistoryCities;
    if (TextUtils.isEmpty(jsonStr)) {
      hisHistoryCities = new ArrayList<>();
    } else {
      hisHistoryCities = gson.fromJson(jsonStr, new TypeToken<List<HistoryCity>>() {
      }.getType());
    }
    // Puts the new city first, then copies older entries with a different name. Re-choosing a city
    // therefore moves it to the front without creating a duplicate.
    List<HistoryCity> saveHistoryCity = new ArrayList<>();
    saveHistoryCity.add(historyCity);
    for (int i = 0; i < hisHistoryCities.size(); i++) {
      if (!hisHistoryCities.get(i).name.equals(historyCity.name)) {
        saveHistoryCity.add(hisHistoryCities.get(i));
      }
    }
    // Keeps at most four entries. For example, the new city plus four older ones makes five, so
    // the oldest is dropped.
    sharedPreferencesManager.saveString("KEY_CHOOSE_CITY_HISTORY", gson.toJson(saveHistoryCity.size() > 4 ? saveHistoryCity.subList(0, 4) : saveHistoryCity));
  }

  private List<HistoryCity> getHistoryCity() {
    Gson gson = new Gson();
    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(this);
    String jsonStr = sharedPreferencesManager.getString("KEY_CHOOSE_CITY_HISTORY");
    if (TextUtils.isEmpty(jsonStr)) {
      // Returns null, not an empty list, when no history has been saved.
      return null;
    } else {
      return gson.fromJson(jsonStr, new TypeToken<List<HistoryCity>>() {
      }.getType());
    }
  }

  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    // Only a null fix is skipped. No error code is checked, so the adapter receives whatever the
    // client reported.
    if (aMapLocation != null) {
      Log.d(TAG, "onLocationChanged: " + aMapLocation.toString());
      mCityAdapter.updateLocation(aMapLocation);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mlocationClient != null) {
      // Shuts down the location client together with the activity. The client may still be null if
      // onCreate never reached startLocation.
      mlocationClient.onDestroy();
    }
  }

  @Override
  public CharSequence getCustomTitle() {
    return "选择城市";
  }
}
