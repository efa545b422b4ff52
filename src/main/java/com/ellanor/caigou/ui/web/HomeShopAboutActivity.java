/*
 * Shows one of four fixed H5 pages from a single host, chosen by the Intent's "type" extra: the
 * brandunion, brandshop and brandpartner routes or the apphelper help page. initView shows
 * loading, sets up the WebView with zoom controls hidden, caching off and a client that loads
 * links in place, and styles the status bar. initData builds the URL and title bar and starts the
 * load. The three route pages also get an online-service button that dials the stored KEFU_PHONE
 * number, and initPresenter creates a MinePresenter.
 */
package com.ellanor.caigou.ui.web;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.widget.webview.MyWebChromeClient;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.presenter.MinePresenter;

import java.io.File;
import java.util.Date;
import java.util.Observable;

// 品牌联盟 ， 会员店 ， 城市合伙人
public class HomeShopAboutActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.wv_content)
    WebView wv_content;
    @Override
    public void initView() {
        initLoading();
        initWebview();
        StatusBarUtils.setTextColorStatusBar(this,true);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent==null)return;
        String url ;
        String title;
        // A missing extra defaults to 1. The value is boxed, but == against an int literal unboxes
        // it, so the tests below compare numbers.
        Integer type = intent.getIntExtra("type",1);
        // url and title start at the type-1 values, so an unknown type such as 5 loads the bare
        // host root with the brandunion title and the service button.
        url = "https://www.h5host.example";
        title = "品牌联盟";
        // Type 4 gets a plain title bar without the service button.
        if(type==4){
            url += "/h5ui/apphelper/index.html";
            initTitleBar(true,"帮助中心");
        }else {
            if (type == 1) {
                url += "/h5ui/#/brandunion";
                title = "品牌联盟";
            } else if (type == 2) {
                url += "/h5ui/#/brandshop";
                title = "会员店";
            } else if (type == 3) {
                url += "/h5ui/#/brandpartner";
                title = "城市合伙人";
            }
            // KEFU_PHONE is read at tap time, so a number saved after the screen opened is still
            // used, and an empty one makes the tap do nothing. ACTION_DIAL only opens the dialer
            // with the number filled in, so no call permission is needed.
            initTitleBar(true, title, "在线客服", view -> {
                if (BaseLangUtil.isEmpty(PreferencesUtil.getString(HomeShopAboutActivity.this, "KEFU_PHONE"))) {
                    return;
                }
                Intent kefuIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + PreferencesUtil.getString(HomeShopAboutActivity.this, "KEFU_PHONE")));
                kefuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityUtil.getInstance().start(HomeShopAboutActivity.this, kefuIntent);
            });
        }
        // Types 1 to 3 are hash routes inside one h5ui app and differ only after the '#'.
        wv_content.loadUrl(url);
    }
    /**
     * This is the same setup as H5UrlActivity's, except that built-in zoom controls are off. It is
     * the only client installed here, so links always load inside the WebView and are only logged.
     */
    public void  initWebview(){
        wv_content.clearCache(true);
        wv_content.clearFormData();
        // App-cache files older than 100 days are pruned each time the screen opens;
        // files/webcache lies outside getCacheDir() and is left alone.
        clearCacheFolder(getCacheDir(), 100);
        wv_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wv_content.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = wv_content.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8"); //设置编码格式
        wv_content.setBackgroundColor(Color.WHITE);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setBuiltInZoomControls(false);// 设置是否支持缩放
        webSettings.setSupportZoom(true);// 设置是否支持缩放
        webSettings.supportMultipleWindows();

        /**
         * 设置缓存
         */
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，始终从网络加载
        webSettings.setDomStorageEnabled(true);

        // 启用数据库
        webSettings.setDatabaseEnabled(true);//开启database storage API功能
        String cacheDirPath = getApplicationContext().getFilesDir().getAbsolutePath() + "/webcache";
        webSettings.setDatabasePath(cacheDirPath); // 设置缓存数据库路径

        webSettings.setAppCachePath(cacheDirPath); // 设置缓存路径,缓存数据库路径与数据库路径最好一致
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);

        webSettings.setAllowFileAccess(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Mixed content mode needs API 21, and ALWAYS_ALLOW lets https pages pull http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wv_content.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissWaitDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView viewV, String url) {//拦截url
                LogUtil.d("0.0","当前加载的链接："+url);
                return false;
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Certificate errors cancel the load.
                handler.cancel();
            }
            @Override
            public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
            }
        });
        MyWebChromeClient MyWebChromeClient = new MyWebChromeClient();
        wv_content.setWebChromeClient(MyWebChromeClient);
    }

    /**
     * Recursive prune that handles subfolders first, then deletes the entry itself if it is older
     * than numDays (100 × 86,400,000 ms as called above). A folder is removed only once emptied,
     * since File.delete fails on non-empty folders, and the method returns the number of
     * successful deletions.
     */
    public int clearCacheFolder(File dir, int numDays) {
        int deletedFiles = 0;
        if (dir!= null && dir.isDirectory()) {
            try {
                for (File child:dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    if (child.lastModified() < new Date().getTime() - numDays * DateUtils.DAY_IN_MILLIS) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    @Override
    public void initPresenter() {
        // The presenter is bound to this activity with MineModel; nothing shown in this class
        // calls it.
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_homeshop;
    }
}
