/*
 * A user's store earnings, with every amount kept as a string. It is Serializable because
 * UserInfoBean, which is Serializable, holds one.
 */
package com.zalmetro.exj.network.bean;

import java.io.Serializable;

/**
 * 用户的店铺收益
 */
public class StoreInfoBean implements Serializable {
    private int id;
    private String amount;
    private String totalAmount;
    private String noAmount;
    private String freezeAmount;

    public int getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getNoAmount() {
        return noAmount;
    }

    public String getFreezeAmount() {
        return freezeAmount;
    }
}
