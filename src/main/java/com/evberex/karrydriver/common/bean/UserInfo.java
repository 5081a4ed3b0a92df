package com.evberex.karrydriver.common.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile, as getDriverUserInfo and updateDriverUserInfo return it; also the
 * operator of an order.
 */
public class UserInfo implements Serializable {
    private long userId;

    private String userName;

    private String userNickname;

    private String userMobile;

    /**
     * 头像, a name returned by uploadImg
     */
    private String userHeadimg;

    /**
     * 性别: 0 女, 1 男
     */
    private int userGender;

    private String userAddress;

    /**
     * 工作状态: 1 工作中, 2 休息中
     */
    private int userWorkStatus;

    /**
     * 聊天账号 (the chat service's user name)
     */
    private String userKey;

    /**
     * 聊天密码
     */
    private String userHxPwd;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public int getUserGender() {
        return userGender;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public int getUserWorkStatus() {
        return userWorkStatus;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getUserHxPwd() {
        return userHxPwd;
    }
}
