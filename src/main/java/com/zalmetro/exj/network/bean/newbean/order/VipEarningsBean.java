/*
 * One earnings period of a VIP order: period number, push time, amount string and status code, all
 * read-only.
 */
package com.zalmetro.exj.network.bean.newbean.order;

/**
 * VIP订单收益期，status: 1.已返
 */
public class VipEarningsBean {
    private int periods;
    private String pushTime;
    private String amount;
    /**
     * Boxed, so null is possible besides the status codes.
     */
    private Integer status;

    public int getPeriods() {
        return periods;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getAmount() {
        return amount;
    }

    public Integer getStatus() {
        return status;
    }
}
