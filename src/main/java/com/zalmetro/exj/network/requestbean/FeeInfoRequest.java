package com.zalmetro.exj.network.requestbean;

/**
 * 查询订单费用
 */
public class FeeInfoRequest {

    public static class GoodListBean {
        private int num;
        private int skuId;

        public void setNum(int num) {
            this.num = num;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }
    }
}
