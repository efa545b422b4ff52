/*
 * Loads animated GIFs into an ImageView with Glide, either from a resource id or from a URL. The
 * request is skipped when the view is null or when the context's activity is already destroyed.
 */
package com.example.test.andlang.util.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载 GIF 动图
 */
public class GlideUtils {

    /**
     * 加载本地资源 GIF
     */
    public static void loadLocalGif(Context context, ImageView imageView, int resId) {
        if (imageView == null || ImageLoadUtils.isDestroyed(context)) {
            return;
        }
        Glide.with(context).asGif().load(resId).into(imageView);
    }

    /**
     * 加载网络 GIF
     */
    public static void loadLocalGif(Context context, ImageView imageView, String url) {
        if (imageView == null || ImageLoadUtils.isDestroyed(context)) {
            return;
        }
        Glide.with(context).asGif().load(url).into(imageView);
    }
}
