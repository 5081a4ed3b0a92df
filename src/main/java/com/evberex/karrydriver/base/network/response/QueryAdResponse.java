package com.evberex.karrydriver.base.network.response;

import com.evberex.karrydriver.common.bean.AdInfo;

import java.util.List;

public class QueryAdResponse {
    public List<AdInfo> ads;
}
