/*
 * Banner image loader that sets center-crop scaling on the view, then hands the path object
 * unchanged to Glide, which loads it into the view.
 */
package com.ellanor.caigou;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载：用 Glide 按 path（图片地址）加载，铺满裁剪。
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(imageView);
    }
}
