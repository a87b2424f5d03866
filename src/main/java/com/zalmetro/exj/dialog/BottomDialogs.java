/*
 * Builds the shared bottom-sheet style dialog used by several dialog fragments here. It has no
 * title, is dismissed by an outside touch, has a transparent window background and an animation
 * style, and sits at the bottom of the screen at full screen width.
 */
package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.zalmetro.exj.R;
import com.zalmetro.exj.utils.SystemArgumentsUtil;

/**
 * 从底部弹出、与屏幕同宽的对话框
 */
final class BottomDialogs {

    private BottomDialogs() {
    }

    /**
     * Returns the dialog without showing it; the callers hand it back from onCreateDialog, and the
     * fragment takes it from there.
     */
    static Dialog create(FragmentActivity activity, View content) {
        Dialog dialog = new Dialog(activity, R.style.Theme_MaterialComponents_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The transparent window lets the content layout's own background and shape show instead
        // of the theme's.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getAttributes().windowAnimations = R.style.dialogAnim;
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // The width is set in pixels from the screen width, so the sheet spans the full screen
        // whatever the theme's dialog width is.
        params.width = SystemArgumentsUtil.getScreenWidth(activity);
        window.setAttributes(params);
        return dialog;
    }
}
