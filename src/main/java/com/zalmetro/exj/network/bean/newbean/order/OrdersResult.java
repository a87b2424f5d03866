/*
 * One page of the order list. nextPage is a boxed Boolean, so it can be null as well as true or
 * false; unboxing a null throws.
 */
package com.zalmetro.exj.network.bean.newbean.order;

import java.util.List;

/**
 * 订单列表
 */
public class OrdersResult {
    private List<OrderItemBean> list;
    private Boolean nextPage;

    public List<OrderItemBean> getList() {
        return list;
    }

    public Boolean getNextPage() {
        return nextPage;
    }
}
