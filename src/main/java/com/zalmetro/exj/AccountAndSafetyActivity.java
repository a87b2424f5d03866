/*
 * Shows the signed-in user's name and mobile number from the application-wide user info. Tapping
 * the number opens the auth-code screen with authType 5. When the activity receives a new intent
 * it rereads the mobile number, so a changed number appears without rebuilding the screen.
 */
package com.zalmetro.exj;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmetro.exj.activity.PasswordAuthCodeActicity;
import com.zalmetro.exj.view.HeadView2;

public class AccountAndSafetyActivity extends BaseActivity {

    @BindView(R.id.textView16)
    TextView phone;
    @BindView(R.id.member_name)
    TextView memberName;
    @BindView(R.id.headview)
    HeadView2 headView;

    @Override
    public int bindLayout() {
        return R.layout.activity_account_and_safety;
    }

    @Override
    public void initView(View view) {
        // The user info bean is dereferenced directly, so it must be set before this screen opens.
        memberName.setText(ExjApplication.getInstance().getUserInfoBean().getUsername());
        phone.setText(ExjApplication.getInstance().getUserInfoBean().getMobile());
        headView.setHeadListener(new HeadView2.HeadView2Listener() {
            @Override
            public void onBackClickListener() {
                finish();
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @OnClick(R.id.textView16)
    public void changePhone() {
        Intent intent = new Intent(this, PasswordAuthCodeActicity.class);
        // The value 5 is only passed on here; the started activity reads it under the key
        // "authType".
        intent.putExtra("authType", 5);
        startActivity(intent);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets onNewIntent instead of initView, so without this line the label
        // would keep the old number.
        phone.setText(ExjApplication.getInstance().getUserInfoBean().getMobile());
    }
}
