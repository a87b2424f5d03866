/*
 * Supplies only a layout for its screen; view setup, data loading and click handling are all left
 * empty.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;

/**
 * 我的商铺
 */
public class StoreOwnActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_store_own;
    }

    @Override
    public void initView(View root) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
