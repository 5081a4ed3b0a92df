package com.evberex.karrydriver.shop.bean;

/**
 * A product of the shop.
 */
public class ProductInfo {
    private int productId;

    private String productName;

    /**
     * 价格, e.g. "99.00"
     */
    private String productPrice;

    private String productImg;

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductImg() {
        return productImg;
    }
}
