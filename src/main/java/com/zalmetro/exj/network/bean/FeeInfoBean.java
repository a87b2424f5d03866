/*
 * Fee breakdown of an unpaid order: goods total and freight as text, plus one GoodListBean per
 * product line.
 */
package com.zalmetro.exj.network.bean;

import java.util.List;

/**
 * 待付款订单费用
 */
public class FeeInfoBean {
    private String goodsPrice;
    private String freight;
    private List<GoodListBean> goodList;

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getFreight() {
        return freight;
    }

    public List<GoodListBean> getGoodList() {
        return goodList;
    }

    /**
     * One order line: cover, title, store price and member price as strings, and the quantity.
     */
    public static class GoodListBean {
        private String cover;
        private String goodsTitle;
        private String storePrice;
        private String memberPrice;
        /**
         * A plain int, so it reads 0 when the response leaves it out.
         */
        private int goodsNumber;

        public String getCover() {
            return cover;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getStorePrice() {
            return storePrice;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }
    }
}
