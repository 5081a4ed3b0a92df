package com.evberex.karrydriver.base.network.request;

/**
 * Holds a password, an sv_code and a mobile number as strings behind getters and setters. Fields
 * left unset stay null.
 */
public class DriverRegisterRequest {

    private String password;
    private String sv_code;
    private String user_mobile;

    public String getPassword() {
        return password;
    }

    /**
     * The password is kept exactly as passed; nothing here hashes, trims or checks it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getSv_code() {
        return sv_code;
    }

    public void setSv_code(String sv_code) {
        this.sv_code = sv_code;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }
}
