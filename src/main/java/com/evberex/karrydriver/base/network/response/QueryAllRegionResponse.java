package com.evberex.karrydriver.base.network.response;

import com.evberex.karrydriver.manager.bean.RegionInfo;

import java.util.List;

/**
 * regions holds one root (the country) whose children are the provinces, whose children are the
 * cities. The whole answer is cached and only replaced when version changes.
 */
public class QueryAllRegionResponse {
    public String version;
    public List<RegionInfo> regions;
}
