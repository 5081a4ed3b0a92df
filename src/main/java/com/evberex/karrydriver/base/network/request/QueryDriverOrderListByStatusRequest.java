package com.evberex.karrydriver.base.network.request;

public class QueryDriverOrderListByStatusRequest {
    /**
     * Single public int orderStatus, which reads 0 when left unset.
     */
    public int orderStatus;
}
