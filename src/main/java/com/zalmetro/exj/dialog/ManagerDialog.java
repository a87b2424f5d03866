/*
 * Centred confirmation dialog configured through a nested Builder. The caller sets the title,
 * message and two button texts with callbacks, then calls build(activity) and show().
 * onCreateDialog copies the builder's values into the bound views, hides the title or cancel
 * button when its text is null, and dismisses after either button runs its callback. A dialog
 * restored from saved state has no builder and closes itself.
 */
package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.utils.SystemArgumentsUtil;

public class ManagerDialog extends DialogFragment {
    @BindView(R.id.manager_title)
    TextView titleTv;
    @BindView(R.id.manager_message)
    TextView messageTv;
    @BindView(R.id.btn_manager_cancel)
    TextView managerCancelBtn;
    @BindView(R.id.btn_manager_positive)
    TextView managerPositiveBtn;

    /**
     * Shared with build and show: the dialog reads the same Builder object at creation and at show
     * time, so changes made after build but before creation still take effect.
     */
    Builder builder;

    public ManagerDialog() {
        this(null);
    }

    public ManagerDialog(Builder builder) {
        this.builder = builder;
    }

    private boolean mIsShowAnimation = true;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //系统重建时调用方交给的数据和回调都已不在，直接关闭
        if (savedInstanceState != null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        int screenWidth = SystemArgumentsUtil.getScreenWidth(getContext());

        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_manager, null);
        ButterKnife.bind(this, inflate);
        dialog.setContentView(inflate);
        // A null title or cancel text hides that view instead of showing empty text. Message and
        // positive text are set as given.
        if (builder.title != null) {
            titleTv.setText(builder.title);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        messageTv.setText(builder.message);
        managerPositiveBtn.setText(builder.positiveText);
        if (builder.cancelText != null) {
            managerCancelBtn.setText(builder.cancelText);
        } else {
            managerCancelBtn.setVisibility(View.GONE);
        }
        managerPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it can still use the dialog's state. The
                // dialog closes whether or not a callback was set.
                if (builder.onPositiveClick != null) {
                    builder.onPositiveClick.onPositiveClick();
                }
                dismiss();
            }
        });
        managerCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches dismiss; the callback, if any, runs first.
                if (builder.onCancelClick != null) {
                    builder.onCancelClick.onCancelClick();
                    dismiss();
                } else {
                    dismiss();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        if (window != null) {
            //设置窗口弹出动画
            if (mIsShowAnimation) {
                window.getAttributes().windowAnimations = R.style.dialogAnim;
            }

            //设置对话框布局
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;  //设置对话框的显示位置
            // The width is 72% of the screen, truncated: 1080 px becomes 777 px.
            layoutParams.width = (int) (screenWidth * 0.72d);
            window.setAttributes(layoutParams);
        }
        return dialog;
    }

    /**
     * Needs build(context) to have stored a FragmentActivity; it returns this so callers can keep
     * a reference in a single expression.
     */
    public ManagerDialog show() {
        this.show(builder.context.getSupportFragmentManager(), "dialog");
        return this;
    }


    /**
     * Each setter stores its values and returns the builder for chaining. Setting a positive or
     * cancel pair replaces the text and callback together.
     */
    public static class Builder {

        String title;

        String message;

        String positiveText;
        OnPositiveClick onPositiveClick;

        String cancelText;
        OnCancelClick onCancelClick;

        FragmentActivity context;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositive(String positiveText, OnPositiveClick onPositiveClick) {
            this.positiveText = positiveText;
            this.onPositiveClick = onPositiveClick;
            return this;
        }

        public Builder setCancel(String cancelText, OnCancelClick onCancelClick) {
            this.cancelText = cancelText;
            this.onCancelClick = onCancelClick;
            return this;
        }

        /**
         * Stores the activity used later by show and hands this builder, not a copy, to the new
         * dialog.
         */
        public ManagerDialog build(FragmentActivity context) {
            this.context = context;
            return new ManagerDialog(this);
        }

    }

    /**
     * 确定按钮回调
     */
    public interface OnPositiveClick {
        void onPositiveClick();
    }

    /**
     * 取消按钮回调
     */
    public interface OnCancelClick {
        void onCancelClick();
    }
}
