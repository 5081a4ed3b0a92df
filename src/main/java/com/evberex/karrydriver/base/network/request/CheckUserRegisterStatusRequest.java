/*
 * Body with only user_mobile, which default Gson writes under that name and skips when null.
 */
package com.evberex.karrydriver.base.network.request;

public class CheckUserRegisterStatusRequest {

    private String user_mobile;

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }
}
