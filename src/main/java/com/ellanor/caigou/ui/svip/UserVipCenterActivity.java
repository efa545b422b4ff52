/*
 * Shows the user's super-membership status and links to the opening records, rules,
 * SearchIntegralGoodActivity and the purchase screen. Each time the activity starts, a logged-out
 * user is sent to LoginActivity; otherwise MinePresenter is asked for the user's membership info
 * and common info. update fills the status texts only on the "reqUserVipInfo" notification.
 * initData only builds the second rule line from a stored multiplier.
 */
package com.ellanor.caigou.ui.svip;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.integral.SearchIntegralGoodActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.util.CGUtil;

import java.util.Observable;

public class UserVipCenterActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.use_amount_title)
    TextView use_amount_title;
    @BindView(R.id.use_time)
    TextView use_time;
    @BindView(R.id.use_amount)
    TextView use_amount;
    @BindView(R.id.go_next_page)
    TextView go_next_page;
    @BindView(R.id.rule_two)
    TextView rule_two;


    @Override
    public void initView() {
        StatusBarUtils.translateStatusBar(this);
        mStatusBar.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_vip_center;
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        // Multiplier is read from the SVIP_PROPORTION preference and inserted as stored; e.g. a
        // stored "2" ends the line with 2倍.
        rule_two.setText("2、交易专属优惠，积分立享"+ PreferencesUtil.getString(this,"SVIP_PROPORTION")+"倍");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from login or from the purchase screen re-checks
        // login and reloads the membership data.
        if (!CGUtil.isLogin(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            // activityBack is passed to LoginActivity; the return skips both requests while logged
            // out.
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().start(this, intent);
            return;
        }

        presenter.reqUserVipInfo();
        presenter.reqUserVipCommonInfo();
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqUserVipInfo".equals(arg)) {
            initUserVipInfo();
        }
    }

    private void initUserVipInfo() {
        UserBean user = presenter.model.getUserBean();
        // A null user ends the screen with a toast instead of showing the layout's default texts.
        if (user == null) {
            ToastUtil.show(this, "会员信息无效");
            finish();
            return;
        }
        // A null or 0 vipFlag means not a member: the button shows the purchase price and the
        // amount line the amount gained by buying. A flag of 1 shows renewal text, available
        // amount and expiry time. Any other value leaves the texts unchanged.
        if (user.getVipFlag() == null || user.getVipFlag() == 0) {

            go_next_page.setText("立即开通/￥" + user.getBuySvipAmount());
            use_amount_title.setVisibility(View.GONE);
            use_amount.setText("额度：￥" + user.getBuySvipGetAmount());
            use_time.setText("开通即可享用超级会员额度");
        }

        if (user.getVipFlag() != null && user.getVipFlag() == 1) {
            use_amount_title.setVisibility(View.VISIBLE);
            go_next_page.setText("立即续费");
            use_amount.setText("可用额度：￥" + user.getValidTotalAmount());
            use_time.setText(user.getExpireTime() + "到期");
        }
    }

    @OnClick(R.id.look_record)
    public void lookRecord() {
        Intent intent = new Intent(this, UserOpenSvipListActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.ll_back)
    public void comeBack() {
        goBack();
    }

    @OnClick(R.id.ll_integral)
    public void goIntegralActivity() {
        Intent intent = new Intent(this, SearchIntegralGoodActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.go_next_page)
    public void goPage() {
        Intent intent = new Intent(this, VipBuyNewActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.lookVipRules)
    public void lookVipRules() {
        Intent intent = new Intent(this, UserVipRulesActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }
}
