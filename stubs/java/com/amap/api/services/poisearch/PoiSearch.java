// Stand-in for AMap search SDK's PoiSearch (AMap's web service is not reachable here):
// answers with the places of the place table whose name, keywords or type match the query's
// keyword and that lie inside the bound, nearest first, one page at a time, delivered on the
// main thread with code 1000. The app leaves the category and city empty.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle around a centre, radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        private double distanceTo(PlaceTable.Place place) {
            return PlaceTable.distance(center.getLatitude(), center.getLongitude(), place.lat, place.lon);
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<PlaceTable.Place> found = new ArrayList<>();
        String keyword = query.keyword.trim();
        for (PlaceTable.Place place : PlaceTable.all()) {
            if (place.matches(keyword) && (bound == null || bound.distanceTo(place) <= bound.radiusInMeters)) {
                found.add(place);
            }
        }
        if (bound != null) {
            found.sort(Comparator.comparingDouble(bound::distanceTo));
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = Math.max(0, (query.pageNum - 1) * query.pageSize);
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            page.add(found.get(i).toPoiItem());
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(new PoiResult(page), 1000));
    }
}
