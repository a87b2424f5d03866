/*
 * One selectable cancellation reason: an id and its description text.
 */
package com.zalmetro.exj.network.bean;

/**
 * 订单取消原因
 */
public class OrderCancelReason {
    private int id;
    private String description;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
