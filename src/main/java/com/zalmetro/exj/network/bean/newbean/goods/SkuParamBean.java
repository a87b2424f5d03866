/*
 * One spec entry on a SKU, with a getter and setter for every field.
 */
package com.zalmetro.exj.network.bean.newbean.goods;

/**
 * SKU的一项规格：规格sid(名称s) 取属性aid(名称a)，如 {"sid":1,"s":"颜色","aid":2,"a":"白色"}
 */
public class SkuParamBean {
    /**
     * The ids are boxed Integers, so compare them with equals; == compares references once values
     * leave Integer's small cached range.
     */
    private Integer sid;
    private String s;
    private Integer aid;
    private String a;

    public Integer getSid() {
        return sid;
    }

    public void setSid(Integer sid) {
        this.sid = sid;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public Integer getAid() {
        return aid;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }
}
