/*
 * Groups the goods, coupons and prices of one store within a settlement, filled by Gson from the
 * JSON keys in the SerializedName annotations. Money values such as the actual, coupon, goods,
 * order, integral and VIP prices and the freight are kept as Strings. goodList holds the
 * GoodListItem entries for this store. storeId is boxed and can be null, while supportExtract is a
 * primitive and reads false when its key is absent.
 */
package com.zalmetro.exj.network.bean.feeinfov2;

import com.zalmetro.exj.network.bean.CouponBean;
import com.zalmetro.exj.network.bean.newbean.address.StoreAddressBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 订单信息结算的商品集合
 */
public class StoreListItem {
    @SerializedName("actualPrice")
    private String actualPrice;

    /**
     * Lists stay null rather than empty when their key is missing, so callers must check before
     * iterating.
     */
    @SerializedName("couponList")
    private List<CouponBean> couponList;

    @SerializedName("couponPrice")
    private String couponPrice;

    @SerializedName("freight")
    private String freight;

    @SerializedName("goodList")
    private List<GoodListItem> goodList;

    @SerializedName("goodsPrice")
    private String goodsPrice;

    @SerializedName("orderPrice")
    private String orderPrice;

    @SerializedName("storeName")
    private String storeName;

    /**
     * Boxed so a missing storeId stays null instead of becoming 0.
     */
    @SerializedName("storeId")
    private Integer storeId;

    @SerializedName("integralPrice")
    private String integralPrice;

    @SerializedName("vipValue")
    private String vipValue;

    /**
     * vipPeriods is a list while periods is a single Integer; they come from separate keys and
     * nothing here links them.
     */
    @SerializedName("vipPeriods")
    private List<VipPeriods> vipPeriods;

    /**
     * Null when absent; unboxing it to int would throw.
     */
    @SerializedName("periods")
    private Integer periods;

    @SerializedName("totalVipValue")
    private String totalVipValue;

    /**
     * Primitive boolean, so an absent key leaves it false and null cannot be told apart from
     * false.
     */
    @SerializedName("supportExtract")
    private boolean supportExtract;

    @SerializedName("storeAddress")
    private List<StoreAddressBean> storeAddress;

    public boolean isSupportExtract() {
        return supportExtract;
    }

    public void setSupportExtract(boolean supportExtract) {
        this.supportExtract = supportExtract;
    }

    public List<StoreAddressBean> getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(List<StoreAddressBean> storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setGoodList(List<GoodListItem> goodList) {
        this.goodList = goodList;
    }

    public List<GoodListItem> getGoodList() {
        return goodList;
    }

    /**
     * Setters only store the reference; no value is checked or parsed.
     */
    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setCouponList(List<CouponBean> couponList) {
        this.couponList = couponList;
    }

    public List<CouponBean> getCouponList() {
        return couponList;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getFreight() {
        return freight;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setIntegralPrice(String integralPrice) {
        this.integralPrice = integralPrice;
    }

    public String getIntegralPrice() {
        return integralPrice;
    }

    public List<VipPeriods> getVipPeriods() {
        return vipPeriods;
    }

    public void setVipPeriods(List<VipPeriods> vipPeriods) {
        this.vipPeriods = vipPeriods;
    }

    public Integer getPeriods() {
        return periods;
    }

    public void setPeriods(Integer periods) {
        this.periods = periods;
    }

    public String getTotalVipValue() {
        return totalVipValue;
    }

    public void setTotalVipValue(String totalVipValue) {
        this.totalVipValue = totalVipValue;
    }

    public String getVipValue() {
        return vipValue;
    }

    public void setVipValue(String vipValue) {
        this.vipValue = vipValue;
    }
}
