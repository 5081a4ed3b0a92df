package com.evberex.karrydriver.base.network.response;

import com.evberex.karrydriver.shop.bean.ProductInfo;

public class GetProductInfoResponse {
    public ProductInfo productInfo;
}
