/*
 * Holds a driver's mobile, name, two license-type values, license code, and front and back license
 * values in private String fields behind getters and setters. There is no validation and no
 * derived state, and every field stays null until it is set.
 */
package com.evberex.karrydriver.base.network.request;

public class CreateDriverRequest {

    private String userMobile;
    private String userName;
    /**
     * Both license types are Strings rather than ints, so an unset type is null instead of 0, and
     * this class does not limit their values.
     */
    private String driverLicenseType;
    private String userLicenseType;
    private String userLicenseCode;
    /**
     * The front and back values are stored independently, with no check that both are present.
     */
    private String userLicenseCodeFront;
    private String userLicenseCodeBack;


    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDriverLicenseType() {
        return driverLicenseType;
    }

    public void setDriverLicenseType(String driverLicenseType) {
        this.driverLicenseType = driverLicenseType;
    }

    public String getUserLicenseType() {
        return userLicenseType;
    }

    public void setUserLicenseType(String userLicenseType) {
        this.userLicenseType = userLicenseType;
    }

    public String getUserLicenseCode() {
        return userLicenseCode;
    }

    public void setUserLicenseCode(String userLicenseCode) {
        this.userLicenseCode = userLicenseCode;
    }

    public String getUserLicenseCodeFront() {
        return userLicenseCodeFront;
    }

    public void setUserLicenseCodeFront(String userLicenseCodeFront) {
        this.userLicenseCodeFront = userLicenseCodeFront;
    }

    public String getUserLicenseCodeBack() {
        return userLicenseCodeBack;
    }

    public void setUserLicenseCodeBack(String userLicenseCodeBack) {
        this.userLicenseCodeBack = userLicenseCodeBack;
    }
}
