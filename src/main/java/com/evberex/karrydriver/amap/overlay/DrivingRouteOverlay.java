package com.evberex.karrydriver.amap.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.evberex.karrydriver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: the path as one line, a start and an end marker, and, if
 * shown, a marker on each node of the path between them.
 */
public class DrivingRouteOverlay {

    // Route colour, and the "smooth traffic" colour used by the colourful line: the path carries
    // no congestion data, so the colourful line shows the whole route as smooth.
    private static final int COLOR_ROUTE = 0xFF537EDC;
    private static final int COLOR_SMOOTH = 0xFF00B050;
    private static final float ROUTE_WIDTH = 18f;

    private final AMap mAMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;

    private Polyline mPolyline;
    private Marker startMarker;
    private Marker endMarker;
    private final List<Marker> nodeMarkers = new ArrayList<>();

    /**
     * context and throughPointList are not used: the path already runs through the through points.
     */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        mAMap = amap;
        drivePath = path;
        startPoint = toLatLng(start);
        endPoint = toLatLng(end);
    }

    // Both settings take effect on the next addToMap.
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean colorful) {
        isColorfulline = colorful;
    }

    public void removeFromMap() {
        if (mPolyline != null) {
            mPolyline.remove();
            mPolyline = null;
        }
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
        for (Marker marker : nodeMarkers) {
            marker.remove();
        }
        nodeMarkers.clear();
    }

    public void addToMap() {
        List<LatLng> points = getPoints();
        mPolyline = mAMap.addPolyline(new PolylineOptions().addAll(points).width(ROUTE_WIDTH)
                .color(isColorfulline ? COLOR_SMOOTH : COLOR_ROUTE));
        startMarker = mAMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_icon_start2)));
        endMarker = mAMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_icon_end2)));
        for (int i = 1; i < points.size() - 1; i++) {
            nodeMarkers.add(mAMap.addMarker(new MarkerOptions().position(points.get(i))
                    .anchor(0.5f, 0.5f).visible(nodeIconVisible)
                    .icon(BitmapDescriptorFactory.defaultMarker())));
        }
    }

    /**
     * Moves the camera so the whole route is in view.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(startPoint);
        builder.include(endPoint);
        for (LatLng point : getPoints()) {
            builder.include(point);
        }
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    /**
     * The path's points in order; a path without points runs straight from start to end.
     */
    private List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<>();
        if (drivePath.getPolyline() != null) {
            for (LatLonPoint point : drivePath.getPolyline()) {
                points.add(toLatLng(point));
            }
        }
        if (points.isEmpty()) {
            points.add(startPoint);
            points.add(endPoint);
        }
        return points;
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
