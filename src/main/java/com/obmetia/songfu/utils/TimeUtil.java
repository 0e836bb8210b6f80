/*
 * Formats a Date with a caller-supplied pattern in the default locale.
 */
package com.obmetia.songfu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtil {

    /**
     * 按格式输出时间，如 "yyyy-MM-dd HH:mm"
     */
    public static String dateFormat(Date date, String pattern) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
