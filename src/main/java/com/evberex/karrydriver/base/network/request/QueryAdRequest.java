package com.evberex.karrydriver.base.network.request;

public class QueryAdRequest {
    /**
     * ad_slot_id starts at 1 rather than 0, so an unchanged instance names slot 1.
     */
    public int ad_slot_id = 1;
}
