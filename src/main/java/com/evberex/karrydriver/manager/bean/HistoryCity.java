/*
 * The name and coordinates of a previously chosen city. City2Adapter shows the name.
 */
package com.evberex.karrydriver.manager.bean;

public class HistoryCity {

    public String name;

    public double lon;//经度

    public double lat;//纬度
}
