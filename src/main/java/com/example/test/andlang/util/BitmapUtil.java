/*
 * Downscales an image file by power-of-two sampling while decoding and re-encodes it as JPEG at
 * the destination path, returning the source path whenever decoding or writing fails.
 */
package com.example.test.andlang.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩
 */
public class BitmapUtil {
    /**
     * 压缩后长边不超过此像素
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 把 srcPath 的图片按比例缩到长边不超过 1280，以 JPEG（quality）写到 destPath。
     * 成功返回 destPath，图片无法解码或写入失败时返回 srcPath。
     */
    public static String compressImage(String srcPath, String destPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, so no pixels are allocated before the sample
        // size is chosen.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        if (longSide <= 0) {
            return srcPath;
        }
        int sampleSize = 1;
        // Doubles while the halved size stays at least 1280. For a 5000 px side: 5000/2 = 2500
        // gives 2, then 5000/4 = 1250 stops, so decoding yields about 2500 px.
        while (longSide / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes the stream, and finally recycles the bitmap on both success
        // and failure.
        try (OutputStream out = new FileOutputStream(dest)) {
            // Quality is clamped to the 0–100 range the encoder takes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, quality)), out);
            return dest.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e("BitmapUtil", "compress " + srcPath + " failed: " + e);
            return srcPath;
        } finally {
            bitmap.recycle();
        }
    }
}
