// Stand-in for AMap search SDK's DrivePath (AMap's web service is not reachable here):
// a driving path's length in metres and its points in order.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DrivePath {

    private final float distance;
    private final List<LatLonPoint> polyline;

    public DrivePath(float distance, List<LatLonPoint> polyline) {
        this.distance = distance;
        this.polyline = polyline;
    }

    public float getDistance() {
        return distance;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
