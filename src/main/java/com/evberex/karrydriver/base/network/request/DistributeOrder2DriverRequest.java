package com.evberex.karrydriver.base.network.request;

/**
 * Assigns the order to the driver of the vehicle vehicleId.
 */
public class DistributeOrder2DriverRequest {

    private int orderId;
    private int vehicleId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }
}
