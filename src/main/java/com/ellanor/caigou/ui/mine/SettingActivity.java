/*
 * Settings screen that opens the profile, password and web pages, clears cached files and logs the
 * user out. Clicks arrive from ButterKnife bindings. Cache clearing first checks storage write
 * permission and may ask for it, with the answer handled in onRequestPermissionsResult. Logging
 * out goes through a confirm dialog, then deletes the push alias, sends a logout request and
 * clears local data and reminders before returning home.
 */
package com.ellanor.caigou.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.dialogview.ConfirmDialog;
import com.example.test.andlang.widget.dialogview.ConfirmOKI;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.login.UpdatePwdActivity;
import com.ellanor.caigou.ui.web.WebActivity;
import com.ellanor.caigou.util.CGJumpUtil;
import com.ellanor.caigou.util.CGUtil;

import java.util.Observable;

public class SettingActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.tv_setting_wdzl_tip) TextView tv_setting_wdzl_tip;
    @BindView(R.id.tv_version) TextView tv_version;

    @Override
    public void initView() {
        initTitleBar(true, "设置");
        initLoading();
        // The version label shows the app's version name after a fixed prefix.
        tv_version.setText("版本 "+ BaseLangUtil.getVersionName(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void update(Observable observable, Object o) {
    }

    @OnClick(R.id.rl_setting_wdzl)
    public void clickWDZL(){
        // The fast-click check is keyed by this row's id, so a second tap within its window shows
        // a tip and opens nothing.
        if(ButtonUtil.isFastDoubleClick(R.id.rl_setting_wdzl)){
            ToastUtil.show(SettingActivity.this, R.string.tip_btn_fast);
            return;
        }
        Intent intent = new Intent(SettingActivity.this, MineInfoActivity.class);
        ActivityUtil.getInstance().start(SettingActivity.this, intent);
    }

    @OnClick(R.id.rl_setting_xgmm)
    public void clickXGMM(){
        Intent intent = new Intent(SettingActivity.this, UpdatePwdActivity.class);
        ActivityUtil.getInstance().start(SettingActivity.this, intent);
    }

    @OnClick(R.id.rl_setting_qchc)
    public void clickQCHC(){
        PackageManager pkgManager = getPackageManager();
        boolean sdCardWritePermission = pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // Runtime requests exist only from API 23. Below that, the else branch runs whatever the
        // check returned; from 23 on, clearing starts only once the permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !sdCardWritePermission) {
            ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        } else {
            // Clearing runs on a separate thread and the toast is shown at once, before that
            // thread finishes.
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    CGUtil.clearSysCache();
                }
            }.start();
            ToastUtil.show(SettingActivity.this, "清理完成");
        }
    }

    @OnClick(R.id.rl_setting_yszc)
    public void clickYszc(){
        Intent intent = new Intent(SettingActivity.this, WebActivity.class);
        // WebActivity reads the page address from the "url" extra.
        intent.putExtra("url", "http://www.shop.example/static/protocol/hide.html?title=隐私政策");
        ActivityUtil.getInstance().start(SettingActivity.this, intent);
    }

    @OnClick(R.id.rl_setting_yhxy)
    public void clickYhxy(){
        Intent intent = new Intent(SettingActivity.this, WebActivity.class);
        intent.putExtra("url", "http://www.shop.example/static/protocol/user.html?title=用户协议");
        ActivityUtil.getInstance().start(SettingActivity.this, intent);
    }

    @OnClick(R.id.tv_loginout)
    public void clickLoginOut(){
        // Nothing happens on cancel, and only the OK button leads to clickConfirm.
        new ConfirmDialog(this, "退出登录？", "确定", "取消", new ConfirmOKI() {
            @Override public void executeOk() {
                clickConfirm();
            }
            @Override public void executeCancel() {
            }
        });
    }

    public void clickConfirm(){
        CGApp.getInstance().getSpUtil();
        // The stored userId is read as a long, turned into text and parsed back as an int for the
        // alias call, and this happens before CGUtil.clearData runs.
        JPushInterface.deleteAlias(SettingActivity.this, Integer.parseInt(PreferencesUtil.getLong(SettingActivity.this, "userId")+""));
        presenter.reqLoginOut();
        CGUtil.clearData(SettingActivity.this);
        MainActivity.getMainActivity().unRemind();
        // Navigation to the home activity with 0 comes last, after all the clearing steps.
        CGJumpUtil.goHomeActivity(SettingActivity.this, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Request code passed to requestPermissions in clickQCHC and matched again in doNext.
     */
    public static final int REQUEST_PERMISSION = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * An empty grant array, as when the request is interrupted, returns silently. A denial only
     * shows a toast asking for storage permission.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults == null || grantResults.length == 0) {
                return;
            } else {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(this, "请开启SD卡读写权限");
                }
            }
        }
    }
}
