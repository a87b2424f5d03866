/*
 * Shows a small centred loading box with a playing Lottie animation and an optional message. The
 * background is not dimmed, and touches outside do not close it. onCreateDialog builds and sizes
 * the window. onCreateView then inflates the layout again, binds it and applies the values stored
 * by setMessage and setDarkBackGround. DialogFragment puts that returned view into the dialog in
 * place of the one set in onCreateDialog. Both setters take effect only if called before the view
 * is created.
 */
package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmetro.exj.R;
import com.zalmetro.exj.utils.DimensionUtil;

/**
 * 处理进度dialog
 */
public class ProcessDialog extends DialogFragment {

    private static final int REQUEST_CODE_APP_INSTALL = 1000;
    @BindView(R.id.la_loading)
    LottieAnimationView loadingLa;
    @BindView(R.id.tv_loading_message)
    TextView loadingMsgTv;
    @BindView(R.id.ll_process_dialog)
    LinearLayout processDialogLl;

    /**
     * Read once in onCreateView, where null shows as empty text. It is not saved, so a recreated
     * fragment shows no message.
     */
    private String msg;
    private boolean isDarkBackGround = false;

    public ProcessDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_process, null);
        ButterKnife.bind(this, rootView);
        loadingLa.playAnimation();
        loadingMsgTv.setText(msg==null?"":msg);
        if(isDarkBackGround){
            // Only the dark case replaces the background; otherwise the layout's own background
            // stays.
            processDialogLl.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_process_dialog, null));
        }
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);
        // 无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_process, null);
        //添加布局
        dialog.setContentView(rootView);
        //设置触摸对话框外不可消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            // A fixed square size, independent of the screen width.
            lp.width = DimensionUtil.dp2px(getContext(), 200);
            lp.height = DimensionUtil.dp2px(getContext(), 200);
            lp.dimAmount = 0;//去掉半透明效果
            dialogWindow.setAttributes(lp);
        }
        return dialog;
    }

    public void setMessage(String msg){
        this.msg = msg;
    }
    public void setDarkBackGround(boolean isDarkBackGround){
        this.isDarkBackGround = isDarkBackGround;
    }


}
