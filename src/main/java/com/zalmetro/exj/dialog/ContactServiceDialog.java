/*
 * Dialog fragment that shows a service phone number passed to its constructor, with cancel and
 * confirm buttons. Confirm hands the number to the registered listener and then closes. The dialog
 * is centered, 72 percent of the screen wide, on a transparent background. If the fragment is
 * being rebuilt from saved state, it closes at once instead of building its view.
 */
package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.os.Bundle;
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

import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.utils.SystemArgumentsUtil;

/**
 * 联系客服：显示客服电话，确认后拨打
 */
public class ContactServiceDialog extends DialogFragment {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Null when the fragment is made through the no-arg constructor.
     */
    private final String service;
    private DialogInterface.ContactServiceListener listener;

    /**
     * The framework recreates fragments through a public no-arg constructor; that path leaves
     * service null, and the saved-state branch in onCreateDialog closes such an instance.
     */
    public ContactServiceDialog() {
        this(null);
    }

    public ContactServiceDialog(String service) {
        this.service = service;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //系统重建时调用方交给的数据和回调都已不在，直接关闭
        if (savedInstanceState != null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_contact_service, null);
        // Must run before the listeners below, because it fills cancel and submit from the
        // inflated view.
        ButterKnife.bind(this, view);
        ((TextView) view.findViewById(R.id.service_phone)).setText(service);
        cancel.setOnClickListener(v -> dismiss());
        // The listener is optional; the dialog closes whether or not one was set.
        submit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onContactClick(service);
            }
            dismiss();
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Example: a 1080 px wide screen gives 1080 × 0.72 = 777.6, truncated to 777 px.
        params.width = (int) (SystemArgumentsUtil.getScreenWidth(getContext()) * 0.72d);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    public void setContactServiceListener(DialogInterface.ContactServiceListener listener) {
        this.listener = listener;
    }
}
