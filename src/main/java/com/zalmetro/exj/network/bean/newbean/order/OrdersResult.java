package com.zalmetro.exj.network.bean.newbean.order;

public class OrdersResult {
}
