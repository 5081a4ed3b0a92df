/*
 * Response payload holding a list of FenceInfo entries in fenceInfos.
 */
package com.evberex.karrydriver.base.network.response;

import com.evberex.karrydriver.manager.bean.FenceInfo;

import java.util.List;

public class QueryFenceListResponse {
    public List<FenceInfo> fenceInfos;
}
