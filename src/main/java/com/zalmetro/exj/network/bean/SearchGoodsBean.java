/*
 * One page of search results plus a flag telling whether a next page exists.
 */
package com.zalmetro.exj.network.bean;

import com.zalmetro.exj.network.bean.newbean.goods.GoodsBean;
import java.util.List;

/**
 * 搜索商品
 */
public class SearchGoodsBean {
    private List<GoodsBean> list;
    private boolean nextPage;

    public List<GoodsBean> getList() {
        return list;
    }

    public boolean isNextPage() {
        return nextPage;
    }
}
