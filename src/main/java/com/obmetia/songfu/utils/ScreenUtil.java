/*
 * Converts dp to px and reads screen width, screen height and status bar height in pixels from the
 * display metrics.
 */
package com.obmetia.songfu.utils;

import android.content.Context;

/**
 * 屏幕工具类
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // which becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        // Delegates to MyUtil, the same call that StatusBarUtil uses.
        return MyUtil.calcStatusBarHeight(context);
    }
}
