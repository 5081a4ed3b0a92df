package com.evberex.karrydriver.base.network.response;

import com.evberex.karrydriver.social.bean.ECommunityMoments;

import java.util.List;

/**
 * One page of moments, newest first.
 */
public class QueryEssaysResponse {
    public List<ECommunityMoments> moments;
}
