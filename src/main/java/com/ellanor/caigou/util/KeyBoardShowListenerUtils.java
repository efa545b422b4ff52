/*
 * Detects the soft keyboard by listening to global layouts of the activity's content view. On each
 * layout it compares the root view height with the visible window frame. Each registration keeps
 * its own last-known state and calls the listener only when that state flips between shown and
 * hidden.
 */
package com.ellanor.caigou.util;

import android.app.Activity;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出 / 收起：比较窗口可见区域与根视图高度，差值超过键盘估计高度即视为弹出，
 * 状态变化时回调一次。
 */
public class KeyBoardShowListenerUtils {

    /** 键盘最小估计高度（dp），包含导航栏 */
    private static final int ESTIMATED_KEYBOARD_DP = 100 + 48;

    /**
     * Fallback host, used when setKeyboardListener is given a null activity.
     */
    private final Activity activity;

    public KeyBoardShowListenerUtils(Activity activity) {
        this.activity = activity;
    }

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public final void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        // The argument takes precedence over the constructor's activity; if both are null, or the
        // listener is null, nothing is registered.
        Activity host = activity != null ? activity : this.activity;
        if (host == null || listener == null) {
            return;
        }
        final View parentView = host.findViewById(android.R.id.content);
        if (parentView == null) {
            return;
        }
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // Starts false, so a first layout with the keyboard hidden produces no callback, while
            // a first layout with it shown reports true.
            private boolean alreadyOpen;
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                // The dp threshold is converted on every layout, so it follows the current
                // density; at density 3.0, 148 dp becomes 444 px.
                int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        ESTIMATED_KEYBOARD_DP, parentView.getResources().getDisplayMetrics());
                parentView.getWindowVisibleDisplayFrame(rect);
                // This is the height hidden below the visible frame. Example: a 2000 px root with
                // a visible frame from 0 to 1300 gives 700, which is at least 444, so the keyboard
                // counts as shown.
                int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff >= estimatedKeyboardHeight;
                if (isShown == alreadyOpen) {
                    return;
                }
                alreadyOpen = isShown;
                listener.onVisibilityChanged(isShown);
            }
        });
    }
}
