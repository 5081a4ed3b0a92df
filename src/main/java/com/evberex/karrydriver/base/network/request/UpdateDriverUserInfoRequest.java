/*
 * Profile update body: default Gson leaves out any of the four text fields still null, but
 * userGender is a primitive int and is always sent. Left unset it goes out as 0, which the class
 * comment maps to female, so a caller must set it explicitly to keep a male profile male.
 */
package com.evberex.karrydriver.base.network.request;

/**
 * userGender: 0 female, 1 male. userHeadimg is a name returned by uploadImg.
 */
public class UpdateDriverUserInfoRequest {

    private String userAddress;
    private int userGender;
    private String userName;
    private String userNickname;
    private String userHeadimg;

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public int getUserGender() {
        return userGender;
    }

    public void setUserGender(int userGender) {
        this.userGender = userGender;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public void setUserHeadimg(String userHeadimg) {
        this.userHeadimg = userHeadimg;
    }
}
