package com.zalmetro.exj.utils;

import java.util.Locale;

public class StringUtil {

    /**
     * 金额保留两位小数
     */
    public static String formatPrice(double price) {
        // A fixed locale keeps "." as the decimal separator on every device.
        return String.format(Locale.CHINA, "%.2f", price);
    }

    /**
     * 输入框里的金额能否按数字解析：输入到一半的"."或其他字符不能
     */
    public static boolean isAmount(String text) {
        // Whole-string match: "12", "12.", "12.5" and ".5" pass; "", "." and signed or comma
        // values fail.
        return text.matches("\\d+\\.?\\d*|\\.\\d+");
    }
}
