/*
 * Loads the user's account-period application records through the presenter and shows them in a
 * list, or an empty-state tip when there are none. onStart clears the model's records and requests
 * the first page. update copies the model's list into the adapter's backing list. A scroll
 * listener asks for the next page once the last row is fully shown. The adapter's resubmit
 * callback opens ApplyZqActivity with a record id.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ApplyRecordAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.ZqRecordBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 账期申请记录: the user's account-period applications, page by page. Resubmitting a record opens
 * ApplyZqActivity with the record id, which loads the record again for editing.
 */
public class ApplyRecordActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.lr_recycler_view)
    RecyclerView lrRecyclerView;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.contentTips)
    TextView contentTips;

    private ApplyRecordAdapter recordAdapter;
    /**
     * Cleared and refilled in place on each answer, so the adapter attached to it keeps seeing
     * current data.
     */
    private List<ZqRecordBean> recordList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_record;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "申请记录");
        // Hidden until the first answer chooses between the list and the empty panel.
        lrRecyclerView.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads from page 1 on every start, so a resubmitted record shows its new state on the
        // way back.
        showWaitDialog();
        // The old rows are dropped here first; the presenter's page 1 replaces the model's list
        // as well.
        presenter.model.setZqRecordBeans(null);
        // false asks for the first page; the scroll listener passes true to ask for the next one.
        presenter.reqSettlementModelList(false);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqSettlementModelList".equals(arg)) {
            dismissWaitDialog();
            recordList.clear();
            // A null model list counts as empty.
            if (presenter.model.getZqRecordBeans() != null) {
                recordList.addAll(presenter.model.getZqRecordBeans());
            }
            // An empty answer only swaps the panels; an adapter already attached stays in place
            // for the next load.
            if (recordList.isEmpty()) {
                layoutNoData.setVisibility(View.VISIBLE);
                lrRecyclerView.setVisibility(View.GONE);
                contentTips.setText("暂无申请记录哦～");
                return;
            }
            layoutNoData.setVisibility(View.GONE);
            lrRecyclerView.setVisibility(View.VISIBLE);
            if (recordAdapter == null) {
                // The adapter, layout manager, fixed size and scroll listener are set up once, on
                // the first non-empty answer. Later answers only notify, so the scroll listener is
                // never added twice.
                recordAdapter = new ApplyRecordAdapter(this, recordList, this::resubmit);
                lrRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                lrRecyclerView.setHasFixedSize(true);
                lrRecyclerView.setAdapter(recordAdapter);
                lrRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // The next page is asked for only while the last answer said there is one.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE
                                && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1
                                && presenter.haveMore) {
                            // Example: with 10 rows loaded, scrolling stops with position 9 fully
                            // shown and haveMore true, so the next page is asked for. No wait
                            // dialog is shown for this request.
                            presenter.reqSettlementModelList(true);
                        }
                    }
                });
            } else {
                recordAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 重新申请
     */
    private void resubmit(long id) {
        Intent intent = new Intent(this, ApplyZqActivity.class);
        intent.putExtra("id", id);
        // Started without asking for a result. The list still reloads through onStart when this
        // screen is shown again.
        ActivityUtil.getInstance().start(this, intent);
    }
}
