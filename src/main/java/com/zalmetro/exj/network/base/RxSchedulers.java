/*
 * Transformers that run a request off the main thread and deliver its results on the main thread;
 * the second one also shows a ProcessDialog when the request is subscribed.
 */
package com.zalmetro.exj.network.base;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zalmetro.exj.dialog.ProcessDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * 在io线程请求，在主线程回调
     */
    public static <T> FlowableTransformer<T, T> io_main(Context context) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求时显示进度弹窗，由ProgressSubscriber关闭
     */
    public static <T> FlowableTransformer<T, T> io_main(Context context, ProcessDialog dialog) {
        // Order matters: the later subscribeOn(mainThread) makes doOnSubscribe, which shows the
        // dialog, run on the main thread, while the earlier subscribeOn(io) moves the request
        // itself to io. The context must be a FragmentActivity for the cast.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(subscription -> dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "processDialog"))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
