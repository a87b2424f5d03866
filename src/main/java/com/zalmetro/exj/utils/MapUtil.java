/*
 * Builds a navigation URI for one of three map apps from a {latitude, longitude} array and opens
 * it with ACTION_VIEW. When no app can handle the URI, it shows a toast naming the app instead.
 */
package com.zalmetro.exj.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.Locale;

/**
 * 调起手机上的地图应用导航到目的地，position 为 {纬度, 经度}
 */
public class MapUtil {

    /**
     * position must hold at least two elements; otherwise indexing throws.
     */
    public static void baiduGuide(Activity activity, double[] position) {
        // Locale.ROOT keeps the decimal point a dot whatever the device locale, and %f prints six
        // decimals, so 31.2 becomes 31.200000.
        guide(activity, "百度地图", String.format(Locale.ROOT,
                "baidumap://map/direction?destination=%f,%f&coord_type=gcj02&mode=driving", position[0], position[1]));
    }

    public static void gaodeGuide(Activity activity, double[] position) {
        guide(activity, "高德地图", String.format(Locale.ROOT,
                "amapuri://route/plan/?dlat=%f&dlon=%f&dev=0&t=0", position[0], position[1]));
    }

    public static void tencentGuide(Activity activity, double[] position) {
        guide(activity, "腾讯地图", String.format(Locale.ROOT,
                "qqmap://map/routeplan?type=drive&tocoord=%f,%f&referer=exj", position[0], position[1]));
    }

    private static void guide(Activity activity, String name, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // resolveActivity returns null when no installed app handles the URI's scheme, which
        // avoids an ActivityNotFoundException from startActivity.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtil.makeText(activity, "请先安装" + name, Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(intent);
        }
    }
}
