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

/**
 * 选择导航用的地图：1 百度地图 2 高德地图 3 腾讯地图
 */
public class MapSelectorDialog extends DialogFragment {
    private DialogInterface.ImageFromSelectListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_map_selector, null);
        int[] maps = {R.id.map_baidu, R.id.map_gaode, R.id.map_tencent};
        for (int i = 0; i < maps.length; i++) {
            int map = i + 1;
            view.findViewById(maps[i]).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onImageFromListener(map);
                }
            });
        }
        view.findViewById(R.id.map_cancel).setOnClickListener(v -> dismiss());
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

    public void setImageFromListener(DialogInterface.ImageFromSelectListener listener) {
        this.listener = listener;
    }
}
