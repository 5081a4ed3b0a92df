// Stand-in for AMap location SDK's AMapLocation (not served): one report of the location
// stand-in; error code 0 is a good fix.
package com.amap.api.location;

/**
 * Unlike the AMap SDK class, which extends android.location.Location and has setters, this stub
 * fixes six fields in its constructor.
 */
public class AMapLocation {

    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final float accuracy;
    private final String city;

    public AMapLocation(int errorCode, String errorInfo, double latitude, double longitude,
                        float accuracy, String city) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Metres. */
    public float getAccuracy() {
        return accuracy;
    }

    public String getCity() {
        return city;
    }

    @Override
    public String toString() {
        return "latitude=" + latitude + "#longitude=" + longitude + "#accuracy=" + accuracy
                + "#city=" + city + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo;
    }
}
