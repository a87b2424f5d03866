/*
 * Moves the user's account to a new mobile number. getCode requests a verification code for the
 * typed number with type 6. Once the server accepts, it starts a 60-second countdown on the
 * get-code button. changePhone sends the code and number through updatePhone; on success it writes
 * the new number into the global user info and opens the account-and-safety screen. Both handlers
 * are bound with @OnClick, so widgetClick is empty. afterTextChanged keeps the change button
 * enabled only while both inputs are non-blank.
 */
package com.zalmetro.exj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmetro.exj.AccountAndSafetyActivity;
import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.UserInfoBean;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.HeadView2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public class ChangePhoneNumberActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.head_view)
    HeadView2 headView2;
    @BindView(R.id.new_code)
    EditText newCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.new_phone)
    EditText newPhone;
    @BindView(R.id.change_phone)
    TextView changePhone;

    @Override
    public int bindLayout() {
        return R.layout.activity_change_phone_number;
    }

    @Override
    public void initView(View view) {
        headView2.setHeadListener(new HeadView2.HeadView2Listener() {
            @Override
            public void onBackClickListener() {
                finish();
            }
        });
        // Disabled at start because both inputs are empty; afterTextChanged is the only place that
        // enables it.
        changePhone.setEnabled(false);
        newPhone.addTextChangedListener(this);
        newCode.addTextChangedListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {

    }


    @OnClick({R.id.change_phone})
    public void changePhone() {
        RetroFactory.getInstance().updatePhone(newCode.getText().toString().trim(), newPhone.getText().toString().trim())
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber() {
                    @Override
                    public void onHandleSuccess(Object o) {
                        ToastUtil.makeText(ChangePhoneNumberActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        // Updates the shared user info, so screens that later read the mobile,
                        // such as password reset, use the new number.
                        ExjApplication.getInstance().getUserInfoBean().setMobile(newPhone.getText().toString().trim());
                        Intent intent = new Intent(ChangePhoneNumberActivity.this, AccountAndSafetyActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @OnClick({R.id.get_code})
    public void getCode() {
        // The code goes to whatever number is in the input now. The countdown starts only in the
        // success callback, so a failed request leaves the button usable.
        RetroFactory.getInstance().getAuthCode(newPhone.getText().toString().trim(), 6)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onHandleSuccess(UserInfoBean userInfoBean) {
                        startCountDown();
                        ToastUtil.makeText(ChangePhoneNumberActivity.this,"验证码已发送",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 验证码倒计时
     */
    private void startCountDown() {
        // interval emits 0, 1, 2, … once a second, starting immediately. take(61) keeps ticks 0 to
        // 60, and the map turns them into 60 down to 0. The label therefore counts 60 → 0 over
        // about a minute and then completes.
        Observable
                //从0开始递增
                .interval(0, 1, TimeUnit.SECONDS)
                //限制个数
                .take(60 + 1)
                //转换成倒数
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@io.reactivex.rxjava3.annotations.NonNull Long aLong) throws Throwable {
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                /*订阅开始时的事件*/
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Runs at subscription time, before the first tick, so the button is already
                    // disabled when the label first changes.
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        //  倒计时开始，禁用按钮
                        getCode.setEnabled(false);
                        getCode.setTextColor(Color.GRAY);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The timer's handle is kept in the inherited disposables container, so
                        // the countdown can be cancelled through it.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // 更新操作
                        getCode.setText("("+aLong+" 秒)");

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        //   结束业务操作
                        getCode.setEnabled(true);
                        getCode.setTextColor(Color.BLACK);
                        getCode.setText("获取验证码");
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The two checks are complementary: the first disables the button if either input is
        // blank, the second enables it when both are filled.
        if (newPhone.getText().toString().trim().isEmpty() || newCode.getText().toString().trim().isEmpty()){
            changePhone.setEnabled(false);
        }
        if (!newPhone.getText().toString().trim().isEmpty() && !newCode.getText().toString().trim().isEmpty()){
            changePhone.setEnabled(true);
        }
    }
}
