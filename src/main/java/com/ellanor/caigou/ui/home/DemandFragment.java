/*
 * Shows two switchable lists on one screen, a purchase-demand list and a notice list, both filled
 * by a MinePresenter whose model notifies this fragment. onStart requests the first page of both
 * lists. On the first notification for a list, update builds that list's adapter and load-more
 * scroll listener; after that it only refreshes the adapter. The two tab handlers share
 * chooseType, swap styling and visibility, and re-request the chosen list. The right title icon
 * opens the add-demand screen, or the login screen if the user is not logged in.
 */
package com.ellanor.caigou.ui.home;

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

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.DemandAdapter;
import com.ellanor.caigou.adapter.NoticeAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.DemandBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.mine.AddDemandActivity;
import com.ellanor.caigou.util.CGUtil;

import java.util.List;
import java.util.Observable;

public class DemandFragment extends BaseLangFragment<MinePresenter> {
    @BindView(R.id.lt_demand_content)
    TextView lt_demand_content;
    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;
    @BindView(R.id.lang_ll_back)
    LinearLayout lang_ll_back;
    @BindView(R.id.lang_iv_right)
    ImageView lang_iv_right;
    @BindView(R.id.lt_notice_content)
    TextView lt_notice_content;

    @BindView(R.id.la_demand)
    RecyclerView la_demand;
    @BindView(R.id.la_notice)
    RecyclerView la_notice;

    @BindView(R.id.ll_demand_list)
    LinearLayout ll_demand_list;
    @BindView(R.id.lv_demand_underline)
    View lv_demand_underline;

    @BindView(R.id.ll_notice_list)
    LinearLayout ll_notice_list;
    @BindView(R.id.lv_notice_underline)
    View lv_notice_underline;

    /**
     * 1 means the demand tab is shown and 2 the notice tab. Each tab handler returns early when
     * its tab is already current, so tapping the active tab sends no request.
     */
    private int chooseType=1;//1:采购需求列表
    private DemandAdapter demandAdapter;
    private NoticeAdapter noticeAdapter;

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(activity, MineModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_demand;
    }

    @Override
    public void initData() {}

    @Override
    public void initView() {
        // The shared title bar is reused here: the back row is hidden and the right icon becomes
        // the add button handled by btnClick.
        lang_ll_back.setVisibility(View.GONE);
        lang_tv_title.setText("求购公告");
        lang_iv_right.setVisibility(View.VISIBLE);
        lang_iv_right.setImageResource(R.mipmap.icon_add_need);
    }
    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so coming back from another screen reloads page one of both
        // lists, whichever tab is showing. The scroll listener passes true with the same other
        // arguments to fetch the next page.
        presenter.reqDemandLists(false,2,1);
        presenter.reqNoticeLists(false);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The presenter's notification names the request that finished. Each branch returns, so
        // one call touches at most one list.
        if("reqDemandLists".equals(arg)){
            MineModel model = presenter.model;
            List<DemandBean> beans = model.getDemandBeans();
            // The adapter is given the list object returned now, and later notifications only call
            // notifyDataSetChanged. New data therefore show only if the model keeps filling that
            // same list.
            if(demandAdapter==null){
                demandAdapter = new DemandAdapter(beans, 2,presenter,activity);
                la_demand.setLayoutManager(new LinearLayoutManager(activity));
                la_demand.setAdapter(demandAdapter);
                la_demand.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    //滑动状态改变
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // More is loaded only once scrolling has stopped and the last item is
                        // fully on screen. For example, with 20 items, position 19 must be
                        // completely visible.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && (manager.findLastCompletelyVisibleItemPosition() == (manager.getItemCount() - 1))) {
                            //判断是否还有下一页
                            if (presenter.model.isHasNextPage2()) {
                                //还有下一页 加载下一页
                                presenter.reqDemandLists(true,2,1);
                            }
                        }
                    }
                });
            } else {
                demandAdapter.notifyDataSetChanged();
            }
            return;
        }
        if("reqNoticeLists".equals(arg)){
            MineModel model = presenter.model;
            List<DemandBean> beans = model.getNoticeBeans();
            if(noticeAdapter==null){
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                la_notice.setLayoutManager(manager);
                noticeAdapter = new NoticeAdapter(beans, 2, presenter, activity);
                la_notice.setAdapter(noticeAdapter);
                la_notice.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    //滑动状态改变
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // The notice list checks isHasNextPage while the demand list checks
                        // isHasNextPage2, so each list tracks its own last page.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && (manager.findLastCompletelyVisibleItemPosition() == (manager.getItemCount() - 1))) {
                            //判断是否还有下一页
                            if (presenter.model.isHasNextPage()) {
                                //还有下一页 加载下一页
                                presenter.reqNoticeLists(true);
                            }
                        }
                    }
                });
            } else {
                noticeAdapter.notifyDataSetChanged();
            }
            return;
        }
    }

    @OnClick(R.id.lang_iv_right)
    public void btnClick(){
        // Both branches start the next screen for a result with request code 100, so the result
        // handler cannot tell the add screen from the login screen by that code alone.
        if (CGUtil.isLogin(activity)) {
            Intent intent = new Intent(activity, AddDemandActivity.class);
            intent.putExtra("type",2);
            intent.putExtra("isHome",true);
            ActivityUtil.getInstance().startResult(activity, intent, 100);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            // activityBack is set so the login screen can return here after login, rather than
            // continue to some other screen.
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(activity, intent, 100);
        }
    }

    //采购需求
    @OnClick(R.id.ll_demand_list)
    public void showDemandList(){
        if(chooseType==1){
            return;
        }
        chooseType=1;
        // The active tab gets blue bold text and a visible underline. The other tab goes grey with
        // normal weight, and its underline is made INVISIBLE rather than GONE, so it keeps its
        // space and the tab row does not shift.
        lt_demand_content.setTextColor(Color.parseColor("#ff2048e5"));
        lt_demand_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        lv_demand_underline.setVisibility(View.VISIBLE);

        lt_notice_content.setTextColor(Color.parseColor("#ff666666"));
        lt_notice_content.setTypeface(Typeface.DEFAULT);
        lv_notice_underline.setVisibility(View.INVISIBLE);

        // The hidden list is GONE, so only the chosen RecyclerView takes space. Each switch
        // re-requests the chosen list from its first page.
        la_demand.setVisibility(View.VISIBLE);
        la_notice.setVisibility(View.GONE);
        presenter.reqDemandLists(false,2,1);
    }
    //求购公告
    @OnClick(R.id.ll_notice_list)
    public void showNoticeList(){
        if(chooseType==2){
            return;
        }
        // Set before the request is sent, so a quick second tap on the same tab returns early at
        // the check above.
        chooseType=2;
        lt_notice_content.setTextColor(Color.parseColor("#ff2048e5"));
        lt_notice_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        lv_notice_underline.setVisibility(View.VISIBLE);

        lt_demand_content.setTextColor(Color.parseColor("#ff666666"));
        lt_demand_content.setTypeface(Typeface.DEFAULT);
        lv_demand_underline.setVisibility(View.INVISIBLE);

        la_demand.setVisibility(View.GONE);
        la_notice.setVisibility(View.VISIBLE);
        presenter.reqNoticeLists(false);
    }
}
