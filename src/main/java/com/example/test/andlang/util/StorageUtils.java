/*
 * Returns a named cache subdirectory. It prefers the external app cache and falls back to the
 * internal cache when the external base or the subdirectory cannot be created.
 */
package com.example.test.andlang.util;

import android.content.Context;

import java.io.File;

/**
 * 缓存目录
 */
public class StorageUtils {

    /**
     * 应用自己的缓存目录下的 cacheDir 子目录（优先外部缓存），不存在时创建
     */
    public static File getOwnCacheDirectory(Context context, String cacheDir) {
        // Null when external storage is not available.
        File base = context.getExternalCacheDir();
        if (base == null || (!base.exists() && !base.mkdirs())) {
            base = context.getCacheDir();
        }
        File dir = new File(base, cacheDir);
        if (!dir.exists() && !dir.mkdirs()) {
            dir = new File(context.getCacheDir(), cacheDir);
            dir.mkdirs();
        }
        return dir;
    }
}
