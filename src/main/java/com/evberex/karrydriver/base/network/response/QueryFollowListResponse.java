package com.evberex.karrydriver.base.network.response;

import com.evberex.karrydriver.social.bean.UserFollowInfo;

import java.util.List;

/**
 * The users the current user follows.
 */
public class QueryFollowListResponse {
    public List<UserFollowInfo> user_follows;
}
