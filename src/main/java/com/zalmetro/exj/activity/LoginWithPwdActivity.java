/*
 * Runs a login screen that signs in with a phone number plus either a password or a verification
 * code, switched by one text view. initParms reads whether the screen was opened to switch
 * accounts and which number to prefill. initView then wires the views, and most clicks are
 * dispatched through widgetClick by view id. Both login paths require the policy checkbox to be on
 * and their fields to be filled. They then call the RetroFactory service and on success pass the
 * returned UserInfoBean to startMainPageActivity, which stores the token and user info, registers
 * a push alias, returns the result and finishes. Requesting a code locks the request button for a
 * 60-second countdown.
 */
package com.zalmetro.exj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import androidx.constraintlayout.widget.Group;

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

import java.util.concurrent.TimeUnit;

/**
 * 账号密码或验证码登录
 */
public class LoginWithPwdActivity extends BaseActivity {
    //隐私政策
    @BindView(R.id.private_policy_text)
    TextView privatePolicyTv;

    @BindView(R.id.imageView20)
    ImageView img;

    //点击返回
    @BindView(R.id.imageView12)
    ImageView backBtn;

    //验证码和密码进行切换
    @BindView(R.id.is_pwd_login)
    TextView isPwdLogin;

    @BindView(R.id.group_auth)
    Group authGroup;

    @BindView(R.id.group_pwd)
    Group pwdGroup;

    //登录按钮
    @BindView(R.id.btn_login)
    TextView loginBtn;

    //输入手机号码
    @BindView(R.id.et_user_phone)
    EditText userPhoneEt;

    //输入密码
    @BindView(R.id.et_user_pwd)
    EditText userPwdEt;

    //输入验证码
    @BindView(R.id.et_auth_code)
    EditText authCodeEt;

    //是否同意隐私政策
    @BindView(R.id.private_policy_is_agree)
    ImageView isAgreeIv;

    //获取验证码按钮
    @BindView(R.id.btn_get_auth_code)
    TextView getAuthCodeBtn;

    //忘记密码按钮
    @BindView(R.id.btn_forget_pwd)
    TextView forgetPwdBtn;

    /**
     * True means password mode; it starts true to match initUI, which hides only the code group.
     */
    private boolean isPwd = true;
    /**
     * Must be true before widgetClick will attempt any login; only the checkbox tap flips it.
     */
    private boolean isAgree = false;

    /**
     * Set from the launch bundle; when true the phone field is prefilled, the forget-password
     * button starts hidden, and a successful login does not start LoginNewActivity.
     */
    private boolean isChangeUser;
    private String userMobile;

    @Override
    public void initParms(Bundle parms) {
        // A null bundle leaves isChangeUser false and userMobile null; userMobile is read only
        // when isChangeUser is true, and defaults to an empty string when the key is absent.
        if (parms != null) {
            isChangeUser = parms.getBoolean("isChangeUser",false);
            if (isChangeUser){
                userMobile = parms.getString("userMobile", "");
            }
        }
    }

    @Override
    public int bindLayout() { return R.layout.activity_login_with_pwd; }

    @Override
    public void widgetClick(View v) {
        // Each branch matches one clickable view id; an id with no branch does nothing.
        if (v.getId() == R.id.is_pwd_login) {
            //切换输入密码或者输入验证码登录
            isPwd = !isPwd;
            // Showing one group and hiding the other keeps exactly one input set visible; the
            // toggle label names the mode a tap would switch to.
            if (isPwd) {
                pwdGroup.setVisibility(View.VISIBLE);
                authGroup.setVisibility(View.GONE);
                isPwdLogin.setText("切换为验证码登录");
                forgetPwdBtn.setVisibility(View.VISIBLE);
            } else {
                pwdGroup.setVisibility(View.GONE);
                authGroup.setVisibility(View.VISIBLE);
                isPwdLogin.setText("切换为密码登录");
                forgetPwdBtn.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.btn_login) {
            // The agreement check comes before any field is read, so nothing is validated or sent
            // until the checkbox is on.
            if (!isAgree) {
                ToastUtil.makeText(this, "请仔细阅读《用户隐私政策》并同意", Toast.LENGTH_SHORT).show();
                return;
            }

            // All three fields are read and trimmed in either mode, but only the pair for the
            // current mode is passed on; whitespace-only input becomes empty and is rejected by
            // the login method.
            String phone = userPhoneEt.getText().toString().trim();
            String pwd = userPwdEt.getText().toString().trim();
            String authCode = authCodeEt.getText().toString().trim();

            if (isPwd) {
                //使用密码登录
                loginWithPwd(phone, pwd);
            } else {
                //使用验证码登录
                loginWithAuthCode(phone, authCode);
            }
        } else if (v.getId() == R.id.private_policy_is_agree) {
            // The checkbox icon is chosen from the new isAgree value, so the image always matches
            // the flag.
            isAgree = !isAgree;
            isAgreeIv.setImageResource(isAgree ? R.mipmap.private_policy_is_agree_checked
                    : R.mipmap.private_policy_is_agree);
        } else if (v.getId() == R.id.btn_get_auth_code) {
            //获取验证码
            getAuthCode();
        } else if (v.getId() == R.id.btn_forget_pwd) {
            //忘记密码
            startActivity(ForgetPwdActivity.class);
        }
    }

    @Override
    public void initView(View view) {
        // The back arrow has its own listener that finishes directly instead of going through
        // widgetClick.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initUI();
        initPolicyTv();
        // These views use this activity as their listener, and widgetClick has a branch for each
        // id; isPwdLogin gets the same listener inside initUI.
        loginBtn.setOnClickListener(this);
        isAgreeIv.setOnClickListener(this);
        getAuthCodeBtn.setOnClickListener(this);
        forgetPwdBtn.setOnClickListener(this);
    }

    private void initUI() {
        authGroup.setVisibility(View.GONE);

        isPwdLogin.setText("切换为验证码登录");
        isPwdLogin.setOnClickListener(this);

        // When switching accounts the known number is prefilled and password recovery is hidden at
        // start.
        if (isChangeUser){
            userPhoneEt.setText(userMobile);
            forgetPwdBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void doBusiness() { }


    private void initPolicyTv() {
        // Builds the consent sentence with the part from index 7 to the end clickable and colored.
        // The lead-in 我已阅读并同意 is seven characters, so index 7 is the opening 《 and the spans cover
        // 《用户协议&隐私声明》 through the last character.
        SpannableStringBuilder privatePolicyTvSb = new SpannableStringBuilder();
        privatePolicyTvSb.append("我已阅读并同意《用户协议&隐私声明》");
        privatePolicyTvSb.setSpan(new ClickableSpan() {
                                      @Override
                                      public void onClick(@NonNull View widget) {
                                          startActivity(new Intent(LoginWithPwdActivity.this,
                                                  PrivatePolicyActivity.class));
                                      }
                                  }, 7, privatePolicyTvSb.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privatePolicyTv.setText(privatePolicyTvSb);
        privatePolicyTvSb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC671")), 7,
                privatePolicyTvSb.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the TextView deliver taps to the ClickableSpan; the text is set
        // again after the color span is added, so the displayed text carries both spans.
        privatePolicyTv.setMovementMethod(LinkMovementMethod.getInstance());
        privatePolicyTv.setText(privatePolicyTvSb);
    }

    //使用验证码登录
    private void loginWithAuthCode(String phone, String authCode) {
        // The inputs arrive trimmed, so a blank phone or code fails here with a toast and no
        // request.
        if (phone.isEmpty() || authCode.isEmpty()) {
            ToastUtil.makeText(this, "请正确填写", Toast.LENGTH_SHORT).show();
            return;
        }

        // On success the user info goes to startMainPageActivity; on a handled error the server's
        // message is shown as a toast and the screen stays open.
        RetroFactory.getInstance()
                .userPhoneLogin(authCode, phone)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onHandleSuccess(UserInfoBean userInfoBean) {
                        startMainPageActivity(userInfoBean);
                    }

                    @Override
                    public void onHandleError(int errorCode, String errorMsg) {
                        ToastUtil.makeText(LoginWithPwdActivity.this, errorMsg,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //使用账号密码登录
    private void loginWithPwd(String phone, String pwd){
        if (phone.isEmpty() || pwd.isEmpty()) {
            ToastUtil.makeText(this, "请正确填写", Toast.LENGTH_SHORT).show();
            return;
        }

        // Same flow as loginWithAuthCode, but the service call takes the phone number first and
        // then the password.
        RetroFactory.getInstance()
                .loginPwd(phone,pwd)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onHandleSuccess(UserInfoBean userInfoBean) {
                        startMainPageActivity(userInfoBean);
                    }

                    @Override
                    public void onHandleError(int errorCode, String errorMsg) {
                        ToastUtil.makeText(LoginWithPwdActivity.this, errorMsg,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //登录成功
    private void startMainPageActivity(UserInfoBean userInfoBean){
        // Persists the token under the key "token" and then hands the whole bean to
        // PublicMethodUtil.saveUserInfo.
        AbSharedUtil.putString("token", userInfoBean.getToken());
        PublicMethodUtil.saveUserInfo(userInfoBean);

        PushAgent mPushAgent = PushAgent.getInstance(LoginWithPwdActivity.this);
        // Registers the user id, turned into text by concatenating an empty string, as a push
        // alias on NetConfig.pushChannel; the callback ignores the outcome, so a failed
        // registration does not hold up login.
        mPushAgent.addAlias(userInfoBean.getId()+"",NetConfig.pushChannel, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });

        // When switching accounts LoginNewActivity is not started; in both cases the result below
        // is still set.
        if (!isChangeUser) {
            //非切换账号时，通知登录页登录成功
            Intent intent = new Intent();
            intent.setClass(LoginWithPwdActivity.this, LoginNewActivity.class);
            intent.putExtra("isSuccess", true);
            startActivity(intent);
        }

        //把用户信息返回给调用方
        Intent intent = new Intent();
        // The bean goes back as the "userInfo" extra with RESULT_OK, which requires UserInfoBean
        // to be Serializable or Parcelable for putExtra to accept it; finish then closes this
        // screen so the caller receives the result.
        intent.putExtra("userInfo",userInfoBean);
        setResult(RESULT_OK,intent);
        finish();
    }

    //获取验证码
    private void getAuthCode() {
        // Only the phone number is needed to request a code; an empty trimmed number gives a toast
        // and no request.
        String phone = userPhoneEt.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtil.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only success is handled here: it shows a toast and starts the countdown, so the button
        // is locked only after the server accepts the request.
        RetroFactory.getInstance()
                .getAuthCode(phone, 2)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onHandleSuccess(UserInfoBean userInfoBean) {
                        ToastUtil.makeText(LoginWithPwdActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                        startCountDown();
                    }
                });
    }

    //60秒倒计时，期间获取验证码按钮不可用
    private void startCountDown() {
        // interval(0, 1 s) emits 0, 1, 2 and so on, starting immediately; take(61) keeps 0 through
        // 60, and map turns them into 60 down to 0. The button therefore shows "60 秒" at once and
        // "0 秒" after 60 seconds, and then onComplete runs.
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long it) throws Throwable {
                        return 60 - it;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        // The button is disabled and grayed at subscription, before the first
                        // tick, so it cannot request another code during the countdown.
                        getAuthCodeBtn.setEnabled(false);
                        getAuthCodeBtn.setTextColor(Color.GRAY);
                    }
                }).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subscription is added to the disposables collection from
                        // BaseActivity.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        getAuthCodeBtn.setText(aLong + " 秒");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Restores the enabled state, the original text color and the label
                        // resource once all 61 ticks have been shown.
                        getAuthCodeBtn.setEnabled(true);
                        getAuthCodeBtn.setTextColor(Color.parseColor("#ffb53b"));
                        getAuthCodeBtn.setText(R.string.get_auth_code);
                    }
                });
    }
}
