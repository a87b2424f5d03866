/*
 * Shows the user's current inviter and lets them submit a new inviter phone number entered twice.
 * initView reads parentId from the global user info and shows either an unbound message or the
 * stored inviter mobile, masked. onTextChanged enables submit while both inputs are non-blank. On
 * click the trimmed entries must match, then updateParent sends the number. On success the shared
 * user info is flagged as changed and RESULT_OK goes back to the caller before the screen closes.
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
import com.zalmetro.exj.utils.FormatUtil;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.CustomHeadView;

public class ChangeInviterActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.head_view)
    CustomHeadView headView;
    @BindView(R.id.tv_inviter)
    TextView inviterTv;
    @BindView(R.id.editTextTextPersonName2)
    EditText firstPhoneEt;
    @BindView(R.id.editTextTextPersonName3)
    EditText verfityPhoneEt;
    @BindView(R.id.btn_submit)
    TextView submitBtn;

    @Override
    public int bindLayout() {
        return R.layout.activity_change_inviter;
    }

    @Override
    public void initView(View view) {
        headView.setCustomViewListener(new CustomHeadView.CustomViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        Long parentId = ExjApplication.getInstance().getUserInfoBean().getParentId();
        // Both null and 0 mean no inviter is bound; for example, parentId 0L shows the unbound
        // text instead of masking an absent mobile.
        if (parentId == null || parentId == 0L) {
            inviterTv.setText("未绑定邀请人");
        } else {
            String name = FormatUtil.hidePhoneNumber(ExjApplication.getInstance().getUserInfoBean().getShareParentMobile(), "*");
            inviterTv.setText(name);
        }
        firstPhoneEt.addTextChangedListener(this);
        verfityPhoneEt.addTextChangedListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {
        String firstPhoneStr = firstPhoneEt.getText().toString().trim();
        String verfityPhoneStr = verfityPhoneEt.getText().toString().trim();
        // The two entries are compared before the switch, so a mismatch stops at the toast and no
        // request is sent.
        if (!firstPhoneStr.equals(verfityPhoneStr)) {
            ToastUtil.makeText(this, "请验证两次输入", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (v.getId()) {
            case R.id.btn_submit:
                RetroFactory.getInstance().updateParent(firstPhoneStr)
                        .compose(RxSchedulers.io_main(this))
                        .subscribeWith(new BaseSubscriber() {
                            @Override
                            public void onHandleSuccess(Object o) {
                                ToastUtil.makeText(ChangeInviterActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                // The flag is set on the shared user info object, so other screens
                                // reading it can see the change. setResult comes before finish so
                                // the caller receives RESULT_OK.
                                ExjApplication.getInstance().getUserInfoBean().setChangeParent(true);
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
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
        // Both inputs are re-read on every edit, so emptying either one disables submit.
        boolean firstFilled = !firstPhoneEt.getText().toString().trim().isEmpty();
        boolean verifyFilled = !verfityPhoneEt.getText().toString().trim().isEmpty();
        submitBtn.setEnabled(firstFilled && verifyFilled);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
