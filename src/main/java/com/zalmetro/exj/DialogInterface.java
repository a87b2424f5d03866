package com.zalmetro.exj;

/**
 * 弹窗回调
 */
public interface DialogInterface {

    interface OnUpdateAppListener {
        void onUpdateClick(String updateUrl);

        void onCancelUpdateClick(boolean forceUpdate);
    }
}
