/*
 * Shows a paginated list of app version entries. initPresenter creates a MinePresenter, initData
 * asks it for the first page, and the presenter answers through update with the tag "reqAppList".
 * Each answer appends the model's version list to appVersionList. The first non-empty answer
 * builds the adapter, the layout manager and a scroll listener that requests the next page when
 * scrolling stops on the last item and the model reports another page. Later answers only refresh
 * the adapter over the same shared list.
 */
package com.ellanor.caigou.ui.appversion;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.AppVersionAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.UpdateInfoBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class AppVersionDescListActivity extends BaseLangActivity<MinePresenter> {

    // list数据
    List<UpdateInfoBean> appVersionList = new ArrayList<>();
    AppVersionAdapter appVersionAdapter;

    @BindView(R.id.func_list)
    RecyclerView funcList;

    @Override
    public void initView() {
        initTitleBar(true, "功能介绍");
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        presenter.reqAppList(false);
    }


    @Override
    public void update(Observable observable, Object arg) {
        if ("reqAppList".equals(arg)) {
            appVersionList.addAll(presenter.model.getVersionList());
            // An empty first result leaves the adapter null, so the next non-empty page still
            // takes the creation branch.
            if (appVersionList.size() < 1)
                return;
            if (null == appVersionAdapter) {
                appVersionAdapter = new AppVersionAdapter(this, appVersionList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);

                funcList.setLayoutManager(layoutManager);
                funcList.setAdapter(appVersionAdapter);

                funcList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager ln = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // newState 0 is the idle scroll state; with 20 items loaded, the next page
                        // is requested once item 19 is fully visible after scrolling stops.
                        if (newState == 0 && ln.findLastCompletelyVisibleItemPosition() == (ln.getItemCount() - 1)) {
                            if (presenter.model.isHasNextPage()) {
                                presenter.reqAppList(true);
                            }
                        }
                    }
                });
            } else {
                appVersionAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_version_list;
    }
}
