/*
 * Request body for completing the basic profile, built through setters only. There are no getters,
 * so nothing in this class reads the fields back. Unset strings stay null and sex stays 0.
 */
package com.zalmetro.exj.network.requestbean;

/**
 * 完善基础信息
 */
public class BaseInfoRequest {
    private String avatar;
    private String nickname;
    private String inviter;
    private String birthday;
    private int sex;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
