/*
 * Pairs each lease status with an integer value from 1 to 8 and a display message. getByValue
 * turns a stored value back into its constant.
 */
package com.zalmetro.exj.enums;

public enum LeaseStatusEnum {
    lease(1,"租赁中"),refund(2,"退还中"),leaseRejected(3,"租赁中(退货驳回)"),leaseRefund(4,"租赁退款中"),
    leaseRefundSuccess(5,"租赁退款成功"),complete(6,"已完成"),buy(7,"已购买"),leaseRefundFail(8,"退款失败");
    //定义私有变量
    private Integer _value;
    private String _msg;
    // 构造函数，枚举类型只能为私有
    LeaseStatusEnum(Integer value,String msg) {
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
     * Scans the constants in declaration order. An unknown value matches none and yields null, so
     * callers must check the result. A null argument also yields null, because equals(null) is
     * false.
     */
    public static LeaseStatusEnum getByValue(Integer value){
        for (LeaseStatusEnum lse : LeaseStatusEnum.values()) {
            if(lse.getValue().equals(value)){
                return lse;
            }
        }
        return null;
    }
}
