/*
 * Reports whether this call comes within 500 ms of the previous one; every call, filtered or not,
 * resets the shared timestamp, and synchronized keeps the read and update together.
 */
package com.obmetia.songfu.utils;

/**
 * Description : 这是一个防止在很短时间内快速点击多次而出发同一个事件的工具类
 */
public class NoDoubleClickUtils {
    private static long lastClickTime;
    private static final int SPACE_TIME = 500;
    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();//获取当前系统时间
        boolean isClick2;
        isClick2 = currentTime - lastClickTime <= SPACE_TIME;//判断是否在0.5秒之内重复点击
        lastClickTime = currentTime;//刷新最后一次点击时间为当前系统时间
        return isClick2;//如果isClick等于true表示被过滤掉，不会再次执行点击事件的内容了
    }
}
