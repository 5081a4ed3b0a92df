package com.evberex.karrydriver.manager.view;

import com.evberex.karrydriver.manager.bean.RegionInfo;

/**
 * One row of the city picker: a city under its province's group letter. The first and last city
 * of a province are flagged; CityItemDecoration draws the group header above the first.
 */
public class CityInfo {
    private String cityName;
    private String firstLetter;
    private String provinceName;
    private String groupFirstLetter;
    private String regionCode;
    private boolean isFirstInGroup;
    private boolean isLastInGroup;
    public RegionInfo regionInfo;

    public CityInfo(String cityName, String firstLetter, String provinceName, String groupFirstLetter,
                    String regionCode, boolean isFirstInGroup, boolean isLastInGroup, RegionInfo regionInfo) {
        this.cityName = cityName;
        this.firstLetter = firstLetter;
        this.provinceName = provinceName;
        this.groupFirstLetter = groupFirstLetter;
        this.regionCode = regionCode;
        this.isFirstInGroup = isFirstInGroup;
        this.isLastInGroup = isLastInGroup;
        this.regionInfo = regionInfo;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getGroupFirstLetter() {
        return groupFirstLetter;
    }

    public boolean isFirstInGroup() {
        return isFirstInGroup;
    }

    public void setIsFirstInGroup(boolean isFirstInGroup) {
        this.isFirstInGroup = isFirstInGroup;
    }

    public void setIsLastInGroup(boolean isLastInGroup) {
        this.isLastInGroup = isLastInGroup;
    }
}
