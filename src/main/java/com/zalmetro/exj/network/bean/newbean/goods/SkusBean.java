/*
 * One spec and its list of attribute values. Each SkuAttrBean in attr carries its own optional and
 * selected flags, and every field can be replaced through a setter.
 */
package com.zalmetro.exj.network.bean.newbean.goods;

import java.util.List;

/**
 * 商品的一项规格（如颜色）及其可选属性，由GoodsBean的propertyData解析而来
 */
public class SkusBean {
    private Integer sid;
    private String name;
    /**
     * May be null until set; setAttr stores the given list itself, not a copy.
     */
    private List<SkuAttrBean> attr;

    public Integer getSid() {
        return sid;
    }

    public void setSid(Integer sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SkuAttrBean> getAttr() {
        return attr;
    }

    public void setAttr(List<SkuAttrBean> attr) {
        this.attr = attr;
    }
}
