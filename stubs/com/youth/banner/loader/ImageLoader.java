/*
 * Stand-in for the youth Banner library (com.youth.banner, 1.4.x API), which Maven Central does not serve.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the youth Banner library's image loader base (1.4.x API). Banner asks it for one
 * view per page and then to show the page's image (a URL, resource id, ... as the app passes it).
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
