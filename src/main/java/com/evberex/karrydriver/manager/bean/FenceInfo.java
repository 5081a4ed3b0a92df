package com.evberex.karrydriver.manager.bean;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * An electric fence: a circle of radius km around its first point.
 */
public class FenceInfo {
    private String name;

    /**
     * "ON" or "OFF"
     */
    private String fenceSwitch;

    /**
     * 半径, km
     */
    private double radius;

    private List<LatLng> points;

    public String getName() {
        return name;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public boolean isOn() {
        return "ON".equals(fenceSwitch);
    }
}
