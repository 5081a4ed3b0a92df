package com.evberex.karrydriver.base.network.request;

/**
 * radius is in km. startTime and endTime are "000000HHmm00" for a daily fence or
 * "yyyyMMddHHmm00" for a dated one; latitude and longitude are the centre as text.
 */
public class FenceSetRequest {

    private int radius;
    private String vin;
    private String name;
    private String startTime;
    private String endTime;
    private String latitude;
    private String longitude;

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
