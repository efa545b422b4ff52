/*
 * Loads network images into ImageViews. loadImage records the latest url for each view, then
 * either posts a cached Bitmap through the Handler or downloads on a three-thread pool, caches the
 * result and posts it. show sets a bitmap only if the url is still the view's last request, so a
 * recycled list row does not show an older image. The pool, the cache and the request map are
 * static and shared by all callers.
 */
package com.ellanor.caigou.util.imageoper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 列表里的网络图片加载：后台线程下载并解码，放进内存缓存，再通过调用方的 Handler 设置到 ImageView。
 * 列表复用 ImageView 时只显示最后一次请求的图片；下载失败时保持 ImageView 原样（调用方设的默认图）。
 */
public class ImageWorker {

    /**
     * At most three downloads run at once and the rest wait in the queue; two requests for the
     * same uncached url each download.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    /**
     * Capacity is one sixteenth of the maximum heap, in bytes, because sizeOf counts each bitmap's
     * bytes; a 256 MB heap gives 16 MB.
     */
    private static final LruCache<String, Bitmap> CACHE =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 16)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Must use the same unit as the capacity, or eviction happens at the wrong
                    // point.
                    return value.getByteCount();
                }
            };

    //每个 ImageView 最后一次请求的地址
    private static final Map<ImageView, String> REQUESTS = new WeakHashMap<>();

    /**
     * The handler must post to the UI thread, because show changes the ImageView.
     */
    public static void loadImage(final ImageView imageView, final String url, final Handler handler) {
        if (imageView == null || url == null || url.isEmpty()) {
            return;
        }
        // Recorded before the cache check, so in every path a later request on the same view
        // overrides this one.
        synchronized (REQUESTS) {
            // Guarded by the lock because worker and main threads both use the map; the weak keys
            // do not keep views alive.
            REQUESTS.put(imageView, url);
        }
        final Bitmap cached = CACHE.get(url);
        if (cached != null) {
            //和下载一样经 Handler 设置，调用方随后设的默认图不会把它盖掉
            handler.post(new Runnable() {
                @Override
                public void run() {
                    show(imageView, url, cached);
                }
            });
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                // A failed download stops here: nothing is cached and the view keeps what it
                // already shows.
                if (bitmap == null) {
                    return;
                }
                // LruCache methods are synchronized, so putting from a worker thread is allowed.
                CACHE.put(url, bitmap);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        show(imageView, url, bitmap);
                    }
                });
            }
        });
    }

    private static void show(ImageView imageView, String url, Bitmap bitmap) {
        synchronized (REQUESTS) {
            // Drops the result if the view has since been asked for another url; for example, a
            // row reused for url B ignores A's late download.
            if (!url.equals(REQUESTS.get(imageView))) {
                return;
            }
        }
        // Runs outside the lock, on the handler's thread.
        imageView.setImageBitmap(bitmap);
    }

    private static Bitmap download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Timeouts are in milliseconds: 10 s to connect and 15 s to read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setInstanceFollowRedirects(true);
            // Any status other than 200, redirects left after following included, counts as a
            // failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            try {
                // decodeStream returns null for data it cannot decode, which loadImage treats like
                // a failed download.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Every exception, including a malformed url, becomes null.
            return null;
        } finally {
            if (conn != null) {
                // Runs on every path, including the early returns.
                conn.disconnect();
            }
        }
    }
}
