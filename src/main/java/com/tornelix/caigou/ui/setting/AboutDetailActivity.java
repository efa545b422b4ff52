/*
 * Shows the about screen: the installed version name, a download QR image loaded from a fixed URL,
 * and rows that dial support, open the app market, share the download link, list version notes,
 * open the user agreement or check for updates. An update check runs in steps: a click asks the
 * presenter, the presenter notifies update() with "reqUpdateApp", and the version read from the
 * model is kept in the version field. Storage permission is then confirmed or requested before
 * showUpdateApp() decides which dialog to show. Both the immediate path and the permission-result
 * path end in showUpdateApp(), so both rely on version having been set first.
 */
package com.tornelix.caigou.ui.setting;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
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
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.tornelix.caigou.R;
import com.tornelix.caigou.model.MineModel;
import com.tornelix.caigou.model.api.ShareBean;
import com.tornelix.caigou.model.api.UpdateInfoBean;
import com.tornelix.caigou.presenter.MinePresenter;
import com.tornelix.caigou.ui.appversion.AppVersionDescListActivity;
import com.tornelix.caigou.ui.update.AppDownloadManager;
import com.tornelix.caigou.ui.updater.bean.AppInfo;
import com.tornelix.caigou.ui.updater.ui.ShowAppInfoDialog;
import com.tornelix.caigou.ui.web.WebActivity;
import com.tornelix.caigou.ui.widget.dialog.ConfirmUpdateDialog;
import com.tornelix.caigou.ui.widget.dialog.PowersDescDialog;
import com.tornelix.caigou.ui.widget.dialog.UpdateDialog;
import com.tornelix.caigou.ui.widget.dialog.UpdateShowingDialog;
import com.tornelix.caigou.ui.widget.window.ShareTypePopupWindow;
import com.tornelix.caigou.util.AppMarketUtils;

import java.util.Observable;

import pub.devrel.easypermissions.EasyPermissions;

public class AboutDetailActivity extends BaseLangActivity<MinePresenter> implements EasyPermissions.RationaleCallbacks {
    /**
     * This one URL is both the image shown on screen and the image of the share card, so changing
     * it changes both.
     */
    private static final String APP_DOWNLOAD_QR_URL = "https://www.shop.example/static/img/logo_1.dfb54b9.png";
    private static final String APP_DOWNLOAD_URL = "https://www.shop.example/downapp/down.html?_refluxos=a10";
    AppDownloadManager appDownloadManager;
    @BindView(R.id.li_img_app)
    LinearLayout liImgApp;
    @BindView(R.id.about_root)
    LinearLayout aboutRoot;
    @BindView(R.id.iv_download_qr)
    ImageView ivDownloadQr;
    @BindView(R.id.update_app_code)
    TextView update_app_code;
    /**
     * Latest version info from the model, set only in update() and read by showUpdateApp(); it
     * must be non-null before that method runs.
     */
    UpdateInfoBean version;
    /**
     * Created on first use and kept, so repeated update checks show the same dialog instance.
     */
    private ConfirmUpdateDialog confirmUpdateDialog;
    @BindView(R.id.rl_go_score)
    RelativeLayout rlGoScore;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.rl_update_app)
    RelativeLayout rlUpdateApp;
    private UpdateDialog myDialog;
    private UpdateShowingDialog updateShowingDialog;
    private ShareTypePopupWindow shareTypePopupWindow;
    /**
     * Explanation dialog shown next to the system permission request; it is kept in a field so
     * closePowerDialog() can dismiss it from whichever callback arrives first.
     */
    private PowersDescDialog powersDescDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_detail;
    }

    @Override
    public void initView() {
        initTitleBar(true, "关于示例商城");
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        // The version name gets a "V" prefix, so a version name of 2.3.1 is shown as V2.3.1.
        update_app_code.setText("V" + BaseLangUtil.getVersionName(AboutDetailActivity.this));
        ImageLoadUtils.doLoadImageUrl(ivDownloadQr, APP_DOWNLOAD_QR_URL);

        // Created as a non-cancelable dialog and hidden straight away.
        updateShowingDialog = new UpdateShowingDialog(this);
        updateShowingDialog.setCancelable(false);
        updateShowingDialog.hide();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the update-check notification is handled, and any other argument is ignored; a null
        // version from the model ends the flow with no dialog.
        if ("reqUpdateApp".equals(arg)) {
            version = ((MinePresenter) presenter).model.getVersion();
            if (version == null) return;
            applyPermissions();
        }
    }

    /**
     * If write-storage permission is already held, the update dialog shows at once. Otherwise the
     * description dialog (mode 2) appears and the system request goes out with code 10001, which
     * onRequestPermissionsResult matches to resume.
     */
    private void applyPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            showUpdateApp();
        } else {
            powersDescDialog = new PowersDescDialog(this, 2);
            powersDescDialog.show();
            EasyPermissions.requestPermissions(this, "请授予权限，否则影响部分使用功能", 10001, perms);
        }
    }

    /**
     * A newer server version (versionNum greater than the installed code) with a non-empty address
     * shows the info dialog only when forceFlg is 1 or the popup flag is the string "1". For
     * example, server 12 against installed 10 with forceFlg 0 and popup "1" shows it, while
     * forceFlg 0 with popup "0" shows nothing. Equal or older versions, or an empty address, show
     * the confirmation dialog instead.
     */
    private void showUpdateApp() {
        String url = version.getDownAddress();
        String description = version.getVersionDescription();
        int forceFlg = version.getForceFlg();

        String s = version.getPopupFlg();
        Integer versionNum = version.getVersionNum();
        Integer versionCode = VersionUtil.getVersionCode(AboutDetailActivity.this);

        if (versionNum > versionCode && !url.isEmpty()) {
            if (forceFlg == 1 || "1".equals(s)) {
                AppInfo appInfo = new AppInfo();
                appInfo.setContent(description);
                appInfo.setUrl(url);
                appInfo.setVersionCode(version.getVersion());
                ShowAppInfoDialog.show(AboutDetailActivity.this, appInfo);
            }
        } else {
            if (confirmUpdateDialog == null) {
                confirmUpdateDialog = new ConfirmUpdateDialog(AboutDetailActivity.this);
            }
            confirmUpdateDialog.show();
            confirmUpdateDialog.setCanceledOnTouchOutside(false);

            // Sizing happens after show(): the dialog keeps its current height and takes 65% of
            // the screen width, so a 1080 px wide screen gives 702 px.
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            confirmUpdateDialog
                    .getWindow()
                    .setLayout(
                            (dm.widthPixels * 65) / 100,
                            confirmUpdateDialog.getWindow().getAttributes().height);
        }
    }

    @OnClick(R.id.rl_kefu)
    public void clickKefu() {
        // The number comes from preferences under KEFU_PHONE, and a missing or empty value makes
        // the click do nothing. ACTION_DIAL only opens the dialer with the number filled in; it
        // does not place the call.
        String kefuPhone = PreferencesUtil.getString(AboutDetailActivity.this, "KEFU_PHONE");

        if (BaseLangUtil.isEmpty(kefuPhone)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PreferencesUtil.getString(AboutDetailActivity.this, "KEFU_PHONE")));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getInstance().start(AboutDetailActivity.this, intent);
    }

    @OnClick(R.id.rl_update_app)
    public void clickUpdateApp() {
        presenter.reqUpdateApp();
    }

    @OnClick(R.id.rl_go_score)
    public void clickGoScore() {
        AppMarketUtils.navigateToMarket(this);
    }

    @OnClick(R.id.rl_share_app)
    public void clickShareApp() {
        // The share card carries fixed title and text, the download page link and the QR image,
        // and the popup is anchored at the bottom center of aboutRoot.
        ShareBean shareInfo = new ShareBean();
        shareInfo.setTitle("示例商城");
        shareInfo.setShareContent("点击链接即可下载示例商城。");
        shareInfo.setPageUrl(APP_DOWNLOAD_URL);
        shareInfo.setImgUrl(APP_DOWNLOAD_QR_URL);
        shareTypePopupWindow = new ShareTypePopupWindow(this, shareInfo);
        shareTypePopupWindow.showAtLocation(aboutRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.rl_fun_desc)
    public void clickAppVersionDesc() {
        Intent intent = new Intent(this, AppVersionDescListActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.user_agreement)
    public void clickUserAgreement() {
        Intent intent = new Intent(this, WebActivity.class);
        // The page title travels in the URL's title query parameter.
        intent.putExtra("url", "http://www.shop.example/static/protocol/user.html?title=用户协议");
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * For request 10001 the explanation dialog is closed whatever the outcome. The update dialog
     * then shows only if the permission is now held; a denial ends the flow with no further
     * message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10001) {
            closePowerDialog();
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showUpdateApp();
            }
        }
    }

    /**
     * Neither rationale outcome restarts the update check; both only dismiss the explanation
     * dialog.
     */
    @Override
    public void onRationaleAccepted(int i) {
        closePowerDialog();
    }

    @Override
    public void onRationaleDenied(int i) {
        closePowerDialog();
    }

    /**
     * The null check covers the path where permission was already held, so the dialog was never
     * created.
     */
    private void closePowerDialog(){
        if(powersDescDialog!=null){
            powersDescDialog.dismiss();
        }
    }
}
