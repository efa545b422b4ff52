/*
 * Stand-in for zzhoujay's RichText, which Maven Central does not serve.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Stand-in for zzhoujay's RichText, which Maven Central does not serve. Renders an HTML fragment
 * into a TextView: text and links through android.text.Html, each &lt;img&gt; loaded with Glide
 * (which keeps the downloaded images) and scaled to the TextView's width once it arrives.
 */
public class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    /** Makes the folder that rich-text images are cached under, in the app's cache. */
    public static void initCacheDir(Context context) {
        File cacheDir = new File(context.getCacheDir(), "richText");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText into(final TextView textView) {
        Html.ImageGetter imageGetter = url -> {
            final UrlDrawable drawable = new UrlDrawable();
            Glide.with(textView.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (width <= 0) {
                        width = bitmap.getWidth();
                    }
                    int height = bitmap.getWidth() == 0 ? 0 : bitmap.getHeight() * width / bitmap.getWidth();
                    drawable.image = new BitmapDrawable(textView.getResources(), bitmap);
                    drawable.image.setBounds(0, 0, width, height);
                    drawable.setBounds(0, 0, width, height);
                    // Lays the text out again so the line holding the image takes its height.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return drawable;
        };
        String html = source == null ? "" : source;
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        } else {
            spanned = Html.fromHtml(html, imageGetter, null);
        }
        textView.setText(spanned);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /** Holds an image's place in the text until Glide has it. */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }
    }
}
