/*
 * Response payload holding a list of RealVehicleInfo entries in realVehicleInfos.
 */
package com.evberex.karrydriver.base.network.response;

import com.evberex.karrydriver.common.bean.RealVehicleInfo;

import java.util.List;

public class QueryRealVehicleInfoResponse {
    public List<RealVehicleInfo> realVehicleInfos;
}
