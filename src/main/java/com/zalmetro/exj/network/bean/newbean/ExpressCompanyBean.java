package com.zalmetro.exj.network.bean.newbean;

/**
 * 快递公司
 */
public class ExpressCompanyBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
