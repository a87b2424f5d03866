/*
 * Collects feedback text and sends it to the server, swapping the form for a success panel once
 * the request succeeds. The activity registers itself as a TextWatcher on the content box, so the
 * submit button is enabled only while the trimmed text is non-empty. addFeedback repeats that
 * check before sending.
 */
package com.zalmetro.exj.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.HeadView2;

public class FeedBackActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.feedback)
    LinearLayout feedback;
    @BindView(R.id.headview)
    HeadView2 headView2;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.add_feedback)
    TextView add;
    @BindView(R.id.feedback_success)
    ConstraintLayout feedbackSuccess;

    @Override
    public int bindLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView(View v) {
        headView2.setHeadListener(new HeadView2.HeadView2Listener() {
            @Override
            public void onBackClickListener() {
                finish();
            }
        });
        feedback.setVisibility(View.VISIBLE);
        feedbackSuccess.setVisibility(View.GONE);
        // Starts disabled because the box starts empty. afterTextChanged re-enables it once real
        // text is typed.
        add.setEnabled(false);
        content.addTextChangedListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @OnClick(R.id.add_feedback)
    public void addFeedback() {
        // The check is repeated even though the button is disabled while the box is empty. The
        // trimmed text is what gets sent, so "  ok " is submitted as "ok".
        if (content.getText().toString().trim().isEmpty()) {
            ToastUtil.makeText(this, "请填写反馈信息", Toast.LENGTH_SHORT).show();
            return;
        }

        RetroFactory.getInstance().feedback(content.getText().toString().trim())
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber() {
                    @Override
                    public void onHandleSuccess(Object t) {
                        // Only a successful reply hides the form. If the request fails, this code
                        // leaves the form as it is.
                        feedback.setVisibility(View.GONE);
                        feedbackSuccess.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Input made only of whitespace, such as three spaces, trims to empty and keeps the button
        // disabled.
        add.setEnabled(!content.getText().toString().trim().isEmpty());
    }
}
