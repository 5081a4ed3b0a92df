// Stand-in for AMap search SDK's GeocodeSearch (AMap's web service is not reachable here):
// reverse geocoding answers with the address of the nearest place in the place table. The app
// only asks with the waiting getFromLocation, so the listener is never called.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;

public class GeocodeSearch {

    /** AMap (GCJ-02) coordinates. */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
    }

    /** Waits for the answer: the formatted address of the place nearest to the query's point. */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        LatLonPoint point = query.getPoint();
        PlaceTable.Place place = PlaceTable.nearest(point.getLatitude(), point.getLongitude());
        if (place == null) {
            throw new AMapException("未知的错误");
        }
        return new RegeocodeAddress(place.address);
    }
}
