package com.ellanor.caigou.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.util.CGJumpUtil;

import java.util.Observable;

/**
 * 支付结果: opened with no extras once a payment (or a transfer/voucher notice) has been handed
 * in, from the pay screens and from WXPayEntryActivity. It leads to the order list or back to the
 * home tab. The cash coupons the payment is expected to earn are those the pay screen stored under
 * "IntegralNums" (the pay answer's obtainPoints; "0" until a payment was applied for), shown once.
 */
public class PayOverActivity extends BaseLangActivity {

    @BindView(R.id.tv_integral_nums)
    TextView tv_integral_nums;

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
        long points = 0;
        try {
            points = Long.parseLong(PreferencesUtil.getString(this, "IntegralNums"));
        } catch (NumberFormatException e) {
            // nothing stored: no payment was applied for
        }
        PreferencesUtil.putString(this, "IntegralNums", "0");   // shown once, for this payment only
        if (points > 0) {
            tv_integral_nums.setText("预计获得现金券" + points);
            tv_integral_nums.setVisibility(View.VISIBLE);
        } else {
            tv_integral_nums.setVisibility(View.GONE);
        }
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
