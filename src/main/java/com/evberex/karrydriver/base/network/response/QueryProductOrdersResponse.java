package com.evberex.karrydriver.base.network.response;

import com.evberex.karrydriver.shop.bean.OrderProductInfo;

import java.util.List;

public class QueryProductOrdersResponse {
    public List<OrderProductInfo> productOrders;
}
