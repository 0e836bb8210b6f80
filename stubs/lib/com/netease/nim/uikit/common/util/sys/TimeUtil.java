// Stand-in for the NetEase IM UIKit (not served in a matching version): only the members this app calls.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtil {
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private TimeUtil() {
    }

    /**
     * Chat-list time text. The day part is "今天", "昨天", "前天", the weekday within the same week,
     * or "yyyy-MM-dd". Abbreviated: "HH:mm" for today, the day part otherwise. Full: day part and
     * " HH:mm".
     */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Date time = new Date(milliseconds);
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        long dayMillis = 24L * 3600 * 1000;
        long today = todayStart.getTimeInMillis();
        String clock = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
        String day;
        if (milliseconds >= today) {
            if (abbreviate) {
                return clock;
            }
            day = "今天";
        } else if (milliseconds >= today - dayMillis) {
            day = "昨天";
        } else if (milliseconds >= today - 2 * dayMillis) {
            day = "前天";
        } else if (isSameWeek(time, todayStart)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time);
            day = WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } else {
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time);
        }
        return abbreviate ? day : day + " " + clock;
    }

    private static boolean isSameWeek(Date time, Calendar today) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(today.getFirstDayOfWeek());
        calendar.setTime(time);
        return calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.WEEK_OF_YEAR) == today.get(Calendar.WEEK_OF_YEAR);
    }
}
