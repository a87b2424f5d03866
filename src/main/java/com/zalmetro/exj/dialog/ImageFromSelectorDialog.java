/*
 * Bottom sheet that asks where an image should come from. It inflates three text buttons and
 * reports a choice as an int through ImageFromSelectListener: 1 for the camera view and 2 for the
 * photo view. The cancel view only closes the sheet. Unlike the other dialogs, it has no
 * saved-state check, because it holds no data besides the listener.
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
import com.zalmetro.exj.utils.SystemArgumentsUtil;

public class ImageFromSelectorDialog extends DialogFragment {


    @BindView(R.id.from_camera)
    TextView fromCamera;
    @BindView(R.id.from_photo)
    TextView fromPhoto;
    @BindView(R.id.from_cancel)
    TextView fromCancel;
    private DialogInterface.ImageFromSelectListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        int screenWidth = SystemArgumentsUtil.getScreenWidth(getContext());

        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_image_from_select, null);
        ButterKnife.bind(this, inflate);
        // Cancel closes the dialog without telling the listener.
        fromCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Choosing a source does not dismiss the sheet; the listener has to close it if needed. If
        // the system recreates this fragment, listener starts out null, so these taps do nothing
        // until setImageFromListener is called again.
        fromCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageFromListener(1);
                }
            }
        });
        fromPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageFromListener(2);
                }
            }
        });
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true); //外部点击取消
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        if (window != null) {
            //设置窗口弹出动画
            window.getAttributes().windowAnimations = R.style.dialogAnim;
            //设置对话框布局
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Pinned to the bottom at full screen width, with the dim amount left at the theme's
            // value.
            layoutParams.gravity = Gravity.BOTTOM;  //设置对话框的显示位置
            layoutParams.width = screenWidth;
            window.setAttributes(layoutParams);
        }
        return dialog;
    }

    /**
     * May be called before or after show, because the click handlers read the field at tap time.
     */
    public void setImageFromListener(DialogInterface.ImageFromSelectListener listener) {
        this.listener = listener;
    }
}
