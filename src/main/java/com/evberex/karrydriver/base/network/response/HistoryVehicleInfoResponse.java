/*
 * Response payload holding one HistoryVehicleInfo record in historyVehicleInfo.
 */
package com.evberex.karrydriver.base.network.response;

import com.evberex.karrydriver.manager.bean.HistoryVehicleInfo;

public class HistoryVehicleInfoResponse {
    public HistoryVehicleInfo historyVehicleInfo;
}
