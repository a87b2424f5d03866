/*
 * Shows the activity_scan_qr layout and nothing more; its view setup, click handling and business
 * hooks are all empty.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;

public class ScanQrActivity extends BaseActivity {
    @Override
    public int bindLayout() {
        return R.layout.activity_scan_qr;
    }

    @Override
    public void initView(View view) {
    }


    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void doBusiness() {

    }
}
