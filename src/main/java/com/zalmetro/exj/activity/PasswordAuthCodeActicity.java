/*
 * Verifies an SMS code for one of several flows chosen by the authType extra: 4 sets the payment
 * password, 5 changes the phone and 6 confirms the new phone. Tapping the request view starts a
 * 60-second lockout countdown and asks the server to send a code to the logged-in user's mobile.
 * When the AuthCodeView reports a full code, types 4 and 5 check it with the server and pass it on
 * to the next screen, while type 6 only keeps it in mCode. authType is read once in initView, and
 * it drives the titles, the verification and the code request.
 */
package com.zalmetro.exj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.ViewInterface;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.UserInfoBean;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.utils.Utils;
import com.zalmetro.exj.view.AuthCodeView;
import com.zalmetro.exj.view.HeadView2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public class PasswordAuthCodeActicity extends BaseActivity {

    @BindView(R.id.auth_code_view)
    AuthCodeView codeView;

    @BindView(R.id.user_phone)
    TextView userPhoneTv;

    @BindView(R.id.request_code)
    TextView requestCode;

    @BindView(R.id.timer)
    TextView timerTv;

    @BindView(R.id.head_view)
    HeadView2 headView;

    private int authType;

    private String mCode;

    @Override
    public int bindLayout() {
        return R.layout.activity_password_auth_code;
    }

    @Override
    public void initView(View view) {
        // A missing extra defaults to 0, which closes the screen and then throws, so every caller
        // must pass a non-zero authType.
        authType = getIntent().getIntExtra("authType", 0);
        if (authType == 0) {
            finish();
            throw new IllegalArgumentException("authType 错误");
        }

        if (authType == 4) {
            headView.setHeadTitle("支付密码");
            headView.setHeadMessage("Payment Password");
        } else if (authType == 5) {
            headView.setHeadTitle("修改手机号");
            headView.setHeadMessage("Modify phone");
        } else if (authType == 6) {
            headView.setHeadTitle("确认手机号");
            headView.setHeadMessage("Modify phone");

            //新手机号
            String phone = getIntent().getStringExtra("phone");

        }
        headView.setHeadListener(new HeadView2.HeadView2Listener() {
            @Override
            public void onBackClickListener() {
                finish();
            }
        });

        // Shows the account's own mobile, masked with "*". The code request and the verification
        // here both use this same mobile.
        userPhoneTv.setText(Utils.formatPhoneWithhide(
                ExjApplication.getInstance().getUserInfoBean().getMobile(), 4, "*"));
        codeView.setAuthCodeFinishListener(new ViewInterface.AuthCodeFinishListener() {
            @Override
            public void onAuthCodeFinish(String code) {
                // For type 6 nothing is sent to the server; the entered code is only stored in
                // mCode.
                if (authType != 6) {
                    // Checks the code against the account mobile for this authType. On success,
                    // the code is handed to the next screen in the "code" extra and this screen
                    // finishes, so it leaves the back stack. Types other than 4 and 5 do nothing
                    // on success.
                    RetroFactory.getInstance()
                            .verifyCode(code,
                                    ExjApplication.getInstance().getUserInfoBean().getMobile(),
                                    authType)
                            .compose(RxSchedulers.io_main(PasswordAuthCodeActicity.this))
                            .subscribeWith(new BaseSubscriber() {
                                @Override
                                public void onHandleSuccess(Object o) {

                                    if (authType == 4) {
                                        Intent intent = new Intent(PasswordAuthCodeActicity.this,
                                                CallbackPasswordActivity.class);
                                        intent.putExtra("code", code);
                                        startActivity(intent);
                                        finish();
                                    } else if (authType == 5) {
                                        Intent intent = new Intent(PasswordAuthCodeActicity.this,
                                                ChangePhoneNumberActivity.class);
                                        intent.putExtra("code", code);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            });
                } else {
                    mCode = code;
                }

            }
        });

        // Each tap requests a fresh code. The countdown disables the view while it runs, which
        // blocks repeat requests.
        requestCode.setOnClickListener(v -> doBusiness());
    }

    @Override
    public void doBusiness() {
        // The countdown starts before the request is made, so the button locks even if sending the
        // code fails.
        startCountDown();
        RetroFactory.getInstance()
                .getAuthCode(ExjApplication.getInstance().getUserInfoBean().getMobile(), authType)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onHandleSuccess(UserInfoBean userInfoBean) {
                        ToastUtil.makeText(PasswordAuthCodeActicity.this, "验证码已发送", Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    /**
     * Counts from 60 to 0 once a second. interval emits 0, 1, 2 and so on, take(61) stops after 61
     * items, and map turns tick n into 60-n. The label therefore reads 60 秒 first and 0 秒 last,
     * and then onComplete hides the timer and re-enables the button.
     */
    private void startCountDown() {
        int count=60;
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count+1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Throwable {
                        return count - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        timerTv.setVisibility(View.VISIBLE);
                        requestCode.setEnabled(false);
                        requestCode.setTextColor(Color.GRAY);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered in the inherited disposables collection along with the
                        // activity's other subscriptions.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        timerTv.setText(aLong + " 秒");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        timerTv.setVisibility(View.GONE);
                        requestCode.setEnabled(true);
                        requestCode.setTextColor(Color.BLACK);
                    }
                });
    }

    @Override
    public void widgetClick(View v) {

    }
}
