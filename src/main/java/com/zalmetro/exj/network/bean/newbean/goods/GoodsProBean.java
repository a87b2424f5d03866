package com.zalmetro.exj.network.bean.newbean.goods;

public class GoodsProBean {
}
