package com.evberex.karrydriver.base.network.request;

/**
 * Public orderId and vin fields; orderId defaults to 0 and vin to null.
 */
public class GrabOrderRequest {
    public int orderId;
    public String vin;
}
