/*
 * Shows the signed-in user's two lists in one screen, with a tab row that switches between a
 * demand list and a notice list. Each tab click restyles the tabs, hides both lists and asks
 * MinePresenter for that tab's data. The presenter then calls update with a string tag, and update
 * reads the matching list from the model. update shows either the list or the shared no-data
 * layout, builds each RecyclerView's adapter and scroll listener only on the first response, and
 * requests the next page when the user stops scrolling at the last row.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.DemandAdapter;
import com.ellanor.caigou.adapter.NoticeAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.DemandBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.List;
import java.util.Observable;

public class MineDemandActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.ll_demand_list)
    LinearLayout ll_demand_list;
    @BindView(R.id.lt_demand_content)
    TextView lt_demand_content;
    @BindView(R.id.lv_demand_underline)
    View lv_demand_underline;
    @BindView(R.id.la_demand)
    RecyclerView la_demand;

    @BindView(R.id.ll_notice_list)
    LinearLayout ll_notice_list;
    @BindView(R.id.lt_notice_content)
    TextView lt_notice_content;
    @BindView(R.id.lv_notice_underline)
    View lv_notice_underline;
    @BindView(R.id.la_notice)
    RecyclerView la_notice;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;
    @BindView(R.id.contentTips)
    TextView contentTips;

    private DemandAdapter demandAdapter;
    private NoticeAdapter noticeAdapter;

    /**
     * 1：显示求购列表数据；2：显示公告列表数据
     */
    private int chooseType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_demand;
    }

    @Override
    public void initView() {
        // The title-bar action checks login first, then profile completeness, and only then opens
        // DemandManagerActivity. The login intent carries activityBack=true, and each failed check
        // returns without opening the manager screen.
        initTitleBar(true, "求购公告", R.mipmap.icon_add_need, (v) -> {
            //未登录时先跳转登录页
            if (!CGUtil.isLogin(this)) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("activityBack", true);
                ActivityUtil.getInstance().start(this, intent);
                return;
            }
            if (!GoodsInfoUtils.getUserInfoStatus(this)) {
                ToastUtil.show(this, "亲，请先完善信息");
                return;
            }
            Intent intent = new Intent(this, DemandManagerActivity.class);
            ActivityUtil.getInstance().start(this, intent);
        });

    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        // Sets the no-data image and tip once here. update later rewrites only the tip text,
        // depending on which list came back empty.
        imgNoData.setImageResource(R.mipmap.img_platform_msg_nodata);
        contentTips.setText("暂无求购信息哦~");
        // The first argument is false here and true only for the scroll-triggered load. The same 2
        // and 1 are passed on every demand request in this class.
        presenter.reqDemandLists(false, 2, 1);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void update(Observable observable, Object o) {
        // The tag string must match exactly what the presenter sends. An unmatched tag changes
        // nothing, not even the wait dialog.
        if ("reqDemandLists".equals(o)) {
            dismissWaitDialog();
            List<DemandBean> data = presenter.model.getDemandBeans();
            // An empty or null result shows the no-data layout and returns before any adapter
            // exists. A later non-empty response then takes the adapter-creation path.
            if (data == null || data.size() == 0) {
                layoutNoData.setVisibility(View.VISIBLE);
                la_demand.setVisibility(View.GONE);
                contentTips.setText("暂无求购信息哦～");
                return;
            } else {
                layoutNoData.setVisibility(View.GONE);
                la_demand.setVisibility(View.VISIBLE);
            }
            // The adapter holds the list returned by the first response. Later responses only call
            // notifyDataSetChanged, so new rows appear only if the model keeps filling that same
            // list.
            if (demandAdapter == null) {
                demandAdapter = new DemandAdapter(data, 2, presenter, this);
                la_demand.setLayoutManager(new LinearLayoutManager(this));
                la_demand.setAdapter(demandAdapter);
                //滑到底部且还有下一页时加载更多
                la_demand.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int lastVisibleItem = lm.findLastCompletelyVisibleItemPosition();
                        // Loads more only once scrolling has stopped and the last row is fully
                        // visible. For example, with 20 rows the check passes when position 19
                        // equals 20 - 1. A fling that stops short of the end does not load.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == lm.getItemCount() - 1) {
                            // Demand paging reads isHasNextPage2, while the notice listener below
                            // reads isHasNextPage, so each list pages on its own flag.
                            if (presenter.model.isHasNextPage2() == true) {
                                presenter.reqDemandLists(true, 2, 1);
                            }
                        }
                    }
                });
            } else {
                demandAdapter.notifyDataSetChanged();
            }
        } else if ("reqNoticeLists".equals(o)) {
            dismissWaitDialog();
            List<DemandBean> data = presenter.model.getNoticeBeans();
            if (data == null || data.size() == 0) {
                layoutNoData.setVisibility(View.VISIBLE);
                la_notice.setVisibility(View.GONE);
                contentTips.setText("暂无公告信息哦～");
                return;
            } else {
                layoutNoData.setVisibility(View.GONE);
                la_notice.setVisibility(View.VISIBLE);
            }
            // Built once, like the demand adapter. A notice load that comes back empty first
            // leaves noticeAdapter null until a non-empty response arrives.
            if (noticeAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                la_notice.setLayoutManager(linearLayoutManager);
                noticeAdapter = new NoticeAdapter(data, 2, presenter, this);
                la_notice.setAdapter(noticeAdapter);
                //滑到底部且还有下一页时加载更多
                la_notice.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int lastVisibleItem = lm.findLastCompletelyVisibleItemPosition();
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == lm.getItemCount() - 1) {
                            if (presenter.model.isHasNextPage() == true) {
                                presenter.reqNoticeLists(true);
                            }
                        }
                    }
                });
            } else {
                noticeAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.ll_demand_list})
    public void showDemandList() {
        if (this.chooseType == 1) {
            return;
        }
        //点击求购列表
        this.chooseType = 1;
        lt_demand_content.setTextColor(Color.parseColor("#ff2048e5"));
        lt_demand_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        lv_demand_underline.setVisibility(View.VISIBLE);

        lt_notice_content.setTextColor(Color.parseColor("#ff666666"));
        lt_notice_content.setTypeface(Typeface.DEFAULT);
        lv_notice_underline.setVisibility(View.INVISIBLE);

        // Hides both lists and the no-data layout before the request, so the previous tab's rows
        // do not show while loading. update then reveals whichever view fits the result.
        la_demand.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
        la_notice.setVisibility(View.GONE);
        // The wait dialog opened here is closed in update when the matching tag arrives.
        showWaitDialog();
        presenter.reqDemandLists(false, 2, 1);
    }

    @OnClick({R.id.ll_notice_list})
    public void showNoticeList() {
        if (this.chooseType == 2) {
            return;
        }
        //点击公告栏，隐藏列表后重新加载数据
        this.chooseType = 2;
        lt_notice_content.setTextColor(Color.parseColor("#ff2048e5"));
        lt_notice_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        lv_notice_underline.setVisibility(View.VISIBLE);

        lt_demand_content.setTextColor(Color.parseColor("#ff666666"));
        lt_demand_content.setTypeface(Typeface.DEFAULT);
        lv_demand_underline.setVisibility(View.INVISIBLE);

        la_demand.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
        la_notice.setVisibility(View.GONE);
        showWaitDialog();
        // Unlike the demand request, this call takes only the load-more flag. false fetches the
        // list afresh.
        presenter.reqNoticeLists(false);
    }

}
