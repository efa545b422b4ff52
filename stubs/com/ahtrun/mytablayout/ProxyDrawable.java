/*
 * Stand-in for com.ahtrun.mytablayout.ProxyDrawable, which no registry serves.
 */
package com.ahtrun.mytablayout;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for com.ahtrun.mytablayout.ProxyDrawable, a tab-strip background that no registry
 * serves. Set as the background of a TabLayout's tab strip, it draws a line in the given colour
 * under the selected tab, as wide as that tab view.
 */
public class ProxyDrawable extends Drawable {

    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineHeight;

    public ProxyDrawable(View view, int color) {
        this.view = view;
        this.paint.setColor(color);
        this.lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                view.getResources().getDisplayMetrics());
    }

    @Override
    public void draw(Canvas canvas) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup strip = (ViewGroup) view;
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            if (tab.isSelected()) {
                int bottom = strip.getHeight();
                canvas.drawRect(tab.getLeft(), bottom - lineHeight, tab.getRight(), bottom, paint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
