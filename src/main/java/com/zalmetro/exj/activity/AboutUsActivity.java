/*
 * Keeps all of PrivatePolicyActivity's behaviour and swaps in only its own layout.
 */
package com.zalmetro.exj.activity;

import com.zalmetro.exj.R;

/**
 * 关于我们：与用户协议相同的文字页
 */
public class AboutUsActivity extends PrivatePolicyActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_about_us;
    }
}
