package com.zalmetro.exj.network.bean;

public class PayWayBean {
}
