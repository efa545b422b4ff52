/*
 * Draws a captcha picture scaled to the content width, with a puzzle piece over it and a rounded
 * slider bar below. One progress value in the range 0 to 1 places both the piece and the thumb,
 * each along its own track. Touch input sets progress from how far the finger has moved since it
 * went down. When the finger is lifted, progress goes to the listener, and the host answers with
 * ok, fail or reset. A small state machine (idle, dragging, ok, fail) picks the picture, the thumb
 * colour and whether touches are still taken, and fail's animator also writes progress.
 */
package com.ellanor.caigou.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 拖动拼图验证：上面是带缺口的图片和一块拼图，下面是滑条。
 * 拖动滑条（或拼图）时拼图跟着横移，松手时把进度（0~1，拼图左边在可移动范围里的比例）交给 DragListenner，
 * 由调用方判断是否对准缺口，再调用 ok()（显示完整图片）、fail()（拼图退回起点）或 reset()（回到初始）。
 */
public class DragImageView extends View {

    public interface DragListenner {
        void onDrag(float progress);
    }

    /**
     * STATE_OK hides the piece, shows the full picture and blocks touch, and STATE_FAIL turns the
     * thumb red until the back animation reaches 0.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_OK = 2;
    private static final int STATE_FAIL = 3;

    private Bitmap cover;      //带缺口的背景
    private Bitmap block;      //拼图块
    private Bitmap coverFull;  //完整图片，验证通过后显示
    private float blockTopRate; //拼图顶部在图片高度中的位置

    private DragListenner dragListenner;
    /**
     * At 0 the piece and the thumb sit at the left edge, and at 1 each sits at the right end of
     * its own track.
     */
    private float progress;
    private int state = STATE_IDLE;
    /**
     * downX and downProgress make drags relative, so pressing anywhere continues from the current
     * position instead of jumping to the finger.
     */
    private float downX;
    private float downProgress;
    /**
     * At most one back animation exists, and cancelBack stops it before any other change of state
     * so it cannot overwrite progress.
     */
    private ValueAnimator backAnimator;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect srcRect = new Rect();
    private final RectF dstRect = new RectF();
    private final int barHeight;
    private final int gap;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = dp(40);
        gap = dp(12);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * @param cover        带缺口的背景图
     * @param block        拼图块
     * @param coverFull    完整图片
     * @param blockTopRate 拼图顶部在图片高度中的位置（0~1）
     */
    public void setUp(Bitmap cover, Bitmap block, Bitmap coverFull, float blockTopRate) {
        this.cover = cover;
        this.block = block;
        this.coverFull = coverFull;
        this.blockTopRate = blockTopRate;
        // reset clears progress and any running animation, and requestLayout follows because the
        // measured height depends on the new cover's aspect ratio.
        reset();
        requestLayout();
    }

    public void setDragListenner(DragListenner dragListenner) {
        this.dragListenner = dragListenner;
    }

    /**
     * 验证通过：显示完整图片
     */
    public void ok() {
        cancelBack();
        state = STATE_OK;
        invalidate();
    }

    /**
     * 验证失败：拼图退回起点
     */
    public void fail() {
        cancelBack();
        state = STATE_FAIL;
        // Animates from wherever the piece stopped back to 0 over 300 ms, for example from 0.6
        // down to 0.
        backAnimator = ValueAnimator.ofFloat(progress, 0f);
        backAnimator.setDuration(300);
        backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                // Only the final value 0 returns the state to idle; if the animation is cancelled
                // partway, the canceller sets the state instead.
                if (progress == 0f) {
                    state = STATE_IDLE;
                }
                invalidate();
            }
        });
        backAnimator.start();
    }

    /**
     * 回到初始状态
     */
    public void reset() {
        cancelBack();
        progress = 0f;
        state = STATE_IDLE;
        invalidate();
    }

    private void cancelBack() {
        if (backAnimator != null) {
            backAnimator.cancel();
            backAnimator = null;
        }
    }

    /**
     * Keeps the cover's aspect ratio, so a 300x150 cover drawn at 600 px wide is 300 px tall; with
     * no cover the result is 0, and the picture and the gap are left out of layout.
     */
    private int imageHeight(int width) {
        if (cover == null || cover.getWidth() == 0) {
            return 0;
        }
        return (int) (width * (float) cover.getHeight() / cover.getWidth());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        // With no width limit, the view takes the cover's pixel width, or 300dp when there is no
        // cover.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = cover != null ? cover.getWidth() : dp(300);
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int imgHeight = imageHeight(width - getPaddingLeft() - getPaddingRight());
        // Height is padding plus the bar, plus the picture and the gap when there is a picture, so
        // with no cover it is padding plus 40dp.
        int height = getPaddingTop() + getPaddingBottom() + barHeight + (imgHeight > 0 ? imgHeight + gap : 0);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private int contentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Repeats the height sum from onMeasure so the bar sits just under the picture.
     */
    private int barTop() {
        int imgHeight = imageHeight(contentWidth());
        return getPaddingTop() + (imgHeight > 0 ? imgHeight + gap : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = contentWidth();
        int imgHeight = imageHeight(width);
        // The piece is scaled by the same factor as the cover, so it stays the same size as the
        // gap in the picture.
        float scale = cover != null && cover.getWidth() > 0 ? (float) width / cover.getWidth() : 1f;

        // 图片
        Bitmap bg = state == STATE_OK && coverFull != null ? coverFull : cover;
        // In the ok state the full picture is drawn when one was given; otherwise the cover with
        // the gap is drawn.
        if (bg != null && imgHeight > 0) {
            srcRect.set(0, 0, bg.getWidth(), bg.getHeight());
            dstRect.set(left, top, left + width, top + imgHeight);
            canvas.drawBitmap(bg, srcRect, dstRect, paint);
        }
        // 拼图块
        if (state != STATE_OK && block != null && imgHeight > 0) {
            float blockWidth = block.getWidth() * scale;
            float blockHeight = block.getHeight() * scale;
            // Example: width 600, piece 100 wide, progress 0.5 puts the piece's left edge at left
            // + 250.
            float blockLeft = left + progress * (width - blockWidth);
            // Example: blockTopRate 0.3 on a 300 px tall picture puts the piece's top 90 px below
            // the content top.
            float blockTop = top + blockTopRate * imgHeight;
            srcRect.set(0, 0, block.getWidth(), block.getHeight());
            dstRect.set(blockLeft, blockTop, blockLeft + blockWidth, blockTop + blockHeight);
            canvas.drawBitmap(block, srcRect, dstRect, paint);
        }

        // 滑条
        int barTop = barTop();
        // A radius of half the bar height gives the bar and the thumb fully round ends.
        float radius = barHeight / 2f;
        paint.setColor(Color.parseColor("#EEEEEE"));
        dstRect.set(left, barTop, left + width, barTop + barHeight);
        canvas.drawRoundRect(dstRect, radius, radius, paint);
        // The thumb is a square barHeight wide, so its track is width minus barHeight, which is a
        // different track from the piece's.
        float thumbLeft = left + progress * (width - barHeight);
        // While there is progress, the filled part runs from the left edge to the thumb's right
        // edge; the hint text shows only at 0.
        if (progress > 0f) {
            paint.setColor(Color.parseColor("#CCE3FF"));
            dstRect.set(left, barTop, thumbLeft + barHeight, barTop + barHeight);
            canvas.drawRoundRect(dstRect, radius, radius, paint);
        } else {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Ascent is negative, so subtracting the average of ascent and descent centres the
            // glyphs on the bar's middle line.
            float baseline = barTop + barHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText("向右拖动滑块完成拼图", left + width / 2f, baseline, textPaint);
        }
        int thumbColor;
        if (state == STATE_OK) {
            thumbColor = Color.parseColor("#52C41A");
        } else if (state == STATE_FAIL) {
            thumbColor = Color.parseColor("#F5222D");
        } else {
            thumbColor = Color.parseColor("#1E7CF0");
        }
        paint.setColor(thumbColor);
        dstRect.set(thumbLeft, barTop, thumbLeft + barHeight, barTop + barHeight);
        canvas.drawRoundRect(dstRect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(thumbLeft + radius, barTop + radius, radius / 4f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After ok, and while disabled, touches are refused, so the result can't be dragged away.
        if (!isEnabled() || state == STATE_OK) {
            return false;
        }
        int width = contentWidth();
        // Using the thumb's track keeps the thumb under the finger: width 340 and bar 40 give a
        // track of 300, so a 150 px move adds 0.5.
        float track = width - barHeight;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Pressing during the back animation freezes the piece where it is, and the drag
                // continues from there.
                cancelBack();
                state = STATE_DRAGGING;
                downX = event.getX();
                downProgress = progress;
                if (getParent() != null) {
                    // Stops scrolling parents from taking over the gesture while the slider is
                    // being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The track check avoids dividing by zero or by a negative value when the view is
                // narrower than the bar.
                if (state == STATE_DRAGGING && track > 0) {
                    progress = Math.max(0f, Math.min(1f, downProgress + (event.getX() - downX) / track));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (state == STATE_DRAGGING) {
                    // The state goes back to idle before the listener runs, so an ok, fail or
                    // reset called from the callback takes effect.
                    state = STATE_IDLE;
                    invalidate();
                    if (dragListenner != null) {
                        dragListenner.onDrag(progress);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_DRAGGING) {
                    // A cancelled gesture is handled like a failed attempt, and the piece animates
                    // back.
                    fail();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
