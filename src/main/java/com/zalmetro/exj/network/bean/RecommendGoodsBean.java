/*
 * One page of recommended goods plus a flag telling whether a next page exists.
 */
package com.zalmetro.exj.network.bean;

import com.zalmetro.exj.network.bean.newbean.goods.GoodsBean;
import java.util.List;

/**
 * 推荐商品
 */
public class RecommendGoodsBean {
    private List<GoodsBean> list;
    private boolean nextPage;

    public List<GoodsBean> getList() {
        return list;
    }

    public boolean isNextPage() {
        return nextPage;
    }
}
