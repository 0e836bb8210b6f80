/*
 * Switches the status bar icons between dark and light, and lets content extend under a tinted
 * status bar. For that case it can also push a chosen view down by the status bar height once.
 * Both paths add to the decor view's existing system UI flags instead of replacing them.
 */
package com.obmetia.songfu.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {
    /**
     * Key of the view tag that marks a view as already offset.
     */
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;

    /**
     * 状态栏浅色模式：深色字体图标（浅色背景用）
     */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /**
     * 状态栏深色模式：浅色字体图标（深色背景用）
     */
    public static void setDarkMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        // Below API 23 (M) nothing changes, because the light-status-bar flag starts at that
        // level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // LAYOUT_FULLSCREEN lets content be laid out under the status bar.
        int flags = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clears only the light bit and keeps every other flag.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 内容延伸到状态栏下（用于顶部是图片的界面）
     *
     * @param statusBarAlpha  状态栏透明度 0~255
     * @param needOffsetView  需要下移状态栏高度的 View，可为 null
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and the bar-background flag added so that the colour set
        // below is the one drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The alpha tints black: 0 is fully transparent and 255 is opaque.
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        if (needOffsetView != null) {
            // 只下移一次
            Object haveSetOffset = needOffsetView.getTag(TAG_KEY_HAVE_SET_OFFSET);
            // The tag keeps repeated calls from adding the height twice: with a 24px bar and a top
            // margin of 0, the margin becomes 24 and stays there.
            if (haveSetOffset != null && (Boolean) haveSetOffset) {
                return;
            }
            // The view's params must be MarginLayoutParams, or this cast throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + getStatusBarHeight(activity),
                    layoutParams.rightMargin, layoutParams.bottomMargin);
            needOffsetView.setTag(TAG_KEY_HAVE_SET_OFFSET, true);
        }
    }

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        return MyUtil.calcStatusBarHeight(context);
    }
}
