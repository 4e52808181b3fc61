/*
 * Measures, formats and empties cache directories; both sizing and deletion walk the tree
 * recursively.
 */
package com.drabetro.imsilkroad.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public final class CacheUtils {

    /**
     * A null or missing file gives 0, and a directory whose listFiles returns null adds nothing.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    public static String formatFileSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until under 1024 or at GB: 1536 gives "1.50KB", 500 stays "500B", and
        // anything past GB keeps growing as a GB figure.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) {
            return size + units[0];
        }
        // Rounds HALF_UP to two decimals from the exact double value.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    public static void clearInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * Skipped unless external storage is mounted.
     */
    public static void clearExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Removes children depth-first, so each subdirectory is empty before its own delete; dir
     * itself is kept, and a null dir does nothing.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }
}
