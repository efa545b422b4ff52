/*
 * Draws the wheel onto its own canvas without holding child views. Each frame it asks the adapter
 * for the views around currentItem, measures each one to the item height, and draws it shifted by
 * its distance from the center plus scrollingOffset. Touches go to a GestureDetector: a scroll
 * calls doScroll, which moves the offset and rolls currentItem whenever a whole item is crossed. A
 * fling drives a Scroller, whose per-frame movement animationStep feeds through the same doScroll.
 * When motion ends, justify animates to the nearest item boundary. isScrollingPerformed brackets
 * the started and finished scroll callbacks.
 */
package com.ellanor.caigou.ui.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直方向显示 visibleItems 项，中间一项为当前选中项。
 * 项的视图由 WheelViewAdapter 提供；拖动/甩动后停在最近的一项上。
 * 当前项改变时（拖动或 setCurrentItem）通知 OnWheelChangedListener，
 * 开始/停止滚动通知 OnWheelScrollListener，点击某一项通知 OnWheelClickedListener。
 */
public class WheelView extends View {

    /**
     * By default five items are shown, and the middle one is selected.
     */
    private static final int DEF_VISIBLE_ITEMS = 5;
    /**
     * Length in ms of the snap to the nearest item.
     */
    private static final int JUSTIFY_DURATION = 300;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * A value of 0 means not yet measured. It is set from item 0's measured height and cleared
     * when the adapter changes.
     */
    private int itemHeight = 0;
    //相对当前项的滚动偏移，正数表示内容向下移（露出前面的项）
    private int scrollingOffset = 0;
    /**
     * True from the first scroll or fling until finishScrolling; while it is set, a tap is not
     * reported as a click.
     */
    private boolean isScrollingPerformed;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    //交给适配器的父控件，以及按位置缓存的项视图
    private final LinearLayout itemsParent;
    /**
     * Views cached by index and passed back to the adapter as convert views; the cache is emptied
     * on any data change.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Last Scroller y already consumed. The Scroller reports distance from 0, so each frame
     * applies only the difference.
     */
    private int lastScrollY;
    /**
     * Tells animationStep whether the Scroller is running a snap (true) or a fling (false), which
     * decides what happens when it stops.
     */
    private boolean justifying;

    private final Paint linePaint = new Paint();
    private final GradientDrawable topShadow;
    private final GradientDrawable bottomShadow;

    /**
     * On a data change the cached views are dropped so the adapter rebuilds them, and size and
     * drawing are recomputed.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            itemViews.clear();
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        // The lines are one dp thick, but never thinner than 1 px.
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        // Both shadows use the same colors in opposite directions: mostly opaque white at the
        // outer edge, fading to transparent toward the center.
        int[] shadow = new int[]{0xEEFFFFFF, 0x88FFFFFF, 0x00FFFFFF};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadow);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadow);
    }

    /**
     * Moves the data observer to the new adapter, stops any motion and clears the offset.
     * currentItem is clamped into the new range without notifying listeners; for example, item 7
     * with 5 items becomes 4, and with no items it becomes 0.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        scroller.forceFinished(true);
        scrollingOffset = 0;
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        itemViews.clear();
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Only the measured height depends on this, so a relayout is requested.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前项（越界时取最近的有效项），改变时通知 OnWheelChangedListener
     */
    public void setCurrentItem(int index) {
        // An empty wheel ignores the call. For example, index 12 with 10 items becomes 9. Any
        // fling or snap in progress is stopped and the offset is cleared, so the wheel jumps
        // without animation. Listeners fire only if the item really changes.
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(count - 1, index));
        scroller.forceFinished(true);
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy so a listener may add listeners during its callback without a
        // ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Expects a non-null adapter; callers check the item count first. A view that differs from the
     * cached one replaces it in the cache.
     */
    private View getItemView(int index) {
        View cached = itemViews.get(index);
        View view = viewAdapter.getItem(index, cached, itemsParent);
        if (view != null && view != cached) {
            itemViews.put(index, view);
        }
        return view;
    }

    /**
     * The height of item 0, measured at the given width, is cached. The 40 dp fallback is not
     * cached, so it is computed again until data arrives.
     */
    private int getItemHeight(int widthSpec) {
        if (itemHeight > 0) {
            return itemHeight;
        }
        if (getItemsCount() > 0) {
            View view = getItemView(0);
            if (view != null) {
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = view.getMeasuredHeight();
            }
        }
        if (itemHeight <= 0) {
            //没有数据时按 40dp 一项
            return (int) (40 * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(widthSize - getPaddingLeft() - getPaddingRight(), MeasureSpec.AT_MOST);
        // For example, 48 px items times 5 visible items plus 0 padding gives 240 px.
        int height = getItemHeight(childWidthSpec) * visibleItems + getPaddingTop() + getPaddingBottom();
        int width = widthSize;
        // Unless the width is exact, every item is measured so that the widest one plus padding
        // sets the width.
        if (widthMode != MeasureSpec.EXACTLY) {
            int maxWidth = 0;
            for (int i = 0; i < getItemsCount(); i++) {
                View view = getItemView(i);
                if (view != null) {
                    view.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    maxWidth = Math.max(maxWidth, view.getMeasuredWidth());
                }
            }
            width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int itemH = getItemHeight(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST));
        // Top of the center slot; with a 240 px height and 48 px items it is 96.
        int centerTop = (getHeight() - itemH) / 2;
        int count = getItemsCount();
        if (count > 0) {
            // One extra item beyond the visible half on each side is drawn so items sliding in at
            // the edges during a scroll are visible. With 5 visible items this draws currentItem-3
            // through currentItem+3.
            int half = visibleItems / 2 + 1;
            for (int i = currentItem - half; i <= currentItem + half; i++) {
                if (i < 0 || i >= count) {
                    continue;
                }
                View view = getItemView(i);
                if (view == null) {
                    continue;
                }
                view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemH, MeasureSpec.EXACTLY));
                // Each view is laid out at the origin and positioned by translating the canvas, so
                // the same cached view can be drawn wherever its slot falls.
                view.layout(0, 0, width, itemH);
                // With centerTop 96, 48 px items and an offset of -10, the item after the current
                // one is drawn at 96+48-10 = 134.
                int top = centerTop + (i - currentItem) * itemH + scrollingOffset;
                canvas.save();
                canvas.translate(getPaddingLeft(), top);
                view.draw(canvas);
                canvas.restore();
            }
        }
        //上下渐隐
        int shadowHeight = Math.max(0, centerTop);
        // The shadows cover exactly the space above and below the center slot.
        topShadow.setBounds(0, 0, getWidth(), shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);
        //选中项上下的分隔线
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemH, getWidth(), centerTop + itemH, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is still reported as consumed when the view is disabled or empty.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops parent containers from taking over the vertical drag once it begins on
                    // the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // GestureDetector reports true on release for a fling or a tap. A fling runs its own
        // justify when the Scroller stops, so only a slow release needs the snap here.
        if (!handled && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            //没有甩动：松手后对齐到最近的一项
            if (isScrollingPerformed) {
                justify();
            }
        }
        return true;
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Touching during a fling or snap freezes it mid-item. isScrollingPerformed stays set,
            // so the next release snaps again.
            if (isScrollingPerformed) {
                scroller.forceFinished(true);
                removeCallbacks(animationStep);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            startScrolling();
            // distanceY is positive when the finger moves up. Negating it makes a downward drag
            // increase the offset and reveal earlier items.
            doScroll((int) -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            startScrolling();
            justifying = false;
            lastScrollY = 0;
            // The fling starts at 0 with practically unbounded limits; doScroll, not the Scroller,
            // keeps the wheel within the items.
            scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
            postOnAnimation(animationStep);
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (isScrollingPerformed) {
                return false;
            }
            // A height of 0 is replaced by 1 to avoid dividing by zero.
            int itemH = itemHeight > 0 ? itemHeight : 1;
            float distance = e.getY() - getHeight() / 2f;
            // A tap 70 px below the center with 48 px items rounds 1.46 to 1, giving the next
            // item. Clicks are reported only for valid indexes, and the current item is left
            // unchanged.
            int items = Math.round(distance / itemH);
            int index = currentItem + items;
            if (index >= 0 && index < getItemsCount()) {
                for (OnWheelClickedListener listener : new ArrayList<>(clickingListeners)) {
                    listener.onItemClicked(WheelView.this, index);
                }
            }
            return true;
        }
    };

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /**
     * 按像素滚动，越过整项时改变当前项；到头后最多再拉出半项
     */
    private void doScroll(int delta) {
        // Example with 48 px items at currentItem 5 and offset 0: a delta of +100 gives an offset
        // of 100, which truncates to 2 items moved, so the position is 3 and the remaining offset
        // is 4. At item 0 with offset 30, a delta of +20 gives 50; the position clamps to 0 and
        // the offset is capped at the half-item limit of 24.
        int itemH = itemHeight > 0 ? itemHeight : getItemHeight(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST));
        int count = getItemsCount();
        scrollingOffset += delta;
        // Integer division truncates toward zero, so only whole items count, in either direction.
        int moved = scrollingOffset / itemH;
        int pos = currentItem - moved;
        if (pos < 0) {
            pos = 0;
        } else if (pos > count - 1) {
            pos = count - 1;
        }
        int offset = scrollingOffset - (currentItem - pos) * itemH;
        int limit = itemH / 2;
        if (pos == 0 && offset > limit) {
            offset = limit;
        } else if (pos == count - 1 && offset < -limit) {
            offset = -limit;
        }
        scrollingOffset = offset;
        if (pos != currentItem) {
            int old = currentItem;
            currentItem = pos;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    /**
     * Scrolls on to the neighbor when the offset is more than half an item toward one that exists;
     * otherwise it returns to 0. With 48 px items, an offset of 30 at item 2 gives a distance of
     * 18, and doScroll then lands on item 1 with offset 0. An offset of 20 gives a distance of
     * -20. A distance of 0 ends the scroll at once.
     */
    private void justify() {
        int itemH = itemHeight > 0 ? itemHeight : 1;
        int offset = scrollingOffset;
        int distance = -offset;
        if (offset > itemH / 2 && currentItem > 0) {
            distance = itemH - offset;
        } else if (offset < -itemH / 2 && currentItem < getItemsCount() - 1) {
            distance = -itemH - offset;
        }
        if (distance == 0) {
            justifying = false;
            finishScrolling();
            return;
        }
        justifying = true;
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, JUSTIFY_DURATION);
        postOnAnimation(animationStep);
    }

    /**
     * Each frame feeds the Scroller's new movement into doScroll, then chooses between three
     * outcomes. It posts again while the Scroller is still running. After a fling stops, it snaps
     * with justify. After a snap stops, it clears the offset and ends the scroll.
     */
    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            boolean running = scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            int delta = currY - lastScrollY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            //到头后甩动不再有意义
            int count = getItemsCount();
            // Only a fling is cut short at the first or last item; the check ignores a snap, so
            // the pull back into place is not interrupted.
            boolean atEdge = (currentItem == 0 && scrollingOffset > 0) || (currentItem == count - 1 && scrollingOffset < 0);
            if (!justifying && atEdge) {
                scroller.forceFinished(true);
                running = false;
            }
            if (running && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (!justifying) {
                justify();
            } else {
                justifying = false;
                // Clearing the offset removes any remainder left once the snap has landed.
                scrollingOffset = 0;
                finishScrolling();
            }
        }
    };
}
