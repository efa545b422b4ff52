/*
 * Stand-in for LuckSiege's PictureSelector (2.x), which Maven Central does not serve.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector's PictureExternalPreviewActivity, which Maven Central does not
 * serve (register it in the manifest). Pages through the pictures PictureSelector passed, each
 * zoomable and loaded with Glide, with "n/total" at the top; a tap closes it. When opened with
 * preview false, a long press hands the picture's path to touchLongI.
 */
public class PictureExternalPreviewActivity extends Activity {

    static final String EXTRA_POSITION = "position";
    static final String EXTRA_MEDIAS = "previewSelectList";
    static final String EXTRA_PREVIEW = "preview";
    static final String EXTRA_THEME = "themeStyle";

    /** Told the path of a picture that is long-pressed; null for none. */
    public static TouchLongI touchLongI;

    public interface TouchLongI {
        void onTouchLong(String path);
    }

    private final List<LocalMedia> medias = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        Object list = getIntent().getSerializableExtra(EXTRA_MEDIAS);
        if (list instanceof List) {
            medias.addAll((List<LocalMedia>) list);
        }
        final boolean preview = getIntent().getBooleanExtra(EXTRA_PREVIEW, true);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final TextView counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        counter.setPadding(0, 40, 0, 0);
        root.addView(counter, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                final String path = medias.get(index).getPath();
                PhotoView photoView = new PhotoView(PictureExternalPreviewActivity.this);
                Glide.with(PictureExternalPreviewActivity.this).load(path).into(photoView);
                photoView.setOnClickListener(v -> finish());
                if (!preview) {
                    photoView.setOnLongClickListener(v -> {
                        if (touchLongI != null) {
                            touchLongI.onTouchLong(path);
                        }
                        return true;
                    });
                }
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                counter.setText((index + 1) + "/" + medias.size());
            }
        });
        if (position < 0 || position >= medias.size()) {
            position = 0;
        }
        pager.setCurrentItem(position, false);
        counter.setText(medias.isEmpty() ? "" : (position + 1) + "/" + medias.size());
    }
}
