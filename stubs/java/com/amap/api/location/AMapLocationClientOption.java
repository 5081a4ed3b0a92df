// Stand-in for AMap location SDK's AMapLocationClientOption (not served). The client always
// reports the newest position Android knows, so the mode only has to be accepted.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private boolean onceLocation;
    private long interval = 2000;

    public void setLocationMode(AMapLocationMode locationMode) {
    }

    /** Report one position only, instead of one every interval. */
    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    /** Milliseconds between two reports. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public long getInterval() {
        return interval;
    }
}
