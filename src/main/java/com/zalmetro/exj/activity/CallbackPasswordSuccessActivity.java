/*
 * Generic result page: it shows a title, a subtitle and a message from the starting bundle. The
 * header's back action and the finish button both just close it.
 */
package com.zalmetro.exj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.view.HeadView2;

/**
 * 操作成功的结果页：标题 headTitle、英文副标题 headMessage、说明 message
 */
public class CallbackPasswordSuccessActivity extends BaseActivity {
    private String headTitle;
    private String headMessage;
    private String message;

    @Override
    public void initParms(Bundle parms) {
        // Missing keys default to empty strings, so the views show blank text rather than null.
        headTitle = parms.getString("headTitle", "");
        headMessage = parms.getString("headMessage", "");
        message = parms.getString("message", "");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_callback_password_success;
    }

    @Override
    public void initView(View view) {
        HeadView2 headView = findViewById(R.id.head_view);
        headView.setHeadTitle(headTitle);
        headView.setHeadMessage(headMessage);
        headView.setHeadListener(this::finish);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.btn_finish).setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {
        // btn_finish is the only view registered with this listener, so any click closes the page.
        finish();
    }
}
