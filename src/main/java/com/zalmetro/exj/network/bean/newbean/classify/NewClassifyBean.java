package com.zalmetro.exj.network.bean.newbean.classify;

public class NewClassifyBean {
}
