package com.zalmetro.exj.network.bean.newbean.address;

public class StoreAddressBean {
}
