/*
 * Shows the user agreement and privacy statement as a static page whose back button closes the
 * screen.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;

/**
 * 用户协议&隐私声明
 */
public class PrivatePolicyActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_private_policy;
    }

    @Override
    public void initView(View view) {
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {
        // Every click finishes the page; the back button is the only view wired to this handler.
        finish();
    }
}
