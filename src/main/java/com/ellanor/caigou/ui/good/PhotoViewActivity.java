/*
 * Shows a swipeable gallery of the image strings passed in the intent extra "imgs", opening at the
 * index in "curPos" and keeping a "current /total" counter under the pager. initData reads the
 * extras, hands the list to a PhotoViewAdapter on the PhotoViewPager, jumps to the start page and
 * then tracks page changes in currentPosition. initView only styles the status bar, and update
 * ignores every presenter notification.
 */
package com.ellanor.caigou.ui.good;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.PhotoViewAdapter;
import com.ellanor.caigou.model.GoodModel;
import com.ellanor.caigou.presenter.GoodPresenter;
import com.ellanor.caigou.ui.widget.PhotoViewPager;

import java.util.ArrayList;
import java.util.Observable;

public class PhotoViewActivity extends BaseLangActivity<GoodPresenter> {

    @BindView(R.id.m_statusBar)
    View m_statusBar;

    @BindView(R.id.view_pager_photo)
    PhotoViewPager mViewPager;

    @BindView(R.id.tv_image_count)
    TextView mTvImageCount;

    private PhotoViewAdapter adapter;

    private int currentPosition;

    @Override
    public void initPresenter() {
        presenter = new GoodPresenter(this, GoodModel.class);
    }

    @SuppressWarnings("unused")
    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        ArrayList<String> list = new ArrayList<>();
        if (intent != null) {
            // With no "curPos" extra the gallery opens on the first image.
            currentPosition = intent.getIntExtra("curPos", 0);
            list = intent.getStringArrayListExtra("imgs");
        }
        // Captured once as a final local so the page listener below can reuse the same total.
        final int imgLen = list.size();
        adapter = new PhotoViewAdapter(list, this);
        mViewPager.setAdapter(adapter);
        // The counter is 1-based: curPos 2 in a list of 5 images shows "3 /5".
        int number = currentPosition + 1;
        // Passing false moves to the start page without the smooth-scroll animation.
        mViewPager.setCurrentItem(currentPosition, false);
        mTvImageCount.setText(number + " /" + imgLen);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps currentPosition in step with the visible page, so it always holds the last
                // selected index.
                currentPosition = position;
                mTvImageCount.setText((currentPosition + 1) + "/" + imgLen);
            }
        });
    }

    @Override
    public void initView() {
        BaseLangUtil.setStatusBarStyle(this, m_statusBar, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }
}
