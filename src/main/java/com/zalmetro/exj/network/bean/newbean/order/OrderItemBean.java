/*
 * Summary of one order in the order list. It holds a subset of the OrderDetailBean fields, plus
 * the numeric id and storePrice, and lists its goods as OrderGoodsItemBean entries. The class is
 * Serializable, and Java serialization succeeds only if every nested object is Serializable too,
 * which OrderGoodsItemBean is.
 */
package com.zalmetro.exj.network.bean.newbean.order;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表项
 */
public class OrderItemBean implements Serializable {
    private int id;
    private String orderCode;
    /**
     * The status codes are boxed and can be null; unboxing a null throws NullPointerException.
     */
    private Integer orderType;
    private Integer orderStatus;
    private Integer leaseStatus;
    private Integer vipStatus;
    private int deliverType;
    private String storeName;
    /**
     * May be null; check it before iterating.
     */
    private List<OrderGoodsItemBean> goodsList;
    /**
     * The goods, coupon, integral, actual and store prices arrive as separate strings; nothing
     * here derives one from another.
     */
    private String goodsPrice;
    private String couponPrice;
    private String integralPrice;
    private String actualPrice;
    private String storePrice;
    private String createTime;
    private String consignee;
    private String mobile;
    private String address;

    public int getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public Integer getLeaseStatus() {
        return leaseStatus;
    }

    public Integer getVipStatus() {
        return vipStatus;
    }

    public int getDeliverType() {
        return deliverType;
    }

    public String getStoreName() {
        return storeName;
    }

    public List<OrderGoodsItemBean> getGoodsList() {
        return goodsList;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getIntegralPrice() {
        return integralPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }
}
