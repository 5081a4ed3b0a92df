/*
 * Holds one order as returned by the order-list queries, bundling master, operator, driver and
 * vehicle records with the order's source, and turns the master record's numeric status into a
 * display label.
 */
package com.evberex.karrydriver.order.bean;

import com.evberex.karrydriver.common.bean.OrderMasterInfo;
import com.evberex.karrydriver.common.bean.UserDriverInfo;
import com.evberex.karrydriver.common.bean.UserInfo;
import com.evberex.karrydriver.common.bean.VehicleMasterInfo;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    /**
     * Status codes compared against orderMashter.getOrderStatus(); they run 0 through 5 with no
     * gaps.
     */
    public static final int ORDER_STATUS_UNDELIVERY = 0;
    public static final int ORDER_STATUS_ORDERED = 1;
    public static final int ORDER_STATUS_DELIVERYING = 2;
    public static final int ORDER_STATUS_DONE = 3;
    public static final int ORDER_STATUS_CANCEL = 4;
    public static final int ORDER_STATUS_CLOSE = 5;
    public OrderMasterInfo orderMashter;
    public UserInfo userOperation;
    public UserDriverInfo userDriver;
    public VehicleMasterInfo vehicleMaster;
    public int orderSourceType;
    public String orderSourceName;

    /**
     * Returns the label for the status code, e.g. code 2 gives 运送中 (in transit); it returns an
     * empty string when orderMashter is null or the code lies outside 0 to 5, since status starts
     * empty and no case matches.
     */
    public String getStateFormat() {
        String status = "";
        if (orderMashter != null) {
            switch (orderMashter.getOrderStatus()) {
                case ORDER_STATUS_UNDELIVERY:
                    status = "待派单";
                    break;
                case ORDER_STATUS_ORDERED:
                    status = "已派单";
                    break;
                case ORDER_STATUS_DELIVERYING:
                    status = "运送中";
                    break;
                case ORDER_STATUS_DONE:
                    status = "已完成";
                    break;
                case ORDER_STATUS_CANCEL:
                    status = "已取消";
                    break;
                case ORDER_STATUS_CLOSE:
                    status = "已关闭";
                    break;
            }
        }

        return status;
    }

}
