/*
 * A serializable holder of eleven boxed Integer counts: five for vehicle operating states and six
 * for charging states. Each count has a getter and a setter that pass the value through unchanged.
 * Because the fields are Integer rather than int, a count is null until it is set. Code that
 * unboxes a getter's result into an int throws NullPointerException when the count was never set.
 * No field is derived from another, and nothing checks that counts are non-negative or add up to
 * any total.
 */
package com.evberex.karrydriver.manager.bean;

import java.io.Serializable;

public class VehicleStatisticalStateDTO implements Serializable {

    // 启动状态
    private Integer vehicleStartStateCount;
    // 熄火状态
    private Integer vehicleFlameoutStateCount;
    // 其他状态
    private Integer vehicleOtherStateCount;
    // 运营异常状态
    private Integer vehicleAbnormalStateCount;
    // 运营失效状态
    private Integer vehicleInvalidStateCount;
    // 充电已停
    private Integer chargeStopStateCount;
    // 充电进行状态
    private Integer chargeTravelStateCount;
    // 充电未开始
    private Integer chargeNotStateCount;
    // 充电完成
    private Integer chargeFinishedStateCount;
    // 充电异常
    private Integer chargeAbnormalStateCount;
    // 充电失效
    private Integer chargeInvalidStateCount;

    /**
     * Returns null, not zero, when the count was never set.
     */
    public Integer getVehicleStartStateCount() {
        return vehicleStartStateCount;
    }

    /**
     * Accepts null, which puts the count back into the unset state.
     */
    public void setVehicleStartStateCount(Integer vehicleStartStateCount) {
        this.vehicleStartStateCount = vehicleStartStateCount;
    }

    public Integer getVehicleFlameoutStateCount() {
        return vehicleFlameoutStateCount;
    }

    public void setVehicleFlameoutStateCount(Integer vehicleFlameoutStateCount) {
        this.vehicleFlameoutStateCount = vehicleFlameoutStateCount;
    }

    public Integer getVehicleOtherStateCount() {
        return vehicleOtherStateCount;
    }

    public void setVehicleOtherStateCount(Integer vehicleOtherStateCount) {
        this.vehicleOtherStateCount = vehicleOtherStateCount;
    }

    public Integer getVehicleAbnormalStateCount() {
        return vehicleAbnormalStateCount;
    }

    public void setVehicleAbnormalStateCount(Integer vehicleAbnormalStateCount) {
        this.vehicleAbnormalStateCount = vehicleAbnormalStateCount;
    }

    public Integer getVehicleInvalidStateCount() {
        return vehicleInvalidStateCount;
    }

    public void setVehicleInvalidStateCount(Integer vehicleInvalidStateCount) {
        this.vehicleInvalidStateCount = vehicleInvalidStateCount;
    }

    /**
     * The six charging-state counts start here. They follow the same null rules as the
     * vehicle-state counts above.
     */
    public Integer getChargeStopStateCount() {
        return chargeStopStateCount;
    }

    public void setChargeStopStateCount(Integer chargeStopStateCount) {
        this.chargeStopStateCount = chargeStopStateCount;
    }

    public Integer getChargeTravelStateCount() {
        return chargeTravelStateCount;
    }

    public void setChargeTravelStateCount(Integer chargeTravelStateCount) {
        this.chargeTravelStateCount = chargeTravelStateCount;
    }

    public Integer getChargeNotStateCount() {
        return chargeNotStateCount;
    }

    public void setChargeNotStateCount(Integer chargeNotStateCount) {
        this.chargeNotStateCount = chargeNotStateCount;
    }

    public Integer getChargeFinishedStateCount() {
        return chargeFinishedStateCount;
    }

    public void setChargeFinishedStateCount(Integer chargeFinishedStateCount) {
        this.chargeFinishedStateCount = chargeFinishedStateCount;
    }

    public Integer getChargeAbnormalStateCount() {
        return chargeAbnormalStateCount;
    }

    public void setChargeAbnormalStateCount(Integer chargeAbnormalStateCount) {
        this.chargeAbnormalStateCount = chargeAbnormalStateCount;
    }

    public Integer getChargeInvalidStateCount() {
        return chargeInvalidStateCount;
    }

    /**
     * This is the last of the eleven setters. Like the others, it stores the value as given, with
     * no range check.
     */
    public void setChargeInvalidStateCount(Integer chargeInvalidStateCount) {
        this.chargeInvalidStateCount = chargeInvalidStateCount;
    }
}
