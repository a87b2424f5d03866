/*
 * One line of goods inside an order detail: cover, title, chosen spec text, price and quantity,
 * all read-only.
 */
package com.zalmetro.exj.network.bean.newbean.order;

/**
 * 订单中的商品
 */
public class DetailGoodsItemBean {
    private String cover;
    private String goodsTitle;
    private String paramData;
    /**
     * The price is kept as a string exactly as received; convert it before doing arithmetic.
     */
    private String price;
    private int goodsNumber;

    public String getCover() {
        return cover;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getParamData() {
        return paramData;
    }

    public String getPrice() {
        return price;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }
}
