package com.ellanor.caigou.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.ellanor.caigou.R;
import com.ellanor.caigou.eventbus.EventMsg;
import com.ellanor.caigou.ui.brand.BrandAllListFragment;
import com.ellanor.caigou.ui.brand.ClassifyFragment;

import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 分类 tab of MainActivity. It holds the category list (ClassifyFragment) and the brand list
 * (BrandAllListFragment) and switches between them with two tab labels. Both lists load
 * themselves; refreshData sends the events they listen for (51 categories, 52 brands), which
 * makes them check their cached data against the server version again.
 */
public class ClazzFragment extends BaseLangFragment {
    private static final String TAG_CLASSIFY = "classify";
    private static final String TAG_BRAND = "brand";

    @BindView(R.id.tv_tab_classify)
    TextView tv_tab_classify;
    @BindView(R.id.line_tab_classify)
    View line_tab_classify;
    @BindView(R.id.tv_tab_brand)
    TextView tv_tab_brand;
    @BindView(R.id.line_tab_brand)
    View line_tab_brand;
    @BindView(R.id.container_clazz)
    FrameLayout container_clazz;

    private FragmentManager fManager;
    private ClassifyFragment classifyFragment;
    private BrandAllListFragment brandFragment;
    /**
     * 0 categories, 1 brands.
     */
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clazz;
    }

    @Override
    public void initView() {
        fManager = getChildFragmentManager();
        // After a restore the child fragments are back in the manager; they are reused, not added
        // a second time.
        classifyFragment = (ClassifyFragment) fManager.findFragmentByTag(TAG_CLASSIFY);
        brandFragment = (BrandAllListFragment) fManager.findFragmentByTag(TAG_BRAND);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        showTab(0);
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @OnClick(R.id.tv_tab_classify)
    public void clickClassify() {
        showTab(0);
    }

    @OnClick(R.id.tv_tab_brand)
    public void clickBrand() {
        showTab(1);
    }

    /**
     * Called by MainActivity when the tab is chosen again.
     */
    public void refreshData() {
        if (classifyFragment != null) {
            EventBus.getDefault().post(new EventMsg(51, "分类"));
        }
        if (brandFragment != null) {
            EventBus.getDefault().post(new EventMsg(52, "品牌"));
        }
    }

    /**
     * Each list fragment is created the first time its tab is shown and kept (hidden) after that.
     */
    private void showTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        currentTab = tab;
        FragmentTransaction transaction = fManager.beginTransaction();
        Fragment show;
        Fragment hide;
        if (tab == 0) {
            if (classifyFragment == null) {
                classifyFragment = new ClassifyFragment();
                transaction.add(R.id.container_clazz, classifyFragment, TAG_CLASSIFY);
            }
            show = classifyFragment;
            hide = brandFragment;
        } else {
            if (brandFragment == null) {
                brandFragment = new BrandAllListFragment();
                transaction.add(R.id.container_clazz, brandFragment, TAG_BRAND);
            }
            show = brandFragment;
            hide = classifyFragment;
        }
        if (hide != null) {
            transaction.hide(hide);
        }
        transaction.show(show).commitAllowingStateLoss();

        tv_tab_classify.setTextColor(getResources().getColor(tab == 0 ? R.color.xs_color : R.color.colorBlackText6));
        tv_tab_brand.setTextColor(getResources().getColor(tab == 1 ? R.color.xs_color : R.color.colorBlackText6));
        line_tab_classify.setVisibility(tab == 0 ? View.VISIBLE : View.INVISIBLE);
        line_tab_brand.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
