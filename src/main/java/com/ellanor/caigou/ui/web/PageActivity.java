package com.ellanor.caigou.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.WithdrawApplyStatusBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.mine.WithdrawalActivity;

import java.util.Observable;

public class PageActivity extends BaseLangActivity<MinePresenter> {
    @BindView(R.id.wv_content)
    WebView lj_content;
    @BindView(R.id.lang_tv_title)
    TextView title;
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    /**
     * Amount passed on to WithdrawalActivity; it is 0 when the launching intent has no "amount"
     * extra.
     */
    double withdrawalAmount;
    @Override
    public void initData() {
        //初始化数据
        Intent intent = getIntent();
        if(intent != null){
            String url = intent.getStringExtra("url");
            withdrawalAmount = intent.getDoubleExtra("amount",0);
            // JavaScript and DOM storage are enabled before loadUrl, so the first page load
            // already runs with them. Text zoom is fixed at 100 percent so the system font scale
            // does not resize the page text.
            lj_content.getSettings().setJavaScriptEnabled(true);
            lj_content.getSettings().setTextZoom(100);
            lj_content.getSettings().setDomStorageEnabled(true);
            lj_content.loadUrl(url);
            title.setText(intent.getStringExtra("title"));
        }

        lj_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("balance_withdrawal")) {
                        presenter.reqWithdrawApplyStatus();
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showWaitDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissWaitDialog();
            }
        });
    }

    @Override
    public void initView() {
        initLoading();
        BaseLangUtil.setStatusBarStyle(PageActivity.this, mStatusBar, true);
        lj_content.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showWaitDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissWaitDialog();
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void update(Observable o, Object arg) {
        // If the model holds no status bean for this notification, nothing is opened.
        if ("reqWithdrawApplyStatus".equals(arg)) {
            WithdrawApplyStatusBean data = presenter.model.getWithdrawApplyStatusBean();
            Log.d("提现","data-data:"+data);
            if (data != null) {
                // A contract that still has to be signed takes priority. Its URL opens in a new
                // PageActivity with no title or amount extras, so that page shows an empty title
                // and carries an amount of 0.
                if (data.isSignContractFlg()){
                    Intent intent = new Intent(PageActivity.this, PageActivity.class);
                    intent.putExtra("url",data.getSignContractUrl());
                    ActivityUtil.getInstance().start(PageActivity.this, intent);
                }else {
                    Intent intent = new Intent(PageActivity.this, WithdrawalActivity.class);
                    // Bank fields are added only when the status carries a user bank; otherwise
                    // WithdrawalActivity gets just the amount.
                    if (data.getUserBank() != null) {
                        intent.putExtra("id", data.getUserBank().getId());
                        intent.putExtra("bankName", data.getUserBank().getBankName());
                        intent.putExtra("bankAccount", data.getUserBank().getBankAccount());
                        intent.putExtra("mobile", data.getUserBank().getMobile());
                    }
                    intent.putExtra("withdrawalAmount",withdrawalAmount);
                    ActivityUtil.getInstance().start(PageActivity.this, intent);
                }
            }
        }
    }

    @OnClick(R.id.lang_ll_back)
    public void clickBack() {
        //点击返回,判断来自哪
        String lj = getIntent().getStringExtra("lb");
        // Putting the constant first keeps a missing "lb" extra (null) on the goBack path instead
        // of throwing.
        if("jg".equals(lj)){
            Intent intent = new Intent(PageActivity.this, MainActivity.class);
            ActivityUtil.getInstance().start(PageActivity.this, intent);
        }else {
            goBack();
        }

    }

    /**
     * 监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intent data = getIntent();
        // The WebView's own history is used first, so back steps through the visited pages and
        // only leaves them when no history remains.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && lj_content.canGoBack()) {
            lj_content.goBack();//返回上一页面
            return true;
        } else {
            // With no history left, back opens MainActivity and still falls through to super
            // below, so the default back handling also runs after MainActivity is started.
            if((keyCode == KeyEvent.KEYCODE_BACK) && "jg".equals(data.getStringExtra("lb"))){
                Intent intent = new Intent(PageActivity.this, MainActivity.class);
                ActivityUtil.getInstance().start(PageActivity.this, intent);
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_page;
    }
}
