package com.zalmetro.exj.utils;

import java.util.Locale;

public class StringUtil {

    /**
     * 金额保留两位小数
     */
    public static String formatPrice(double price) {
        return String.format(Locale.CHINA, "%.2f", price);
    }
}
