/*
 * Share poster layout: the image path, then the colour, size and start position of the nickname
 * text and of the phone text, and the start and end of the QR code.
 */
package com.zalmetro.exj.network.bean;

/**
 * 分享海报及昵称、手机号、二维码的位置
 */
public class PosterBannerBean {
    private String path;
    private String nameColor;
    private int nameSize;
    /**
     * Colours and positions are kept as strings; only the two sizes are ints.
     */
    private String nameStart;
    private String phoneColor;
    private int phoneSize;
    private String phoneStart;
    private String codeStart;
    private String codeEnd;

    public String getPath() {
        return path;
    }

    public String getNameColor() {
        return nameColor;
    }

    public int getNameSize() {
        return nameSize;
    }

    public String getNameStart() {
        return nameStart;
    }

    public String getPhoneColor() {
        return phoneColor;
    }

    public int getPhoneSize() {
        return phoneSize;
    }

    public String getPhoneStart() {
        return phoneStart;
    }

    public String getCodeStart() {
        return codeStart;
    }

    public String getCodeEnd() {
        return codeEnd;
    }
}
