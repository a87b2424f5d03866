/*
 * Shows the activity_pay_face layout and adds no setup, data loading or click handling of its own.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;

public class PayFaceActicity extends BaseActivity {
    @Override
    public int bindLayout() {
        return R.layout.activity_pay_face;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
