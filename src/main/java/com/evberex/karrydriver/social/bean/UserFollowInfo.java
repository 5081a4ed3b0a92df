package com.evberex.karrydriver.social.bean;

/**
 * A user the current user follows.
 */
public class UserFollowInfo {
    private long followerId;

    public long getFollowerId() {
        return followerId;
    }
}
