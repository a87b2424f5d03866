/*
 * Centered dialog fragment that shows a QR code bitmap handed to its constructor, with a close
 * button, on a transparent background. Closing happens through that button or a touch outside the
 * dialog.
 */
package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmetro.exj.R;

/**
 * 门店自提码：向门店出示二维码提货
 */
public class StoreQrCodeDialog extends DialogFragment {
    /**
     * Set once in the constructor and shown unchanged in the image view.
     */
    private final Bitmap qrCode;

    public StoreQrCodeDialog(Bitmap qrCode) {
        this.qrCode = qrCode;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_store_qr_code, null);
        ((ImageView) view.findViewById(R.id.iv_qr_code)).setImageBitmap(qrCode);
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Transparent, so only the layout's own background is seen around the code.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }
}
