// Stand-in for AMap search SDK's RouteSearch (AMap's web service is not reachable here):
// a driving route runs from the origin through the passed-by points to the target, with its
// length by great-circle distance, delivered on the main thread with code 1000.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        /** The mode, avoid polygons and avoid road do not change the stand-in's route. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final DriveRouteResult result;
        final int code;
        if (query == null || query.fromAndTo == null || query.fromAndTo.from == null || query.fromAndTo.to == null) {
            result = null;
            code = 1901; // invalid parameter
        } else {
            List<LatLonPoint> points = new ArrayList<>();
            points.add(query.fromAndTo.from);
            if (query.passedByPoints != null) {
                points.addAll(query.passedByPoints);
            }
            points.add(query.fromAndTo.to);
            float distance = 0;
            for (int i = 1; i < points.size(); i++) {
                distance += (float) PlaceTable.distance(points.get(i - 1).getLatitude(), points.get(i - 1).getLongitude(),
                        points.get(i).getLatitude(), points.get(i).getLongitude());
            }
            result = new DriveRouteResult(query.fromAndTo.from, query.fromAndTo.to,
                    Collections.singletonList(new DrivePath(distance, points)));
            code = 1000;
        }
        final OnRouteSearchListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onDriveRouteSearched(result, code);
            }
        });
    }
}
