/*
 * Holds a product order's remark, recipient address, area, city, mobile, name and province, and a
 * list of SKU ids, behind getters and setters. The strings are stored as given, and the list is
 * held by reference.
 */
package com.evberex.karrydriver.base.network.request;

import java.util.List;

public class CreateProductOrderRequest {

    private String order_remark;

    private String receipt_address;

    private String receipt_area;

    private String receipt_city;

    private String receipt_mobile;

    private String receipt_name;

    private String receipt_province;

    /**
     * Null until set. An empty list is stored as it is, with no check that at least one id is
     * present.
     */
    private List<Integer> product_sku_ids;

    public String getOrder_remark() {
        return order_remark;
    }

    public void setOrder_remark(String order_remark) {
        this.order_remark = order_remark;
    }

    public String getReceipt_address() {
        return receipt_address;
    }

    public void setReceipt_address(String receipt_address) {
        this.receipt_address = receipt_address;
    }

    public String getReceipt_area() {
        return receipt_area;
    }

    public void setReceipt_area(String receipt_area) {
        this.receipt_area = receipt_area;
    }

    public String getReceipt_city() {
        return receipt_city;
    }

    public void setReceipt_city(String receipt_city) {
        this.receipt_city = receipt_city;
    }

    public String getReceipt_mobile() {
        return receipt_mobile;
    }

    public void setReceipt_mobile(String receipt_mobile) {
        this.receipt_mobile = receipt_mobile;
    }

    public String getReceipt_name() {
        return receipt_name;
    }

    public void setReceipt_name(String receipt_name) {
        this.receipt_name = receipt_name;
    }

    public String getReceipt_province() {
        return receipt_province;
    }

    public void setReceipt_province(String receipt_province) {
        this.receipt_province = receipt_province;
    }

    public List<Integer> getProduct_sku_ids() {
        return product_sku_ids;
    }

    /**
     * Keeps the caller's list object without copying it, so adding to or removing from that list
     * afterwards changes what this request holds, and getProduct_sku_ids returns the same object.
     */
    public void setProduct_sku_ids(List<Integer> product_sku_ids) {
        this.product_sku_ids = product_sku_ids;
    }
}
