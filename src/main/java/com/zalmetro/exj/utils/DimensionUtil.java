/*
 * Converts dp to pixels by screen density, rounding to the nearest pixel: 6dp at density 2.75 is
 * 16.5 + 0.5, which truncates to 17.
 */
package com.zalmetro.exj.utils;

import android.content.Context;

public class DimensionUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
