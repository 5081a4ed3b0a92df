package com.evberex.karrydriver.base.network.request;

/**
 * Holds two ints, follower_id and follower_type, behind getters and setters; both read 0 until
 * set.
 */
public class FollowUserRequest {

    private int follower_id;
    private int follower_type;

    public int getFollower_id() {
        return follower_id;
    }

    public void setFollower_id(int follower_id) {
        this.follower_id = follower_id;
    }

    public int getFollower_type() {
        return follower_type;
    }

    public void setFollower_type(int follower_type) {
        this.follower_type = follower_type;
    }
}
