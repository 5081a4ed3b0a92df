package com.evberex.karrydriver.user.bean;

/**
 * A place the user keeps as a favourite; markerUid is the map POI id.
 */
public class UserMapMarkerInfo {
    private String markerUid;

    public String getMarkerUid() {
        return markerUid;
    }
}
