/*
 * Response payload holding a list of OrderInfo entries in orderInfos.
 */
package com.evberex.karrydriver.base.network.response;

import com.evberex.karrydriver.order.bean.OrderInfo;

import java.util.List;

public class QueryOrderListResponse {
    public List<OrderInfo> orderInfos;
}
