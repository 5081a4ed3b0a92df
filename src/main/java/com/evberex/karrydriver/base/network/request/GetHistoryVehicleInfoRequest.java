/*
 * Default Gson skips vin when it is null, but the two times are primitive longs and always go out,
 * as 0 if never set, so callers must set both.
 */
package com.evberex.karrydriver.base.network.request;

/**
 * The journeys of vin between startTime and endTime, both epoch milliseconds.
 */
public class GetHistoryVehicleInfoRequest {

    private String vin;
    private long startTime;
    private long endTime;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
