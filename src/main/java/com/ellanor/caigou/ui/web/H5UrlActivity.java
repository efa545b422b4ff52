/*
 * Displays a web page inside a WebView and lets the user share it. onStart takes the URL, title,
 * share text and image from the launching Intent, lets non-empty fields of a push payload decoded
 * from the same Intent override them, and loads the page, appending the stored login token for
 * shop.example hosts. initWebview sets up caching, storage and a client that only logs links,
 * while initData installs a second client that catches js: links to open the login or shop-detail
 * screen; a WebView keeps only the client set last. The four page fields are shared state that
 * shareTooWx reads again when the share button builds its ShareBean.
 */
package com.ellanor.caigou.ui.web;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.widget.webview.MyWebChromeClient;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.JPushResponseBean;
import com.ellanor.caigou.model.api.ShareBean;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.widget.window.ShareTypePopupWindow;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.JPushUtils;

import java.io.File;
import java.util.Date;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * h5页面加载
 */
public class H5UrlActivity extends BaseLangActivity {
    @BindView(R.id.m_statusBar) View mStatusBar;
    @BindView(R.id.lang_tv_title)TextView title;
    @BindView(R.id.wv_content)WebView wv_content;
    @BindView(R.id.buttom_line)View buttom_line;
    /**
     * These start as empty strings, but onStart can leave them null when an extra is absent and no
     * push value replaces it.
     */
    String pageUrl = "";
    String pageTitle = "";
    String shareDescription = "";
    String imgUrl = "";
    ShareTypePopupWindow shareTypePopupWindow;
    @Override
    public void initView() {
        initWebview();
    }

    @Override
    public void initData() {
        // This replaces any client installed earlier, including the one from initWebview, because
        // a WebView holds a single WebViewClient; whichever of initView and initData runs later
        // decides which handlers are active.
        wv_content.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView viewV, String urlL) {//拦截url
                Uri uri = Uri.parse(urlL);
                if(uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("login")) {
                        Intent intent = new Intent(H5UrlActivity.this, LoginActivity.class);
                        intent.putExtra("activityBack", true);
                        ActivityUtil.getInstance().start(H5UrlActivity.this, intent);
                    }
                    if (uri.getAuthority().equals("to_shop")) {
                        try {
                            Intent intent = new Intent(H5UrlActivity.this, ShopDetailActivity.class);
                            // Long.valueOf throws NumberFormatException both for a non-numeric
                            // shopId and for a missing one (null), so either case is caught below
                            // and no screen opens.
                            intent.putExtra("shopId", Long.valueOf(uri.getQueryParameter("shopId")));
                            ActivityUtil.getInstance().start(H5UrlActivity.this, intent);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                // Other schemes fall through to the default behaviour, which lets the WebView load
                // them itself.
                return super.shouldOverrideUrlLoading(viewV, urlL);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissWaitDialog();
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
    }

    public void  initWebview(){
        // The view starts from a clean state: cached pages, saved form data and app-cache files
        // older than 100 days are removed before the settings are applied.
        wv_content.clearCache(true);
        wv_content.clearFormData();
        clearCacheFolder(getCacheDir(), 100);
        wv_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wv_content.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = wv_content.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8"); //设置编码格式
        wv_content.setBackgroundColor(Color.WHITE);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setBuiltInZoomControls(true);// 设置是否支持缩放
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
        // Database and app cache share files/webcache under the app's files directory, which
        // clearCacheFolder never touches because it only walks getCacheDir().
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
        // setMixedContentMode exists only from Lollipop (API 21), hence the version check;
        // ALWAYS_ALLOW lets an https page load http sub-resources.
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
                // Returning false lets the WebView load every link in place; the URL is only
                // logged.
                LogUtil.d("0.0","当前加载的链接："+url);
                return false;
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
            @Override
            public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
            }
        });
        MyWebChromeClient MyWebChromeClient = new MyWebChromeClient();
        wv_content.setWebChromeClient(MyWebChromeClient);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        if(intent != null){
            JPushResponseBean jPushResponseBean = JPushUtils.getJpUriToBean(intent);
            pageUrl = intent.getStringExtra("url");
            pageTitle = intent.getStringExtra("title");
            shareDescription = intent.getStringExtra("shareDescription");
            imgUrl = intent.getStringExtra("imgUrl");
            if(jPushResponseBean!=null){
                if(StringUtils.isNotEmpty(jPushResponseBean.getLinkUrl())){
                    pageUrl = jPushResponseBean.getLinkUrl();
                }
                if(StringUtils.isNotEmpty(jPushResponseBean.getTitle())){
                    pageTitle = jPushResponseBean.getTitle();
                }
                if(StringUtils.isNotEmpty(jPushResponseBean.getShareDescription())){
                    shareDescription = jPushResponseBean.getShareDescription();
                }
                if(StringUtils.isNotEmpty(jPushResponseBean.getImgUrl())){
                    imgUrl = jPushResponseBean.getImgUrl();
                }
            }

            // An empty title leaves whatever the layout's title view already shows.
            if(StringUtils.isNotEmpty(pageTitle)){
                title.setText(pageTitle);
            }
            // Without a URL nothing is loaded.
            if(StringUtils.isNotEmpty(pageUrl)) {
                // The login token goes only to the shop's own pages (shop.example and its subdomains).
                if(CGUtil.isLogin(this) && ("." + Uri.parse(pageUrl).getHost()).endsWith(".shop.example")){
                    // The split only tests for an existing query: ".../p?x=1" gets "&uid=<token>"
                    // and ".../p" gets "?uid=<token>". pageUrl is re-read from the Intent on each
                    // start, so uid is added once per load and does not pile up.
                    String[] urlArr = pageUrl.split("\\?");
                    if(urlArr.length>1){
                        pageUrl +=("&uid="+ PreferencesUtil.getString(this, "login_token"));
                    }else {
                        pageUrl +=("?uid="+ PreferencesUtil.getString(this, "login_token"));
                    }
                }
                wv_content.clearCache(true);
                // The cookie helper gets the final URL, token included, before the request is
                // issued.
                BaseLangUtil.syncH5Cookie(this, pageUrl);
                wv_content.loadUrl(pageUrl);
                // The second loadUrl runs a script in the WebView's current page that asks it to
                // reload.
                wv_content.loadUrl("javascript:window.location.reload(true);");
                LogUtil.d("0.0", "h5加载链接：3 ");
            }
        }
    }


    /**
     * Walks dir depth-first, deletes each entry last modified more than numDays ago and returns
     * how many deletions succeeded. With numDays 100 the cutoff is now minus 100 × 86,400,000 =
     * 8,640,000,000 ms, computed as long because DAY_IN_MILLIS is long. A folder is visited before
     * its own age check, and File.delete fails on a non-empty folder, so an old folder goes only
     * once its contents are gone.
     */
    public int clearCacheFolder(File dir, int numDays) {
        int deletedFiles = 0;
        if (dir!= null && dir.isDirectory()) {
            try {
                // If listFiles returns null, the loop throws, and the catch ends this folder's
                // walk with the count so far.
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
    public int getLayoutId() {
        return R.layout.activity_h5_url;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @OnClick(R.id.lang_ll_back)
    public void comeBack(){
        this.goBack();
    }

    @OnClick(R.id.lang_iv_right)
    public void shareTooWx(){
        ShareBean shareBean = new ShareBean();
        shareBean.setImgUrl(imgUrl);
        shareBean.setPageUrl(pageUrl);
        shareBean.setShareContent(shareDescription);
        shareBean.setTitle(pageTitle);
        // The bean reflects the page fields at click time, but only the first click's bean reaches
        // the popup, because the window is created once and then reused.
        if(shareTypePopupWindow==null){
            shareTypePopupWindow = new ShareTypePopupWindow(this,shareBean);
        }
        // Shown at the bottom of the window, centred horizontally, with buttom_line as the anchor
        // view.
        shareTypePopupWindow.showAtLocation(buttom_line,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }
}
