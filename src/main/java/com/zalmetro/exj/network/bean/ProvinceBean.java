/*
 * One region entry of any level: its id, an int type and the display name.
 */
package com.zalmetro.exj.network.bean;

/**
 * 省/市/区县
 */
public class ProvinceBean {
    private int id;
    private int type;
    private String areaName;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getAreaName() {
        return areaName;
    }
}
