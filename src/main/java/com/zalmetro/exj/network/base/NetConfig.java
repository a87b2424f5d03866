/*
 * Server URLs, all derived once, at class load, from the exj.server system property.
 */
package com.zalmetro.exj.network.base;

/**
 * 网络配置：服务器地址由系统属性 exj.server 设置，默认为本机
 */
public class NetConfig {
    /**
     * Setting exj.server after this class has loaded changes nothing, because imageUrl and
     * qrCodeUrl are built from this value only once.
     */
    public static final String baseUrl = System.getProperty("exj.server", "http://127.0.0.1:8686");
    public static final String imageUrl = baseUrl + "/image/";
    public static final String qrCodeUrl = baseUrl + "/share?userCode=";
    public static final String pushChannel = "exj";
}
