/*
 * Banner image loader that center-crops the image to the view and then rounds its corners;
 * cropping runs first so the corners are cut on the area that is actually shown.
 */
package com.ellanor.caigou;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * 圆角轮播图的图片加载：用 Glide 加载后裁剪铺满，再切 8dp 圆角。
 */
public class GlideImageFilletLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // An 8dp radius converted to pixels for this screen, e.g. 24 px at density 3.0; the int
        // cast drops any fraction.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}
