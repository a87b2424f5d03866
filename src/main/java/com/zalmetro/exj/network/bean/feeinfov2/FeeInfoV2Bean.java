/*
 * Holds the settlement response parsed by Gson: an overall actual price and user integral as text,
 * plus storeList, with one StoreListItem per store carrying its own goods and prices.
 */
package com.zalmetro.exj.network.bean.feeinfov2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 订单信息结算
 */
public class FeeInfoV2Bean {

    @SerializedName("actualPrice")
    private String actualPrice;

    /**
     * Null, not empty, when the JSON lacks storeList.
     */
    @SerializedName("storeList")
    private List<StoreListItem> storeList;

    @SerializedName("userIntegral")
    private String userIntegral;

    public void setUserIntegral(String userIntegral) {
        this.userIntegral = userIntegral;
    }

    public String getUserIntegral() {
        return userIntegral;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setStoreList(List<StoreListItem> storeList) {
        this.storeList = storeList;
    }

    public List<StoreListItem> getStoreList() {
        return storeList;
    }

}
