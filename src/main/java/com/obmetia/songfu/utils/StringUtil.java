/*
 * String helpers: blank checks, classifying a URL as image, video or plain title by its suffix,
 * wrapping HTML so images fit the screen, and splitting a comma-joined URL list.
 */
package com.obmetia.songfu.utils;

import java.util.Locale;

/**
 * 字符串工具类
 */
public class StringUtil {
    private static final String[] VIDEO_TYPES = {"mp4", "3gp", "avi", "mov", "mkv", "flv", "wmv", "rmvb", "rm", "m4v", "mpg", "mpeg", "m3u8", "ts", "webm"};

    /**
     * null、空串、全空白为空
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as empty because of trim.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 判断地址类型
     *
     * @return 0：图片；1：视频；2：标题（不是地址的文字）
     */
    public static int judgeImageOrVideo(String url) {
        if (isEmpty(url)) {
            return 2;
        }
        String path = url.trim();
        // 去掉参数和锚点再取后缀
        int end = path.length();
        if (path.indexOf('?') >= 0) {
            end = Math.min(end, path.indexOf('?'));
        }
        if (path.indexOf('#') >= 0) {
            end = Math.min(end, path.indexOf('#'));
        }
        path = path.substring(0, end);
        int dot = path.lastIndexOf('.');
        if (dot >= 0 && dot > path.lastIndexOf('/')) {
            // The lower-casing makes "V.MP4" a video; every suffix not in VIDEO_TYPES, such as
            // "jpg" or "txt", returns 0.
            String suffix = path.substring(dot + 1).toLowerCase(Locale.ROOT);
            for (String type : VIDEO_TYPES) {
                if (type.equals(suffix)) {
                    return 1;
                }
            }
            return 0;
        }
        // 没有后缀：是地址/路径当图片，否则是标题
        return path.contains("/") ? 0 : 2;
    }

    /**
     * 富文本中的图片宽度适应屏幕
     */
    public static String changeImageWidth(String html) {
        // A null html gives an empty body.
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
    }

    /**
     * 网页注入脚本拼出的图片地址串 "|url1,url2," 按逗号拆开（首项仍带 "|"，由调用方去掉）
     *
     * @return 地址数组，串为空时 null
     */
    public static String[] getWebUrls(String urls) {
        if (isEmpty(urls)) {
            return null;
        }
        // split drops trailing empty strings, so "|a,b," gives ["|a", "b"].
        return urls.split(",");
    }
}
