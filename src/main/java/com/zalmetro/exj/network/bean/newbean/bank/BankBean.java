package com.zalmetro.exj.network.bean.newbean.bank;

public class BankBean {
}
