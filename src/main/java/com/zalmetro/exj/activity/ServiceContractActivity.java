/*
 * Shows the service agreement page, keeping the policy page's behaviour where the back button
 * finishes the screen but using its own layout.
 */
package com.zalmetro.exj.activity;

import com.zalmetro.exj.R;

/**
 * 服务协议：与用户协议相同的文字页
 */
public class ServiceContractActivity extends PrivatePolicyActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_service_contract;
    }
}
