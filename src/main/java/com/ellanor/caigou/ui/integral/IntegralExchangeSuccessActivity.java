/*
 * Shown after an exchange succeeds, with three exits. Back calls goBack. The order button opens
 * the exchange records list. The finish button returns to SearchIntegralGoodActivity, reusing it
 * if ActivityUtil reports one open, otherwise starting it and closing this screen. There is no
 * presenter or data, so initPresenter, initData and update are empty.
 */
package com.ellanor.caigou.ui.integral;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.presenter.IntegralPresenter;

import java.util.Observable;

public class IntegralExchangeSuccessActivity extends BaseLangActivity<IntegralPresenter> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_exchange_success;
    }

    @Override
    public void initView() {
        // Applies the status bar style to the mStatusBar spacer, which must already be bound when
        // initView runs.
        BaseLangUtil.setStatusBarStyle(this,mStatusBar);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void update(Observable observable, Object o) {

    }


    @OnClick(R.id.lang_ll_back)
    public void comeBack() {
        this.goBack();
    }

    @OnClick(R.id.go_order)
    public void goOrder() {
        Intent intent = new Intent(this,IntegralExchangeActivity.class);
        ActivityUtil.getInstance().start(this,intent);
    }

    @OnClick(R.id.tv_over)
    public void tvOver() {
        // Asks ActivityUtil whether a SearchIntegralGoodActivity is already open, which decides
        // whether to return to it or to create a new one.
        if (ActivityUtil.getInstance().hasOneActivity(SearchIntegralGoodActivity.class)) {
            // 有这个界面 直接退到这个界面
            ActivityUtil.getInstance().exitToActivity(IntegralExchangeSuccessActivity.this,SearchIntegralGoodActivity.class);
        }else {
            // No search screen is open, so one is started, and finish removes this success screen
            // so that back does not return to it.
            Intent it = new Intent(this ,SearchIntegralGoodActivity.class);
            ActivityUtil.getInstance().start(this,it);
            finish();
        }
    }
    @BindView(R.id.m_statusBar)
    View mStatusBar;
}
