/*
 * Read-only snapshot of one order's detail, holding three groups of fields side by side. The
 * general group has status, prices, payment, delivery and timestamps. The lease group has price,
 * day limits, start/confirm/return/end times, a rejection reason and a return shipment. The VIP
 * group has value, earnings periods, confirm/return times and a rejection reason. The class itself
 * holds no rule linking orderType to the status fields, so readers must choose the relevant group.
 * Amounts are strings, and status fields are boxed Integers that can be null.
 */
package com.zalmetro.exj.network.bean.newbean.order;

import com.zalmetro.exj.network.bean.newbean.address.StoreAddressBean;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean {
    private String orderCode;
    /**
     * The type and status codes are boxed Integers, so a missing value stays null; comparing one
     * with an int unboxes it and throws on null.
     */
    private Integer orderType;
    private Integer orderStatus;
    private Integer leaseStatus;
    private Integer vipStatus;
    private String storeName;
    /**
     * Every amount is a string as received; parse it to BigDecimal before adding or subtracting,
     * so that float error does not creep in.
     */
    private String goodsPrice;
    private String actualPrice;
    private String integralPrice;
    private String couponPrice;
    private String sweetPrice;
    /**
     * Boxed Boolean, so null, true and false are three separate states; using getPay() directly in
     * an if throws when it is null.
     */
    private Boolean pay;
    /**
     * Primitive ints read 0 when never set, so 0 cannot be told apart from an absent value.
     */
    private int payFrom;
    private int deliverType;
    private String consignee;
    private String mobile;
    private String address;
    /**
     * A nested object that may be null; check it before reading its fields.
     */
    private StoreAddressBean storeAddress;
    private List<DetailGoodsItemBean> goodList;
    private String createTime;
    private String payTime;
    private String shipTime;
    private String confirmTime;
    private String leasePrice;
    /**
     * The lease day and its lower and upper bounds are independent values; nothing here checks
     * that leaseMinDay <= leaseDay <= leaseMaxDay.
     */
    private int leaseDay;
    private int leaseMinDay;
    private int leaseMaxDay;
    private String leaseStartTime;
    private String leaseConfirmTime;
    private String leaseReturnTime;
    private String leaseEndTime;
    private String leaseRejectedReason;
    /**
     * The lease return shipment and the outgoing order shipment share the ShipBean type, and
     * either may be null.
     */
    private ShipBean leaseReturnShip;
    private ShipBean orderShip;
    private String vipValue;
    /**
     * One VipEarningsBean per earnings period.
     */
    private List<VipEarningsBean> vipEarnings;
    private String vipConfirmTime;
    private String vipReturnTime;
    private String vipRejectedReason;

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

    public String getStoreName() {
        return storeName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getIntegralPrice() {
        return integralPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getSweetPrice() {
        return sweetPrice;
    }

    public Boolean getPay() {
        return pay;
    }

    public int getPayFrom() {
        return payFrom;
    }

    public int getDeliverType() {
        return deliverType;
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

    public StoreAddressBean getStoreAddress() {
        return storeAddress;
    }

    public List<DetailGoodsItemBean> getGoodList() {
        return goodList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getShipTime() {
        return shipTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getLeasePrice() {
        return leasePrice;
    }

    public int getLeaseDay() {
        return leaseDay;
    }

    public int getLeaseMinDay() {
        return leaseMinDay;
    }

    public int getLeaseMaxDay() {
        return leaseMaxDay;
    }

    public String getLeaseStartTime() {
        return leaseStartTime;
    }

    public String getLeaseConfirmTime() {
        return leaseConfirmTime;
    }

    public String getLeaseReturnTime() {
        return leaseReturnTime;
    }

    public String getLeaseEndTime() {
        return leaseEndTime;
    }

    public String getLeaseRejectedReason() {
        return leaseRejectedReason;
    }

    public ShipBean getLeaseReturnShip() {
        return leaseReturnShip;
    }

    public ShipBean getOrderShip() {
        return orderShip;
    }

    public String getVipValue() {
        return vipValue;
    }

    public List<VipEarningsBean> getVipEarnings() {
        return vipEarnings;
    }

    public String getVipConfirmTime() {
        return vipConfirmTime;
    }

    public String getVipReturnTime() {
        return vipReturnTime;
    }

    public String getVipRejectedReason() {
        return vipRejectedReason;
    }

    /**
     * Shipment holder that exposes only an int type code; the meaning of each code is not defined
     * here.
     */
    public static class ShipBean {
        private int type;

        public int getType() {
            return type;
        }
    }
}
