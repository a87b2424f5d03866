/*
 * Resets a forgotten password by phone: the user requests a verification code, then submits the
 * phone, code and new password together. The two buttons registered in initView are told apart in
 * widgetClick, while the back image is bound through @OnClick. A successful reset returns user
 * info, which is stored as the session (token, saved user data, push alias). LoginNewActivity then
 * opens with isSuccess set, and this screen finishes. Once a code has been sent, a countdown
 * disables the code button and shows the seconds left.
 */
package com.zalmetro.exj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.UserInfoBean;
import com.zalmetro.exj.utils.AbSharedUtil;
import com.zalmetro.exj.utils.PublicMethodUtil;
import com.zalmetro.exj.utils.ToastUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.imageView12)
    ImageView backBtn;

    @BindView(R.id.et_user_phone)
    EditText userPhoneEt;
    @BindView(R.id.btn_get_auth_code)
    TextView getAuthCodeBtn;
    @BindView(R.id.et_auth_code)
    EditText authCodeEt;
    @BindView(R.id.et_user_pwd)
    EditText userPwdEt;
    @BindView(R.id.btn_user_login)
    TextView userLoginBtn;

    @Override
    public int bindLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView(View v) {
        // Both buttons use the activity as their listener and are told apart by view id in
        // widgetClick.
        getAuthCodeBtn.setOnClickListener(this);
        userLoginBtn.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.btn_get_auth_code) {
            getAuthCode();
        } else if (v.getId() == R.id.btn_user_login) {
            userLogin();
        }
    }

    private void userLogin() {
        String phone = userPhoneEt.getText().toString().trim();
        String authCode = authCodeEt.getText().toString().trim();
        String pwd = userPwdEt.getText().toString().trim();
        // All three values are trimmed first, so a field holding only spaces counts as empty and
        // no request is made.
        if (phone.isEmpty() || authCode.isEmpty() || pwd.isEmpty()) {
            ToastUtil.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // forgotPwd takes the phone first, then the new password, then the verification code,
        // which is a different order from the local variables.
        RetroFactory.getInstance().forgotPwd(phone, pwd, authCode).compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onHandleSuccess(UserInfoBean userInfoBean) {
                        startMainPageActivity(userInfoBean);
                    }
                });
    }

    private void startMainPageActivity(UserInfoBean loginBean) {
        // The token and user info are saved, and the push alias is requested, before
        // LoginNewActivity starts. The alias is the user id turned into a string, so 42 becomes
        // "42".
        AbSharedUtil.putString("token", loginBean.getToken());
        PublicMethodUtil.saveUserInfo(loginBean);
        PushAgent.getInstance(this).addAlias(loginBean.getId() + "", NetConfig.pushChannel, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });

        Intent intent = new Intent();
        intent.setClass(this, LoginNewActivity.class);
        intent.putExtra("isSuccess", true);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.imageView12)
    public void backClick() {
        finish();
    }

    private void getAuthCode() {
        String phone = userPhoneEt.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtil.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The countdown starts only after the server confirms the code was sent. Errors are only
        // logged, so the button stays enabled for another try.
        RetroFactory.getInstance().getAuthCode(phone, 3)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onHandleSuccess(UserInfoBean bean) {
                        ToastUtil.makeText(ForgetPwdActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                        startCountDown();
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        Log.e("ForgetPwdActivity", "onHandleError: " + code + "----" + msg);
                    }
                });
    }

    private void startCountDown() {
        // interval emits 0, 1, 2 and so on, starting at once. take(61) keeps ticks 0 through 60,
        // and map turns them into 60 down to 0. The button therefore shows "60 秒" first and "0 秒"
        // about sixty seconds later, and then onComplete runs.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Throwable {
                        return (60 - aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        getAuthCodeBtn.setEnabled(false);
                        getAuthCodeBtn.setTextColor(Color.GRAY);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable in disposables lets the countdown be
                        // cancelled together with the activity's other subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        getAuthCodeBtn.setText(aLong + " 秒");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Completion restores the enabled state and the accent color. The text is
                        // not reset, so it keeps showing the last tick.
                        getAuthCodeBtn.setEnabled(true);
                        getAuthCodeBtn.setTextColor(Color.parseColor("#ffb53b"));
                    }
                });
    }
}
