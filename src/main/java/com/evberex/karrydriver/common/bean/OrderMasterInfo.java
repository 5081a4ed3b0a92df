/*
 * Holds one order as a serializable plain data object. It stores an id, a number, a status code
 * with its own text, a type, a vehicle id and goods details. Start and end locations each have raw
 * and precise address text, longitude and latitude doubles, and administrative parts from province
 * down to building. Delivery time, remarks and creation and update times are kept as strings. Each
 * private field has a getter and setter that store and return the value unchanged, with no
 * validation or derived values.
 */
package com.evberex.karrydriver.common.bean;

import java.io.Serializable;

/**
 * @Title: 订单信息
 */
public class OrderMasterInfo implements Serializable {

    /**
     * 订单ID
     */
    private int orderId;

    /**
     * 订单编号
     */
    private String orderNumber;

    /**
     * 订单状态
     */
    private int orderStatus;

    /**
     * 订单状态：说明
     */
    private String orderStatusMessage;

    /**
     * 订单类型
     */
    private int orderType;

    /**
     * 订单车辆ID
     */
    private String orderVehicleId;

    /**
     * 运输货物类型
     */
    private String orderGoodsType;

    /**
     * 运输货物数量
     */
    private String  orderGoodsNumber;

    /**
     * 发起地址-原始
     */
    private String orderStartAddress;

    /**
     * 发起地址-精确
     */
    private String orderStartAddressPrecise;

    /**
     * 发起地址-经度
     */
    private double orderStartLongitude;

    /**
     * 发起地址-纬度
     */
    private double orderStartLatitude;

    /**
     * 省（直辖市）
     */
    private String orderStartProvince;

    /**
     * （地级市）
     */
    private String orderStartCity;

    /**
     * 城市编码
     */
    private String orderStartCityCode;

    /**
     * 区县
     */
    private String orderStartDistrict;

    /**
     * 行政区编码
     */
    private String orderStartAdcode;

    /**
     * 乡镇
     */
    private String orderStartTownship;

    /**
     * 街道
     */
    private String orderStartNeighborhood;

    /**
     * 建筑
     */
    private String orderStartBuilding;

    /**
     * 到达地址-原始
     */
    private String orderEndAddress;

    /**
     * 到达地址-精确
     */
    private String orderEndAddressPrecise;

    /**
     * 到达地址-经度
     */
    private double orderEndLongitude;

    /**
     * 到达地址-纬度
     */
    private double orderEndLatitude;

    /**
     * 省（直辖市）
     */
    private String orderEndProvince;

    /**
     * （地级市）
     */
    private String orderEndCity;

    /**
     * 城市编码
     */
    private String orderEndCityCode;

    /**
     * 区县
     */
    private String orderEndDistrict;

    /**
     * 行政区编码
     */
    private String orderEndAdcode;

    /**
     * 乡镇
     */
    private String orderEndTownship;

    /**
     * 街道
     */
    private String orderEndNeighborhood;

    /**
     * 建筑
     */
    private String orderEndBuilding;

    /**
     * 要求送达时间
     */
    private String orderDeliveryTime;

    /**
     * 备注信息
     */
    private String orderDesc;

    /**
     * 创建时间
     */
    private String createTimestamp;

    /**
     * 更新时间
     */
    private String updateTimestamp;

    /**
     * Numeric fields read 0 and String fields null until set, because nothing in the class
     * initialises them.
     */
    public int getOrderId() {
        return orderId;
    }

    /**
     * Setters accept any value, including null for Strings, and replace the old value outright.
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderStartAddress() {
        return orderStartAddress;
    }

    public void setOrderStartAddress(String orderStartAddress) {
        this.orderStartAddress = orderStartAddress;
    }

    public String getOrderEndAddress() {
        return orderEndAddress;
    }

    public void setOrderEndAddress(String orderEndAddress) {
        this.orderEndAddress = orderEndAddress;
    }

    /**
     * The goods count is kept as a String, so any parsing into a number is up to the caller.
     */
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

    /**
     * Delivery time is a String with no format enforced here.
     */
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

    /**
     * Order type and status are raw integer codes; the class defines no constants or range checks
     * for them.
     */
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * The vehicle id is a String here, while VehicleMasterInfo keeps its vehicle id as an int, so
     * matching the two needs a conversion.
     */
    public String getOrderVehicleId() {
        return orderVehicleId;
    }

    public void setOrderVehicleId(String orderVehicleId) {
        this.orderVehicleId = orderVehicleId;
    }

    /**
     * Both timestamps are Strings copied in and out verbatim, with no parsing or ordering check
     * between them.
     */
    public String getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(String createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public String getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(String updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    /**
     * The precise address is independent of the raw address; setting one never updates the other.
     */
    public String getOrderStartAddressPrecise() {
        return orderStartAddressPrecise;
    }

    public void setOrderStartAddressPrecise(String orderStartAddressPrecise) {
        this.orderStartAddressPrecise = orderStartAddressPrecise;
    }

    public String getOrderEndAddressPrecise() {
        return orderEndAddressPrecise;
    }

    public void setOrderEndAddressPrecise(String orderEndAddressPrecise) {
        this.orderEndAddressPrecise = orderEndAddressPrecise;
    }

    /**
     * Coordinates are primitive doubles, so an unset coordinate reads 0.0, the same as a real
     * zero; YMRemoteRealLocationDTO keeps its coordinates as Strings instead.
     */
    public double getOrderStartLongitude() {
        return orderStartLongitude;
    }

    public void setOrderStartLongitude(double orderStartLongitude) {
        this.orderStartLongitude = orderStartLongitude;
    }

    public double getOrderStartLatitude() {
        return orderStartLatitude;
    }

    public void setOrderStartLatitude(double orderStartLatitude) {
        this.orderStartLatitude = orderStartLatitude;
    }

    public double getOrderEndLongitude() {
        return orderEndLongitude;
    }

    public void setOrderEndLongitude(double orderEndLongitude) {
        this.orderEndLongitude = orderEndLongitude;
    }

    public double getOrderEndLatitude() {
        return orderEndLatitude;
    }

    public void setOrderEndLatitude(double orderEndLatitude) {
        this.orderEndLatitude = orderEndLatitude;
    }

    /**
     * The start administrative parts are separate fields with no consistency check against each
     * other or against the coordinates.
     */
    public String getOrderStartProvince() {
        return orderStartProvince;
    }

    public void setOrderStartProvince(String orderStartProvince) {
        this.orderStartProvince = orderStartProvince;
    }

    public String getOrderStartCity() {
        return orderStartCity;
    }

    public void setOrderStartCity(String orderStartCity) {
        this.orderStartCity = orderStartCity;
    }

    /**
     * City code and adcode are distinct String fields; neither is derived from the other here.
     */
    public String getOrderStartCityCode() {
        return orderStartCityCode;
    }

    public void setOrderStartCityCode(String orderStartCityCode) {
        this.orderStartCityCode = orderStartCityCode;
    }

    public String getOrderStartDistrict() {
        return orderStartDistrict;
    }

    public void setOrderStartDistrict(String orderStartDistrict) {
        this.orderStartDistrict = orderStartDistrict;
    }

    public String getOrderStartAdcode() {
        return orderStartAdcode;
    }

    public void setOrderStartAdcode(String orderStartAdcode) {
        this.orderStartAdcode = orderStartAdcode;
    }

    public String getOrderStartTownship() {
        return orderStartTownship;
    }

    public void setOrderStartTownship(String orderStartTownship) {
        this.orderStartTownship = orderStartTownship;
    }

    public String getOrderStartNeighborhood() {
        return orderStartNeighborhood;
    }

    public void setOrderStartNeighborhood(String orderStartNeighborhood) {
        this.orderStartNeighborhood = orderStartNeighborhood;
    }

    public String getOrderStartBuilding() {
        return orderStartBuilding;
    }

    public void setOrderStartBuilding(String orderStartBuilding) {
        this.orderStartBuilding = orderStartBuilding;
    }

    /**
     * The end-location parts mirror the start-location ones field for field and are set
     * independently of them.
     */
    public String getOrderEndProvince() {
        return orderEndProvince;
    }

    public void setOrderEndProvince(String orderEndProvince) {
        this.orderEndProvince = orderEndProvince;
    }

    public String getOrderEndCity() {
        return orderEndCity;
    }

    public void setOrderEndCity(String orderEndCity) {
        this.orderEndCity = orderEndCity;
    }

    public String getOrderEndCityCode() {
        return orderEndCityCode;
    }

    public void setOrderEndCityCode(String orderEndCityCode) {
        this.orderEndCityCode = orderEndCityCode;
    }

    public String getOrderEndDistrict() {
        return orderEndDistrict;
    }

    public void setOrderEndDistrict(String orderEndDistrict) {
        this.orderEndDistrict = orderEndDistrict;
    }

    public String getOrderEndAdcode() {
        return orderEndAdcode;
    }

    public void setOrderEndAdcode(String orderEndAdcode) {
        this.orderEndAdcode = orderEndAdcode;
    }

    public String getOrderEndTownship() {
        return orderEndTownship;
    }

    public void setOrderEndTownship(String orderEndTownship) {
        this.orderEndTownship = orderEndTownship;
    }

    public String getOrderEndNeighborhood() {
        return orderEndNeighborhood;
    }

    public void setOrderEndNeighborhood(String orderEndNeighborhood) {
        this.orderEndNeighborhood = orderEndNeighborhood;
    }

    public String getOrderEndBuilding() {
        return orderEndBuilding;
    }

    public void setOrderEndBuilding(String orderEndBuilding) {
        this.orderEndBuilding = orderEndBuilding;
    }

    /**
     * The order number is a String kept apart from the int order id; neither is derived from the
     * other.
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * The status message is stored separately and is not kept in step with orderStatus by this
     * class.
     */
    public String getOrderStatusMessage() {
        return orderStatusMessage;
    }

    public void setOrderStatusMessage(String orderStatusMessage) {
        this.orderStatusMessage = orderStatusMessage;
    }
}
