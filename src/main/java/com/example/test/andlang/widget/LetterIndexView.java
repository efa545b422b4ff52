/*
 * Draws a vertical strip of 27 index letters and turns touches into letter selections. The touch
 * position is mapped to a letter slot. On press, and whenever the slot changes, the letter is
 * shown in the optional overlay TextView and passed to the UpdateListView listener.
 * updateLetterIndexView drives the other direction and repaints only when the highlight moves.
 * selectedIndex is the shared state, and -1 means nothing is highlighted.
 */
package com.example.test.andlang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条（A-Z 和 #）。按下/滑动时选中字母，在 textViewDialog 中显示它并回调 updateListView；
 * 列表滚动时用 updateLetterIndexView 同步高亮。
 */
public class LetterIndexView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_COLOR = Color.parseColor("#0A49ED");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedIndex = -1;
    private TextView textViewDialog;
    private UpdateListView updateListView;

    public LetterIndexView(Context context) {
        super(context);
        init();
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp; scaledDensity follows the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextViewDialog(TextView textViewDialog) {
        this.textViewDialog = textViewDialog;
    }

    public void setUpdateListView(UpdateListView updateListView) {
        this.updateListView = updateListView;
    }

    /**
     * 高亮字符 sectionCharCode（如 'A'）对应的字母
     */
    public void updateLetterIndexView(int sectionCharCode) {
        int index = -1;
        for (int i = 0; i < LETTERS.length; i++) {
            // Example: 'C' gives index 2. A char with no entry, such as '1', gives -1 and clears
            // the highlight.
            if (LETTERS[i].charAt(0) == sectionCharCode) {
                index = i;
                break;
            }
        }
        if (index != selectedIndex) {
            selectedIndex = index;
            invalidate();
        }
    }

    /**
     * As wide as a letter and as tall as the column of letters, within what the parent allows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a text size of 36 px gives 45 px rows and a natural height of 45 × 27 = 1215 px
        // plus padding, with a width of twice the text size. resolveSize then clamps both values
        // to the parent's limits.
        int lineHeight = (int) Math.ceil(paint.getTextSize() * 1.25f);
        int width = (int) Math.ceil(paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = lineHeight * LETTERS.length + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        // Rows divide the actual height equally, which can differ from the measured line height
        // when the parent imposes a size.
        float itemHeight = height / (float) LETTERS.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centers each glyph in its row. metrics.top is negative, so subtracting it pushes the
        // baseline down from the row's top.
        float baselineOffset = (itemHeight - (metrics.bottom - metrics.top)) / 2 - metrics.top;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selectedIndex ? SELECTED_COLOR : NORMAL_COLOR);
            paint.setFakeBoldText(i == selectedIndex);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + itemHeight * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return super.onTouchEvent(event);
        }
        // Example: with 540 px of content height, a touch 95 px below the top padding gives 95 /
        // 540 × 27 = 4.75, so index 4, "E". The clamp covers drags above or below the strip.
        int index = (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // ACTION_DOWN always notifies, even on the letter already highlighted, so tapping
                // it again still reaches the listener.
                if (index != selectedIndex || event.getAction() == MotionEvent.ACTION_DOWN) {
                    selectedIndex = index;
                    if (textViewDialog != null) {
                        textViewDialog.setText(LETTERS[index]);
                        textViewDialog.setVisibility(View.VISIBLE);
                    }
                    if (updateListView != null) {
                        updateListView.updateListView(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true for ACTION_DOWN is what lets this view receive the MOVE and UP
                // events that follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (textViewDialog != null) {
                    textViewDialog.setVisibility(View.GONE);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Reports a click on release, so accessibility services see the gesture as a
                    // click.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Receives the chosen letter as a String: one of "A" to "Z", or "#".
     */
    public interface UpdateListView {
        void updateListView(String letter);
    }
}
