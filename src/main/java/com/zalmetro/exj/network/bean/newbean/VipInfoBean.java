/*
 * Carries counts and text values that fastjson reads from one JSON object, each field bound
 * through its @JSONField name to the JSON key of the same spelling. It has no logic of its own:
 * values are set by the parser or by callers through the setters and are read back unchanged.
 */
package com.zalmetro.exj.network.bean.newbean;

import com.alibaba.fastjson.annotation.JSONField;

public class VipInfoBean {
    @JSONField(name = "integral") private String integral;
    /**
     * The counts are Integer wrappers, so a key that is missing or null in the JSON leaves them
     * null, and unboxing such a value into an int throws NullPointerException.
     */
    @JSONField(name = "earningsCount") private Integer earningsCount;
    @JSONField(name = "notReceivedCount") private Integer notReceivedCount;
    @JSONField(name = "notDeliveryCount") private Integer notDeliveryCount;
    @JSONField(name = "notPaymentCount") private Integer notPaymentCount;
    /**
     * These values stay strings exactly as received; any numeric use needs parsing by the caller.
     */
    @JSONField(name = "vipValue") private String vipValue;
    @JSONField(name = "totalAmount") private String totalAmount;
    public String getTotalAmount() {
        return totalAmount;
    }
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
    public String getVipValue() {
        return vipValue;
    }
    public void setVipValue(String vipValue) {
        this.vipValue = vipValue;
    }
    public Integer getNotPaymentCount() {
        return notPaymentCount;
    }
    public void setNotPaymentCount(Integer notPaymentCount) {
        this.notPaymentCount = notPaymentCount;
    }
    public Integer getNotDeliveryCount() {
        return notDeliveryCount;
    }
    public void setNotDeliveryCount(Integer notDeliveryCount) {
        this.notDeliveryCount = notDeliveryCount;
    }
    public Integer getNotReceivedCount() {
        return notReceivedCount;
    }
    public void setNotReceivedCount(Integer notReceivedCount) {
        this.notReceivedCount = notReceivedCount;
    }
    public Integer getEarningsCount() {
        return earningsCount;
    }
    public void setEarningsCount(Integer earningsCount) {
        this.earningsCount = earningsCount;
    }
    public String getIntegral() {
        return integral;
    }
    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
