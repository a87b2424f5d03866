/*
 * One coupon as parsed from the server, with the money amounts and the end time kept as strings
 * and the status fields as ints.
 */
package com.zalmetro.exj.network.bean;

import java.util.List;

/**
 * 优惠券
 */
public class CouponBean {
    private int id;
    private String name;
    private String money;
    private String minimum;
    private String endTime;
    private int status;
    private int isStale;
    /**
     * Integer codes rather than texts; this class does not define what they mean.
     */
    private List<Integer> notUseReason;
    /**
     * Boxed Boolean, like selected: null when absent, and unboxing null into a boolean throws
     * NullPointerException.
     */
    private Boolean available;
    private Boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getMinimum() {
        return minimum;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public int getIsStale() {
        return isStale;
    }

    public List<Integer> getNotUseReason() {
        return notUseReason;
    }

    public Boolean getAvailable() {
        return available;
    }

    public Boolean getSelected() {
        return selected;
    }
}
