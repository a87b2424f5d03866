package com.zalmetro.exj.network.base;

import android.util.Log;
import android.widget.Toast;

import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.utils.ToastUtil;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * 解析统一返回格式：成功时回调onHandleSuccess，否则回调onHandleError。
 * 订阅的是BaseResultBean原始类型，接口返回 BaseResultBean（无类型）的请求也可指定T
 */
public abstract class BaseSubscriber<T> extends DisposableSubscriber<BaseResultBean> {
    /**
     * Passed as the code when the request itself failed, not when the server answered with an
     * error code.
     */
    public static final int NETWORK_ERROR = -1;

    /**
     * The cast is unchecked because of erasure: a T that does not match the data fails where the
     * value is used, not here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onNext(BaseResultBean result) {
        if (result.getCode() == BaseResultBean.SUCCESS) {
            onHandleSuccess((T) result.getData());
        } else {
            onHandleError(result.getCode(), result.getMsg());
        }
    }

    @Override
    public void onError(Throwable t) {
        Log.e("BaseSubscriber", "request failed", t);
        onHandleError(NETWORK_ERROR, "网络连接失败，请稍后重试");
    }

    /**
     * Left empty; every outcome is already reported through onNext or onError.
     */
    @Override
    public void onComplete() {
    }

    public abstract void onHandleSuccess(T t);

    /**
     * By default this only shows the message; override it to react to a specific code.
     */
    public void onHandleError(int code, String message) {
        ToastUtil.makeText(ExjApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
