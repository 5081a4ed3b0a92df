package com.evberex.karrydriver.common.bean;

/**
 * An advertisement of an ad slot; adUrl is the page it opens.
 */
public class AdInfo {
    private String adTitle;

    private String adImg;

    private String adUrl;

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdImg() {
        return adImg;
    }

    public String getAdUrl() {
        return adUrl;
    }
}
