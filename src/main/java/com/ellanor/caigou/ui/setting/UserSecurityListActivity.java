/*
 * Account-security screen that leads to the info page, the password-change page and account
 * deregistration. Clicks reach its three handlers through the activity's view binding. The logout
 * confirmation asks the presenter to deregister, and update reacts to a "reqLogOff" notification
 * by clearing local data, returning home and removing the push alias.
 */
package com.ellanor.caigou.ui.setting;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.login.UpdatePwdActivity;
import com.ellanor.caigou.ui.widget.dialog.LogOutDialog;
import com.ellanor.caigou.ui.widget.window.ShopNavigationPopupWindow;
import com.ellanor.caigou.util.CGJumpUtil;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.JPushUtils;

import java.util.Observable;

public class UserSecurityListActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.auth_info)
    LinearLayout auth_info;
    /**
     * Created on the first menu tap and reused on later taps.
     */
    private ShopNavigationPopupWindow shopNavigationPopupWindow;

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_security_list;
    }

    @Override
    public void initData() {
        initTitleBar(true, "账户安全", R.mipmap.icon_more_menu, v -> {
            if (shopNavigationPopupWindow == null) {
                shopNavigationPopupWindow = new ShopNavigationPopupWindow(this);
            }
            // auth_info serves only as the anchor that supplies the window. The popup is placed at
            // the top, centred horizontally, with no offset.
            shopNavigationPopupWindow.showAtLocation(auth_info, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void update(Observable o, Object arg) {
        // Comparing from the constant means a null or non-string arg simply falls through without
        // throwing.
        if ("reqLogOff".equals(arg)) {
            CGUtil.clearData(this);
            CGJumpUtil.goHomeActivity(this,4);
            JPushUtils.deleteAlias(this);
        }

    }

    @OnClick(R.id.auth_info)
    public void authInfo() {
        // Only a stored status of 1 opens the info screen. Any other value shows a toast and
        // returns early.
        int userInfoStatus = PreferencesUtil.getInt(UserSecurityListActivity.this, "userinfoStatus");
        if (userInfoStatus != 1) {
            ToastUtil.show(UserSecurityListActivity.this, "亲，请先完成信息审核");
            return;
        }
        Intent intent = new Intent(UserSecurityListActivity.this, UserSecurityInfoActivity.class);
        ActivityUtil.getInstance().start(UserSecurityListActivity.this, intent);
    }

    @OnClick(R.id.ll_setting_xgmm)
    public void clickXGMM(){
        Intent intent = new Intent(UserSecurityListActivity.this, UpdatePwdActivity.class);
        ActivityUtil.getInstance().start(UserSecurityListActivity.this, intent);
    }
    @OnClick(R.id.ll_logout)
    public void clickLogout(){
        LogOutDialog tipsDialog = new LogOutDialog(UserSecurityListActivity.this, "亲，确定要注销账号吗？", () -> {
            presenter.reqLogOff();
        });
        tipsDialog.show();
        tipsDialog.setCanceledOnTouchOutside(false);
        DisplayMetrics d = new DisplayMetrics();
        UserSecurityListActivity.this.getWindowManager().getDefaultDisplay().getMetrics(d);
        // The size is set after show so that it overrides the dialog window's own layout. The
        // width is 70% of the screen, multiplied before dividing: 1080 px gives 75600 / 100 = 756
        // px. The height keeps the window's current value.
        tipsDialog.getWindow().setLayout(d.widthPixels * 70 / 100, tipsDialog.getWindow().getAttributes().height);

    }
}
