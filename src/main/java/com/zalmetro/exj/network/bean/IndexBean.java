/*
 * Home page payload: unread message count, banner and grid entries that share HomeGridItemBean,
 * and a hot goods list.
 */
package com.zalmetro.exj.network.bean;

import com.zalmetro.exj.network.bean.newbean.HomeGridItemBean;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsItemBean;
import java.util.List;

/**
 * 首页
 */
public class IndexBean {
    /**
     * Reads 0 when the field is absent.
     */
    private int noReadCount;
    private List<HomeGridItemBean> banner;
    private List<HomeGridItemBean> itemList;
    private List<GoodsItemBean> hotList;

    public int getNoReadCount() {
        return noReadCount;
    }

    public List<HomeGridItemBean> getBanner() {
        return banner;
    }

    public List<HomeGridItemBean> getItemList() {
        return itemList;
    }

    public List<GoodsItemBean> getHotList() {
        return hotList;
    }
}
