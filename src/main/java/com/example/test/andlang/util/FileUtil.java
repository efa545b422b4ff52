package com.example.test.andlang.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件与 Uri 互转
 */
public class FileUtil {
    private static final String COPY_DIR = "lang_file";

    /**
     * Uri 对应的文件：file:// 直接取路径；content:// 先查媒体库路径，查不到时把内容复制到缓存目录
     */
    public static File getFileFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = queryDataColumn(context, uri);
        // The reported path may exist but not be readable by this app, so canRead decides whether
        // to fall back to copying.
        if (path != null && new File(path).canRead()) {
            return new File(path);
        }
        String name = uri.getLastPathSegment();
        if (name == null || name.length() == 0) {
            // Without a usable segment the name comes from the current time. copy overwrites any
            // existing file with the same name.
            name = "content_" + System.currentTimeMillis();
        } else {
            // getName keeps only the final path component, so a segment containing slashes still
            // lands directly in the cache subdirectory.
            name = new File(name).getName();
        }
        File target = new File(StorageUtils.getOwnCacheDirectory(context, COPY_DIR), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            copy(in, target);
            return target;
        } catch (IOException | RuntimeException e) {
            LogUtil.e("FileUtil", "read " + uri + " failed: " + e);
            return null;
        }
    }

    private static String queryDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // 提供方没有 _data 列
        }
        return null;
    }

    public static Uri file2Uri(Context context, File file) {
        return Uri.fromFile(file);
    }

    /**
     * 复制一份文件到临时目录（java.io.tmpdir，在 Android 上是应用缓存目录），失败返回 null
     */
    public static File copyFile(File source) {
        if (source == null || !source.isFile()) {
            return null;
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        // Example: "photo.jpg" keeps ".jpg", while "README" has no dot and gets ".tmp".
        String suffix = dot >= 0 ? name.substring(dot) : ".tmp";
        try {
            // Each call creates a new, uniquely named file, and nothing here deletes it.
            File target = File.createTempFile("copy_", suffix);
            try (InputStream in = new FileInputStream(source)) {
                copy(in, target);
            }
            return target;
        } catch (IOException e) {
            LogUtil.e("FileUtil", "copy " + source + " failed: " + e);
            return null;
        }
    }

    /**
     * Streams in 8 KB blocks. The caller owns and closes the input; this method closes the output
     * even when a write fails.
     */
    private static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
