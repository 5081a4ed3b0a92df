package com.evberex.karrydriver.base.network.request;

public class ConfirmReceiptRequest {
    /**
     * Single public int orderId that reads 0 unless assigned.
     */
    public int orderId;
}
