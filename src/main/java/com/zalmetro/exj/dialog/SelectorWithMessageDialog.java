/*
 * Shows a bottom sheet with a message, a confirm button and a cancel button; touching outside
 * closes it. Callers store the message, confirm label, confirm colour and listener through the
 * setters. onCreateDialog reads them once when it binds dialog_selector_with_message, so changes
 * made after the dialog is created do not show. Cancel dismisses the dialog itself, while confirm
 * only calls the listener and leaves dismissal to the caller. None of these values are saved, so a
 * recreated instance has no text, colour or listener.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.utils.SystemArgumentsUtil;

public class SelectorWithMessageDialog extends DialogFragment {

    @BindView(R.id.message)
    TextView messageTv;
    @BindView(R.id.from_photo)
    TextView confirmBtn;
    @BindView(R.id.from_cancel)
    TextView cancelBtn;
    private DialogInterface.ConfirmClickListener listener;
    private String messageString;
    private String confirmString;
    /**
     * Defaults to 0, which as a colour int is fully transparent. The confirm label is therefore
     * invisible unless setConfirmColor is called.
     */
    private int confirmColor;
    public SelectorWithMessageDialog() {

    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int width = SystemArgumentsUtil.getScreenWidth(getContext());
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);
        // 无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_selector_with_message, null);
        ButterKnife.bind(this, rootView);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        messageTv.setText(getMessage());
        confirmBtn.setText(getConfirmString());
        confirmBtn.setTextColor(getConfirmColor());
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The dialog stays open after confirm. With a null listener, the button does
                    // nothing.
                    listener.onClickListener();
                }
            }
        });

        //添加布局
        dialog.setContentView(rootView);

        //设置触摸对话框外可消失
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.getAttributes().windowAnimations = R.style.dialogAnim;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // verticalMargin is a fraction of the container's height, so 0.03 lifts the window
            // slightly off the bottom edge.
            lp.verticalMargin = 0.03f;
            // Example: a screen width of 1080 gives a window width of 1026, with the cast dropping
            // any fraction.
            lp.width = (int) (width * 0.95);
            dialogWindow.setAttributes(lp);
        }
        return dialog;
    }

    public int getConfirmColor() {
        return confirmColor;
    }

    public void setConfirmColor(int confirmColor) {
        this.confirmColor = confirmColor;
    }

    private String getMessage() {
        return messageString;
    }

    public void setMessage(String message) {
        messageString = message;
    }

    public void setConfirmString(String confirmString) {
        this.confirmString = confirmString;
    }

    public String getConfirmString() {
        return confirmString;
    }

    public void setConfirmClickListener(DialogInterface.ConfirmClickListener listener) {
        this.listener = listener;
    }
}
