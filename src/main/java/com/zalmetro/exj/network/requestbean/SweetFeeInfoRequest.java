/*
 * Request used to price or submit a sweet-value exchange of one SKU, with quantity, sweet value
 * and remark.
 */
package com.zalmetro.exj.network.requestbean;

/**
 * 兑换订单费用/提交兑换订单
 */
public class SweetFeeInfoRequest {
    /**
     * A public field with no setter, so it is assigned directly; being boxed, it can stay null.
     */
    public Integer addressId;
    private int skuId;
    private int number;
    private double sweetValue;
    private String remark;

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSweetValue(double sweetValue) {
        this.sweetValue = sweetValue;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
