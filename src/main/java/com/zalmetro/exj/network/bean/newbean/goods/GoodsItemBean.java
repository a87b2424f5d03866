/*
 * Holds one shorter goods entry, the element type of GoodsBean's similar-goods list, parsed by
 * fastjson with each field bound to the JSON key of the same name. Compared with GoodsBean it adds
 * a category id, a sort value, a unit, and sweet and vip fields, and it has no collect flag,
 * inventory, plain price, store name or nested lists. It has no logic; getters and setters only
 * pass values through. It is Serializable, so it can be written as part of a serialized GoodsBean.
 */
package com.zalmetro.exj.network.bean.newbean.goods;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GoodsItemBean implements Serializable {
    @JSONField(name = "id") private Integer id;
    @JSONField(name = "categoryId") private Integer categoryId;
    @JSONField(name = "cover") private String cover;
    @JSONField(name = "banner") private String banner;
    @JSONField(name = "title") private String title;
    /**
     * The Boolean flags keep the is prefix in field and JSON key, while getProprietary, getSale,
     * getLease and getSweet drop it. A null flag means the key was absent or null, and unboxing it
     * throws NullPointerException.
     */
    @JSONField(name = "isProprietary") private Boolean isProprietary;
    @JSONField(name = "isSale") private Boolean isSale;
    @JSONField(name = "isLease") private Boolean isLease;
    @JSONField(name = "subTitle") private String subTitle;
    @JSONField(name = "storeId") private Integer storeId;
    /**
     * Prices here, like sweetValue and vipValue below, stay strings as received; callers parse
     * them if they need numbers.
     */
    @JSONField(name = "storePrice") private String storePrice;
    @JSONField(name = "memberPrice") private String memberPrice;
    @JSONField(name = "leasePrice") private String leasePrice;
    @JSONField(name = "isSweet") private Boolean isSweet;
    @JSONField(name = "sweetValue") private String sweetValue;
    @JSONField(name = "vipValue") private String vipValue;
    @JSONField(name = "goodsDetail") private String goodsDetail;
    /**
     * unit is typed Object, so fastjson stores whatever the JSON holds: a JSONObject for an
     * object, a JSONArray for an array, or a String, number or Boolean for a scalar. Callers must
     * check its runtime type before casting, and for Java serialization of this bean the value
     * must also be Serializable.
     */
    @JSONField(name = "unit") private Object unit;
    @JSONField(name = "saleNum") private Integer saleNum;
    @JSONField(name = "virtualSaleNum") private Integer virtualSaleNum;
    /**
     * sort is a plain Integer carried over from the JSON; nothing in this class orders entries by
     * it.
     */
    @JSONField(name = "sort") private Integer sort;

    public String getVipValue() {
        return vipValue;
    }

    public void setVipValue(String vipValue) {
        this.vipValue = vipValue;
    }

    public Integer getCategoryId() {
        return categoryId;
    }
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }
    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getSubTitle() {
        return subTitle;
    }
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
    public String getCover() {
        return cover;
    }
    public void setCover(String cover) {
        this.cover = cover;
    }
    public String getBanner() {
        return banner;
    }
    public void setBanner(String banner) {
        this.banner = banner;
    }
    public Boolean getSale() {
        return isSale;
    }
    public void setSale(Boolean sale) {
        isSale = sale;
    }
    public Boolean getLease() {
        return isLease;
    }
    public void setLease(Boolean lease) {
        isLease = lease;
    }
    public Integer getSaleNum() {
        return saleNum;
    }
    public void setSaleNum(Integer saleNum) {
        this.saleNum = saleNum;
    }
    public Integer getVirtualSaleNum() {
        return virtualSaleNum;
    }
    public void setVirtualSaleNum(Integer virtualSaleNum) {
        this.virtualSaleNum = virtualSaleNum;
    }
    public String getGoodsDetail() {
        return goodsDetail;
    }
    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }
    public Object getUnit() {
        return unit;
    }
    public void setUnit(Object unit) {
        this.unit = unit;
    }
    public Integer getSort() {
        return sort;
    }
    public void setSort(Integer sort) {
        this.sort = sort;
    }
    public Boolean getProprietary() {
        return isProprietary;
    }
    public void setProprietary(Boolean proprietary) {
        isProprietary = proprietary;
    }
    public Boolean getSweet() {
        return isSweet;
    }
    public void setSweet(Boolean sweet) {
        isSweet = sweet;
    }
    public String getSweetValue() {
        return sweetValue;
    }
    public void setSweetValue(String sweetValue) {
        this.sweetValue = sweetValue;
    }
    public Integer getStoreId() {
        return storeId;
    }
    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }
    public String getStorePrice() {
        return storePrice;
    }
    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }
    public String getMemberPrice() {
        return memberPrice;
    }
    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }
    public String getLeasePrice() {
        return leasePrice;
    }
    public void setLeasePrice(String leasePrice) {
        this.leasePrice = leasePrice;
    }
}
