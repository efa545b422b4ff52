/*
 * Shows the buyer or seller registration agreement in a WebView and lets the page hand control
 * back to the app. initData reads the "registType" and "activityBack" extras, sets the title and
 * WebView options, then loads one of two agreement pages. A WebViewClient intercepts links with
 * the "js" scheme as a page-to-app signal. When launched with activityBack, a register link ends
 * this screen with RESULT_OK and a "flag" extra for the caller.
 */
package com.ellanor.caigou.ui.regist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.presenter.LoginPresenter;

import java.util.Observable;

public class AgreementActivity extends BaseLangActivity<LoginPresenter> {
    @BindView(R.id.wv_content)
    WebView wv_content;
    /**
     * Defaults to 0 when the extra is absent; only the value 2 selects the seller title and page,
     * and every other value falls back to the buyer ones.
     */
    private int registType;
    /**
     * When false, register links from the page are still swallowed by the client below, but
     * nothing else happens and the screen stays open.
     */
    private boolean activityBack = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initTitleBar(true,"买家入驻协议");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null){
            registType = intent.getIntExtra("registType", 0);
            activityBack = intent.getBooleanExtra("activityBack", false);
        }
        // Overrides the buyer title set in initView, so the seller wording is shown only for
        // registType 2.
        if (registType == 2){
            setTitle("卖家入驻协议");
        }
        wv_content.setVerticalScrollBarEnabled(false);
        WebSettings settings = wv_content.getSettings();
        /* 是否允许JS执行 ,默认值false */
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置此属性，可任意比例缩放
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("UTF-8");//设置默认的文本编码名称,以便在解码html页面时使用
        settings.setLoadWithOverviewMode(true);//设定加载的页面适应手机屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv_content.setBackgroundColor(0xFFFFFFFF); //  设置webView的背景色：白色
        /* 设置支持缩放 */
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.supportMultipleWindows();
        /* 设置缓冲大小，8M */
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCacheEnabled(true);    // 开启H5(APPCache)缓存功能
        if (registType == 2){
            wv_content.loadUrl("https://www.portal.example/static/protocol/selleRregister.html");// 设置WebView显示的页面地址url
        }else {
            wv_content.loadUrl("https://www.portal.example/static/protocol/register.html");// 设置WebView显示的页面地址url
        }
        //js交互
        wv_content.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在webView处于当前窗口进行跳转（如果不覆盖此方法，将通过系统自带浏览器或第三方浏览器进行跳转）

                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("webview_register") || uri.getAuthority().equals("webview_selleRregister")) {
                        if (activityBack){
                            Intent intent = new Intent(AgreementActivity.this, RegisterUserActivity.class);
                            // The Intent is only a result carrier handed back to the caller, which
                            // can read "flag" to see that the user accepted from the page.
                            intent.putExtra("flag", true);
                            ActivityUtil.getInstance().exitResult(AgreementActivity.this, intent, Activity.RESULT_OK);
                        }
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
