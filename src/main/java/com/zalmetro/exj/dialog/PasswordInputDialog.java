package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.zalmetro.exj.view.AuthCodeView;

/**
 * 输入6位支付密码，输满即回调
 */
public class PasswordInputDialog extends DialogFragment {
    private DialogInterface.PasswordFinishListener passwordFinishListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_password_input, null);
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        ((AuthCodeView) view.findViewById(R.id.pay_pwd_view)).setAuthCodeFinishListener(password -> {
            if (passwordFinishListener != null) {
                passwordFinishListener.onPasswordFinish(password);
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.dialogAnim;
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = SystemArgumentsUtil.getScreenWidth(getContext());
        window.setAttributes(params);
        return dialog;
    }

    public void setPasswordFinishListener(DialogInterface.PasswordFinishListener passwordFinishListener) {
        this.passwordFinishListener = passwordFinishListener;
    }
}
