/*
 * Shows a centred share picker whose three options forward their clicks to a ShareTypeListener.
 * onCreateView inflates dialog_share and binds it, so the @OnClick methods attach to that view.
 * DialogFragment then uses that view as the dialog's content, in place of the plain copy set in
 * onCreateDialog. onCreateDialog only shapes the window: no title, centred, 85% of screen width,
 * and closable by an outside touch. No option dismisses the dialog.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.utils.SystemArgumentsUtil;

public class ShareTypeDialog extends DialogFragment {

    /**
     * Held only in memory. Without a listener the options do nothing, and a recreated dialog has
     * none.
     */
    private DialogInterface.ShareTypeListener shareTypeListener;
    @BindView(R.id.share_url)
    LinearLayout shareUrl;
    @BindView(R.id.share_wechat_friends)
    LinearLayout shareWeFriends;
    @BindView(R.id.share_wechat)
    LinearLayout shareWechat;

    public ShareTypeDialog() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without being attached to it, so the layout's root
        // parameters are resolved for that parent.
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int width = SystemArgumentsUtil.getScreenWidth(getContext());
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);
        // 无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //添加布局
        dialog.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null));
        //设置触摸对话框外可消失
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.getAttributes().windowAnimations = R.style.dialogAnim;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            // Example: a screen width of 1080 gives a window width of 918.
            lp.width = (int) (width * 0.85);
            dialogWindow.setAttributes(lp);
        }
        return dialog;
    }

    /**
     * Each option only forwards to the listener; the dialog stays open.
     */
    @OnClick(R.id.share_wechat)
    public void shareWechat() {
        if (shareTypeListener != null) {
            shareTypeListener.shareWechat();
        }
    }


    @OnClick(R.id.share_wechat_friends)
    public void shareWeFriends() {
        if (shareTypeListener != null) {
            shareTypeListener.shareWechatFriend();
        }
    }

    @OnClick(R.id.share_url)
    public void shareUrl() {
        if (shareTypeListener != null) {
            shareTypeListener.shareUrl();
        }
    }
    public void setShareTypeListener(DialogInterface.ShareTypeListener shareTypeListener) {
        this.shareTypeListener = shareTypeListener;
    }

}
