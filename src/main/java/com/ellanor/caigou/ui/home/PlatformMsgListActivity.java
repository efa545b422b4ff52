/*
 * Lists platform notices in a RecyclerView and pages in further results as the user reaches the
 * end. initData shows a wait dialog and requests the first page. Each "reqNoticeLists" answer in
 * update closes the dialog, then either shows the empty-state layout or fills the list. The
 * adapter and its scroll listener are created on the first non-empty result only; later results
 * just refresh the existing adapter.
 */
package com.ellanor.caigou.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.NoticeAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.DemandBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.List;
import java.util.Observable;

public class PlatformMsgListActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.la_notice)
    RecyclerView la_notice;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;
    @BindView(R.id.contentTips)
    TextView contentTips;

    private NoticeAdapter noticeAdapter;

    @Override
    public void initView() {
        initTitleBar(true,"平台公告");
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        // The empty-state image is set up front so it is ready if the first answer is empty.
        imgNoData.setImageResource(R.mipmap.img_platform_msg_nodata);
        // The flag is false here and true in the scroll listener, so it is true only for load-more
        // requests.
        presenter.reqNoticeLists(false);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqNoticeLists".equals(arg)){
            dismissWaitDialog();
            List<DemandBean> list = presenter.model.getNoticeBeans();
            // If a later page comes back empty, this branch also hides a list that was already
            // showing.
            if (list==null||list.size()==0){
                layoutNoData.setVisibility(View.VISIBLE);
                la_notice.setVisibility(View.GONE);
                contentTips.setText("暂无平台公告哦～");
            }else {
                layoutNoData.setVisibility(View.GONE);
                la_notice.setVisibility(View.VISIBLE);
                if (noticeAdapter == null) {
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    la_notice.setLayoutManager(manager);
                    // Later answers pass no new list here; they only call notifyDataSetChanged on
                    // this adapter.
                    noticeAdapter = new NoticeAdapter(list, 2,presenter,this);
                    la_notice.setAdapter(noticeAdapter);
                    la_notice.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                            int visibleItemCount = layoutManager.getItemCount();
                            // Loads more only when scrolling has stopped, the last fully visible
                            // row is the last item, and the model reports another page. Example:
                            // with 20 items, stopping with row 19 fully visible gives 19 == 20 - 1
                            // and sends reqNoticeLists(true); stopping at row 18 sends nothing.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == (visibleItemCount - 1) && PlatformMsgListActivity.this.presenter.model.isHasNextPage()) {
                                //加载更多
                                presenter.reqNoticeLists(true);
                            }
                        }
                    });
                }else {
                    noticeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_msg_list;
    }
}
