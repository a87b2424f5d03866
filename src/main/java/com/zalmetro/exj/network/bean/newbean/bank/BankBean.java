/*
 * One bound withdrawal account: id, bank code, bank name and card number.
 */
package com.zalmetro.exj.network.bean.newbean.bank;

/**
 * 绑定的提现账户
 */
public class BankBean {
    private int id;
    private String bankCode;
    private String bankName;
    /**
     * Kept as a string, so leading zeros are preserved.
     */
    private String bankCard;

    public int getId() {
        return id;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCard() {
        return bankCard;
    }
}
