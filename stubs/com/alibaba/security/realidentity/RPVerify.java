/*
 * Stand-in for Aliyun real-person identity verification (RPVerify). Plain code, no network: answers not verified.
 */
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Aliyun real-person identity verification (RPVerify). Plain code, no network and no
 * camera check: identity verification is an outside service not available in this build, so every
 * verification ends not verified (RPResult.AUDIT_NOT), reported on the main thread.
 */
public class RPVerify {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void start(Context context, String verifyToken, final RPEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFinish(RPResult.AUDIT_NOT, "-1",
                        appContext == null ? "RPVerify.init was not called" : "identity verification is not available in this build");
            }
        });
    }
}
