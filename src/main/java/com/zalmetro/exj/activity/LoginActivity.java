/*
 * Startup screen that first asks the server for an app update and then routes by the stored token.
 * No update, a failed check and a declined optional update all lead to isLogined. Declining a
 * forced update closes the screen. With no token, the main page opens after 2 seconds. With a
 * token, the session is checked through the presenter built on this activity.
 */
package com.zalmetro.exj.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.activity.contract.LoginContract;
import com.zalmetro.exj.activity.presenter.LoginPresenter;
import com.zalmetro.exj.dialog.UpdateDialog;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.UpdateAppBean;
import com.zalmetro.exj.utils.AbSharedUtil;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity implements LoginContract.View {
    /**
     * Created together with the activity on the main thread, so the delayed runnable runs there.
     */
    private Handler handler=new Handler();
    private LoginContract.Presenter loginPresenter;
    /**
     * Kept in a field so onDestroy can cancel the same pending callback.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            startMainPageActivity();
        }
    };
    private Timer timer;
    private TimerTask timerTask;

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(View view) {
        // isLogined calls this presenter, so it must exist before the update check returns.
        loginPresenter=new LoginPresenter(this);
    }



    @Override
    public void doBusiness() {
        RetroFactory.getInstance().updateApp()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<UpdateAppBean>() {

                    @Override
                    public void onHandleSuccess(UpdateAppBean bean) {
                        // A null result means there is no update to offer.
                        if (bean!=null){
                            UpdateDialog updateDialog=new UpdateDialog(bean);
                            updateDialog.setOnUpdateAppListener(new DialogInterface.OnUpdateAppListener() {
                                @Override
                                public void onUpdateClick(String updateUrl) {
                                }

                                @Override
                                public void onCancelUpdateClick(boolean forceUpdate) {
                                    // Declining a forced update closes this screen. Declining an
                                    // optional one continues startup as if none had been offered.
                                    if (forceUpdate){
                                        finish();
                                    }else {
                                        isLogined();
                                    }
                                }
                            });
                            updateDialog.show(getSupportFragmentManager(),"updateDialog");
                        }else {
                            isLogined();
                        }
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        // A failed update check does not block startup.
                        isLogined();
                    }
                });
    }

    private void isLogined() {
        // A missing token reads as "" and is treated as logged out.
        String token= AbSharedUtil.getString("token","");
        if (token.isEmpty()){
            // Waits 2000 ms on this screen before the main page opens.
            handler.postDelayed(runnable,2000);
        }else {
            //已经登陆
            loginPresenter.checkUserLogined();
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void startMainPageActivity() {
        Intent intent=new Intent();
        // CLEAR_TASK together with NEW_TASK empties the task first. The main page becomes its
        // root, and this screen is removed without a finish call.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this,MainPageActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        //离开启动页后不再打开主页
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void startLoginNewActivity() {
        // Finished so that Back from the login screen does not return here.
        startActivity(LoginNewActivity.class);
        finish();
    }
}
