/*
 * Lists balance transaction records in a RecyclerView inside a fragment. initData stores the
 * "strClazz" argument, which is used only in the visibility log. When the presenter reports
 * "reqBalanceRecords", update() reads the record list from the model. The first non-empty list
 * creates the layout manager, adapter and scroll listener, and any later list only refreshes the
 * adapter that already exists.
 */
package com.ellanor.caigou.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.TransactionRecordsAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.BalanceBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.List;
import java.util.Observable;

/**
 * 交易记录页面
 */

public class BalanceListFragment extends BaseLangFragment<MinePresenter> {
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    /**
     * Taken from the "strClazz" fragment argument; it stays null when the fragment has no
     * arguments.
     */
    String strClazz;

    TransactionRecordsAdapter adapter;

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        // The presenter is built with the host activity, and its results arrive in update() as
        // string keys.
        presenter = new MinePresenter(activity, MineModel.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            strClazz = bundle.getString("strClazz");
        }


    }

    @Override
    public void update(Observable observable, Object data) {
        if ("reqBalanceRecords".equals(data)) {
            final List<BalanceBean> bbs = presenter.model.getBalanceBeans();
            // A null or empty list returns early: no adapter is built, and an existing adapter is
            // not refreshed, so rows shown earlier stay on screen.
            if (bbs == null || bbs.size() <= 0) return;

            // The adapter is created lazily on the first non-empty result, so the layout manager
            // and scroll listener are attached only once.
            if (adapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                recycler_list.setLayoutManager(layoutManager);
                adapter = new TransactionRecordsAdapter(bbs, 1);
                recycler_list.setAdapter(adapter);

                recycler_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager viewLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            viewLayoutManager.findLastCompletelyVisibleItemPosition();
                            viewLayoutManager.getItemCount();
                        }
                    }
                });
            } else {
                // Later results reuse the same adapter and only notify it of a change.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balance;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs strClazz only when the fragment becomes visible to the user.
        if (isVisibleToUser) {
            Log.d("碎片测试", "setUserVisibleHint: >>>>" + strClazz);
        }
    }
}
