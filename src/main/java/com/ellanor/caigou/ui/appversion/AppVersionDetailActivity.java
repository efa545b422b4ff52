/*
 * Shows one app version's description text and its images in a two-column grid. The version entry
 * comes from the launching intent under the key "appVersion" and is read in initPresenter, so the
 * bound views must already be set by then. initData and update do nothing.
 */
package com.ellanor.caigou.ui.appversion;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.AppVersionDetailAdapter;
import com.ellanor.caigou.model.api.UpdateInfoBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

public class AppVersionDetailActivity extends BaseLangActivity<MinePresenter> {
    @BindView(R.id.app_desc)
    TextView appDesc;

    @BindView(R.id.recyc_img)
    RecyclerView recycImg;

    @Override
    public void initView() {
        initTitleBar(true, "");
    }

    @Override
    public void initPresenter() {
        Intent intent = getIntent();
        // A missing intent or entry leaves both views empty instead of failing.
        if (null == intent)
            return;
        UpdateInfoBean updateInfoBean = (UpdateInfoBean) intent.getSerializableExtra("appVersion");
        if (null == updateInfoBean)
            return;
        appDesc.setText(updateInfoBean.getVersionDescription());
        if (BaseLangUtil.isEmpty(updateInfoBean.getVersionsImg()))
            return;
        // versionsImg is a comma-separated list, so "a.png,b.png" gives two grid cells; it is
        // copied into an ArrayList because Arrays.asList returns a fixed-size view.
        String[] status = updateInfoBean.getVersionsImg().split(",");
        List<String> list = new ArrayList<>(Arrays.asList(status));

        AppVersionDetailAdapter adapter = new AppVersionDetailAdapter(this, list);
        // Two spans, vertical and not reversed, so images fill rows left to right, two per row.
        GridLayoutManager layoutManager =  new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recycImg.setLayoutManager(layoutManager);
        recycImg.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_version_detail;
    }
}
