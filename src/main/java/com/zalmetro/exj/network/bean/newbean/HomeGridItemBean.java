/*
 * One banner or grid cell on the home page: image URL, description and the data of its click
 * action.
 */
package com.zalmetro.exj.network.bean.newbean;

/**
 * 首页轮播图/宫格项，paramData为点击动作的JSON
 */
public class HomeGridItemBean {
    private String bannerUrl;
    private String bannerDesc;
    /**
     * Kept as a raw string; nothing in this class parses it.
     */
    private String paramData;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBannerDesc() {
        return bannerDesc;
    }

    public String getParamData() {
        return paramData;
    }
}
