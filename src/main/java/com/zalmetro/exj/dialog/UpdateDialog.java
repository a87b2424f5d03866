/*
 * Shows the app-update prompt built from an UpdateAppBean: a title with the version code, the
 * update notes and two buttons. The cancel button closes the dialog and reports whether the update
 * is mandatory. The update button reports the download URL and then opens it with an ACTION_VIEW
 * intent. The listener must be set through setOnUpdateAppListener before either button is tapped,
 * because both click handlers call it directly.
 */
package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.bean.UpdateAppBean;

/**
 * 版本更新弹窗，强制更新时取消即退出应用
 */
public class UpdateDialog extends DialogFragment {
    /**
     * Set only through the one-argument constructor, so it is null whenever the framework builds
     * the fragment with the no-argument one.
     */
    private final UpdateAppBean bean;
    private DialogInterface.OnUpdateAppListener onUpdateAppListener;

    /**
     * No-argument constructor for the fragment framework, which re-creates fragments reflectively;
     * it leaves bean null.
     */
    public UpdateDialog() {
        this(null);
    }

    public UpdateDialog(UpdateAppBean bean) {
        this.bean = bean;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //系统重建时调用方交给的数据和回调都已不在，直接关闭
        if (savedInstanceState != null) {
            // Dismissing here and returning the base dialog keeps the code below, which reads bean
            // and the listener, from running on a rebuilt fragment.
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        View rootView = getLayoutInflater().inflate(R.layout.dialog_update, null);
        TextView titleTv = rootView.findViewById(R.id.tv_update_title);
        TextView contentTv = rootView.findViewById(R.id.tv_update_content);
        Button cancelBtn = rootView.findViewById(R.id.btn_update_cancel);
        // The title is the update_title string, a space, then the version code; for version code
        // 12 it ends in " 12".
        titleTv.setText(getString(R.string.update_title) + " " + bean.getVersionCode());
        contentTv.setText(bean.getUpdateContent());
        // A mandatory update labels this button as exit instead of cancel; the listener receives
        // the same flag on click.
        cancelBtn.setText(bean.isIsMandatory() ? R.string.update_exit : R.string.update_cancel);
        cancelBtn.setOnClickListener(v -> {
            // Dismisses before calling the listener, so the dialog is already closing when the
            // listener reacts to the mandatory flag.
            dismiss();
            onUpdateAppListener.onCancelUpdateClick(bean.isIsMandatory());
        });
        rootView.findViewById(R.id.btn_update).setOnClickListener(v -> {
            // The listener hears of the URL first, then the URL is opened; the dialog is not
            // dismissed here, so it is still shown when the user comes back.
            onUpdateAppListener.onUpdateClick(bean.getDownloadUrl());
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getDownloadUrl())));
        });
        // With cancelable false, back presses and outside touches do not close the dialog, leaving
        // the cancel button as the way this code closes it.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext()).setView(rootView).create();
    }

    public void setOnUpdateAppListener(DialogInterface.OnUpdateAppListener onUpdateAppListener) {
        this.onUpdateAppListener = onUpdateAppListener;
    }
}
