/*
 * Keeps the top icon of a radio button at a 24 dp square. Both constructors and every later
 * setCompoundDrawablesWithIntrinsicBounds call end in fitIcon, which gives the top drawable new
 * bounds and sets it back with the other three sides unchanged.
 */
package com.example.test.andlang.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 底部导航按钮：上方图标统一缩放到 24dp 见方
 */
public class NavRadioButton extends RadioButton {
    private static final int ICON_DP = 24;

    public NavRadioButton(Context context) {
        super(context);
        fitIcon();
    }

    public NavRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        fitIcon();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        fitIcon();
    }

    private void fitIcon() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable top = drawables[1];
        if (top == null) {
            return;
        }
        // dp to px, rounded to the nearest pixel. At density 3.0, 24 × 3 + 0.5 = 72.5 truncates to
        // 72; at density 1.5, 36.5 gives 36.
        int size = (int) (ICON_DP * getResources().getDisplayMetrics().density + 0.5f);
        top.setBounds(0, 0, size, size);
        // setCompoundDrawables keeps the bounds just set and does not go back through the
        // overridden intrinsic-bounds setter.
        setCompoundDrawables(drawables[0], top, drawables[2], drawables[3]);
    }
}
