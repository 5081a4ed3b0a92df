package com.evberex.karrydriver.base.network.request;

public class StartWaybillRequest {
    /**
     * Single public int orderId, which reads 0 unless assigned.
     */
    public int orderId;
}
