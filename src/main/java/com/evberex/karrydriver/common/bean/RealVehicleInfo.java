/*
 * Bundles an order, a live location reading, a VIN string and vehicle and driver records in public
 * fields, with no behaviour.
 */
package com.evberex.karrydriver.common.bean;

public class RealVehicleInfo {
    public OrderMasterInfo orderMaster;
    public YMRemoteRealLocationDTO realLocationDTO;
    public String grabOrderVin;
    public VehicleBaseDTO vehicleBaseDTO;
    public UserDriverInfo userDriver;
    public VehicleMasterInfo vehicleMaster;
}
