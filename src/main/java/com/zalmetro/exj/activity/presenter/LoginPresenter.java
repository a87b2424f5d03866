/*
 * Decides at startup whether the saved session is still valid by requesting the current user info,
 * then opens the main page after a two-second delay either way. On success the info is saved; on
 * failure the cached user and token are cleared. Both paths post runStartMainPage to the shared
 * handler.
 */
package com.zalmetro.exj.activity.presenter;

import android.content.Context;
import android.os.Handler;

import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.activity.contract.LoginContract;
import com.zalmetro.exj.activity.model.LoginModel;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.UserInfoBean;
import com.zalmetro.exj.utils.AbSharedUtil;
import com.zalmetro.exj.utils.PublicMethodUtil;

public class LoginPresenter implements LoginContract.Presenter {

    private final LoginContract.View view;
    /**
     * Binds to the Looper of the thread that builds the presenter, normally the main thread.
     */
    private final Handler handler = new Handler();

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
        new LoginModel();
    }

    //检查用户是否已经登录
    @Override
    public void checkUserLogined() {
        // The view must also be a Context, since it is cast for the scheduler transformer.
        RetroFactory.getInstance().getUserInfo(true)
                .compose(RxSchedulers.io_main((Context) view))
                .subscribeWith(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onHandleSuccess(UserInfoBean infoBean) {
                        //请求当前获取用户信息接口,成功后用户已登录,进入应用主界面
                        PublicMethodUtil.saveUserInfo(infoBean);
                        handler.postDelayed(runStartMainPage,2000);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        //接口请求失败
                        ExjApplication.getInstance().setUserInfoBean(null);
                        AbSharedUtil.putString("token", "");
                        handler.postDelayed(runStartMainPage,2000);
                    }
                });
    }

    private final Runnable runStartMainPage = new Runnable() {
        @Override
        public void run() {
            view.startMainPageActivity();
            // Drops any other pending post of this runnable, so two checks in a row still open the
            // main page only once.
            handler.removeCallbacks(runStartMainPage);
        }
    };

    private final Runnable runStartLogin = new Runnable() {
        @Override
        public void run() {
            view.startLoginNewActivity();
            handler.removeCallbacks(runStartLogin);
        }
    };

    public void detachView() {
    }
}
