/*
 * Shows a shared web page that can upload a file and reacts to two commands from the page.
 * initData reads the url and a shop id from the intent, configures the WebView, installs
 * MyWebChomeClient with this activity as its file chooser callback, and loads the page. When the
 * page asks for a file, the pending ValueCallback is stored and an option dialog is shown.
 * Choosing the album checks storage permission and then starts the picker, and onActivityResult
 * turns the picked path into a file URI for the callback. Cancelling, lacking permission, a failed
 * launch and a returned result each answer the stored callback, with null where no file was
 * picked.
 */
package com.ellanor.caigou.ui.web;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.widget.dialog.PowersDescDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ShareUserInfoWebActivity extends BaseLangActivity implements MyWebChomeClient.OpenFileChooserCallBack{
    private static final String TAG = "ShareUserInfoWebActivity";
    @BindView(R.id.wv_content)
    WebView lj_content;
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    private WebView mWebView;
    /**
     * Request code for the runtime permission request; onRequestPermissionsResult does not check
     * it and dismisses the explanation dialog for any result.
     */
    private static final int P_CODE_PERMISSIONS = 101;//系统权限集合

    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;

    /**
     * The picker intent is kept because ImageUtil.retrievePath reads it together with the result
     * data to locate the chosen file.
     */
    private Intent mSourceIntent;
    private Long shopId = 0L;

    /**
     * The single-Uri callback is set by openFileChooserCallBack and the Uri-array one by
     * openFileChooserCallBackAndroid5. restoreUploadMsg and onActivityResult answer and clear
     * whichever is set.
     */
    private ValueCallback<Uri> mUploadMsg;
    public ValueCallback<Uri[]> mUploadMsgForAndroid5;
    private PowersDescDialog powersDescDialog = null;

    @Override
    public void initView() {
        mStatusBar.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        String url = "";
        Intent intent = getIntent();
        if(intent != null){
            url = intent.getStringExtra("url");
            shopId = intent.getLongExtra("shopId",0L);
        }
        // Settings are applied before loadUrl, so the first load already has JavaScript and
        // storage enabled.
        initSetting();
        lj_content.setWebChromeClient(new MyWebChomeClient(this));
        lj_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Same js-scheme rule as a command channel: userdemand closes this page through
                // goBack(), goShop opens ShopDetailActivity for shopId, and any js link returns
                // true so the WebView does not navigate to it.
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("userdemand")) {
                        goBack();
                    }
                    if (uri.getAuthority().equals("goShop")) {
                        Intent intent = new Intent(ShareUserInfoWebActivity.this, ShopDetailActivity.class);
                        intent.putExtra("shopId",shopId);
                        ActivityUtil.getInstance().start(ShareUserInfoWebActivity.this, intent);
                    }

                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        lj_content.loadUrl(url);
    }


    private void initSetting() {
        WebSettings ws = lj_content.getSettings();
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setJavaScriptEnabled(true);
        ws.setAppCacheEnabled(true);
        ws.setAppCachePath(getCacheDir().getAbsolutePath());
        // A wide viewport with overview mode lays the page out at its declared width and zooms out
        // so it fits the screen.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setAllowFileAccess(true);
        ws.setBuiltInZoomControls(false);
        ws.setTextZoom(100);
    }

    /**
     *show option
     */
    public void showOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setOnCancelListener(new DialogOnCancelListener());
        builder.setTitle("请选择操作");
        // There is only one choice, the album, so index 0 is the only case handled.
        final String[] options = {"相册"};
        builder.setItems(options, (dialog, which) -> {
            if (which == 0) {
                /**
                 * 申请运行时权限
                 */
                if (PermissionUtil.isOverMarshmallow() && !PermissionUtil.isPermissionValid(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ToastUtil.show(this, "请去\"设置\"中开启本应用的图片媒体访问权限");
                    restoreUploadMsg();
                    requestPermissionsAndroidM();
                } else {
                    try {
                        // If starting the picker throws, the callback is answered with null so the
                        // page is not left waiting.
                        mSourceIntent = ImageUtil.choosePicture();
                        startActivityForResult(mSourceIntent, REQUEST_CODE_PICK_IMAGE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(this, "请去\"设置\"中开启本应用的图片媒体访问权限");
                        restoreUploadMsg();
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Answers at most one pending callback with null and clears it, checking the single-Uri
     * callback first. With nothing pending it does nothing.
     */
    private void restoreUploadMsg() {
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
            mUploadMsg = null;
        } else if (mUploadMsgForAndroid5 != null) {
            mUploadMsgForAndroid5.onReceiveValue(null);
            mUploadMsgForAndroid5 = null;
        }
    }

    /**
     * Dismissing the option dialog without a choice, such as by back key or an outside touch,
     * answers the pending callback with null.
     */
    private class DialogOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            restoreUploadMsg();
        }
    }

    private void requestPermissionsAndroidM() {
        // Below API 23 nothing is requested and no explanation dialog is shown.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.CAMERA);
            // The explanation dialog stays up while the system permission prompt runs and is
            // dismissed in onRequestPermissionsResult.
            powersDescDialog = new PowersDescDialog(this, 1);
            powersDescDialog.show();
            PermissionUtil.requestPermissions(this, P_CODE_PERMISSIONS, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (powersDescDialog != null) {
            powersDescDialog.dismiss();
        }
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String s) {
        mUploadMsg = uploadMsg;
        showOptions();
    }

    @Override
    public boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> uploadMsg, WebChromeClient.FileChooserParams fileChooserParams) {
        mUploadMsgForAndroid5 = uploadMsg;
        showOptions();
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick still answers each pending callback with null.
        if (resultCode != RESULT_OK) {
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
            }
            if (mUploadMsgForAndroid5 != null) {
                mUploadMsgForAndroid5.onReceiveValue(null);
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
            case REQUEST_CODE_IMAGE_CAPTURE:
                try {
                    // With no callback pending there is nothing to deliver to, so the result is
                    // dropped.
                    if (mUploadMsg == null && mUploadMsgForAndroid5 == null) {
                        return;
                    }
                    String sourcePath = ImageUtil.retrievePath(this, mSourceIntent, data);
                    // A path that is empty or names a missing file delivers nothing here, and
                    // restoreUploadMsg below then answers with null. For example, if the picked
                    // item's path cannot be resolved, sourcePath is empty and the page receives
                    // null.
                    if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                        Uri uri = Uri.fromFile(new File(sourcePath));
                        if (mUploadMsg != null) {
                            mUploadMsg.onReceiveValue(uri);
                            mUploadMsg = null;
                        } else {
                            mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                            mUploadMsgForAndroid5 = null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after both success and failure; after a successful delivery both fields are
                // already null, so it changes nothing.
                restoreUploadMsg();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_user_info_web;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
