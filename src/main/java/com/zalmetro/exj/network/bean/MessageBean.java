package com.zalmetro.exj.network.bean;

public class MessageBean {

    public static class MessageDetailBean {
    }
}
