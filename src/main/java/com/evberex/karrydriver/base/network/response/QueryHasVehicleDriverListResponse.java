/*
 * Response payload holding a list of DriverInfo entries in userDrivers.
 */
package com.evberex.karrydriver.base.network.response;

import com.evberex.karrydriver.manager.bean.DriverInfo;

import java.util.List;

public class QueryHasVehicleDriverListResponse {
    public List<DriverInfo> userDrivers;
}
