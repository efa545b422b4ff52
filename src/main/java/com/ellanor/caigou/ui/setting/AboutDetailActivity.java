/*
 * Shows the app's version and rows for rating the app, calling support, checking for updates,
 * viewing the version history and opening the user agreement. A click on the update row asks
 * MinePresenter for version info. The presenter's notification arrives in update tagged
 * reqUpdateApp, which stores the result in version and goes through the permission step before
 * showUpdateApp compares versions. Because version is kept in a field, onRequestPermissionsResult
 * can still show the result after a permission is granted later.
 */
package com.ellanor.caigou.ui.setting;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.VersionUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.UpdateInfoBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.appversion.AppVersionDescListActivity;
import com.ellanor.caigou.ui.update.AppDownloadManager;
import com.ellanor.caigou.ui.updater.bean.AppInfo;
import com.ellanor.caigou.ui.updater.ui.ShowAppInfoDialog;
import com.ellanor.caigou.ui.web.WebActivity;
import com.ellanor.caigou.ui.widget.dialog.ConfirmUpdateDialog;
import com.ellanor.caigou.ui.widget.dialog.PowersDescDialog;
import com.ellanor.caigou.ui.widget.dialog.UpdateDialog;
import com.ellanor.caigou.ui.widget.dialog.UpdateShowingDialog;
import com.ellanor.caigou.util.AppMarketUtils;

import java.util.Observable;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen showing app info and its links. The update check needs the storage permission before
 * anything is shown, and the permission description dialog is closed whichever way the user
 * answers.
 */
public class AboutDetailActivity extends BaseLangActivity<MinePresenter> implements EasyPermissions.RationaleCallbacks {

    @BindView(R.id.li_img_app)
    LinearLayout liImgApp;

    @BindView(R.id.rl_go_score)
    RelativeLayout rlGoScore;

    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;

    @BindView(R.id.rl_update_app)
    RelativeLayout rlUpdateApp;

    @BindView(R.id.update_app_code)
    TextView update_app_code;

    /**
     * Created on first need and reused on later checks that find no newer package.
     */
    private ConfirmUpdateDialog confirmUpdateDialog;

    /**
     * Latest version info from the model; null until an update check returns one, and
     * showUpdateApp relies on it being set.
     */
    UpdateInfoBean version;
    AppDownloadManager appDownloadManager;

    private UpdateDialog myDialog;
    /**
     * Stays null until the first permission request, so closePowerDialog must check it before
     * dismissing.
     */
    private PowersDescDialog powersDescDialog = null;
    private UpdateShowingDialog updateShowingDialog;

    @Override
    public void initView() {
        initTitleBar(true,"关于示例商城");
        initLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        update_app_code.setText("V" + BaseLangUtil.getVersionName(this));

        // Built once and kept hidden; with cancelable false the back key cannot dismiss it once
        // shown.
        updateShowingDialog = new UpdateShowingDialog(this);
        updateShowingDialog.setCancelable(false);
        updateShowingDialog.hide();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Presenter notifications carry a string tag; only the update-check result is handled
        // here, and a null version ends the flow with no dialog.
        if("reqUpdateApp".equals(arg)){
            version = presenter.model.getVersion();
            if(version == null){
                return;
            }
            applyPermissions();
        }
    }

    private void applyPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If already granted, go straight to the version comparison; otherwise the description
        // dialog opens next to the system prompt, and the answer returns through
        // onRequestPermissionsResult with request code 10001.
        if (EasyPermissions.hasPermissions(this, perms)) {
            showUpdateApp();
        }else {
            powersDescDialog = new PowersDescDialog(this, 2);
            powersDescDialog.show();
            EasyPermissions.requestPermissions(this, "请授予权限，否则影响部分使用功能",
                    10001, perms);
        }
    }

    private void showUpdateApp() {
        String downAddress = version.getDownAddress();
        String versionDescription = version.getVersionDescription();
        int forceFlg = version.getForceFlg();
        String popupFlg = version.getPopupFlg();

        Integer service_version = version.getVersionNum();
        Integer current_version = VersionUtil.getVersionCode(this);
        // No update is offered when the server version is not higher than the installed one or the
        // download address is empty; for example server 12 against installed 12 shows the confirm
        // dialog.
        if (!(service_version > current_version) || downAddress.isEmpty()) {
            //无最新安装包下载
            if (confirmUpdateDialog == null){
                confirmUpdateDialog = new ConfirmUpdateDialog(this);
            }
            confirmUpdateDialog.show();
            confirmUpdateDialog.setCanceledOnTouchOutside(false);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width becomes 65 percent of the screen width, for example 1080 * 65 / 100 = 702 px,
            // while the dialog's current height is kept.
            confirmUpdateDialog.getWindow().setLayout((int) (dm.widthPixels * 65 / 100), (int)confirmUpdateDialog.getWindow().getAttributes().height);
            return;
        }else {
            //强制更新或需要弹窗时提示新版本
            if(forceFlg == 1 || "1".equals(popupFlg)) {
                AppInfo appInfo = new AppInfo();
                appInfo.setContent(versionDescription);
                appInfo.setUrl(downAddress);
                appInfo.setVersionCode(version.getVersion());
                ShowAppInfoDialog.show(this, appInfo);
            }
        }
    }

    @OnClick(R.id.rl_kefu)
    public void clickKefu(){
        // The support number comes from preferences, and with none stored the click does nothing.
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        if(BaseLangUtil.isEmpty(PreferencesUtil.getString(this,"KEFU_PHONE"))){
            return;
        }
        Intent data=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+PreferencesUtil.getString(this,"KEFU_PHONE")));
        data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getInstance().start(this, data);
    }

    @OnClick(R.id.rl_update_app)
    public void clickUpdateApp(){
        presenter.reqUpdateApp();
    }
    @OnClick(R.id.rl_go_score)
    public void clickGoScore(){
        AppMarketUtils.navigateToMarket(this);
    }

    @OnClick(R.id.rl_fun_desc)
    public void clickAppVersionDesc(){
        Intent intent = new Intent(this, AppVersionDescListActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.user_agreement)
    public void clickUserAgreement(){
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "http://www.shop.example/static/protocol/user.html?title=用户协议");
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * Neither rationale answer shows the update; both only dismiss the description dialog.
     */
    @Override
    public void onRationaleAccepted(int requestCode) {
        closePowerDialog();
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        closePowerDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request made in applyPermissions is handled here. The update result is
        // shown only if a version was fetched and the permission is now held.
        if (requestCode == 10001) {
            closePowerDialog();
            if (version != null && EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showUpdateApp();
            }
        }
    }

    private void closePowerDialog(){
        // Guards against a call made before any permission request has created the dialog.
        if(powersDescDialog != null){
            powersDescDialog.dismiss();
        }
    }
}
