/*
 * Carries one goods line of the settlement data, read from JSON by Gson through the SerializedName
 * keys: ids, count, title, cover, SKU parameters and several prices kept as text. Boxed Integer
 * and Boolean fields stay null when a key is missing, and the getters return them unchanged. The
 * one exception is isIsSweet, which folds null into false. originalBuy has no SerializedName and
 * starts true.
 */
package com.zalmetro.exj.network.bean.feeinfov2;

import com.google.gson.annotations.SerializedName;

/**
 * 订单结算使用的商品信息
 */
public class GoodListItem {
    /**
     * Key names equal the field names, so each annotation only pins the JSON key in case the field
     * is renamed.
     */
    @SerializedName("cartId")
    private Integer cartId;

    @SerializedName("cover")
    private String cover;

    @SerializedName("goodsId")
    private Integer goodsId;

    @SerializedName("goodsNumber")
    private Integer goodsNumber;

    @SerializedName("goodsTitle")
    private String goodsTitle;

    @SerializedName("isSweet")
    private Boolean isSweet;

    /**
     * Prices are Strings, so any arithmetic on them needs the caller to parse them first.
     */
    @SerializedName("memberPrice")
    private String memberPrice;

    @SerializedName("marketPrice")
    private String marketPrice;

    @SerializedName("paramData")
    private String paramData;

    @SerializedName("skuId")
    private Integer skuId;

    @SerializedName("storeId")
    private Integer storeId;

    @SerializedName("storePrice")
    private String storePrice;

    @SerializedName("sweetValue")
    private String sweetValue;

    @SerializedName("leasePrice")
    private String leasePrice;

    @SerializedName("leaseDeposit")
    private String leaseDeposit;

    /**
     * Gson maps this field by its own name. Because the class has an implicit no-arg constructor,
     * Gson runs this initializer, so the value stays true unless the JSON sets originalBuy.
     */
    private boolean originalBuy = true;

    public boolean isOriginalBuy() {
        return originalBuy;
    }

    public void setOriginalBuy(boolean originalBuy) {
        this.originalBuy = originalBuy;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setCartId(Integer cartId) {
        this.cartId = cartId;
    }

    public Integer getCartId() {
        return cartId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setIsSweet(Boolean isSweet) {
        this.isSweet = isSweet;
    }

    /**
     * Returns false for both null and false, so callers never unbox a null.
     */
    public boolean isIsSweet() {
        return isSweet != null && isSweet;
    }

    public void setSweetValue(String sweetValue) {
        this.sweetValue = sweetValue;
    }

    public String getSweetValue() {
        return sweetValue;
    }

    public void setGoodsNumber(Integer goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    /**
     * May return null when goodsNumber was absent; unboxing it into an int would throw.
     */
    public Integer getGoodsNumber() {
        return goodsNumber;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public void setParamData(String paramData) {
        this.paramData = paramData;
    }

    public String getParamData() {
        return paramData;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    public Integer getSkuId() {
        return skuId;
    }

    public String getLeaseDeposit() {
        return leaseDeposit;
    }

    public void setLeaseDeposit(String leaseDeposit) {
        this.leaseDeposit = leaseDeposit;
    }

    public String getLeasePrice() {
        return leasePrice;
    }

    public void setLeasePrice(String leasePrice) {
        this.leasePrice = leasePrice;
    }
}
