/*
 * Holds one app update record read from or written to JSON with Gson, each field bound by
 * @SerializedName to the key of the same name. The fields are boxed, so keys missing from the JSON
 * stay null. Only isIsMandatory turns a null into a primitive result.
 */
package com.zalmetro.exj.network.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateAppBean {
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("downloadUrl")
    private String downloadUrl;
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("id")
    private Integer id;
    @SerializedName("isMandatory")
    private Boolean isMandatory;
    @SerializedName("platform")
    private Integer platform;
    @SerializedName("updateContent")
    private String updateContent;
    /**
     * Kept as text rather than a number, exactly as the JSON gives it.
     */
    @SerializedName("versionCode")
    private String versionCode;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setIsMandatory(Boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    /**
     * Returns false both for an explicit false and when isMandatory is null, so callers need no
     * null check.
     */
    public boolean isIsMandatory() {
        return isMandatory != null && isMandatory;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionCode() {
        return versionCode;
    }
}
