/*
 * Shows a centred consent dialog that touches outside it do not close. Its text links to
 * PrivatePolicyActivity, and its agree and decline buttons report to a listener the caller
 * supplies. onCreateDialog inflates dialog_private_policy, binds the three TextView fields through
 * ButterKnife, builds the linked text in initPrivatePolicyTv, wires both buttons and then sizes
 * the window. The listener is the only state shared with the caller. It must be set before the
 * user clicks, because a click with no listener does nothing. Neither button dismisses the dialog,
 * so the listener decides what happens next.
 */
package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.activity.PrivatePolicyActivity;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;

public class PrivatePolicyDialog extends DialogFragment {

    @BindView(R.id.tv_private_policy)
    TextView privatePolicyTv;
    @BindView(R.id.btn_dont_agree)
    TextView dontAgreeBtn;
    @BindView(R.id.btn_agree)
    TextView agreeBtn;

    /**
     * Held only in this instance and not saved. A fragment the system recreates through the empty
     * constructor has no listener until it is set again.
     */
    private OnPrivatePolicyAgreeListener onPrivatePolicyAgreeListener;

    public PrivatePolicyDialog() {
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Width example: if getScreenWidth returns 1080 and dp2px(…, 40) returns 120, the width
        // set below is 960. Centre gravity then leaves an equal gap on each side.
        int width = SystemArgumentsUtil.getScreenWidth(getContext());
        int margin = DimensionUtil.dp2px(getContext(), 40);
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);
        // 无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_private_policy, null);
        // Binding has to come before initPrivatePolicyTv and the listener setup, because both use
        // the bound fields.
        ButterKnife.bind(this, rootView);
        initPrivatePolicyTv();
        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPrivatePolicyAgreeListener != null) {
                    onPrivatePolicyAgreeListener.onAgreeClick();
                }
            }
        });

        dontAgreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPrivatePolicyAgreeListener != null) {
                    onPrivatePolicyAgreeListener.onDeclineClick();
                }
            }
        });

        //添加布局
        dialog.setContentView(rootView);

        //设置触摸对话框外不可消失
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.getAttributes().windowAnimations = R.style.dialogAnim;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = width - margin;
            dialogWindow.setAttributes(lp);
        }
        return dialog;
    }



    public void setOnPrivatePolicyAgreeListener(OnPrivatePolicyAgreeListener onPrivatePolicyAgreeListener) {
        this.onPrivatePolicyAgreeListener = onPrivatePolicyAgreeListener;
    }
    /**
     * Builds the consent sentence with one clickable, coloured range that opens
     * PrivatePolicyActivity.
     */
    private void initPrivatePolicyTv() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The span offsets 33 to 47 are tied to this exact text: they cover both bracketed
        // document titles. Editing the sentence before or inside them means recomputing both
        // setSpan ranges.
        spannableStringBuilder.append("欢迎来到易享金！为了您的隐私和信息安全，请您务必审阅阅读、充分理解" +
                "《用户服务协议》《隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务");

        //添加点击事件
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Both titles open the same activity, since a single span covers the whole 33–47
                // range.
                startActivity(new Intent(getContext(), PrivatePolicyActivity.class));
            }
        }, 33, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privatePolicyTv.setText(spannableStringBuilder);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0099CC")), 33, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //让ClickableSpan响应点击
        privatePolicyTv.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again after the colour span and LinkMovementMethod are in place, so the
        // displayed text carries both spans and its link receives touches.
        privatePolicyTv.setText(spannableStringBuilder);

    }
    /**
     * Callbacks for the two buttons. They are invoked directly on click, and the dialog does no
     * dismissal of its own.
     */
    public interface OnPrivatePolicyAgreeListener {
        public void onAgreeClick();

        public void onDeclineClick();
    }
}
