/*
 * Store location for pickup or shipping, with its name, address and coordinates; it extends the
 * empty GeneralBean.
 */
package com.zalmetro.exj.network.bean.newbean.address;

import com.zalmetro.exj.network.GeneralBean;

/**
 * 门店（自提/代发货）地址
 */
public class StoreAddressBean extends GeneralBean {
    private int id;
    private String name;
    private String address;
    /**
     * Primitive doubles, so a missing coordinate reads 0.0 rather than null.
     */
    private double latitude;
    private double longitude;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
