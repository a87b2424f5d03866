/*
 * Pairs each order status with an integer value from 0 to 7 and a display message. getByValue maps
 * a stored value back to its constant.
 */
package com.zalmetro.exj.enums;

public enum OrderStatusEnum {
    cancelled(0,"已取消"),completed(1,"已完成"),notPay(2,"待付款"),waitDelivery(3,"待发货"),waitConfirm(4,"待收货"),
    refund(5,"已退款"),lease(6,"租赁中"),vip(7,"收益中");
    //定义私有变量
    private Integer _value;
    private String _msg;
    // 构造函数，枚举类型只能为私有
    OrderStatusEnum(Integer value,String msg) {
        _value = value;
        _msg = msg;
    }
    public Integer getValue() {
        return _value;
    }
    public String getMsg() {
        return _msg;
    }

    /**
     * Performs a linear scan over values(). It returns null for any value with no matching
     * constant, including null itself, since equals(null) is false.
     */
    public static OrderStatusEnum getByValue(Integer value){
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if(ose.getValue().equals(value)){
                return ose;
            }
        }
        return null;
    }
}
