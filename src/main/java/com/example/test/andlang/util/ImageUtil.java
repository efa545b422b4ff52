/*
 * Resolves the image Uri from a picker or camera result Intent. It prefers the Intent's data Uri
 * and otherwise saves a Bitmap extra into the media store to get one.
 */
package com.example.test.andlang.util;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * 选图结果处理
 */
public class ImageUtil {

    /**
     * 相册/相机返回的图片地址；只返回缩略图 Bitmap（extra "data"）时先存入媒体库再返回其地址
     */
    public static Uri getUri(Intent data, ContentResolver resolver) {
        if (data == null) {
            return null;
        }
        if (data.getData() != null) {
            return data.getData();
        }
        Bundle extras = data.getExtras();
        if (extras != null && extras.get("data") instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) extras.get("data");
            // insertImage returns null when the insert fails, which becomes a null Uri.
            String url = MediaStore.Images.Media.insertImage(resolver, bitmap, null, null);
            return url == null ? null : Uri.parse(url);
        }
        return null;
    }
}
