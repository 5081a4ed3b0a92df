/*
 * A serializable journey with track points, nullable start and end timestamps, and a selection
 * flag that defaults to true. The map polyline and markers are transient, so they are lost on
 * serialization and must be rebuilt afterwards.
 */
package com.evberex.karrydriver.manager.bean;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.io.Serializable;
import java.util.List;

public class JourneyInfo implements Serializable {
    public boolean isChecked = true;
    public List<TrackLocationInfo> locations;
    public Long startTime;
    public Long endTime;
    //路线
    public transient Polyline mPolyline;
    //起点Mark
    public transient Marker startMarker;
    //终点Mark
    public transient Marker endMarker;
}
