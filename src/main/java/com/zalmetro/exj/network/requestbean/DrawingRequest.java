/*
 * Setter-only withdrawal request carrying a bank id, an amount, a pay password and a store id.
 */
package com.zalmetro.exj.network.requestbean;

/**
 * 提现
 */
public class DrawingRequest {
    private int bankId;
    /**
     * The amount is held as a double, so values such as 0.1 are binary approximations.
     */
    private double money;
    private String payPwd;
    private int storeId;

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
