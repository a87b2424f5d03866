/*
 * Holds one SKU of a goods record, as parsed by fastjson from an element of GoodsBean's
 * goodsSkuVos list, with each field bound to the JSON key of the same name. Besides plain
 * accessors, it overrides toString to give a one-line text form of most of its fields.
 */
package com.zalmetro.exj.network.bean.newbean.goods;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GoodsSkuBean implements Serializable{
    @JSONField(name = "id") private Integer id;
    @JSONField(name = "cover") private String cover;
    /**
     * All prices, the lease deposit and vipValue are strings as received; nothing here parses or
     * compares them.
     */
    @JSONField(name = "marketPrice") private String marketPrice;
    @JSONField(name = "memberPrice") private String memberPrice;
    @JSONField(name = "storePrice") private String storePrice;
    @JSONField(name = "leasePrice") private String leasePrice;
    @JSONField(name = "leaseDeposit") private String leaseDeposit;
    /**
     * leaseLimitDay, saleNum, sort and inventory are Integer wrappers and stay null when their
     * keys are missing; unboxing a null one throws NullPointerException.
     */
    @JSONField(name = "leaseLimitDay") private Integer leaseLimitDay;
    @JSONField(name = "vipValue") private String vipValue;
    @JSONField(name = "saleNum") private Integer saleNum;
    @JSONField(name = "sort") private Integer sort;
    @JSONField(name = "inventory") private Integer inventory;
    /**
     * paramData is kept as one raw string, and any structure inside it is left for callers to
     * parse.
     */
    @JSONField(name = "paramData") private String paramData;

    public Integer getLeaseLimitDay() {
        return leaseLimitDay;
    }

    public void setLeaseLimitDay(Integer leaseLimitDay) {
        this.leaseLimitDay = leaseLimitDay;
    }

    public String getLeaseDeposit() {
        return leaseDeposit;
    }

    public void setLeaseDeposit(String leaseDeposit) {
        this.leaseDeposit = leaseDeposit;
    }

    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public String getCover() {
        return cover;
    }
    public void setCover(String cover) {
        this.cover = cover;
    }
    public String getMarketPrice() {
        return marketPrice;
    }
    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }
    public String getMemberPrice() {
        return memberPrice;
    }
    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }
    public String getStorePrice() {
        return storePrice;
    }
    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }
    public String getLeasePrice() {
        return leasePrice;
    }
    public void setLeasePrice(String leasePrice) {
        this.leasePrice = leasePrice;
    }
    public Integer getSaleNum() {
        return saleNum;
    }
    public void setSaleNum(Integer saleNum) {
        this.saleNum = saleNum;
    }
    public Integer getSort() {
        return sort;
    }
    public void setSort(Integer sort) {
        this.sort = sort;
    }
    public Integer getInventory() {
        return inventory;
    }
    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }
    public String getParamData() {
        return paramData;
    }
    public void setParamData(String paramData) {
        this.paramData = paramData;
    }

    public String getVipValue() {
        return vipValue;
    }

    public void setVipValue(String vipValue) {
        this.vipValue = vipValue;
    }

    /**
     * Builds the text from ten fields in declaration order, wrapping string values in single
     * quotes; leaseDeposit, leaseLimitDay and vipValue are not included. Null values print as
     * null, so a bean with only id 5 set gives GoodsSkuBean{id=5, cover='null',
     * marketPrice='null', ... paramData='null'}.
     */
    @Override
    public String toString() {
        return "GoodsSkuBean{" +
                "id=" + id +
                ", cover='" + cover + '\'' +
                ", marketPrice='" + marketPrice + '\'' +
                ", memberPrice='" + memberPrice + '\'' +
                ", storePrice='" + storePrice + '\'' +
                ", leasePrice='" + leasePrice + '\'' +
                ", saleNum=" + saleNum +
                ", sort=" + sort +
                ", inventory=" + inventory +
                ", paramData='" + paramData + '\'' +
                '}';
    }
}
