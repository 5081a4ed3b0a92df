/*
 * Response payload carrying UserMapMarkerInfo entries in the userMapMarkers list.
 */
package com.evberex.karrydriver.base.network.response;

import com.evberex.karrydriver.user.bean.UserMapMarkerInfo;

import java.util.List;

/**
 * The user's favourite places.
 */
public class QueryMapMarkerPointsResponse {
    public List<UserMapMarkerInfo> userMapMarkers;
}
