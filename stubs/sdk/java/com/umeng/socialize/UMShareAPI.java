/*
 * Stand-in for Umeng share (com.umeng.socialize), a third-party sign-in service that is not
 * rebuilt here. There is no WeChat client on this host, so a sign-in ends in onError, unless a
 * test has handed in the profile that WeChat would give (setWeChatProfile); then it completes
 * with that profile.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private static Map<String, String> weChatProfile;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /** The WeChat profile (uid, iconurl, gender, name) that the next sign-in gives, or null for none. */
    public static void setWeChatProfile(Map<String, String> profile) {
        weChatProfile = profile;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (weChatProfile == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("没有安装微信"));
        } else {
            listener.onComplete(platform, ACTION_GET_PROFILE, weChatProfile);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
