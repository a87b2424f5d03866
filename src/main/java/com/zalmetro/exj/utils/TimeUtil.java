package com.zalmetro.exj.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 今天的日期 yyyy-MM-dd
     */
    public static String getCurrentTime_Today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 按pattern解析时间，返回秒级时间戳；无法解析时为0
     */
    public static long dateToStamp(String time, String pattern) {
        try {
            // Parsed in the device's default time zone; the division drops milliseconds.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转为毫秒级时间戳
     */
    public static long dateToStampLong(String time) {
        // Always a whole number of seconds times 1000, and 0 stays 0 when parsing fails.
        return dateToStamp(time, DATE_TIME) * 1000;
    }
}
