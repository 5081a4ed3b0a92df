/*
 * Carries one live vehicle telemetry reading: VIN, coordinates, mileage, status and charge codes,
 * battery level, driving mileage, power use, average speed, a last-update time and an address.
 * Apart from the time, which is a nullable Long, every value is a String kept as received.
 * formatStatus turns the status code into display text.
 */
package com.evberex.karrydriver.common.bean;

import java.io.Serializable;

public class YMRemoteRealLocationDTO implements Serializable {

    /**
     * 车架号
     */
    private String vin;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 累计里程
     */
    private String mileage;

    /**
     * 车辆状态
     */
    private String vehStatus;

    /**
     * 充电状态
     */
    private String chargeStatus;

    /**
     * 电池电量状态
     */
    private String soc;

    /**
     * 行驶里程
     */
    private String drivMileage;

    /**
     * 电耗
     */
    private String powerCons;

    /**
     * 平均车速
     */
    private String avgSpeed;

    /**
     * 最后时间
     */
    private Long lastTime;

    /**
     * 当前地址
     */
    private String currentAddress;

    /**
     * lastTime is a boxed Long, so it can be null, and unboxing it into a long while null throws a
     * NullPointerException.
     */
    public Long getLastTime() {
        return lastTime;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Coordinates are Strings here, unlike the double coordinates in OrderMasterInfo, so numeric
     * use needs parsing first.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    /**
     * The status code is a String that formatStatus compares against "1" and "2".
     */
    public String getVehStatus() {
        return vehStatus;
    }

    public void setVehStatus(String vehStatus) {
        this.vehStatus = vehStatus;
    }

    public String getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public String getSoc() {
        return soc;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public String getDrivMileage() {
        return drivMileage;
    }

    public void setDrivMileage(String drivMileage) {
        this.drivMileage = drivMileage;
    }

    public String getPowerCons() {
        return powerCons;
    }

    public void setPowerCons(String powerCons) {
        this.powerCons = powerCons;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    /**
     * Compares the code as text with the literal on the left, so a null status causes no error.
     * Code 1 yields 启动, code 2 yields 离线, and any other value, null included, also falls through
     * to 离线, so only 1 gives a different result.
     */
    public String formatStatus() {
        if ("1".equals(vehStatus)) {
            return "启动";
        } else if ("2".equals(vehStatus)) {
            return "离线";
        }
        return "离线";
    }
}
