/*
 * Describes one registered vehicle as a serializable data object. Numeric fields hold the id,
 * licence type, status and the owning operator and driver user ids. String fields hold licence
 * plate parts, frame number, licence photo references, brand and model, mileage, fuel level and
 * timestamps. Getter and setter pairs store values unchanged, and getCarCode is the only derived
 * value, joining the plate parts into one display string.
 */
package com.evberex.karrydriver.common.bean;

import java.io.Serializable;

public class VehicleMasterInfo implements Serializable {
    /**
     * Vehicle kind codes 0 and 1; nothing in this class reads them, so which field they are
     * compared against is up to callers.
     */
    public static final int TYPE_FUEL = 0;
    public static final int TYPE_ENEGRY = 1;
    /**
     * 车辆ID
     */
    private int vehicleId;

    /**
     * 车牌类型
     */
    private int vehicleLicenseType;

    /**
     * 归属车牌
     */
    private String vehicleLicenseRegion;

    /**
     * 车牌首字母
     */
    private String vehicleLicenseCodeHead;

    /**
     * 车牌号码
     */
    private String vehicleLicenseCode;

    /**
     * 车架号码
     */
    private String vehicleVinCode;

    /**
     * 行驶证 正面
     */
    private String drivingLicenseFront;

    /**
     * 行驶证 背面
     */
    private String drivingLicenseBack;

    /**
     * 状态
     */
    private int vehicleStatus;

    /**
     * 所属运营用户
     */
    private int vehicleOperationUser;

    /**
     * 所属驾驶用户
     */
    private int vehicleDriverUser;

    /**
     * 车辆品牌型号
     */
    private String vehicleBrandModel;

    /**
     * 车辆里程总数
     */
    private String vehicleTotalMileage;

    /**
     * 车辆当前油量
     */
    private String vehicleCurrentOil;

    /**
     * 创建时间
     */
    private String createTimestamp;

    /**
     * 更新时间
     */
    private String updateTimestamp;

    /**
     * Numeric fields default to 0 and String fields to null until set.
     */
    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getVehicleLicenseType() {
        return vehicleLicenseType;
    }

    public void setVehicleLicenseType(int vehicleLicenseType) {
        this.vehicleLicenseType = vehicleLicenseType;
    }

    public String getVehicleLicenseRegion() {
        return vehicleLicenseRegion;
    }

    public void setVehicleLicenseRegion(String vehicleLicenseRegion) {
        this.vehicleLicenseRegion = vehicleLicenseRegion;
    }

    public String getVehicleLicenseCodeHead() {
        return vehicleLicenseCodeHead;
    }

    public void setVehicleLicenseCodeHead(String vehicleLicenseCodeHead) {
        this.vehicleLicenseCodeHead = vehicleLicenseCodeHead;
    }

    /**
     * Holds only the code part of the plate; getCarCode joins it with the region and head parts.
     */
    public String getVehicleLicenseCode() {
        return vehicleLicenseCode;
    }

    public void setVehicleLicenseCode(String vehicleLicenseCode) {
        this.vehicleLicenseCode = vehicleLicenseCode;
    }

    public String getVehicleVinCode() {
        return vehicleVinCode;
    }

    public void setVehicleVinCode(String vehicleVinCode) {
        this.vehicleVinCode = vehicleVinCode;
    }

    /**
     * Licence images are String references stored exactly as given.
     */
    public String getDrivingLicenseFront() {
        return drivingLicenseFront;
    }

    public void setDrivingLicenseFront(String drivingLicenseFront) {
        this.drivingLicenseFront = drivingLicenseFront;
    }

    public String getDrivingLicenseBack() {
        return drivingLicenseBack;
    }

    public void setDrivingLicenseBack(String drivingLicenseBack) {
        this.drivingLicenseBack = drivingLicenseBack;
    }

    /**
     * Status and the owner user ids are plain ints with no range validation here.
     */
    public int getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(int vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public int getVehicleOperationUser() {
        return vehicleOperationUser;
    }

    public void setVehicleOperationUser(int vehicleOperationUser) {
        this.vehicleOperationUser = vehicleOperationUser;
    }

    public int getVehicleDriverUser() {
        return vehicleDriverUser;
    }

    public void setVehicleDriverUser(int vehicleDriverUser) {
        this.vehicleDriverUser = vehicleDriverUser;
    }

    public String getVehicleBrandModel() {
        return vehicleBrandModel;
    }

    public void setVehicleBrandModel(String vehicleBrandModel) {
        this.vehicleBrandModel = vehicleBrandModel;
    }

    public String getVehicleTotalMileage() {
        return vehicleTotalMileage;
    }

    public void setVehicleTotalMileage(String vehicleTotalMileage) {
        this.vehicleTotalMileage = vehicleTotalMileage;
    }

    /**
     * Mileage and oil level are Strings with no unit or number check, so callers parse them if
     * they need arithmetic.
     */
    public String getVehicleCurrentOil() {
        return vehicleCurrentOil;
    }

    public void setVehicleCurrentOil(String vehicleCurrentOil) {
        this.vehicleCurrentOil = vehicleCurrentOil;
    }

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
     * Concatenates region, head letter, a hyphen and the code; for example region X, head Y and
     * code 123 give XY-123. String concatenation turns any unset part into the text null rather
     * than failing, so a fresh record yields nullnull-null.
     */
    public String getCarCode() {
        return getVehicleLicenseRegion() + getVehicleLicenseCodeHead() + "-" + getVehicleLicenseCode();
    }

}
