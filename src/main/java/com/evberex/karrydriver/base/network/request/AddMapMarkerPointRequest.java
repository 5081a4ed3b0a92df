/*
 * Holds a map marker's address, latitude, longitude, name, type and uid in private fields behind
 * getter and setter pairs. It does no validation and sets no defaults.
 */
package com.evberex.karrydriver.base.network.request;

public class AddMapMarkerPointRequest {

    private String marker_address;

    /**
     * The coordinates are primitive doubles, so an unset latitude or longitude reads as 0.0, which
     * cannot be told apart from a real zero coordinate.
     */
    private double marker_latitude;

    private double marker_longitude;

    private String marker_name;

    /**
     * An unset marker_type reads as 0, while the unset string fields stay null.
     */
    private int marker_type;

    private String marker_uid;

    public String getMarker_address() {
        return marker_address;
    }

    public void setMarker_address(String marker_address) {
        this.marker_address = marker_address;
    }

    public double getMarker_latitude() {
        return marker_latitude;
    }

    public void setMarker_latitude(double marker_latitude) {
        this.marker_latitude = marker_latitude;
    }

    public double getMarker_longitude() {
        return marker_longitude;
    }

    public void setMarker_longitude(double marker_longitude) {
        this.marker_longitude = marker_longitude;
    }

    public String getMarker_name() {
        return marker_name;
    }

    public void setMarker_name(String marker_name) {
        this.marker_name = marker_name;
    }

    public int getMarker_type() {
        return marker_type;
    }

    public void setMarker_type(int marker_type) {
        this.marker_type = marker_type;
    }

    public String getMarker_uid() {
        return marker_uid;
    }

    public void setMarker_uid(String marker_uid) {
        this.marker_uid = marker_uid;
    }
}
