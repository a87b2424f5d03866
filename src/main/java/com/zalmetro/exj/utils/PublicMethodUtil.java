/*
 * Keeps the accounts that have logged in on this device as a JSON list in shared preferences, most
 * recent first, and sets the current user on the application. Both save and delete read the whole
 * list, edit it and write it back.
 */
package com.zalmetro.exj.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.network.bean.UserInfoBean;

import java.util.List;

public class PublicMethodUtil {
    /** 本机登录过的账号，供切换账号使用 */
    private static final String USERS = "users";

    /**
     * 保存当前登录用户，并记入本机登录过的账号
     */
    public static void saveUserInfo(UserInfoBean userInfoBean) {
        ExjApplication.getInstance().setUserInfoBean(userInfoBean);
        List<UserInfoBean> users = getAllUsers();
        // Removing any entry with the same id before inserting at index 0 keeps each account once
        // and moves a repeat login to the front: saving A into [B, A] gives [A, B].
        users.removeIf(user -> user.getId() == userInfoBean.getId());
        users.add(0, userInfoBean);
        AbSharedUtil.putString(USERS, new Gson().toJson(users));
    }

    /**
     * 本机登录过的账号，最近登录的在前
     */
    public static List<UserInfoBean> getAllUsers() {
        // When nothing is stored, the "[]" default parses to an empty list, so callers get a list
        // rather than null.
        return new Gson().fromJson(AbSharedUtil.getString(USERS, "[]"), new TypeToken<List<UserInfoBean>>() {
        }.getType());
    }

    /**
     * 从本机登录过的账号中删除
     */
    public static void deleteUser(UserInfoBean userInfoBean) {
        List<UserInfoBean> users = getAllUsers();
        users.removeIf(user -> user.getId() == userInfoBean.getId());
        AbSharedUtil.putString(USERS, new Gson().toJson(users));
    }
}
