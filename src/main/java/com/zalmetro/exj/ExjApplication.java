/*
 * Process-wide state for the app. A static block sets the default pull-to-refresh header and
 * footer when the class loads. onCreate publishes the singleton. The object keeps the logged-in
 * user and a VIP order flag in memory and opens the local database on first use. getInstance
 * returns null before onCreate runs, and getContext then fails because it dereferences that null.
 */
package com.zalmetro.exj;

import android.app.Application;
import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmetro.exj.greendao.DaoMaster;
import com.zalmetro.exj.greendao.DaoSession;
import com.zalmetro.exj.network.bean.UserInfoBean;

public class ExjApplication extends Application {
    /**
     * Assigned only in onCreate.
     */
    private static ExjApplication instance;

    //当前登录用户，null表示未登录（游客）
    private UserInfoBean userInfoBean;
    /**
     * Starts at 0 and stores whatever int it is given, with no range check.
     */
    private int isVipOrder;
    //本地数据库（搜索历史）
    private DaoSession daoSession;

    static {
        //下拉刷新、上拉加载的头部和底部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // Runs once at class load, before any SmartRefreshLayout is built, so every refresh layout
        // in the app gets these classic header and footer views by default.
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

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            // Opened lazily on the first call against the local exj.db file; later calls return
            // the same session.
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "exj.db").getWritableDb()).newSession();
        }
        return daoSession;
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

    public int getIsVipOrder() {
        return isVipOrder;
    }

    public void setIsVipOrder(int isVipOrder) {
        this.isVipOrder = isVipOrder;
    }
}
