/*
 * Editable shipping address with a setter for every field. It implements AddressDetail so the
 * order page can show it, and Serializable so it can be passed between screens in an Intent.
 */
package com.zalmetro.exj.network.bean.newbean.address;

import com.zalmetro.exj.network.bean.AddressDetail;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressBean implements Serializable, AddressDetail {
    /**
     * An int, so it is 0 when not set.
     */
    private int id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String addressDetail;
    /**
     * addressLabel and gender are int codes whose values are not defined here.
     */
    private int addressLabel;
    private int gender;
    /**
     * The field name matches the JSON key, while the accessors are isIsDefault and setIsDefault.
     */
    private boolean isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public int getAddressLabel() {
        return addressLabel;
    }

    public void setAddressLabel(int addressLabel) {
        this.addressLabel = addressLabel;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
