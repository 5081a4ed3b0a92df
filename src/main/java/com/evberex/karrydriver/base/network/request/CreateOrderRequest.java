/*
 * Holds a delivery order's time, description, goods number and type, start and end addresses with
 * their precise forms and coordinates, and an order type. Every field is private, sits behind a
 * plain getter and setter, and is stored exactly as passed, with no parsing or range checks.
 */
package com.evberex.karrydriver.base.network.request;

public class CreateOrderRequest {

    /**
     * The delivery time is kept as a String, so its format is whatever the caller supplies;
     * nothing here parses or validates it.
     */
    private String orderDeliveryTime;
    private String orderDesc;
    private String orderEndAddress;
    /**
     * The precise address is a separate field from orderEndAddress; setting one never fills in the
     * other.
     */
    private String orderEndAddressPrecise;
    /**
     * End coordinates are primitive doubles that read as 0.0 when unset. No range check is made
     * here, so a latitude outside -90..90 is accepted unchanged.
     */
    private double orderEndLatitude;
    private double orderEndLongitude;
    /**
     * The goods number is a String and not a numeric type, so values like "3" or an empty string
     * pass through without conversion.
     */
    private String orderGoodsNumber;
    private String orderGoodsType;
    private String orderStartAddress;
    private String orderStartAddressPrecise;
    /**
     * Start coordinates follow the same rule as the end coordinates and default to 0.0.
     */
    private double orderStartLatitude;
    private double orderStartLongitude;
    /**
     * An unset order type reads as 0.
     */
    private int orderType;

    public String getOrderDeliveryTime() {
        return orderDeliveryTime;
    }

    public void setOrderDeliveryTime(String orderDeliveryTime) {
        this.orderDeliveryTime = orderDeliveryTime;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getOrderEndAddress() {
        return orderEndAddress;
    }

    public void setOrderEndAddress(String orderEndAddress) {
        this.orderEndAddress = orderEndAddress;
    }

    public String getOrderEndAddressPrecise() {
        return orderEndAddressPrecise;
    }

    public void setOrderEndAddressPrecise(String orderEndAddressPrecise) {
        this.orderEndAddressPrecise = orderEndAddressPrecise;
    }

    public double getOrderEndLatitude() {
        return orderEndLatitude;
    }

    public void setOrderEndLatitude(double orderEndLatitude) {
        this.orderEndLatitude = orderEndLatitude;
    }

    public double getOrderEndLongitude() {
        return orderEndLongitude;
    }

    public void setOrderEndLongitude(double orderEndLongitude) {
        this.orderEndLongitude = orderEndLongitude;
    }

    public String getOrderGoodsNumber() {
        return orderGoodsNumber;
    }

    public void setOrderGoodsNumber(String orderGoodsNumber) {
        this.orderGoodsNumber = orderGoodsNumber;
    }

    public String getOrderGoodsType() {
        return orderGoodsType;
    }

    public void setOrderGoodsType(String orderGoodsType) {
        this.orderGoodsType = orderGoodsType;
    }

    public String getOrderStartAddress() {
        return orderStartAddress;
    }

    public void setOrderStartAddress(String orderStartAddress) {
        this.orderStartAddress = orderStartAddress;
    }

    public String getOrderStartAddressPrecise() {
        return orderStartAddressPrecise;
    }

    public void setOrderStartAddressPrecise(String orderStartAddressPrecise) {
        this.orderStartAddressPrecise = orderStartAddressPrecise;
    }

    public double getOrderStartLatitude() {
        return orderStartLatitude;
    }

    public void setOrderStartLatitude(double orderStartLatitude) {
        this.orderStartLatitude = orderStartLatitude;
    }

    public double getOrderStartLongitude() {
        return orderStartLongitude;
    }

    public void setOrderStartLongitude(double orderStartLongitude) {
        this.orderStartLongitude = orderStartLongitude;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
