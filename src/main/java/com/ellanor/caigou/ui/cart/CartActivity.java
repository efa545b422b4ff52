/*
 * Hosts one CartFragment and reloads it whenever the screen comes back to the foreground. initView
 * first sets up the top placeholder view on KitKat and later, then adds the fragment under the tag
 * KEY_CAR with the argument isActivity set to true. onResume then calls refreshData on that same
 * fragment instance.
 */
package com.ellanor.caigou.ui.cart;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.StatusBarUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.home.CartFragment;

import java.util.Observable;

/**
 * 购物车
 */
public class CartActivity extends BaseLangActivity {
    public static final String KEY_CAR = "car";
    private CartFragment carF;
    public FragmentManager fManager;
    @BindView(R.id.m_statusBar)
    View mStatusBar;

    @Override
    public void initView() {
        initLoading();
        // Hidden first so that below KitKat, where the branch is skipped, no empty strip is left
        // at the top of the layout.
        mStatusBar.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            // The placeholder gets the status bar's own height, so the content starts just under
            // the translucent bar.
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.lang_colorWhite);
            StatusBarUtils.setTextColorStatusBar(CartActivity.this, true);
        }
        fManager = getSupportFragmentManager();
        carF = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isActivity", true);
        carF.setArguments(bundle);
        // commitAllowingStateLoss commits even if the activity state was already saved. The
        // fragment is added and then shown in two separate transactions.
        fManager.beginTransaction().add(R.id.mContainer, carF, KEY_CAR)
                .commitAllowingStateLoss();
        fManager.beginTransaction().show(carF).commitAllowingStateLoss();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // carF is only assigned in initView, so this check covers a resume that comes before it is
        // set.
        if (carF != null) {
            carF.refreshData();
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void update(Observable observable, Object arg) {

    }
}
