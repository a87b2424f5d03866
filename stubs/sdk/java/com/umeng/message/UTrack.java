/*
 * Stand-in for Umeng push's UTrack (com.umeng.message), which is not served here.
 */
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
