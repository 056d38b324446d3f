/*
 * Measures and clears the app's cache. getCacheSize sums the internal cache and, when external
 * storage is mounted, the external cache, then formats the byte count. clearAppCache deletes the
 * internal and external cache and files directories.
 */
package com.galvivo.garbage.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.io.FileUtils;

public class CacheUtil {
    /**
     * 迭代文件夹，计算文件夹的大小
     */
    private static long computeDirSize(File f) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a missing or unreadable directory; the loop then throws,
            // and the catch returns the size gathered so far.
            File[] files = f.listFiles();
            for (File file : files) {
                size += file.isDirectory() ? computeDirSize(file) : file.length();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024.0;
        // Anything under 1024 bytes reports as "0K".
        if (kiloByte < 1.0) {
            return "0K";
        }

        double megaByte = kiloByte / 1024.0;
        if (megaByte < 1.0) {
            // Example: 1536 bytes gives 1.5 KB, which is formatted as "1.50K" after rounding half
            // up to two places.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024.0;
        if (gigaByte < 1.0) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024.0;
        if (teraBytes < 1.0) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
        }
        // Only sizes of a terabyte or more reach this last branch.
        return new BigDecimal(teraBytes).setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
    }

    /**
     * 清理app缓存
     */
    public static void clearAppCache(Context context) {
        // deleteQuietly ignores null and swallows errors, so an unavailable external directory is
        // skipped.
        FileUtils.deleteQuietly(context.getExternalCacheDir());
        FileUtils.deleteQuietly(context.getExternalFilesDir(null));
        FileUtils.deleteQuietly(context.getCacheDir());
        FileUtils.deleteQuietly(context.getFilesDir());

        clearExtra(context);
    }

    private static void clearExtra(Context context) {
        // 暂时用不到
    }

    /**
     * 获取缓存大小
     */
    public static String getCacheSize(Context context) {
        try {
            long fileSize = computeDirSize(context.getCacheDir());

            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                fileSize += computeDirSize(context.getExternalCacheDir());
            }

            return formatSize(fileSize);
        } catch (Exception exception) {
            // Any failure while measuring reports as "0K".
            return "0K";
        }
    }
}
