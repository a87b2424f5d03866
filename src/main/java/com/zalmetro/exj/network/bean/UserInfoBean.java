/*
 * User profile as parsed from the server and, being an ObjectBox entity, also stored locally.
 * Every field has a getter and a setter, and ObjectBox persists all of them except storeInfo. It
 * is Serializable, so a whole profile, including the StoreInfoBean it holds, can travel in an
 * Intent or a Bundle.
 */
package com.zalmetro.exj.network.bean;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

/**
 * 用户信息（ObjectBox实体，保存登录过的账号）
 */
@Entity
public class UserInfoBean implements Serializable {
    /**
     * uid is the ObjectBox key; assignable = true lets ObjectBox keep the uid the code sets
     * instead of always generating one. It is separate from the int id field.
     */
    @Id(assignable = true)
    private Long uid;
    private String birthday;
    private String openId;
    /**
     * Int counters such as this one read 0 when the server leaves them out.
     */
    private int couponCount;
    private int nowParentId;
    private String userCode;
    private String lastLoginIp;
    private int number;
    private String integral;
    /**
     * Money and point values are kept as strings, so the server's text is shown exactly as sent;
     * parse them before doing arithmetic.
     */
    private String marketAmount;
    private String marketChain;
    private int storeGrade;
    private String nickname;
    /**
     * Separate from uid; nothing in this class keeps the two equal.
     */
    private int id;
    private int monthSign;
    /**
     * Boolean flags named isX get accessors named isIsX, while the field names still match the
     * JSON keys.
     */
    private boolean isPayPwd;
    private int sex;
    private String mobile;
    private String avatar;
    private boolean isNew;
    /**
     * A boxed Long, unlike the int nowParentId, so it can hold null when there is no value.
     */
    private Long parentId;
    private boolean isSign;
    /**
     * RetroFactory sends the token it reads through AbSharedUtil, not this field directly.
     */
    private String token;
    private boolean isChangeParent;
    private String lastLoginTime;
    private String totalAmount;
    private String allAmount;
    private String sweetValue;
    private String createTime;
    private int parentNumber;
    private int grade;
    private int collectionCount;
    private String firstAmount;
    private String username;
    private String sweetJar;
    private String shareParentMobile;
    /**
     * Skipped by ObjectBox only, so a profile loaded from the box has storeInfo null until it is
     * set again, while Java serialization still includes it.
     */
    @Transient
    private StoreInfoBean storeInfo;

    /**
     * Null until assigned, since uid is a boxed Long.
     */
    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getNowParentId() {
        return nowParentId;
    }

    public void setNowParentId(int nowParentId) {
        this.nowParentId = nowParentId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getMarketAmount() {
        return marketAmount;
    }

    public void setMarketAmount(String marketAmount) {
        this.marketAmount = marketAmount;
    }

    public String getMarketChain() {
        return marketChain;
    }

    public void setMarketChain(String marketChain) {
        this.marketChain = marketChain;
    }

    public int getStoreGrade() {
        return storeGrade;
    }

    public void setStoreGrade(int storeGrade) {
        this.storeGrade = storeGrade;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMonthSign() {
        return monthSign;
    }

    public void setMonthSign(int monthSign) {
        this.monthSign = monthSign;
    }

    public boolean isIsPayPwd() {
        return isPayPwd;
    }

    public void setIsPayPwd(boolean isPayPwd) {
        this.isPayPwd = isPayPwd;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public boolean isIsSign() {
        return isSign;
    }

    public void setIsSign(boolean isSign) {
        this.isSign = isSign;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isIsChangeParent() {
        return isChangeParent;
    }

    public void setIsChangeParent(boolean isChangeParent) {
        this.isChangeParent = isChangeParent;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public String getSweetValue() {
        return sweetValue;
    }

    public void setSweetValue(String sweetValue) {
        this.sweetValue = sweetValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getParentNumber() {
        return parentNumber;
    }

    public void setParentNumber(int parentNumber) {
        this.parentNumber = parentNumber;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public String getFirstAmount() {
        return firstAmount;
    }

    public void setFirstAmount(String firstAmount) {
        this.firstAmount = firstAmount;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSweetJar() {
        return sweetJar;
    }

    public void setSweetJar(String sweetJar) {
        this.sweetJar = sweetJar;
    }

    public String getShareParentMobile() {
        return shareParentMobile;
    }

    public void setShareParentMobile(String shareParentMobile) {
        this.shareParentMobile = shareParentMobile;
    }

    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    /**
     * Needed after loading a profile from ObjectBox, which does not store this field.
     */
    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    /**
     * Writes the same field as setIsChangeParent; either name updates isChangeParent.
     */
    public void setChangeParent(boolean isChangeParent) {
        this.isChangeParent = isChangeParent;
    }
}
