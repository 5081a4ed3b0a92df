package com.evberex.karrydriver.manager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A region of the country/province/city tree. The chosen city travels as an Intent extra and is
 * stored as JSON, with lat/lon as its centre.
 */
public class RegionInfo implements Serializable {
    private String regionCode;

    private String regionName;

    /**
     * 拼音首字母, e.g. "A"
     */
    private String firstLetter;

    private double lat;

    private double lon;

    private List<RegionInfo> childRegions;

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public List<RegionInfo> getChildRegions() {
        return childRegions;
    }

    public void setChildRegions(List<RegionInfo> childRegions) {
        this.childRegions = childRegions;
    }
}
