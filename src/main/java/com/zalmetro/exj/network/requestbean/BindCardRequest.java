/*
 * Setter-only request for binding a payout account: bank id, card number, branch, real name and
 * pay password. Unset strings stay null.
 */
package com.zalmetro.exj.network.requestbean;

/**
 * 绑定银行卡/支付宝
 */
public class BindCardRequest {
    /**
     * Stays 0 if setBankId is never called.
     */
    private int bankId;
    private String bankCard;
    private String branchName;
    private String realName;
    private String payPwd;

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
