/*
 * Loads network images into ImageViews through Glide. Each public method picks a transformation:
 * none, circle, center-crop, or center-crop with rounded corners on all four corners or only the
 * top two. Every path goes through load, which drops the request once the view's activity is
 * destroyed. Radii are converted from dp to pixels with the view's screen density.
 */
package com.example.test.andlang.util.imageload;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 加载网络图片
 */
public class ImageLoadUtils {
    /**
     * Corner radii in dp; dp2px converts them to pixels.
     */
    private static final int ROUND_DP = 4;
    private static final int BIG_ROUND_DP = 8;

    /**
     * 原样加载
     */
    public static void doLoadImageUrl(ImageView imageView, String url) {
        load(imageView, url, null);
    }

    /**
     * 圆形
     */
    public static void doLoadCircleImageUrl(ImageView imageView, String url) {
        load(imageView, url, RequestOptions.bitmapTransform(new CircleCrop()));
    }

    /**
     * 居中裁剪
     */
    public static void doLoadByImageLoader(ImageView imageView, String url) {
        load(imageView, url, RequestOptions.centerCropTransform());
    }

    /**
     * 居中裁剪 + 4dp 圆角
     */
    public static void doLoadByRoundImageLoader(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        // CenterCrop runs first, so the corners are cut on the cropped bitmap that fills the view.
        load(imageView, url, new RequestOptions().transforms(new CenterCrop(),
                new RoundedCorners(dp2px(imageView.getContext(), ROUND_DP))));
    }

    /**
     * 居中裁剪 + 8dp 圆角
     */
    public static void doLoadRoundCircleImage(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        load(imageView, url, new RequestOptions().transforms(new CenterCrop(),
                new RoundedCorners(dp2px(imageView.getContext(), BIG_ROUND_DP))));
    }

    /**
     * 居中裁剪 + 只有上边两个角是 8dp 圆角
     */
    public static void doLoadByTopRoundImageLoader(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        load(imageView, url, new RequestOptions().transforms(new CenterCrop(),
                new TopRoundedCorners(dp2px(imageView.getContext(), BIG_ROUND_DP))));
    }

    private static void load(ImageView imageView, String url, RequestOptions options) {
        if (imageView == null || isDestroyed(imageView.getContext())) {
            return;
        }
        if (options == null) {
            Glide.with(imageView).load(url).into(imageView);
        } else {
            Glide.with(imageView).load(url).apply(options).into(imageView);
        }
    }

    /**
     * 所在界面已销毁时 Glide 不能再加载
     */
    static boolean isDestroyed(Context context) {
        // Unwraps context wrappers such as themed wrappers until an Activity is found, because
        // Glide rejects loads for a destroyed activity. A context that leads to no activity counts
        // as not destroyed.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isDestroyed();
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            // Stops when a wrapper returns itself as its base, which would otherwise loop forever.
            if (base == context) {
                break;
            }
            context = base;
        }
        return false;
    }

    private static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel; for example, 4dp at density 2.75 is 11.0 + 0.5, giving 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 上边两个角圆角
     */
    private static class TopRoundedCorners extends BitmapTransformation {
        /**
         * ID feeds hashCode and the disk cache key. Changing it, or the key bytes, makes earlier
         * cached results unreachable.
         */
        private static final String ID = "com.example.test.andlang.util.imageload.TopRoundedCorners";
        private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
        private final int radius;

        TopRoundedCorners(int radius) {
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // The output keeps the source bitmap's size rather than outWidth by outHeight.
            // ARGB_8888 with alpha lets the cut corners stay transparent.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            result.setHasAlpha(true);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // 整体画圆角矩形，再把下半部分补成直角
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            // Example: radius 22 on a 200 px tall bitmap repaints rows 22 to 200 square, so only
            // the top corners stay round. min keeps the rectangle valid when the bitmap is shorter
            // than the radius.
            canvas.drawRect(new RectF(0, Math.min(radius, height), width, height), paint);
            canvas.setBitmap(null);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            // Equality by radius alone matches hashCode, so Glide reuses cached results only for
            // the same radius.
            return o instanceof TopRoundedCorners && ((TopRoundedCorners) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() * 31 + radius;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
            // The radius is appended as four big-endian bytes, so different radii give different
            // disk cache keys.
            messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
        }
    }
}
