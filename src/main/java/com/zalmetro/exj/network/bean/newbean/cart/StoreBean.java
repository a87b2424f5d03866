/*
 * One store group in the cart: its name, its goods and a selection flag. Only the flag can be
 * changed after parsing, through setSelect.
 */
package com.zalmetro.exj.network.bean.newbean.cart;

import java.util.List;

/**
 * 购物车中的店铺
 */
public class StoreBean {
    private String storeName;
    private List<CartGoodsBean> goodsList;
    private boolean select;

    public String getStoreName() {
        return storeName;
    }

    public List<CartGoodsBean> getGoodsList() {
        return goodsList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
