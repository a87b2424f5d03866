/*
 * One courier: its code and display name.
 */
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

    //滚轮选择器显示的文字
    @Override
    public String toString() {
        // Returns null if the name was not parsed.
        return name;
    }
}
