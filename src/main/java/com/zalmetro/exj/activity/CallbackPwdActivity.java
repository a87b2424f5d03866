/*
 * Lets the logged-in user reset their password with a verification code sent to the mobile number
 * in the app's stored user info. initView copies that number into mobile, shows it masked, and
 * registers this activity as the text watcher on all three inputs. onTextChanged then keeps submit
 * enabled only while every input is non-blank. doBusiness requests the code with type 3. On
 * submit, widgetClick checks that the two new-password entries match before calling forgotPwd with
 * the mobile, new password and code, and closes the screen on success. Because mobile is set in
 * initView and read by both requests, it must be loaded before either runs.
 */
package com.zalmetro.exj.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.UserInfoBean;
import com.zalmetro.exj.utils.FormatUtil;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.CustomHeadView;

public class CallbackPwdActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.textView109)
    TextView userPhoneTv;
    @BindView(R.id.editTextTextPersonName)
    EditText authCodeEt;
    @BindView(R.id.editTextTextPersonName2)
    EditText newPwdEt;
    @BindView(R.id.editTextTextPersonName3)
    EditText newsPwdEt;
    @BindView(R.id.btn_submit)
    TextView submitBtn;
    @BindView(R.id.head_view)
    CustomHeadView headView;

    /**
     * Current user's mobile number, cached from the global user info; if it is null or empty, the
     * code request is skipped.
     */
    private String mobile;

    @Override
    public int bindLayout() {
        return R.layout.activity_callback_pwd;
    }

    @Override
    public void initView(View view) {
        mobile = ExjApplication.getInstance().getUserInfoBean().getMobile();
        userPhoneTv.setText(FormatUtil.hidePhoneNumber(mobile, "*"));
        headView.setCustomViewListener(new CustomHeadView.CustomViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        // Starts disabled because no input holds text yet; only onTextChanged turns it back on.
        submitBtn.setEnabled(false);
        submitBtn.setOnClickListener(this);
        authCodeEt.addTextChangedListener(this);
        newPwdEt.addTextChangedListener(this);
        newsPwdEt.addTextChangedListener(this);
    }

    @Override
    public void doBusiness() {
        // Without a number there is nowhere to send the code, so a failure toast is shown and no
        // request is made.
        if (mobile == null || mobile.isEmpty()) {
            ToastUtil.makeText(this, "验证码发送失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The second argument is 3 here; the phone-change screen passes 6 for its own code
        // request.
        RetroFactory.getInstance()
                .getAuthCode(mobile, 3)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onHandleSuccess(UserInfoBean userInfoBean) {
                        ToastUtil.makeText(CallbackPwdActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                String authCodeStr = authCodeEt.getText().toString().trim();
                String newPwd = newPwdEt.getText().toString().trim();
                String newsPwd = newsPwdEt.getText().toString().trim();
                // Both entries are trimmed before comparing, so "abc " and "abc" count as equal.
                // On a mismatch only a toast is shown and nothing is sent.
                if (newPwd.equals(newsPwd)) {
                    RetroFactory.getInstance().forgotPwd(mobile, newPwd, authCodeStr)
                            .compose(RxSchedulers.io_main(this))
                            .subscribeWith(new BaseSubscriber() {
                                @Override
                                public void onHandleSuccess(Object o) {
                                    ToastUtil.makeText(CallbackPwdActivity.this, "新密码设置成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });
                } else {
                    ToastUtil.makeText(this, "两次新密码不同", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Rechecks all three inputs on every edit, whichever one fired, so clearing any single
        // input disables submit again.
        boolean authCodeFilled = !authCodeEt.getText().toString().trim().isEmpty();
        boolean newPwdFilled = !newPwdEt.getText().toString().trim().isEmpty();
        boolean newsPwdFilled = !newsPwdEt.getText().toString().trim().isEmpty();
        enableBtn(authCodeFilled, newPwdFilled, newsPwdFilled);
    }

    public void enableBtn(boolean authCodeFilled, boolean newPwdFilled, boolean newsPwdFilled) {
        submitBtn.setEnabled(authCodeFilled && newPwdFilled && newsPwdFilled);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
