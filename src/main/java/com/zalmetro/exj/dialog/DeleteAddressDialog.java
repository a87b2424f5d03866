/*
 * A centered confirmation dialog for deleting an address, built entirely in onCreateDialog. The
 * layout is inflated and bound by ButterKnife, then the two buttons are wired. Cancel closes the
 * dialog. The delete button only notifies the registered listener and does not close the dialog,
 * so closing it afterwards is left to the caller. The window is the screen width less 37dp.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;

public class DeleteAddressDialog extends DialogFragment {

    @BindView(R.id.submit_delete_address)
    TextView deleteAddressBtn;

    @BindView(R.id.cancel_delete_address)
    TextView cancelDeleteAddress;

    private DialogInterface.DialogDeleteAddressListener listener;

    public DeleteAddressDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int screenWidth = SystemArgumentsUtil.getScreenWidth(getContext());
        // 37dp in pixels. For example, at 3x density this is 111, so a 1080-pixel screen gives a
        // window width of 969.
        int padding = DimensionUtil.dp2px(getContext(),37f);
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_address, null);
        // Must come before the two button fields are used below.
        ButterKnife.bind(this, view);

        cancelDeleteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        deleteAddressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike cancel, this does not call dismiss, so the dialog stays open unless the
                // listener closes it.
                if (listener != null) listener.onDialogDeleteAddress();
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.getAttributes().windowAnimations = R.style.dialogAnim;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = screenWidth - padding;
            dialogWindow.setAttributes(lp);
        }
        return dialog;
    }

    public void setDialogDeleteAddressListener(DialogInterface.DialogDeleteAddressListener listener){
        this.listener = listener;
    }
}
