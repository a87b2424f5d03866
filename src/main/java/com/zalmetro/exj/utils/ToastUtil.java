/*
 * Creates a Toast from the application context, so the toast holds no reference to an Activity;
 * the caller still has to call show.
 */
package com.zalmetro.exj.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }
}
