/*
 * Bottom dialog offering three map choices. A tap reports the choice to the listener as 1, 2 or 3,
 * in the order of the maps array. Picking a map does not close the dialog; only the cancel view
 * dismisses it here.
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

/**
 * 选择导航用的地图：1 百度地图 2 高德地图 3 腾讯地图
 */
public class MapSelectorDialog extends DialogFragment {
    private DialogInterface.ImageFromSelectListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_map_selector, null);
        // Array position decides the reported number, so reordering these ids changes what each
        // button sends.
        int[] maps = {R.id.map_baidu, R.id.map_gaode, R.id.map_tencent};
        for (int i = 0; i < maps.length; i++) {
            // A fresh local for each pass, so each lambda keeps its own value: index 0 reports 1
            // and index 2 reports 3.
            int map = i + 1;
            view.findViewById(maps[i]).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onImageFromListener(map);
                }
            });
        }
        view.findViewById(R.id.map_cancel).setOnClickListener(v -> dismiss());
        return BottomDialogs.create(getActivity(), view);
    }

    public void setImageFromListener(DialogInterface.ImageFromSelectListener listener) {
        this.listener = listener;
    }
}
