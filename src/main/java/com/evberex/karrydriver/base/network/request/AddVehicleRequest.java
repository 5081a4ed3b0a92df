/*
 * Holds a vehicle's VIN code, license type, region, plate head and code, and the front and back
 * driving-license values in private fields behind plain getters and setters. Nothing is checked or
 * combined here, and every field is stored exactly as it is passed in.
 */
package com.evberex.karrydriver.base.network.request;

public class AddVehicleRequest {


    private String vehicleVinCode;
    /**
     * This is the only primitive field, so it reads as 0 when never set; every other field reads
     * as null.
     */
    private int vehicleLicenseType;
    private String vehicleLicenseRegion;
    /**
     * The plate head and the remaining license code are kept as separate strings, and nothing in
     * this class joins them.
     */
    private String vehicleLicenseCodeHead;
    private String vehicleLicenseCode;
    /**
     * The front and back values are independent, so setting one leaves the other null.
     */
    private String drivingLicenseFront;
    private String drivingLicenseBack;

    public String getVehicleVinCode() {
        return vehicleVinCode;
    }

    public void setVehicleVinCode(String vehicleVinCode) {
        this.vehicleVinCode = vehicleVinCode;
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

    public String getVehicleLicenseCode() {
        return vehicleLicenseCode;
    }

    public void setVehicleLicenseCode(String vehicleLicenseCode) {
        this.vehicleLicenseCode = vehicleLicenseCode;
    }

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
}
