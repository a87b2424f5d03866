/*
 * Sets a new pay password using the code passed in by the previous screen. The first entry must be
 * exactly six characters and the repeat must match it after trimming. Only then is the request
 * sent. On success the cached user is marked as having a pay password and the screen closes.
 */
package com.zalmetro.exj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.CustomHeadView;

/**
 * 设置支付密码：验证码由PasswordAuthCodeActicity校验后传入（code），新密码输入两次
 */
public class CallbackPasswordActivity extends BaseActivity {
    private EditText payPwdEt;
    private EditText repeatPayPwdEt;
    private String code;

    @Override
    public void initParms(Bundle parms) {
        // Falls back to an empty string when no code is passed, and that value is sent unchanged.
        code = parms.getString("code", "");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_callback_password;
    }

    @Override
    public void initView(View view) {
        ((CustomHeadView) findViewById(R.id.head_view)).setCustomViewListener(this::finish);
        payPwdEt = findViewById(R.id.et_pay_pwd);
        repeatPayPwdEt = findViewById(R.id.et_repeat_pay_pwd);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {
        String pwd = payPwdEt.getText().toString().trim();
        // Only the length is checked here, so any six characters pass this step.
        if (pwd.length() != 6) {
            ToastUtil.makeText(this, "请输入6位数字支付密码", Toast.LENGTH_SHORT).show();
        } else if (!pwd.equals(repeatPayPwdEt.getText().toString().trim())) {
            ToastUtil.makeText(this, "两次输入的支付密码不同", Toast.LENGTH_SHORT).show();
        } else {
            RetroFactory.getInstance().setPayPwd(code, pwd)
                    .compose(RxSchedulers.io_main(this))
                    .subscribeWith(new BaseSubscriber() {
                        @Override
                        public void onHandleSuccess(Object o) {
                            // Changes the user object cached in ExjApplication, so other screens
                            // see the flag without a reload. It needs a logged-in user to be
                            // cached there.
                            ExjApplication.getInstance().getUserInfoBean().setIsPayPwd(true);
                            ToastUtil.makeText(CallbackPasswordActivity.this, "支付密码设置成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
        }
    }
}
