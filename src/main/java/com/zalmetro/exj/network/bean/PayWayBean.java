package com.zalmetro.exj.network.bean;

/**
 * 支付方式 sort: 1.支付宝 2.微信
 */
public class PayWayBean {
    private int sort;

    public int getSort() {
        return sort;
    }
}
