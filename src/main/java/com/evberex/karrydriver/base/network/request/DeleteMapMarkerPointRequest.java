package com.evberex.karrydriver.base.network.request;

public class DeleteMapMarkerPointRequest {
    /**
     * Single public String field, null until assigned.
     */
    public String marker_uid;
}
