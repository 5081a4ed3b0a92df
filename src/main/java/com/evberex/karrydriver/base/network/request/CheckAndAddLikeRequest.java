package com.evberex.karrydriver.base.network.request;

public class CheckAndAddLikeRequest {
    /**
     * Single public long field that defaults to 0 until assigned.
     */
    public long moments_id;
}
