package com.ellanor.caigou.ui.mine;

import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;

import java.util.Observable;

/**
 * Shown when an account-period application has been submitted (and, where asked for, the face
 * check has passed). Done goes back to MyZqActivity and closes the application screens above it.
 */
public class ApplyFinish extends BaseLangActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_finish;
    }

    @Override
    public void initView() {
        initTitleBar(true, "申请账期");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @OnClick(R.id.tv_finish)
    public void clickFinish() {
        ActivityUtil.getInstance().exitToActivity(this, MyZqActivity.class);
    }
}
