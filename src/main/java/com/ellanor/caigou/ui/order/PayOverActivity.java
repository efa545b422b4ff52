package com.ellanor.caigou.ui.order;

import android.content.Intent;

import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.util.CGJumpUtil;

import java.util.Observable;

/**
 * 支付结果: opened with no extras once a payment (or a transfer/voucher notice) has been handed
 * in, from the pay screens and from WXPayEntryActivity. It leads to the order list or back to the
 * home tab.
 */
public class PayOverActivity extends BaseLangActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_over;
    }

    @Override
    public void initView() {
        initTitleBar(true, "支付结果");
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

    @OnClick(R.id.go_order)
    public void goOrder() {
        Intent intent = new Intent(this, MyOrderListActivity.class);
        ActivityUtil.getInstance().start(this, intent);
        finish();
    }

    @OnClick(R.id.tv_over)
    public void goHome() {
        CGJumpUtil.goHomeActivity(this, MainActivity.GO_SHOUYE);
    }
}
