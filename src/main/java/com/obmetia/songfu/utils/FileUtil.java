/*
 * Finds public external-storage directories, creating them when they are missing, and writes a
 * byte array to a named file in one of them.
 */
package com.obmetia.songfu.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 下载目录（公共 Download 目录，不存在则创建）
     */
    public static File getDownDirs() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 把字节写入公共目录下的文件
     *
     * @param bytes          文件内容
     * @param fileName       文件名
     * @param environmentDir 公共目录类型，如 Environment.DIRECTORY_DOWNLOADS
     * @return 写好的文件
     */
    public static File createFile(byte[] bytes, String fileName, String environmentDir) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(environmentDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A file that already has this name is overwritten, because FileOutputStream opens without
        // append.
        File file = new File(dir, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }
}
