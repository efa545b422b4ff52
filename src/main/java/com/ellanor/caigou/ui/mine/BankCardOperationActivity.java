/*
 * Shows the activity_bank_card_operation layout with the title "绑卡", set in initView; its data,
 * presenter and update hooks are empty.
 */
package com.ellanor.caigou.ui.mine;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.Observable;

public class BankCardOperationActivity extends BaseLangActivity<MinePresenter> {
    @Override
    public void initView() {
        initTitleBar(true, "绑卡");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void update(Observable observable, Object object) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_operation;
    }


}
