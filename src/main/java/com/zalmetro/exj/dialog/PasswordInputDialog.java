/*
 * Bottom dialog around a code-entry view. Each time that view reports a finished entry, the text
 * is passed on to the listener. The dialog does not close itself after a password comes in; only
 * the close button dismisses it here.
 */
package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.view.AuthCodeView;

/**
 * 输入6位支付密码，输满即回调
 */
public class PasswordInputDialog extends DialogFragment {
    /**
     * Optional; when unset, finished entries are ignored.
     */
    private DialogInterface.PasswordFinishListener passwordFinishListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_password_input, null);
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        ((AuthCodeView) view.findViewById(R.id.pay_pwd_view)).setAuthCodeFinishListener(password -> {
            if (passwordFinishListener != null) {
                passwordFinishListener.onPasswordFinish(password);
            }
        });
        return BottomDialogs.create(getActivity(), view);
    }

    public void setPasswordFinishListener(DialogInterface.PasswordFinishListener passwordFinishListener) {
        this.passwordFinishListener = passwordFinishListener;
    }
}
