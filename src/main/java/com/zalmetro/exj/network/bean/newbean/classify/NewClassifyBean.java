/*
 * A goods category node that nests child categories of its own type in childList, so categories
 * form a tree. The node is Serializable, and selected is the only field with a setter.
 */
package com.zalmetro.exj.network.bean.newbean.classify;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品分类，一级分类带二级分类childList
 */
public class NewClassifyBean implements Serializable {
    private int id;
    private String name;
    private String pic;
    /**
     * Nothing in this class sets this list, so a node without children may return null; check
     * before iterating.
     */
    private ArrayList<NewClassifyBean> childList;
    private boolean selected;
    private int level;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public ArrayList<NewClassifyBean> getChildList() {
        return childList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getLevel() {
        return level;
    }
}
