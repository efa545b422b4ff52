/*
 * Provides two static helpers that change an Activity's window so page content draws under the
 * status bar. Each helper does nothing for a null activity or for an API level lower than its
 * flags need.
 */
package com.ellanor.caigou.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 应用自己的状态栏工具（文字颜色等见 com.example.test.andlang.util.StatusBarUtils）
 */
public class StatusBarUtils {

    /**
     * 隐藏状态栏背景：状态栏透明，页面内容延伸到状态栏下方
     */
    public static void hintStautsBar(Activity activity) {
        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS need API 21, so older devices
        // are left unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status has to be cleared, or the system draws its own scrim and the
        // transparent color set below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // Existing visibility flags are kept and these are OR-ed in: LAYOUT_FULLSCREEN lets
        // content extend under the status bar, and LAYOUT_STABLE keeps the insets steady when
        // system bars change.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 半透明状态栏，页面内容绘制在状态栏下方
     */
    public static void enableTranslucentStatusbar(Activity activity) {
        // FLAG_TRANSLUCENT_STATUS is available from API 19.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
