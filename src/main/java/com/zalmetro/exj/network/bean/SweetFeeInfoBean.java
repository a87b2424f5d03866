/*
 * Fees of an exchange order: actual price, maxSweetValue, sweetValue and the user's own sweet
 * value, all kept as strings.
 */
package com.zalmetro.exj.network.bean;

/**
 * 兑换订单费用
 */
public class SweetFeeInfoBean {
    private String actualPrice;
    private String maxSweetValue;
    private String sweetValue;
    private String userSweetValue;

    public String getActualPrice() {
        return actualPrice;
    }

    public String getMaxSweetValue() {
        return maxSweetValue;
    }

    public String getSweetValue() {
        return sweetValue;
    }

    public String getUserSweetValue() {
        return userSweetValue;
    }
}
