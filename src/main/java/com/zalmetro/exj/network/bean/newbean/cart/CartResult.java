package com.zalmetro.exj.network.bean.newbean.cart;

public class CartResult {
}
