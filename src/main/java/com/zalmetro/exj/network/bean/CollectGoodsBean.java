/*
 * One favourited product: its id, cover image, title and list of GoodsSkuBean entries.
 */
package com.zalmetro.exj.network.bean;

import com.zalmetro.exj.network.bean.newbean.goods.GoodsSkuBean;
import java.util.List;

/**
 * 收藏的商品
 */
public class CollectGoodsBean {
    private int goodsId;
    private String cover;
    private String title;
    /**
     * Null if the response omits the list.
     */
    private List<GoodsSkuBean> goodsSkuVos;

    public int getGoodsId() {
        return goodsId;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public List<GoodsSkuBean> getGoodsSkuVos() {
        return goodsSkuVos;
    }
}
