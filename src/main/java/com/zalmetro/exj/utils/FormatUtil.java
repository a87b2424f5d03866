/*
 * Masks the middle four digits of a phone number by delegating to Utils.formatPhoneWithhide.
 */
package com.zalmetro.exj.utils;

public class FormatUtil {

    /**
     * 隐藏手机号中间四位，如 138****0001
     */
    public static String hidePhoneNumber(String phone, String mask) {
        return Utils.formatPhoneWithhide(phone, 4, mask);
    }
}
