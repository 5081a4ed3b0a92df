package com.evberex.karrydriver.base.network.response;

import com.evberex.karrydriver.common.bean.OrderMasterInfo;

/**
 * The order just created; its orderId is what a driver is then assigned to.
 */
public class CreateOrderResponse {
    public OrderMasterInfo orderInfo;
}
