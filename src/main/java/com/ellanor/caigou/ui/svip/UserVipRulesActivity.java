/*
 * Shows a fixed screen titled 会员协议 from activity_user_vip_rules; it creates no presenter, requests
 * no data and ignores every update.
 */
package com.ellanor.caigou.ui.svip;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.presenter.IntegralPresenter;

import java.util.Observable;

public class UserVipRulesActivity extends BaseLangActivity<IntegralPresenter> {
    @Override
    public void initView() {
        initTitleBar(true, "会员协议");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_vip_rules;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void update(Observable o, Object arg) {
    }
}
