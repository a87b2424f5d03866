/*
 * Cart response: a list of store groups, each holding its own goods.
 */
package com.zalmetro.exj.network.bean.newbean.cart;

import java.util.List;

/**
 * 购物车，按店铺分组
 */
public class CartResult {
    private List<StoreBean> list;

    public List<StoreBean> getList() {
        return list;
    }
}
