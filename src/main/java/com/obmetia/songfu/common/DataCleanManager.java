/*
 * Measures or deletes everything under the app's cache directories by walking them recursively.
 * The external cache is included only while external storage reports mounted. Both walks treat a
 * null or missing directory as empty, so an absent external cache adds 0 bytes and deletes
 * nothing. Full data cleaning builds on cache clearing and also removes every database, the
 * shared-preference files and the contents of the files directory. The top-level directories
 * themselves are kept.
 */
package com.obmetia.songfu.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清理, 退出登录时清除应用数据
 */
public class DataCleanManager {

    /**
     * 内部缓存 + 外部缓存的大小, 如 "0K"、"12.50KB"、"3.21MB"
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (isExternalMounted()) {
            // getExternalCacheDir may return null; getFolderSize handles that case by returning 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除内部缓存和外部缓存
     */
    public static void clearAllCache(Context context) {
        deleteDirContents(context.getCacheDir());
        if (isExternalMounted()) {
            deleteDirContents(context.getExternalCacheDir());
        }
    }

    /**
     * 清除本应用所有数据: 缓存、数据库、SharedPreferences、files
     */
    public static void cleanApplicationData(Context context) {
        clearAllCache(context);
        for (String database : context.databaseList()) {
            context.deleteDatabase(database);
        }
        File prefsDir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        File[] prefsFiles = prefsDir.listFiles();
        if (prefsFiles != null) {
            for (File file : prefsFiles) {
                String name = file.getName();
                if (name.endsWith(".xml")) {
                    // 先清内存中的值, 否则删文件后仍能读到旧数据
                    SharedPreferences sp = context.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE);
                    // commit writes synchronously, so the clear has finished before the file is
                    // deleted on the next lines.
                    sp.edit().clear().commit();
                }
                // Entries that do not end in .xml are deleted as well, just without a clear first.
                file.delete();
            }
        }
        deleteDirContents(context.getFilesDir());
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file ends the recursion with its length; directories add up the sizes of their
        // children.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteDirContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // A directory is emptied before its own delete, because File.delete does not remove a
            // non-empty directory.
            if (file.isDirectory()) {
                deleteDirContents(file);
            }
            file.delete();
        }
    }

    /**
     * 不足 1KB 显示 "0K", 其余保留两位小数
     */
    private static String getFormatSize(double size) {
        // Each unit step divides by 1024. For example, 500 bytes gives "0K", 1536 bytes gives
        // "1.50KB", and 1048576 bytes gives "1.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        return format(gigaByte) + "GB";
    }

    private static String format(double value) {
        // Going through Double.toString rounds the printed decimal rather than the binary value.
        // For example, 1.005 becomes "1.01" with HALF_UP instead of "1.00".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
