/*
 * Opens the URL from the Intent's "url" extra in a bare WebView under a styled status bar.
 * initData turns on JavaScript, script-opened windows and DOM storage and fixes text zoom at 100
 * percent, then loads the URL; with no Intent nothing loads.
 */
package com.ellanor.caigou.ui.web;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;

import java.util.Observable;

public class LuckShopActivity extends BaseLangActivity {
    @BindView(R.id.wv_content)WebView wv_content;
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @Override
    public void initView() {
        BaseLangUtil.setStatusBarStyle(this,mStatusBar,true);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent!=null){
            String url  = intent.getStringExtra("url");
            wv_content.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            wv_content.getSettings().setJavaScriptEnabled(true);
            wv_content.getSettings().setTextZoom(100);//文字放大比例
            wv_content.getSettings().setDomStorageEnabled(true);
            // The settings are applied before loadUrl so that the first page already runs with
            // them. No WebViewClient is set here.
            wv_content.loadUrl(url);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_luck_shop;
    }
}
