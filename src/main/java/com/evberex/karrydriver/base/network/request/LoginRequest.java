package com.evberex.karrydriver.base.network.request;

/**
 * Shared by the code login (user_mobile, sv_code) and the password login (user_mobile,
 * password); the field a login does not use stays null.
 */
public class LoginRequest {

    private String user_mobile;
    private String sv_code;
    private String password;

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getSv_code() {
        return sv_code;
    }

    public void setSv_code(String sv_code) {
        this.sv_code = sv_code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
