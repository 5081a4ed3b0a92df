package com.evberex.karrydriver.base.network.request;

public class SetGrabOrderVehicleRequest {
    /**
     * Single public String vin, null until assigned by the caller.
     */
    public String vin;
}
