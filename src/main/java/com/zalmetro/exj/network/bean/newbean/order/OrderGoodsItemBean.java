/*
 * One goods line in an order list item: goods id, display fields, price string and quantity. It is
 * Serializable, like the OrderItemBean that contains it.
 */
package com.zalmetro.exj.network.bean.newbean.order;

import java.io.Serializable;

/**
 * 订单列表项中的商品
 */
public class OrderGoodsItemBean implements Serializable {
    private int goodsId;
    private String cover;
    private String title;
    private String paramData;
    private String price;
    /**
     * Quantity ordered; reads 0 if never set.
     */
    private int goodsNum;

    public int getGoodsId() {
        return goodsId;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getParamData() {
        return paramData;
    }

    public String getPrice() {
        return price;
    }

    public int getGoodsNum() {
        return goodsNum;
    }
}
