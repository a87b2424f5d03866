/*
 * Sign-up screen: the user enters a phone number, requests a verification code, fills in the code
 * and a password, optionally an inviter phone, and ticks the policy agreement. widgetClick routes
 * the three clickable views; getAuthCode sends the code request and on success starts a 60-second
 * countdown that disables the button. userRegister validates the fields and the agreement, posts
 * them, stores the token and user info, registers a push alias and hands over to LoginNewActivity.
 * userPhone and isAgree are shared between these paths and are read at click time.
 */
package com.zalmetro.exj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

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

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @description:新用户注册
 */
public class RegisterNewActivity extends BaseActivity {

    @BindView(R.id.private_policy_text)
    TextView privatePolicyTv;
    @BindView(R.id.btn_get_auth_code)
    TextView getAuthCodeBtn;
    @BindView(R.id.et_user_phone)
    EditText userPhoneEt;
    @BindView(R.id.et_auth_code)
    EditText authCodeEt;
    @BindView(R.id.et_user_pwd)
    EditText userPwdEt;
    @BindView(R.id.et_inviter_phone)
    EditText inviterPhoneEt;
    @BindView(R.id.btn_user_register)
    TextView userRegisterBtn;
    @BindView(R.id.private_policy_is_agree)
    ImageView isAgreeIv;
    /**
     * Refreshed from the input box each time a code is requested or registration is attempted.
     */
    String userPhone = "";
    /**
     * Toggled by the agreement icon; userRegister refuses to post until it is true.
     */
    boolean isAgree = false;

    @Override
    public int bindLayout() {
        return R.layout.activity_register_new;
    }

    @Override
    public void initView(View view) {
        initPolicyTv();
        // The activity itself is the listener for these three views, and widgetClick switches on
        // their ids.
        getAuthCodeBtn.setOnClickListener(this);
        userRegisterBtn.setOnClickListener(this);
        isAgreeIv.setOnClickListener(this);
    }

    private void initPolicyTv() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已阅读并同意《用户协议&隐私声明》");
        //添加用户协议,设置点击事件
        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                //跳转->隐私策略
                Intent intent = new Intent(RegisterNewActivity.this, PrivatePolicyActivity.class);
                startActivity(intent);
            }
        };
        // Offset 7 is where 《 follows the seven-character lead-in, so the clickable part runs from
        // there to the end of the text.
        builder.setSpan(userAgreement, 7, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privatePolicyTv.setText(builder);
        //设置字体颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFC671"));
        // Colors the same range; the text is set again afterwards so the copy on screen carries
        // both spans.
        builder.setSpan(colorSpan, 7, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        privatePolicyTv.setMovementMethod(LinkMovementMethod.getInstance());
        privatePolicyTv.setText(builder);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_auth_code://获取验证码
                getAuthCode();
                break;
            case R.id.btn_user_register://注册
                userRegister();
                break;
            case R.id.private_policy_is_agree://切换是否同意->用户隐私协议
                isAgree = !isAgree;
                // The icon mirrors isAgree, so the checked image shows exactly when registration
                // is allowed.
                isAgreeIv.setImageResource(isAgree ? R.mipmap.private_policy_is_agree_checked : R.mipmap.private_policy_is_agree);
                break;
        }
    }

    //注册
    private void userRegister() {
        String authCode = authCodeEt.getText().toString().trim();
        userPhone = userPhoneEt.getText().toString().trim();
        String userPwd = userPwdEt.getText().toString().trim();
        String inviter = inviterPhoneEt.getText().toString().trim();
        // Phone, code and password are required; the inviter may be left empty.
        if (userPhone.isEmpty() || authCode.isEmpty() || userPwd.isEmpty()) {
            ToastUtil.makeText(this, "请完善注册信息", Toast.LENGTH_SHORT).show();
            return;
        }
        //同意 《用户隐私协议》
        if (!isAgree) {
            ToastUtil.makeText(this, "请仔细阅读《用户隐私政策》并同意", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", userPhone);
        params.put("code", authCode);
        params.put("password", userPwd);
        // The inviter key is added only when text was entered, so an empty box sends no inviter
        // entry at all.
        if (!inviter.isEmpty()) {
            params.put("inviter", inviter);
        }
        RetroFactory.getInstance().userRegister(params)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onHandleSuccess(UserInfoBean userInfo) {
                        // The token goes into shared storage under the key token, alongside the
                        // user info saved next.
                        AbSharedUtil.putString("token", userInfo.getToken());
                        PublicMethodUtil.saveUserInfo(userInfo);
                        //添加推送通道
                        PushAgent mPushAgent = PushAgent.getInstance(RegisterNewActivity.this);
                        // The alias is the user id as a string on NetConfig.pushChannel; the
                        // callback ignores the result, so the flow moves on whether or not the
                        // alias was added.
                        mPushAgent.addAlias("" + userInfo.getId(), NetConfig.pushChannel, new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {

                            }
                        });
                        //注册成功,登陆页面
                        Intent goToLogin = new Intent();
                        goToLogin.setClass(RegisterNewActivity.this, LoginNewActivity.class);
                        // LoginNewActivity receives isSuccess set to true, and finish removes this
                        // screen so Back does not return to the form.
                        goToLogin.putExtra("isSuccess", true);
                        startActivity(goToLogin);
                        finish();
                    }
                });

    }

    //获取注册的验证码
    private void getAuthCode() {
        userPhone = userPhoneEt.getText().toString().trim();
        if (userPhone.isEmpty()) {
            ToastUtil.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only a successful request starts the countdown; otherwise this code leaves the button
        // enabled for another try.
        RetroFactory.getInstance().getAuthCode(userPhone, 1)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onHandleSuccess(UserInfoBean userInfoBean) {
                        ToastUtil.makeText(RegisterNewActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                        startCountDown();
                    }
                });

    }

    //倒计时
    private void startCountDown() {
        final int time = 60;//60秒
        // interval(0, 1s) emits 0, 1, 2 and so on, starting at once; take(61) keeps 0 to 60 and
        // the map turns them into 60 down to 0, so the label counts from 60 秒 to 0 秒 over sixty
        // seconds before onComplete.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)//60秒
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return time - aLong;
                    }
                }).observeOn(AndroidSchedulers.mainThread())//Android主线程
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {//倒计时一开始
                        // Disabled before the first tick, so a second code cannot be requested
                        // during the countdown.
                        getAuthCodeBtn.setEnabled(false);
                        getAuthCodeBtn.setTextColor(Color.GRAY);

                    }
                })
                .subscribe(new Observer<Long>() { //Android主线程
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the activity's disposables so the timer is held with the
                        // activity's other subscriptions.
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
                        // Restores the enabled state, the accent color and the original label once
                        // the 0 tick has been shown.
                        getAuthCodeBtn.setEnabled(true);
                        getAuthCodeBtn.setTextColor(Color.parseColor("#ffb53b"));
                        getAuthCodeBtn.setText(R.string.get_auth_code);
                    }
                });
    }

    @Override
    public void doBusiness() {

    }


}
