/*
 * A serializable bundle of a driver's order, user, vehicle master and vehicle base records, plus
 * an untyped real-location object. All fields are public and are null until assigned.
 */
package com.evberex.karrydriver.manager.bean;

import com.evberex.karrydriver.common.bean.OrderMasterInfo;
import com.evberex.karrydriver.common.bean.UserDriverInfo;
import com.evberex.karrydriver.common.bean.VehicleBaseDTO;
import com.evberex.karrydriver.common.bean.VehicleMasterInfo;

import java.io.Serializable;

public class DriverInfo implements Serializable {
    public Object realLocationDTO;
    public OrderMasterInfo orderMaster;
    public UserDriverInfo userDriver;
    public VehicleMasterInfo vehicleMaster;
    public VehicleBaseDTO vehicleBaseDTO;
}
