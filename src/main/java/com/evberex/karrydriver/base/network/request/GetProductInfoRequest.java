package com.evberex.karrydriver.base.network.request;

public class GetProductInfoRequest {
    /**
     * Single public int product_id, which reads 0 unless assigned.
     */
    public int product_id;
}
