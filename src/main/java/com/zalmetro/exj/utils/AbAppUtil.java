package com.zalmetro.exj.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AbAppUtil {

    /**
     * 当前安装的版本号
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
