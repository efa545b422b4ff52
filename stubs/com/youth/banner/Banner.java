/*
 * Stand-in for the youth Banner library (com.youth.banner, 1.4.x API), which Maven Central does not serve.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the youth Banner library's Banner view (1.4.x API), which Maven Central does not
 * serve. A ViewPager that shows one page per image through the app's ImageLoader, plays itself
 * every two seconds while it is on screen (paused while touched), reports taps to the
 * OnBannerListener and page changes to the OnPageChangeListener, and draws a dot or "n/total"
 * indicator and the page's title when it has one.
 */
public class Banner extends FrameLayout {

    private static final long DELAY_TIME = 2000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final TextView numIndicator;
    private final TextView titleView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<Object> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener onBannerListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private boolean autoPlay;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (autoPlay && count > 1) {
                // Steps one page forward with a smooth scroll, and from the last page scrolls back
                // across the others to page 0. With three pages the order is 0, 1, 2, then back to
                // 0. The library instead wraps round seamlessly through its padding pages.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int pad = dp(10);
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.setMargins(pad, pad, pad, pad);
        addView(indicatorLayout, indicatorParams);

        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        numIndicator.setPadding(dp(8), dp(2), dp(8), dp(2));
        GradientDrawable numBg = new GradientDrawable();
        numBg.setColor(0x66000000);
        numBg.setCornerRadius(dp(10));
        numIndicator.setBackground(numBg);
        LayoutParams numParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        numParams.setMargins(pad, pad, pad, pad);
        addView(numIndicator, numParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setPadding(pad, dp(4), pad, dp(4));
        titleView.setBackgroundColor(0x44000000);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        indicatorLayout.setVisibility(GONE);
        numIndicator.setVisibility(GONE);
        titleView.setVisibility(GONE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles.clear();
        if (titles != null) {
            this.titles.addAll(titles);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.onBannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    /**
     * Builds the pages from the images given so far, shows the first one and starts playing.
     */
    public Banner start() {
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int position = i;
            imageView.setOnClickListener(v -> {
                if (onBannerListener != null) {
                    onBannerListener.OnBannerClick(position);
                }
            });
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), imageView);
            }
            pages.add(imageView);
        }
        // One adapter item per image, with no extra page at either end, so a swipe stops at the
        // first and last image. The library's Banner pads its adapter so the user can also swipe
        // round from the last image to the first.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        viewPager.setCurrentItem(0, false);
        showIndicator(0);
        if (onPageChangeListener != null && !pages.isEmpty()) {
            onPageChangeListener.onPageSelected(0);
        }
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        autoPlay = true;
        handler.removeCallbacks(playTask);
        handler.postDelayed(playTask, DELAY_TIME);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        handler.removeCallbacks(playTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(playTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(playTask);
                handler.postDelayed(playTask, DELAY_TIME);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            handler.removeCallbacks(playTask);
            handler.postDelayed(playTask, DELAY_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        int gravity;
        if (indicatorGravity == BannerConfig.LEFT) {
            gravity = Gravity.BOTTOM | Gravity.LEFT;
        } else if (indicatorGravity == BannerConfig.RIGHT) {
            gravity = Gravity.BOTTOM | Gravity.RIGHT;
        } else {
            gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        ((LayoutParams) indicatorLayout.getLayoutParams()).gravity = gravity;
        if (bannerStyle == BannerConfig.CIRCLE_INDICATOR && pages.size() > 1) {
            int size = dp(6);
            for (int i = 0; i < pages.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.leftMargin = size / 2;
                params.rightMargin = size / 2;
                indicatorLayout.addView(dot, params);
            }
            indicatorLayout.setVisibility(VISIBLE);
        } else {
            indicatorLayout.setVisibility(GONE);
        }
        numIndicator.setVisibility(bannerStyle == BannerConfig.NUM_INDICATOR && pages.size() > 1 ? VISIBLE : GONE);
        indicatorLayout.requestLayout();
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            indicatorLayout.getChildAt(i).setBackground(dot);
        }
        numIndicator.setText((position + 1) + "/" + pages.size());
        // A title shows under any banner style whenever this position has a non-empty entry, and a
        // shorter title list simply leaves the later pages untitled. The library shows titles only
        // in its title styles.
        String title = position < titles.size() ? titles.get(position) : null;
        if (title != null && title.length() > 0) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
