/*
 * Single-line text view whose text scrolls sideways without end when it is wider than the view. It
 * does not need real focus because it marks itself selected and always reports that it is focused.
 */
package com.ellanor.caigou.ui.widget.txtview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 单行跑马灯文字：文字超出宽度时一直横向滚动，不需要获得焦点。
 */
public class ScrollTextView extends AppCompatTextView {

    public ScrollTextView(Context context) {
        super(context);
        init();
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee loop forever.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        // Being selected lets the marquee start even though the view never takes focus.
        setSelected(true);
    }

    /**
     * 跑马灯只在获得焦点（或选中）时滚动，这里始终当作有焦点
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
