/*
 * Android helpers. They read the installed version code, request only the runtime permissions not
 * yet granted, check the grant results that come back, and start a phone call.
 */
package com.zalmetro.exj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AbAppUtil {

    /**
     * 当前安装的版本号
     */
    public static int getVersionCode(Context context) {
        try {
            // versionCode is the older int field of PackageInfo; 0 is returned when the package
            // lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 已有全部权限时返回true；否则申请缺少的权限（结果回调onRequestPermissionsResult）并返回false
     */
    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Only missing permissions are requested, so one already granted is never asked for again.
        // For {CAMERA, CALL_PHONE} with only CAMERA granted, the request holds CALL_PHONE alone
        // and the method returns false.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /**
     * Pair this with requestPermissions and pass the grantResults from onRequestPermissionsResult.
     * An empty array returns true, and Android delivers an empty array when the request is
     * cancelled.
     */
    public static boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 拨打电话
     */
    public static void showActionCall(Activity activity, String phone) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission; without it, startActivity
        // throws SecurityException.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }
}
