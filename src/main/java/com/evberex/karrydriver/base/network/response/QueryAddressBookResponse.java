package com.evberex.karrydriver.base.network.response;

import com.evberex.karrydriver.common.bean.UserInfo;

import java.util.List;

/**
 * The contacts of the address book; each is a user the driver can call or chat with.
 */
public class QueryAddressBookResponse {
    public List<UserInfo> addressBooks;
}
