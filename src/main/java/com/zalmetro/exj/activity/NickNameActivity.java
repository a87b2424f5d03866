/*
 * Edits the user's nickname, starting from the value passed in the extras. Saving rejects blank
 * input, sends the trimmed name to the server, and on success returns it to the caller as the
 * "nickName" result extra with RESULT_OK. If the request fails, the screen stays open and no
 * result is set.
 */
package com.zalmetro.exj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.CustomHeadView;

/**
 * 修改昵称，保存后把新昵称返回给个人信息页
 */
public class NickNameActivity extends BaseActivity {
    private EditText nickNameEt;
    private String nickName;

    @Override
    public void initParms(Bundle parms) {
        // Falls back to an empty string when no nickname was passed, so setText never receives
        // null.
        nickName = parms.getString("nickName", "");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_nick_name;
    }

    @Override
    public void initView(View view) {
        ((CustomHeadView) findViewById(R.id.head_view)).setCustomViewListener(this::finish);
        nickNameEt = findViewById(R.id.ed_nickname);
        nickNameEt.setText(nickName);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {
        // Trimming means a name made only of spaces counts as empty and is rejected below.
        String name = nickNameEt.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtil.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RetroFactory.getInstance().editNickname(name)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber() {
                    @Override
                    public void onHandleSuccess(Object o) {
                        // Returns the trimmed name that was actually sent, not the raw text in the
                        // field.
                        setResult(RESULT_OK, new Intent().putExtra("nickName", name));
                        finish();
                    }
                });
    }
}
