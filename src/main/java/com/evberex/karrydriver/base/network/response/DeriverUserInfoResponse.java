/*
 * Response payload holding one UserInfo in the driverUserInfo field.
 */
package com.evberex.karrydriver.base.network.response;

import com.evberex.karrydriver.common.bean.UserInfo;

public class DeriverUserInfoResponse {
    public UserInfo driverUserInfo;
}
