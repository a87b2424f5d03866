/*
 * Bottom sheet that shows one shipment. It displays the carrier name and tracking code from a
 * LogisticsBean, lists its traces in a RecyclerView, and takes 70% of the screen height. The bean
 * comes only through the one-argument constructor, and an instance restored from saved state
 * closes itself before reading it.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.mine.LogisticsAdapter;
import com.zalmetro.exj.network.bean.LogisticsBean;
import com.zalmetro.exj.utils.SystemArgumentsUtil;

public class LogisticsInfoDialog extends DialogFragment {

    @BindView(R.id.logistics_name)
    TextView logisticsName;
    @BindView(R.id.logistics_code)
    TextView logisticsCode;
    @BindView(R.id.logistics_list)
    RecyclerView logisticsRcv;
    /**
     * Null only for the no-arg constructor; the restored-state branch dismisses the dialog before
     * mData is dereferenced.
     */
    private final LogisticsBean mData;

    public LogisticsInfoDialog() {
        this(null);
    }

    public LogisticsInfoDialog(LogisticsBean data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //系统重建时调用方交给的数据和回调都已不在，直接关闭
        if (savedInstanceState != null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }

        int screenWidth = SystemArgumentsUtil.getScreenWidth(getContext());
        int screenHeight = SystemArgumentsUtil.getScreenHeight(getContext());

        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_logistics_info, null);
        ButterKnife.bind(this, inflate);
        // A null mData here throws, so a fresh instance needs a non-null bean.
        logisticsName.setText(mData.getShipChannel());
        logisticsCode.setText("快递单号：" + mData.getShipCode());
        // reverseLayout true starts the list from the bottom with item 0 there, so the last trace
        // appears at the top.
        logisticsRcv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true));
        logisticsRcv.setAdapter(new LogisticsAdapter(mData.getTraces()));
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true); //外部点击取消
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        if (window != null) {
            //设置窗口弹出动画
            window.getAttributes().windowAnimations = R.style.dialogAnim;
            //设置对话框布局
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;  //设置对话框的显示位置
            layoutParams.width = screenWidth;
            // The cast truncates; a screen height of 1999 px gives 1399.3, which becomes 1399 px.
            layoutParams.height = (int) (screenHeight * 0.70d);
            window.setAttributes(layoutParams);
        }
        return dialog;
    }
}
