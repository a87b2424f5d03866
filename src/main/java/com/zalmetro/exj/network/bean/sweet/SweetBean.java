package com.zalmetro.exj.network.bean.sweet;

public class SweetBean {
}
