/*
 * Loads the selected-brand list once through MainPresenter and turns it into a scrollable tab
 * strip, with one HomeCustomAddGoodsFragment per brand that is given its brandId as an argument.
 * update() appends the model's brands, then initTabView builds the titles and fragments in one
 * pass and attaches them to the ViewPager, which keeps every page in memory. After layout,
 * reflex() sets each tab view's width to its text width and spaces the tabs with margins, reaching
 * the tab's private text view through reflection, and sets a ProxyDrawable as the strip's
 * background.
 */
package com.ellanor.caigou.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ahtrun.mytablayout.ProxyDrawable;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MainModel;
import com.ellanor.caigou.model.api.BrandBean;
import com.ellanor.caigou.presenter.MainPresenter;
import com.ellanor.caigou.ui.search.HomeSearchActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 精选品牌
 */
public class SelectedBrandsActivity extends BaseLangActivity<MainPresenter> {
    @BindView(R.id.brand_tab)
    TabLayout brand_tab;
    @BindView(R.id.brand_good_content)
    ViewPager brand_good_content;
    /**
     * Filled only by update(). titles and mFragments are built from it in the same order, so index
     * i in all three lists refers to the same brand.
     */
    List<BrandBean> selectedBrandInfos = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initView() {
        initTitleBar(true, "精选品牌", R.mipmap.icon_title_search, v -> {
            Intent intent = new Intent(SelectedBrandsActivity.this, HomeSearchActivity.class);
            ActivityUtil.getInstance().start(SelectedBrandsActivity.this, intent);
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(SelectedBrandsActivity.this, MainModel.class);
    }

    @Override
    public void initData() {
        presenter.reqSelectedBrandInfo();
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqSelectedBrandInfo".equals(arg)) {
            List<BrandBean> selectedBrandInfos = presenter.model.getSelectedBrandInfos();
            // getSelectedBrandInfos must not return null. An empty list leaves the page with no
            // tabs.
            if (selectedBrandInfos.isEmpty()) {
                return;
            }
            this.selectedBrandInfos.addAll(presenter.model.getSelectedBrandInfos());
            this.initTabView();
        }
    }

    private void initTabView() {
        for (BrandBean item : selectedBrandInfos) {
            titles.add(item.getBrandName());
            HomeCustomAddGoodsFragment fragment = new HomeCustomAddGoodsFragment();
            Bundle argument = new Bundle();
            argument.putLong("brandId", item.getBrandId());
            fragment.setArguments(argument);
            mFragments.add(fragment);
        }


        // This adapter reads mFragments and titles directly, so both are filled before it is set.
        brand_good_content.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        brand_tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The limit equals the page count, so swiping does not destroy any brand fragment.
        brand_good_content.setOffscreenPageLimit(mFragments.size());
        brand_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // reflex posts its work, so it runs after setupWithViewPager below has created the tab
        // views it resizes.
        reflex(this);
        brand_tab.setupWithViewPager(brand_good_content);
        // Tab 0 exists here because update() returns early on an empty list.
        brand_tab.getTabAt(0).select();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selected_brands;
    }


    /**
     * Relies on the TabLayout's first child being its tab strip LinearLayout, and on each tab view
     * having a declared field named mTextView. If that field is missing, the NoSuchFieldException
     * is printed and the remaining tabs keep their default layout.
     */
    public void reflex(final Activity activity) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        if(brand_tab!=null){
            brand_tab.post(() -> {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) brand_tab.getChildAt(0);

                    Drawable drawable = new ProxyDrawable(mTabStrip, getResources().getColor(R.color.lang_colorLightblue));
                    mTabStrip.setBackgroundDrawable(drawable);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //因为想要的效果是字多宽线就多宽，所以测量mTextView的宽度

                        int width = 0;
                        width = mTextView.getWidth();
                        // A width of 0 means the text view has not been laid out yet, so it is
                        // measured with unspecified size to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间隔 注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        int spaceTag = 0;
                        // Example: in fixed mode on a 1080-pixel screen with 4 tabs and 150-pixel
                        // text, each side gets (1080 / 4 - 150) / 2.0 = 60 pixels. initTabView
                        // sets scrollable mode, so the fixed dimension below is what applies
                        // there.
                        if (brand_tab.getTabMode() == TabLayout.MODE_FIXED) {
                            int displayWidth = getDisplayWidth(activity);
                            spaceTag = (int) (((displayWidth / mTabStrip.getChildCount()) - width) / 2.0);
                        } else {
                            spaceTag = (int) getResources().getDimension(R.dimen.view_toview_two);
                        }
                        params.leftMargin = spaceTag;
                        params.rightMargin = spaceTag;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            });

        }
    }

    /**
     * The full screen width in pixels; it is used only for spacing in fixed mode.
     */
    public int getDisplayWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
