/*
 * One page of goods that can be exchanged for sweet value; nextPage says whether another page can
 * be fetched.
 */
package com.zalmetro.exj.network.bean.sweet;

import java.util.List;

/**
 * 甜蜜集市可兑换商品分页
 */
public class SweetBean {
    private List<SweetGoodsBean> list;
    private boolean nextPage;

    public List<SweetGoodsBean> getList() {
        return list;
    }

    public boolean isNextPage() {
        return nextPage;
    }
}
