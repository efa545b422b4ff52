/*
 * Shows a clear icon at the right of an EditText only while the field has focus and holds text. A
 * touch that ends on that icon empties the field. init picks and sizes the icon once.
 * updateClearIcon swaps it in or out; init calls it, and so does each text change and each focus
 * change. onTouchEvent tests whether a touch lands on the icon's strip.
 */
package com.example.test.andlang.widget.editview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点它清空内容。
 * 图标取布局里的 drawableRight/drawableEnd，没有时用系统的清除图标。
 */
public class CleanableEditText extends EditText {
    private Drawable clearDrawable;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right side. Index 2 of the relative array is the end side, tried only
        // when no right drawable was set.
        clearDrawable = drawables[2];
        if (clearDrawable == null) {
            Drawable[] relative = getCompoundDrawablesRelative();
            clearDrawable = relative[2];
        }
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        // A drawable with empty bounds would not show through setCompoundDrawables, so it gets a
        // square 1.2 times the text size. For example, 40 px text gives a 48 px icon.
        if (clearDrawable != null && clearDrawable.getBounds().isEmpty()) {
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            return;
        }
        // Left, top and bottom drawables are kept as they are; only the right slot changes.
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the up event is tested, and only while the icon is showing. The hit area runs from
        // the icon's left edge to the right padding, over the full height. Width 500, right
        // padding 20 and a 48 px icon give x from 432 to 480.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int iconLeft = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= iconLeft && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                // Returning true consumes the event, so the superclass never receives this touch.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
