/*
 * Result of an image upload: the stored file path and the original file name.
 */
package com.zalmetro.exj.network.bean;

/**
 * 上传的图片
 */
public class UserIconBean {
    private String filePath;
    private String originalName;

    public String getFilePath() {
        return filePath;
    }

    public String getOriginalName() {
        return originalName;
    }
}
