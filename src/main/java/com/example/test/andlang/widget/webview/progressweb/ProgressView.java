/*
 * Draws a solid bar from the left edge whose width is a whole-number percentage of the view's
 * width. onSizeChanged records the view's size, setProgress stores the percentage and calls
 * invalidate, and onDraw repaints the bar from those values. The single Paint is set up in init
 * and recoloured through setColor.
 */
package com.example.test.andlang.widget.webview.progressweb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义进度条
 */
public class ProgressView extends View {

    private Paint mPaint;
    private int mWidth;
    private int mHeight;

    private int progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.RED);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Multiplying before dividing keeps integer precision: with width 720 and progress 45, 720
        // * 45 = 32400 and 32400 / 100 = 324 px.
        canvas.drawRect(0, 0, mWidth * progress / 100, mHeight, mPaint);
        super.onDraw(canvas);
    }


    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setColor(int color) {
        // Nothing is invalidated here, so the new colour shows only at the next redraw, such as
        // after setProgress.
        mPaint.setColor(color);
    }
}
