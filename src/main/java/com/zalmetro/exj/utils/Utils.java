/*
 * Masks part of a phone number: it keeps the first three characters, puts count copies of mask in
 * place of the next count characters, and keeps the rest.
 */
package com.zalmetro.exj.utils;

public class Utils {

    /**
     * 隐藏手机号第4位起的count位，如 formatPhoneWithhide("13800000001", 4, "*") 为 138****0001
     */
    public static String formatPhoneWithhide(String phone, int count, String mask) {
        // Strings too short to mask come back unchanged, and null becomes an empty string; with
        // count 4, at least 7 characters are needed.
        if (phone == null || phone.length() < 3 + count) {
            return phone == null ? "" : phone;
        }
        StringBuilder hidden = new StringBuilder(phone.substring(0, 3));
        for (int i = 0; i < count; i++) {
            hidden.append(mask);
        }
        return hidden.append(phone.substring(3 + count)).toString();
    }
}
