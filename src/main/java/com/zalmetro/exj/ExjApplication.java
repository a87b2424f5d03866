package com.zalmetro.exj;

import android.app.Application;
import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmetro.exj.network.bean.UserInfoBean;

public class ExjApplication extends Application {
    private static ExjApplication instance;

    //当前登录用户，null表示未登录（游客）
    private UserInfoBean userInfoBean;
    private int isVipOrder;

    static {
        //下拉刷新、上拉加载的头部和底部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static ExjApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    /**
     * 用户等级 0.普通用户 1.高级会员 2.合伙人；未登录为0
     */
    public int getUserGrade() {
        return userInfoBean == null ? 0 : userInfoBean.getGrade();
    }

    public void setIsVipOrder(int isVipOrder) {
        this.isVipOrder = isVipOrder;
    }
}
