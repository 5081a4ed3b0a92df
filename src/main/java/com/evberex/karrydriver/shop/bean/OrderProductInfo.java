package com.evberex.karrydriver.shop.bean;

/**
 * An order of shop products.
 */
public class OrderProductInfo {
    private int orderId;

    private String orderNumber;

    private int orderStatus;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }
}
