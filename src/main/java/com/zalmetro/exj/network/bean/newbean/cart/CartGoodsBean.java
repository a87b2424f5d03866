/*
 * One cart line: product id, cover, title, quantity and chosen SKU, plus the sale and del flags
 * from the server.
 */
package com.zalmetro.exj.network.bean.newbean.cart;

import com.zalmetro.exj.network.bean.newbean.goods.GoodsSkuBean;

/**
 * 购物车中的商品
 */
public class CartGoodsBean {
    private int id;
    private String cover;
    private String goodsTitle;
    private int goodsNum;
    private GoodsSkuBean sku;
    private boolean sale;
    private boolean del;
    /**
     * The only field with a setter, so it is the one value that can change after parsing while the
     * others stay as received.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public GoodsSkuBean getSku() {
        return sku;
    }

    public boolean isSale() {
        return sale;
    }

    public boolean isDel() {
        return del;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
