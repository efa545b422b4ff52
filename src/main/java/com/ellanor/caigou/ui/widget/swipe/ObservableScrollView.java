/*
 * Passes NestedScrollView scroll changes to one listener at a time, with the new and old offsets,
 * before the base class handles the change.
 */
package com.ellanor.caigou.ui.widget.swipe;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class ObservableScrollView extends NestedScrollView {


    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnScrollViewChangeListener scrollViewListener = null;

    public interface OnScrollViewChangeListener {
        void onScrollChanged(ObservableScrollView view, int l, int t, int oldl, int oldt);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollViewChangeListener(OnScrollViewChangeListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * 添加回调监听
     *
     * @param l
     * @param t
     * @param oldl
     * @param oldt
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Reads the field once, so the null check and the call use the same listener.
        OnScrollViewChangeListener scrollViewListener = this.scrollViewListener;
        if (scrollViewListener != null) {
            // Scrolling down from 0 to 120 arrives as t = 120 and oldt = 0, with l and oldl
            // holding the horizontal offsets.
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
