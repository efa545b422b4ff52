/*
 * Shows a fixed payment-term agreement page: it inflates activity_agreement_page and titles the
 * bar "账期协议", while data loading, the presenter and observer updates are left as empty hooks.
 */
package com.ellanor.caigou.ui.web;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;

import java.util.Observable;

public class AgreementPageActivity extends BaseLangActivity {

    @Override
    public void initView() {
        initTitleBar(true, "账期协议");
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_page;
    }
}
