/*
 * Lets the user search for places by keyword. A text watcher on the keyword field calls queryPoi
 * on every change, which starts an AMap POI search; when it answers, mPoiList is rebuilt and the
 * list refreshed. The ArrayAdapter and the search callback share mPoiList, so it is changed in
 * place and never replaced. An empty keyword clears the list at once without searching.
 */
package com.evberex.karrydriver.user.center.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.evberex.karrydriver.order.bean.AmpTipInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地点: opened from the search field of AddressFavoriteActivity. Each change of the keyword
 * runs a POI search and lists the matching places (title and address).
 */
public class QueryPoiListActivity extends BaseActivity {
    private final List<AmpTipInfo> mPoiList = new ArrayList<>();
    private ArrayAdapter<AmpTipInfo> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_poi_list);
        EditText etKeyword = findViewById(R.id.et_keyword);
        ListView listView = findViewById(R.id.list_view);
        // While mPoiList is empty, tv_empty is shown in place of the list.
        listView.setEmptyView(findViewById(R.id.tv_empty));
        // ArrayAdapter renders each AmpTipInfo through its toString(): title and address.
        mAdapter = new ArrayAdapter<>(this, R.layout.route_inputs, mPoiList);
        listView.setAdapter(mAdapter);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke, so typing "abc" starts up to three searches. Trimming
                // means a keyword of spaces alone counts as empty.
                queryPoi(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void queryPoi(String keyword) {
        // An empty keyword clears the list immediately and no search is started.
        if (keyword.isEmpty()) {
            mPoiList.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        // Only page 1, at most 20 places, is requested.
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Only rCode 1000 with a non-null result list updates the display; any other
                // answer leaves the previous list showing.
                if (rCode == 1000 && poiResult != null && poiResult.getPois() != null) {
                    mPoiList.clear();
                    for (PoiItem poiItem : poiResult.getPois()) {
                        // Each POI is wrapped so the shared list holds the type the adapter was
                        // built with.
                        AmpTipInfo ampTipInfo = new AmpTipInfo();
                        ampTipInfo.poiItem = poiItem;
                        mPoiList.add(ampTipInfo);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        // The search runs asynchronously and reports back only through the listener set above.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public CharSequence getCustomTitle() {
        return "搜索地点";
    }
}
