// Stand-in for AMap search SDK's RegeocodeQuery (AMap's web service is not reachable here).
// The stand-in always answers with the nearest place, so the radius and coordinate type are
// accepted but not needed.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
