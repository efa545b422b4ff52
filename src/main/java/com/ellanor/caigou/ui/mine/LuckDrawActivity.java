/*
 * Shows two tabbed lists on one screen: shop lucky-draw activities (checkFlag 0) and the user's
 * goods (checkFlag 1). Each list has its own RecyclerView, and only one of them, or an empty-state
 * view, is visible at a time. A tab click clears that tab's list and asks MinePresenter for a
 * fresh page. update receives the named result, appends the page's rows, and on the first
 * non-empty page creates the adapter and paging scroll listener; later pages only notify the
 * adapter. Activities stop paging when the latest page reports no next page, and goods stop when
 * the loaded count reaches the page's total.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.LuckActivityShopAdapter;
import com.ellanor.caigou.adapter.UserGoodsAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.LuckActivityShopBean;
import com.ellanor.caigou.model.api.UserGoodsBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class LuckDrawActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.all_activity_layout)
    RelativeLayout all_activity_layout;
    @BindView(R.id.all_activity_text)
    TextView all_activity_text;
    @BindView(R.id.all_activity_view)
    View all_activity_view;
    @BindView(R.id.all_mine_layout)
    RelativeLayout all_mine_layout;
    @BindView(R.id.all_mine_text)
    TextView all_mine_text;
    @BindView(R.id.all_mine_view)
    View all_mine_view;
    @BindView(R.id.luck_view)
    RecyclerView luck_view;
    @BindView(R.id.mine_view)
    RecyclerView mine_view;
    @BindView(R.id.balanceNoDataView)
    LinearLayout balanceNoDataView;
    @BindView(R.id.balanceTips)
    TextView balanceTips;

    /**
     * 0 selects the activities tab and 1 the goods tab. The value picks the empty-state message
     * and blocks re-clicks on the selected tab.
     */
    private int checkFlag = 0;
    private LuckActivityShopAdapter luckActivityShopAdapter;
    private UserGoodsAdapter userGoodsAdapter;
    /**
     * Rows from every page loaded so far build up here, and the adapter reads this same list.
     * Switching tabs clears the list.
     */
    List<LuckActivityShopBean> luckActivityShopBeans = new ArrayList<>();
    List<UserGoodsBean> userGoodsBeans = new ArrayList<>();

    @Override
    public void initView() {
        initTitleBar(true, "抽奖活动");
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this,MineModel.class);
    }

    @Override
    public void initData() {
        // All three views stay hidden until the first response decides which one to show.
        luck_view.setVisibility(View.GONE);
        mine_view.setVisibility(View.GONE);
        balanceNoDataView.setVisibility(View.GONE);
        presenter.reqShopActivityDatas(false);
    }

    @Override
    public void update(Observable o, Object arg) {
        if("reqShopActivityDatas".equals(arg)){
            BasePage basePage = presenter.model.getLuckActivityShopBeans();
            // A null page, null rows or zero rows show the empty view, unless earlier pages are
            // already shown: an empty load-more response leaves them as they are.
            if(basePage==null||basePage.getRows()==null||basePage.getRows().isEmpty()){
                if(luckActivityShopBeans.isEmpty()) showNoDataView();
                return;
            }
            // Rows are appended, not replaced, so each load-more page extends the list.
            luckActivityShopBeans.addAll(basePage.getRows());
            balanceNoDataView.setVisibility(View.GONE);
            mine_view.setVisibility(View.GONE);
            luck_view.setVisibility(View.VISIBLE);
            // The adapter, layout manager and scroll listener are set up only once. Later pages
            // reach the screen through notifyDataSetChanged.
            if(luckActivityShopAdapter==null){
                luckActivityShopAdapter = new LuckActivityShopAdapter(luckActivityShopBeans);
                luck_view.setLayoutManager(new LinearLayoutManager(this));
                luckActivityShopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    LuckActivityShopBean luckActivityShopBean = (LuckActivityShopBean) adapter.getItem(position);
                    // Only an item with a shop id and activity status 1 opens ShopDetailActivity.
                    // Items with other statuses, or with nulls, ignore the click.
                    if(luckActivityShopBean!=null&&luckActivityShopBean.getShopId()!=null&&
                        luckActivityShopBean.getActivityStatus()!=null){
                        if(luckActivityShopBean.getActivityStatus()==1){
                            Intent intent  = new Intent(this, ShopDetailActivity.class);
                            intent.putExtra("shopId",luckActivityShopBean.getShopId());
                            ActivityUtil.getInstance().start(LuckDrawActivity.this,intent);
                        }
                    }
                });
                luck_view.setAdapter(luckActivityShopAdapter);
                luck_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (newState == RecyclerView.SCROLL_STATE_IDLE&&layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                            //加载更多
                            BasePage currentPage = presenter.model.getLuckActivityShopBeans();
                            // The check uses the latest page stored in the model, so a page that
                            // reports no next page stops further requests.
                            if(currentPage!=null&&currentPage.isHasNextPage())
                            presenter.reqShopActivityDatas(true);
                        }
                    }
                });
            }else{
                luckActivityShopAdapter.notifyDataSetChanged();
            }
        }else if("reqUserHasGoodDatas".equals(arg)){
            BasePage basePage = presenter.model.getUserGoodsBeans();
            // As with activities, an empty goods response shows the empty view only when no goods
            // are loaded yet.
            if(basePage==null||basePage.getRows()==null||basePage.getRows().isEmpty()){
                if(userGoodsBeans.isEmpty()) showNoDataView();
                return;
            }
            userGoodsBeans.addAll(basePage.getRows());
            balanceNoDataView.setVisibility(View.GONE);
            luck_view.setVisibility(View.GONE);
            mine_view.setVisibility(View.VISIBLE);
            if(userGoodsAdapter==null){
                userGoodsAdapter = new UserGoodsAdapter(userGoodsBeans);
                mine_view.setLayoutManager(new LinearLayoutManager(this));
                mine_view.setAdapter(userGoodsAdapter);
                mine_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            int last = layoutManager.findLastCompletelyVisibleItemPosition();
                            int count = layoutManager.getItemCount();
                            BasePage currentPage = presenter.model.getUserGoodsBeans();
                            // For example, with a total of 25 and 20 rows loaded, stopping on
                            // position 19 requests more. Once 25 rows are loaded, no request is
                            // made.
                            if (last == count - 1&&currentPage!=null&&count<currentPage.getTotal()) {
                                //加载更多
                                 presenter.reqUserHasGoodDatas(true);
                            }
                        }
                    }
                });
            }else{
                userGoodsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Hides both lists and shows the empty-state view. The visibility checks skip setVisibility
     * calls that would not change anything.
     */
    private void showNoDataView(){
        if(luck_view.getVisibility()!=View.GONE){
            luck_view.setVisibility(View.GONE);
        }
        if(mine_view.getVisibility()!=View.GONE){
            mine_view.setVisibility(View.GONE);
        }
        if(balanceNoDataView.getVisibility()!=View.VISIBLE){
            balanceNoDataView.setVisibility(View.VISIBLE);
        }
        // The message follows the selected tab, so checkFlag must be set before the request whose
        // empty result leads here.
        if(checkFlag==0){
            balanceTips.setText("平台店铺暂无活动哦~");
        }else{
            balanceTips.setText("暂无我的抽奖记录哦~");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_luck_draw;
    }


    @OnClick(R.id.all_activity_layout)
    public void checkAllActivity(){
        // Re-clicking the selected tab is ignored, which keeps the current rows and sends no
        // request.
        if(checkFlag==0){
            return;
        }
        checkFlag=0;
        all_activity_text.setTypeface(Typeface.DEFAULT_BOLD);
        all_activity_text.setTextColor(getResources().getColor(R.color.colorBlackAuthText));
        all_activity_view.setVisibility(View.VISIBLE);

        all_mine_text.setTypeface(Typeface.DEFAULT);
        all_mine_text.setTextColor(getResources().getColor(R.color.colorBlackText6));
        all_mine_view.setVisibility(View.INVISIBLE);
        // Clearing before the request means the first page starts a fresh list, and an empty
        // response then shows the empty view.
        luckActivityShopBeans.clear();
        presenter.reqShopActivityDatas(false);
    }

    @OnClick(R.id.all_mine_layout)
    public void checkMineGoods(){
        if(checkFlag==1){
            return;
        }
        checkFlag=1;
        all_mine_text.setTypeface(Typeface.DEFAULT_BOLD);
        all_mine_text.setTextColor(getResources().getColor(R.color.colorBlackAuthText));
        all_mine_view.setVisibility(View.VISIBLE);

        all_activity_text.setTypeface(Typeface.DEFAULT);
        all_activity_text.setTextColor(getResources().getColor(R.color.colorBlackText6));
        all_activity_view.setVisibility(View.INVISIBLE);
        // The goods list is cleared for the same reason, so the empty check in update works for
        // this tab.
        userGoodsBeans.clear();
        presenter.reqUserHasGoodDatas(false);
    }
}
