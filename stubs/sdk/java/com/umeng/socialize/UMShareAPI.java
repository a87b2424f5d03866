/*
 * Stand-in for Umeng share (com.umeng.socialize), a third-party sign-in service that is not
 * rebuilt here. There is no WeChat client on this host, so every sign-in ends in onError.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("没有安装微信"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
