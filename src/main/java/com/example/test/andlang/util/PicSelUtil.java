/*
 * Manages the camera and crop scratch files used when taking or picking photos. getImageCacheUri
 * resolves the shared cache subdirectory, remembers it in a static field and wraps a file in it as
 * a FileProvider content Uri. The two clear methods reuse that directory: they re-resolve it from
 * the last activity and fall back to the remembered one.
 */
package com.example.test.andlang.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 拍照/相册选图用的缓存文件与权限。
 * 缓存文件放在 StorageUtils.getOwnCacheDirectory(context, PIC_CACHE_DIR) 下，
 * 通过 FileProvider（authority 为 包名 + ".provider"）给相机使用。
 */
public class PicSelUtil {
    private static final String PIC_CACHE_DIR = "lang_pic";

    /**
     * [0] 拍照文件，[1] 裁剪文件
     */
    public static final String[] CACHE_FILE_NAME = {"lang_camera.jpg", "lang_crop.jpg"};

    /**
     * 拍照需要的权限：[0] 相机，[1] 存储
     */
    public static final String[] TAKE_PHOTO_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] WRITE_EXTERNAL_STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Accessed only through the synchronized getCacheDir; stays null until a non-null Context has
     * been seen.
     */
    private static File cacheDir;

    private static synchronized File getCacheDir(Context context) {
        if (context != null) {
            // Resolved again on each call, so getOwnCacheDirectory recreates the directory if it
            // was removed.
            cacheDir = StorageUtils.getOwnCacheDirectory(context, PIC_CACHE_DIR);
        }
        return cacheDir;
    }

    /**
     * 缓存文件 fileName 的 content:// 地址
     */
    public static Uri getImageCacheUri(Context context, String fileName) {
        File file = new File(getCacheDir(context), fileName);
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /**
     * 删除拍照/裁剪缓存文件
     */
    public static void clearCacheDir() {
        File dir = currentCacheDir();
        if (dir == null) {
            return;
        }
        // Only the two named scratch files are removed; other files in the directory stay.
        for (String name : CACHE_FILE_NAME) {
            File file = new File(dir, name);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 删除选图缓存目录下的所有文件
     */
    public static void clearAllCacheDir() {
        File dir = currentCacheDir();
        if (dir != null) {
            deleteChildren(dir);
        }
    }

    private static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }

    private static File currentCacheDir() {
        Activity activity = ActivityUtil.getInstance().getLastActivity();
        return getCacheDir(activity);
    }
}
