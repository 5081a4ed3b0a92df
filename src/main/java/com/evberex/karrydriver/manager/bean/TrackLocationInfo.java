package com.evberex.karrydriver.manager.bean;

import java.io.Serializable;

/**
 * One point of a journey's track; coordinates are decimal degrees as text.
 */
public class TrackLocationInfo implements Serializable {
    private String latitude;

    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
