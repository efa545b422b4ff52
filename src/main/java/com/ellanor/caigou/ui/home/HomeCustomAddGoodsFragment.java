/*
 * Shows a brand's selected goods in a vertical list and requests further pages as the user scrolls
 * to the end. initData reads brandId and asks the presenter for the first page. The presenter
 * answers through update with the tag "reqSelectedGoodsList"; the first non-empty answer builds
 * the adapter and scroll listener, and later answers only refresh the adapter.
 */
package com.ellanor.caigou.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.SelectedShopAdapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.presenter.SearchPresenter;

import java.util.List;
import java.util.Observable;

public class HomeCustomAddGoodsFragment extends BaseLangFragment<SearchPresenter> {

    @BindView(R.id.ll_dt_good)
    RecyclerView ll_dt_good;

    SelectedShopAdapter goldShopAdapter;

    long brandId;

    @Override
    public int getLayoutId() {
        return R.layout.include_custom_add_goods;
    }

    @Override
    public void initView() {
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(activity, SearchModel.class);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing argument leaves brandId at 0, the same as the default given here, and that
            // 0 is still sent in the request.
            brandId = arguments.getLong("brandId", 0);
        }

        showWaitDialog();

        presenter.reqSelectedGoodsList(brandId, false);
    }

    @Override
    public void update(Observable observable, Object data) {
        if ("reqSelectedGoodsList".equals(data)) {
            // The dialog is dismissed before the empty check, so an empty result does not leave it
            // showing.
            dismissWaitDialog();

            List list = presenter.model.getBaseShopBeanList().getList();
            // An empty first page returns before the adapter exists, so no scroll listener is
            // attached and no later page can be requested from this list.
            if (list == null || list.size() < 1) return;
            if (goldShopAdapter == null) {
                goldShopAdapter = new SelectedShopAdapter(activity, list);
                ll_dt_good.setLayoutManager(new LinearLayoutManager(activity));
                ll_dt_good.setAdapter(goldShopAdapter);
                ll_dt_good.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        //获取最后一个完全显示的itemPosition
                        int lastItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        int itemCount = linearLayoutManager.getItemCount();

                        // 判断是否滚动到底部
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastItemPosition == (itemCount - 1)) {
                            //加载更多功能的代码
                            if (presenter.model.getBaseShopBeanList().isHasNextPage()) {
                                // For example, with 20 items, if item 19 is fully visible when
                                // scrolling stops and the model reports another page, the next
                                // request passes true instead of the false used for the first
                                // request.
                                presenter.reqSelectedGoodsList(brandId, true);
                            }

                        }

                    }
                });
            } else {
                // Later responses only refresh the existing adapter; no new list is handed to it
                // here.
                goldShopAdapter.notifyDataSetChanged();
            }

        }
    }
}
