/*
 * Response payload holding a list of ProductInfo entries in products.
 */
package com.evberex.karrydriver.base.network.response;

import com.evberex.karrydriver.shop.bean.ProductInfo;

import java.util.List;

public class QueryIndexProductsResponse {
    public List<ProductInfo> products;
}
