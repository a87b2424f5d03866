package com.zalmetro.exj.network.bean.signsweet;

public class SignHistoryBean {
}
