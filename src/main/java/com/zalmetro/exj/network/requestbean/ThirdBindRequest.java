/*
 * Setter-only request that binds a third-party account, identified by openId and platform, to a
 * phone number confirmed with code. It also carries the account's nickname, avatar and gender.
 */
package com.zalmetro.exj.network.requestbean;

/**
 * 第三方账号绑定手机号
 */
public class ThirdBindRequest {
    private String openId;
    private int platform;
    private String nickname;
    private String avatar;
    /**
     * Gender is a string here, unlike the int sex in BaseInfoRequest.
     */
    private String gender;
    private String phone;
    private String code;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
