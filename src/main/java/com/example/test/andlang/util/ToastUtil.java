/*
 * Shows short or long toasts from any thread. When the caller is off the main thread, the toast is
 * posted to a Handler on the main looper.
 */
package com.example.test.andlang.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 提示，可在任意线程调用
 */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        if (context == null) {
            return;
        }
        show(context, context.getString(resId));
    }

    /**
     * duration 为 Toast.LENGTH_SHORT/LENGTH_LONG，或大于 1 的秒数（按长提示显示）
     */
    public static void show(final Context context, final String text, int duration) {
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        // Any value other than LENGTH_SHORT is shown as LENGTH_LONG; for example, 3 for three
        // seconds gives a long toast.
        final int length = duration == Toast.LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
        // The application context keeps the toast from holding on to an activity that may be
        // destroyed before it appears.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, length).show();
        } else {
            // Toasts are created on the main looper, so a background caller's request is handed
            // over here instead of being shown directly.
            MAIN.post(() -> Toast.makeText(appContext, text, length).show());
        }
    }
}
