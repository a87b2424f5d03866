/*
 * Summary of one downline member as parsed from the server: avatar, nickname, an int count and an
 * amount kept as text.
 */
package com.zalmetro.exj.network.bean;

/**
 * 下级会员
 */
public class ChildBean {
    private String avatar;
    private String nickname;
    private int allNumber;
    private String allAmount;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public String getAllAmount() {
        return allAmount;
    }
}
