package com.evberex.karrydriver.base.network.request;

/**
 * Pages count from 1; a new request asks for the first page.
 */
public class QueryEssaysRequest {

    private int page_num = 1;
    private int page_size = 20;

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
