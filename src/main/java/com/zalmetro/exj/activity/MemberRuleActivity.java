/*
 * Shows a static rules page from its layout whose only behavior is closing when the header's back
 * control is tapped; it loads no data and handles no other clicks.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import butterknife.BindView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.view.HeadView2;

public class MemberRuleActivity extends BaseActivity {
    @BindView(R.id.headview)
    HeadView2 headView2;

    @Override
    public int bindLayout() {
        return R.layout.activity_member_rule;
    }

    @Override
    public void doBusiness() { }

    @Override
    public void initView(View view) {
        headView2.setHeadListener(new HeadView2.HeadView2Listener() {
            @Override
            public void onBackClickListener() {
                finish();
            }
        });
    }

    @Override
    public void widgetClick(View v) { }
}
