/*
 * Lets a logged-in user change their password by entering the old one and the new one twice.
 * initView shows the nickname from the global user info, starts with submit disabled, and
 * registers this activity as the watcher on all three inputs. onTextChanged enables submit only
 * while all three are non-blank. On submit, widgetClick checks that the two new entries match,
 * calls updatePwd, and closes on success.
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
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.CustomHeadView;

public class ChangeLoginPwdActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.textView109)
    TextView userNickNameTv;
    @BindView(R.id.editTextTextPersonName)
    EditText oldPwdEt;
    @BindView(R.id.editTextTextPersonName2)
    EditText newPwdEt;
    @BindView(R.id.editTextTextPersonName3)
    EditText newsPwdEt;
    @BindView(R.id.btn_submit)
    TextView submitBtn;
    @BindView(R.id.head_view)
    CustomHeadView headView;

    @Override
    public int bindLayout() {
        return R.layout.activity_change_login_pwd;
    }

    @Override
    public void initView(View view) {
        headView.setCustomViewListener(new CustomHeadView.CustomViewListener() {
            @Override
            public void onBackClick() {finish();}
        });
        // The nickname comes from the global user info; nothing on this screen refreshes it.
        userNickNameTv.setText(ExjApplication.getInstance().getUserInfoBean().getNickname());

        submitBtn.setEnabled(false);
        submitBtn.setOnClickListener(this);
        oldPwdEt.addTextChangedListener(this);
        newPwdEt.addTextChangedListener(this);
        newsPwdEt.addTextChangedListener(this);
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                String oldPwdStr = oldPwdEt.getText().toString().trim();
                String newPwdStr = newPwdEt.getText().toString().trim();
                String newsPwdStr = newsPwdEt.getText().toString().trim();
                // Trimmed entries must match; a mismatch shows a toast and sends nothing to the
                // server.
                if (newPwdStr.equals(newsPwdStr)) {
                    // Argument order is new password first, then old password.
                    RetroFactory.getInstance().updatePwd(newPwdStr, oldPwdStr)
                            .compose(RxSchedulers.io_main(this))
                            .subscribeWith(new BaseSubscriber() {
                                @Override
                                public void onHandleSuccess(Object o) {
                                    ToastUtil.makeText(ChangeLoginPwdActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });
                } else {
                    ToastUtil.makeText(this, "两次新密码不同", Toast.LENGTH_SHORT).show();
                }
                break;
            default: break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All three inputs are rechecked whichever one fired, so blanking any of them disables
        // submit.
        boolean oldPwdFilled = !oldPwdEt.getText().toString().trim().isEmpty();
        boolean newPwdFilled = !newPwdEt.getText().toString().trim().isEmpty();
        boolean newsPwdFilled = !newsPwdEt.getText().toString().trim().isEmpty();
        enableBtn(oldPwdFilled, newPwdFilled, newsPwdFilled);
    }

    public void enableBtn(boolean oldPwdFilled, boolean newPwdFilled, boolean newsPwdFilled) {
        submitBtn.setEnabled(oldPwdFilled && newPwdFilled && newsPwdFilled);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
