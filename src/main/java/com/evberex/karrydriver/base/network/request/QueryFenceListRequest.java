package com.evberex.karrydriver.base.network.request;

public class QueryFenceListRequest {
    /**
     * Single public String vin, null until assigned by the caller.
     */
    public String vin;
}
