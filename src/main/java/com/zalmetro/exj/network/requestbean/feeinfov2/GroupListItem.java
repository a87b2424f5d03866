/*
 * Per-store order options. storeId is fixed at construction and read back through its getter,
 * addressId can be both read and written, and coupon, integral, periods and remark are write-only.
 * toString prints every field; a fresh item for store 3 prints GroupListItem{storeId=3,
 * addressId=null, couponId=null, useIntegral=false, periods=null, remark='null'}.
 */
package com.zalmetro.exj.network.requestbean.feeinfov2;

/**
 * 下单时一个店铺的选择：自提门店（addressId为空则快递）、优惠券、是否使用积分、VIP返还期数、备注
 */
public class GroupListItem {
    private Integer storeId;
    private Integer addressId;
    private Integer couponId;
    private boolean useIntegral;
    private Integer periods;
    private String remark;

    public GroupListItem(Integer storeId) {
        this.storeId = storeId;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public void setUseIntegral(boolean useIntegral) {
        this.useIntegral = useIntegral;
    }

    public void setPeriods(Integer periods) {
        this.periods = periods;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Unset boxed fields print as null, and a null remark prints inside quotes as 'null'.
     */
    @Override
    public String toString() {
        return "GroupListItem{storeId=" + storeId + ", addressId=" + addressId + ", couponId=" + couponId
                + ", useIntegral=" + useIntegral + ", periods=" + periods + ", remark='" + remark + "'}";
    }
}
