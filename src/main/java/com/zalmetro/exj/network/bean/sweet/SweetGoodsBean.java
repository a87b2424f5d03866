/*
 * One exchangeable item, read-only and Serializable, identified by both goodsId and skuId. Its
 * price and deduction amounts are strings.
 */
package com.zalmetro.exj.network.bean.sweet;

import java.io.Serializable;

/**
 * 甜蜜值兑换商品：商品价格可用甜蜜值抵扣peakValue（会员memberPeakValue）
 */
public class SweetGoodsBean implements Serializable {
    private int goodsId;
    private int skuId;
    private String goodsTitle;
    private String cover;
    private String storePrice;
    /**
     * The ordinary and member deduction amounts are separate strings; this class leaves the choice
     * between them to the caller.
     */
    private String peakValue;
    private String memberPeakValue;

    public int getGoodsId() {
        return goodsId;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getCover() {
        return cover;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public String getPeakValue() {
        return peakValue;
    }

    public String getMemberPeakValue() {
        return memberPeakValue;
    }
}
