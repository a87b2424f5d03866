package com.zalmetro.exj.utils;

import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.network.bean.UserInfoBean;

public class PublicMethodUtil {

    /**
     * 保存当前登录用户
     */
    public static void saveUserInfo(UserInfoBean userInfoBean) {
        ExjApplication.getInstance().setUserInfoBean(userInfoBean);
    }
}
