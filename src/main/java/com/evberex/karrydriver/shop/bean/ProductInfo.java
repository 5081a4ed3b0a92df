package com.evberex.karrydriver.shop.bean;

/**
 * A product of the shop.
 */
public class ProductInfo {
    private String productName;

    /**
     * 价格, e.g. "99.00"
     */
    private String productPrice;

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }
}
