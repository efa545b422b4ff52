/*
 * Passes touch handling through to ViewPager unchanged, except that an IllegalArgumentException
 * from either method is caught and the event is reported as not handled.
 */
package com.ellanor.caigou.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 大图浏览用的 ViewPager。页面里的 PhotoView 缩放时（多指手势）ViewPager 偶尔会拿到
 * 已经失效的触点下标而抛 IllegalArgumentException，这里把它吞掉，当作不拦截。
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event to the child page.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means this event was not consumed.
            return false;
        }
    }
}
