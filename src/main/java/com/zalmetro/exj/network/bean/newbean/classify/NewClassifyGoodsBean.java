/*
 * One page of goods for a category: the items on this page, plus nextPage, which tells the caller
 * whether another page can be requested.
 */
package com.zalmetro.exj.network.bean.newbean.classify;

import com.zalmetro.exj.network.bean.newbean.goods.GoodsItemBean;

import java.util.List;

/**
 * 商品列表分页
 */
public class NewClassifyGoodsBean {
    private List<GoodsItemBean> list;
    private boolean nextPage;

    public List<GoodsItemBean> getList() {
        return list;
    }

    public boolean isNextPage() {
        return nextPage;
    }
}
