package com.evberex.karrydriver.common.bean;

import java.io.Serializable;

/**
 * The driver of a vehicle or an order.
 */
public class UserDriverInfo implements Serializable {
    private String userName;

    public String getUserName() {
        return userName;
    }
}
