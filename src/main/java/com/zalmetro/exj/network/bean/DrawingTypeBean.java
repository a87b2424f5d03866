/*
 * One withdrawal method: its id and the name shown to the user.
 */
package com.zalmetro.exj.network.bean;

/**
 * 提现方式
 */
public class DrawingTypeBean {
    private int id;
    private String modeName;

    public int getId() {
        return id;
    }

    public String getModeName() {
        return modeName;
    }

    //滚轮选择器显示的文字
    @Override
    public String toString() {
        // Returns null if modeName was not parsed.
        return modeName;
    }
}
