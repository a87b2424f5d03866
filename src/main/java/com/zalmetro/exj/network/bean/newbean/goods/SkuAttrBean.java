/*
 * One attribute value of a spec. Every field has a setter, so its flags can be rewritten in place
 * after the object is built.
 */
package com.zalmetro.exj.network.bean.newbean.goods;

/**
 * 规格的一个属性（如白色）：optional 在已选的其它规格下是否有货可选，selected 是否已选
 */
public class SkuAttrBean {
    private Integer aid;
    private String name;
    /**
     * Boxed, so it may be null as well as true or false; unboxing a null here throws
     * NullPointerException.
     */
    private Boolean optional;
    private boolean selected;

    public Integer getAid() {
        return aid;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getOptional() {
        return optional;
    }

    public void setOptional(Boolean optional) {
        this.optional = optional;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
