/*
 * The outer class has no members of its own; it only hosts GoodListBean, the per-SKU line used in
 * fee and order requests.
 */
package com.zalmetro.exj.network.requestbean;

import java.io.Serializable;

/**
 * 查询订单费用
 */
public class FeeInfoRequest {

    /**
     * One SKU with the quantity to buy. It is Serializable and has both getters and setters, so it
     * can be built up and read back.
     */
    public static class GoodListBean implements Serializable {
        private int num;
        private int skuId;

        public int getNum() {
            return num;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }
    }
}
