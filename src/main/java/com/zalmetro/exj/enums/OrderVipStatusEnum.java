/*
 * Pairs each VIP order status with an integer value from 1 to 8 and a display message. getByValue
 * maps a stored value back to its constant.
 */
package com.zalmetro.exj.enums;

public enum  OrderVipStatusEnum {
    earnings(1,"持续收益中"),earningsComplete(2,"收益结束"),refund(3,"退还中"),vipRefund(4,"退款中"),
    complete(5,"交易完成"),buy(6,"已转购买"),breakContract(7,"已毁约"),leaseRefundFail(8,"退款失败");
    private Integer _value;
    private String _msg;
    OrderVipStatusEnum(Integer value,String msg) {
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
     * Walks values() in order and returns the first constant whose value equals the argument. If
     * none matches, including when the argument is null, it returns null.
     */
    public static OrderVipStatusEnum getByValue(Integer value){
        for (OrderVipStatusEnum ovse : OrderVipStatusEnum.values()) {
            if(ovse.getValue().equals(value)){
                return ovse;
            }
        }
        return null;
    }
}
