/*
 * One goods parameter row, held as prop, value and unit strings. It is read-only and Serializable.
 */
package com.zalmetro.exj.network.bean.newbean.goods;

import java.io.Serializable;

/**
 * 商品参数
 */
public class GoodsProBean implements Serializable {
    private String prop;
    private String value;
    private String unit;

    public String getProp() {
        return prop;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
