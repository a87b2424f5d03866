/*
 * Subscriber base that closes the progress dialog shown by RxSchedulers.io_main before passing a
 * result or an error on to BaseSubscriber.
 */
package com.zalmetro.exj.network.base;

import com.zalmetro.exj.dialog.ProcessDialog;

/**
 * 请求结束时关闭进度弹窗
 */
public abstract class ProgressSubscriber<T> extends BaseSubscriber<T> {
    private final ProcessDialog dialog;

    public ProgressSubscriber(ProcessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNext(BaseResultBean result) {
        dismiss();
        super.onNext(result);
    }

    @Override
    public void onError(Throwable t) {
        dismiss();
        super.onError(t);
    }

    /**
     * Skips a dialog that is not attached to a fragment manager; allowing state loss lets the
     * dismissal go through even after the activity has saved its state.
     */
    private void dismiss() {
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
