package com.zalmetro.exj.network.requestbean;

public class FeeInfoRequest {

    public static class GoodListBean {
    }
}
