/*
 * Read-only view of a shipping address; AddressBean implements it.
 */
package com.zalmetro.exj.network.bean;

/**
 * 下单页显示的收货地址
 */
public interface AddressDetail {
    String getName();

    String getPhone();

    String getProvince();

    String getCity();

    String getCounty();

    String getAddressDetail();
}
