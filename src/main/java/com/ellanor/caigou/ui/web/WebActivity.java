/*
 * Hosts a WebView that loads the address taken from the launching intent, with scripts and DOM
 * storage turned on and pages fitted to the screen width. Its WebViewClient opens the wait dialog
 * when a page starts and closes it when the page finishes. Its WebChromeClient copies each
 * non-empty page title into the title bar. The back key walks the WebView's history first, and the
 * WebView is stopped and destroyed along with the activity.
 */
package com.ellanor.caigou.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;

import java.util.Observable;

/**
 * Plain web page under the app's title bar. Callers pass the address as "url"; the title bar shows
 * the page's own title once it is known. Back steps through the page history before closing.
 */
public class WebActivity extends BaseLangActivity {

    @BindView(R.id.wv_content)
    WebView wv_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "");
        WebSettings settings = wv_content.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode lays the page out at its own viewport width
        // and then zooms it out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A fixed 100 keeps page text at the size the page sets, whatever the system font scale
        // is.
        settings.setTextZoom(100);
        wv_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start opens the dialog and each finish closes it, so a page that never
                // finishes leaves the dialog showing.
                showWaitDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissWaitDialog();
            }
        });
        wv_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are skipped, so the bar keeps the last non-empty title, or the
                // empty one set in initView.
                if (!BaseLangUtil.isEmpty(title)) {
                    setTitle(title);
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A null intent is treated like a missing extra, and either way the WebView stays blank.
        String url = intent == null ? null : intent.getStringExtra("url");
        if (BaseLangUtil.isEmpty(url)) {
            return;
        }
        wv_content.loadUrl(url);
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while there is history to go back to; otherwise the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_content.canGoBack()) {
            wv_content.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The page is stopped before the activity goes, so no script keeps running behind it.
        wv_content.stopLoading();
        // destroy comes after stopLoading and before super, and wv_content must not be used after
        // it.
        wv_content.destroy();
        super.onDestroy();
    }
}
