package com.zalmetro.exj.network.bean.newbean;

public class ExpressCompanyBean {
}
