/*
 * Lays out one content child and an optional header placed directly above it, shifting both down
 * by offset so that at rest the header sits outside the layout's top. A downward drag is claimed
 * only when the content cannot scroll further up. Finger travel is converted into offset at half
 * rate. On release, the offset animates either to the header height, which enters REFRESHING, or
 * back to zero, which returns to RESET. Every state change goes through changeState, which
 * notifies the header (when it is a RefreshHeader) and then the listener. A refresh stays open
 * until the caller invokes refreshComplete, which collapses the header through COMPLETE to RESET.
 */
package com.ellanor.caigou.ui.widget.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

/**
 * 下拉刷新布局：包住一个内容控件（xml 里的子控件），头部用 setRefreshHeader 设置，
 * 放在内容上方、平时藏在布局外。内容已经滑到顶部时继续下拉，头部和内容一起下移；
 * 松手时下拉距离够头部高度就进入刷新，否则收回。刷新结束调用 refreshComplete。
 * 状态：RESET -> PULL -> REFRESHING -> COMPLETE -> RESET（下拉不够直接 PULL -> RESET）。
 * 头部控件如果实现了 RefreshHeader，会收到各个状态的回调。
 */
public class RefreshLayout extends ViewGroup {

    public enum State {
        RESET, PULL, REFRESHING, COMPLETE
    }

    public interface OnRefreshListener2 {
        //进入刷新
        void onRefreshing();

        //开始下拉
        void onPull();

        //收回到初始位置
        void onReset();

        //刷新完毕
        void onComplete();
    }

    /**
     * Finger travel is halved: a 100 px drag moves the header and content 50 px.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Length in ms of both the snap to refresh height and the collapse to zero.
     */
    private static final int ANIM_DURATION = 250;

    private View header;
    private View content;
    private State state = State.RESET;
    private OnRefreshListener2 refreshListener2;

    //当前下拉距离
    private int offset;
    /**
     * True once the current gesture has been claimed as a pull, either by startDragIfNeeded or by
     * catching a collapse animation mid-way.
     */
    private boolean dragging;
    /**
     * Passed to the header's position callback so it can tell finger-driven movement from animated
     * movement.
     */
    private boolean isTouch;
    /**
     * downX and downY hold the press point used for the slop test; lastY is the previous y, and
     * each move event adds the difference from it.
     */
    private float downX, downY, lastY;
    /**
     * Minimum downward travel before a gesture counts as a pull.
     */
    private final int touchSlop;
    /**
     * Only one offset animation exists at a time; animateOffsetTo cancels the previous one before
     * starting the next.
     */
    private ValueAnimator offsetAnimator;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHeader(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setRefreshListener2(OnRefreshListener2 listener) {
        this.refreshListener2 = listener;
    }

    /**
     * 头部里的转圈动画：无限循环
     */
    public void startAnim(ValueAnimator animator) {
        // An animator that is already running is left alone, so repeated calls do not restart the
        // rotation.
        if (animator == null || animator.isRunning()) {
            return;
        }
        // One turn every 800 ms, repeated forever with a linear interpolator so the speed stays
        // constant.
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public void stopAnim(ValueAnimator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * 刷新完成：只在刷新中有效，收回头部
     */
    public void refreshComplete() {
        // Calls outside REFRESHING are ignored, such as a second call or a call while the user is
        // still pulling.
        if (state != State.REFRESHING) {
            return;
        }
        changeState(State.COMPLETE);
        // RESET is entered only if this collapse finishes without being cancelled; see the
        // canceled flag in animateOffsetTo.
        animateOffsetTo(0, new Runnable() {
            @Override
            public void run() {
                changeState(State.RESET);
            }
        });
    }

    /**
     * The content is the first child that is not the header. It is cached after the first lookup
     * and never looked up again.
     */
    private View getContent() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != header) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    /**
     * Returns 0 before the first measure or when there is no header, and release then never starts
     * a refresh.
     */
    private int getHeaderHeight() {
        return header == null ? 0 : header.getMeasuredHeight();
    }

    /**
     * The content is measured first to find a wrap-content size, then measured again exactly to
     * fill the layout minus padding. For example, a 1080 px exact width with 20 px padding on each
     * side gives the content 1040 px. The header gets the full width and an unconstrained height,
     * so its natural height becomes the refresh threshold.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (content != null) {
            int contentWidth = width - getPaddingLeft() - getPaddingRight();
            int contentHeight = height - getPaddingTop() - getPaddingBottom();
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(contentWidth, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(contentHeight, 0), MeasureSpec.EXACTLY));
        }
        if (header != null) {
            header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Offset pushes the content down, and the header's bottom edge rests on the content's top.
        // At offset 0 the header lies entirely above the padding top. The header is placed at x=0,
        // ignoring horizontal padding.
        int top = getPaddingTop() + offset;
        View content = getContent();
        if (content != null) {
            content.layout(getPaddingLeft(), top, getPaddingLeft() + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(0, top - header.getMeasuredHeight(), header.getMeasuredWidth(), top);
        }
    }

    /**
     * True while the content can still scroll toward its start; a pull may begin only when this is
     * false.
     */
    private boolean canChildScrollUp() {
        View content = getContent();
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a header or content nothing is intercepted, and the content receives every
        // touch.
        if (!isEnabled() || header == null || getContent() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouch = true;
                dragging = false;
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                // A press during the collapse of a released pull cancels it and claims the gesture
                // at once. The state stays PULL, because the cancelled animation skips its end
                // action, and dragging continues from the current offset.
                if (offsetAnimator != null && offsetAnimator.isRunning() && state == State.PULL) {
                    //收回途中再次按下，从当前位置继续拖
                    offsetAnimator.cancel();
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouch = false;
                dragging = false;
                break;
        }
        // Returning true takes the rest of the gesture away from the content and sends it to
        // onTouchEvent.
        return dragging;
    }

    private void startDragIfNeeded(MotionEvent ev) {
        // No pull can start while refreshing or collapsing after completion, so the header cannot
        // be dragged in those states.
        if (dragging || state == State.REFRESHING || state == State.COMPLETE) {
            return;
        }
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        // With a slop of 24, dy 30 and dx 10 claims the drag, while dy 30 and dx 40 does not.
        // lastY restarts at the claim point so the offset does not jump by the slop distance.
        if (dy > touchSlop && dy > Math.abs(dx) && !canChildScrollUp()) {
            dragging = true;
            lastY = ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || header == null || getContent() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouch = true;
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                // Accepting DOWN makes the rest of a gesture the content left unconsumed come
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfNeeded(ev);
                    return true;
                }
                // A 40 px finger move down adds 20 px. Moving up subtracts, and the result is
                // clamped at 0.
                float delta = (ev.getY() - lastY) * DRAG_RATE;
                lastY = ev.getY();
                int newOffset = Math.max(0, (int) (offset + delta));
                // The first nonzero offset from rest enters PULL. A drag resumed while already in
                // PULL causes no second transition.
                if (newOffset > 0 && state == State.RESET) {
                    changeState(State.PULL);
                }
                moveTo(newOffset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouch = false;
                // Release runs only for a gesture that was actually claimed as a drag.
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
        }
        return true;
    }

    /**
     * 松手：够高度就刷新，否则收回
     */
    private void release() {
        // A drag that never lifted the offset above zero leaves the state at RESET, and nothing is
        // animated.
        if (state != State.PULL) {
            return;
        }
        int headerHeight = getHeaderHeight();
        // With a 150 px header, an offset of 170 animates back to 150 and then enters REFRESHING,
        // while an offset of 120 animates to 0 and then enters RESET.
        if (headerHeight > 0 && offset >= headerHeight) {
            animateOffsetTo(headerHeight, new Runnable() {
                @Override
                public void run() {
                    changeState(State.REFRESHING);
                }
            });
        } else {
            animateOffsetTo(0, new Runnable() {
                @Override
                public void run() {
                    changeState(State.RESET);
                }
            });
        }
    }

    /**
     * Children are shifted by the change with offsetTopAndBottom instead of a relayout; a later
     * onLayout puts them at the same place because it also reads offset.
     */
    private void moveTo(int newOffset) {
        int diff = newOffset - offset;
        offset = newOffset;
        if (diff != 0) {
            View content = getContent();
            if (content != null) {
                content.offsetTopAndBottom(diff);
            }
            header.offsetTopAndBottom(diff);
            invalidate();
        }
        // The header hears its position on every call, including when the offset did not change.
        if (header instanceof RefreshHeader) {
            int headerHeight = getHeaderHeight();
            // For example, 75 px of a 150 px header gives 0.5, and values above 1 mean the pull is
            // past the refresh threshold. The value is 0 while the height is unknown.
            float fraction = headerHeight == 0 ? 0 : offset * 1f / headerHeight;
            ((RefreshHeader) header).onPositionChange(fraction, offset, headerHeight, isTouch, state);
        }
    }

    /**
     * If the offset is already at target, the end action runs synchronously and no animator is
     * created.
     */
    private void animateOffsetTo(int target, final Runnable end) {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        if (offset == target) {
            end.run();
            return;
        }
        offsetAnimator = ValueAnimator.ofInt(offset, target);
        offsetAnimator.setDuration(ANIM_DURATION);
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every frame goes through moveTo, so the header also sees animated positions;
                // after release these frames report isTouch as false.
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        offsetAnimator.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel, so without this flag a
            // cancelled animation would still run its end action.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    end.run();
                }
            }
        });
        offsetAnimator.start();
    }

    private void changeState(State newState) {
        // Repeated requests for the same state are ignored, so each callback fires once per
        // transition. The header is notified before the listener.
        if (state == newState) {
            return;
        }
        state = newState;
        RefreshHeader refreshHeader = header instanceof RefreshHeader ? (RefreshHeader) header : null;
        switch (newState) {
            case RESET:
                if (refreshHeader != null) refreshHeader.reset();
                if (refreshListener2 != null) refreshListener2.onReset();
                break;
            case PULL:
                if (refreshHeader != null) refreshHeader.pull();
                if (refreshListener2 != null) refreshListener2.onPull();
                break;
            case REFRESHING:
                if (refreshHeader != null) refreshHeader.refreshing();
                if (refreshListener2 != null) refreshListener2.onRefreshing();
                break;
            case COMPLETE:
                if (refreshHeader != null) refreshHeader.complete();
                if (refreshListener2 != null) refreshListener2.onComplete();
                break;
        }
    }
}
