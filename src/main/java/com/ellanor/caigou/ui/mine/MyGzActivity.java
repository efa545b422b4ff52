/*
 * Shows the user's followed goods and followed shops on two tabs, each backed by a RecyclerView
 * and an adapter built from the first data. A tab click asks MinePresenter for a fresh list and
 * restyles the tab headers. The presenter later calls update with a request name. Update reads the
 * matching list from presenter.model, fills either the empty-state panel or the list, and wires a
 * scroll listener that asks for more when the user reaches the last row. Unfollow results arrive
 * the same way and trigger a reload of that tab's list.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.GzGoodAdapter;
import com.ellanor.caigou.adapter.GzShopAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.CollectGoodBean;
import com.ellanor.caigou.model.api.CollectShopBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class MyGzActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;
    @BindView(R.id.rl_good_list)
    RelativeLayout rl_good_list;
    @BindView(R.id.rl_shop_list)
    RelativeLayout rl_shop_list;
    @BindView(R.id.tv_good_list)
    TextView tv_good_list;
    @BindView(R.id.good_list_line)
    View good_list_line;
    @BindView(R.id.tv_shop_list)
    TextView tv_shop_list;
    @BindView(R.id.shop_list_line)
    View shop_list_line;
    @BindView(R.id.contentTips)
    TextView contentTips;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;

    /**
     * Tab currently styled as selected. Starting at 0 means the first clickGoods or clickShops
     * always applies its styling instead of returning early.
     */
    private int searchType = 0;//1 商品 2 店铺
    /**
     * Tab requested by the launching Intent's searchType extra. A missing extra gives 1 (goods), a
     * null Intent leaves 0, and any value other than 1 selects shops.
     */
    private int chooseType = 0;//1 商品 2 店铺

    /**
     * Backing lists handed to the adapters. Update clears and refills them in place, so each
     * adapter keeps the same list object across reloads.
     */
    List<CollectShopBean> collectShopBeanList =new ArrayList<>();
    List<CollectGoodBean> collectGoodBeanList =new ArrayList<>();
    private GzShopAdapter gzShopAdapter;
    private GzGoodAdapter gzGoodAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_gz;
    }

    @Override
    public void initView() {
        initTitleBar(true, "我的关注");
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        Intent intent = getIntent();
        if (intent != null) {
            chooseType = intent.getIntExtra("searchType", 1);
        }
        // Routes through the click handlers so the first load and the tab styling share one path.
        // For example, extra 2 runs clickShops, which requests shops and sets searchType to 2.
        if(chooseType ==1){
            clickGoods();
        }else{
            clickShops();
        }
    }

    @OnClick(R.id.rl_good_list)
    public void clickGoods() {
      // The request is sent before the searchType check, so tapping the tab that is already
      // selected still reloads its list. Only the restyling and the wait dialog are skipped.
      presenter.reqGoodCollectList(false);
        if(searchType == 1){
            return;
        }
        searchType = 1;
        // Only the other list is hidden here. The goods list becomes visible again when update
        // receives a non-empty result.
        rv_shops.setVisibility(View.GONE);
        tv_good_list.setTextColor(getResources().getColor(R.color.xs_color));
        good_list_line.setVisibility(View.VISIBLE);
        tv_shop_list.setTextColor(getResources().getColor(R.color.colorBlackText));
        shop_list_line.setVisibility(View.INVISIBLE);
        showWaitDialog();
    }
    @OnClick(R.id.rl_shop_list)
    public void clickShops() {
        // Mirrors clickGoods: it always re-requests shops and restyles only when switching from
        // another tab.
        presenter.reqShopCollectList(false);
        if(searchType == 2){
            return;
        }
        searchType = 2;
        rv_goods.setVisibility(View.GONE);
        tv_shop_list.setTextColor(getResources().getColor(R.color.xs_color));
        shop_list_line.setVisibility(View.VISIBLE);
        tv_good_list.setTextColor(getResources().getColor(R.color.colorBlackText));
        good_list_line.setVisibility(View.INVISIBLE);
        showWaitDialog();
    }

    @Override
    public void update(Observable observable, Object date) {
        // date carries the name of the presenter request that finished, and each branch matches
        // one name.
        if ("reqShopCollectList".equals(date)) //获取店铺收藏列表
        {
            List<CollectShopBean> collectShopBeanList = presenter.model.getCollectShopBeanList();
            // A null or empty result shows the no-data panel and stops, leaving the adapter and
            // its list untouched.
            if (collectShopBeanList == null || collectShopBeanList.size() == 0) {
                layoutNoData.setVisibility(View.VISIBLE);
                rv_shops.setVisibility(View.GONE);
                contentTips.setText("暂无收藏记录哦～");
                return;
            }
            layoutNoData.setVisibility(View.GONE);
            rv_shops.setVisibility(View.VISIBLE);
            this.collectShopBeanList.clear();
            this.collectShopBeanList.addAll(collectShopBeanList);
            // The adapter, layout manager and scroll listener are created once, on the first
            // non-empty result. Later results only notify the existing adapter.
            if (gzShopAdapter == null)
            {
                gzShopAdapter = new GzShopAdapter(MyGzActivity.this, this.collectShopBeanList,presenter);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(MyGzActivity.this);
                rv_shops.setLayoutManager(mLayoutManager);
                rv_shops.setAdapter(gzShopAdapter);

                rv_shops.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Requests the next batch (argument true) when scrolling stops with the
                        // last row fully visible. For example, with 20 items, position 19 must be
                        // completely shown.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) { //已经滑到了最下面一条
                            presenter.reqShopCollectList(true);
                        }
                    }
                });
            }
            else {
                gzShopAdapter.notifyDataSetChanged();
            }
        }else if("reqDelFollowShops".equals(date)){ //取消店铺关注
            ToastUtil.show(MyGzActivity.this,"已取消关注该店铺");
            // After unfollowing a shop, the shop list is reloaded from the start with argument
            // false.
            showWaitDialog();
            presenter.reqShopCollectList(false);
        }else if("reqGoodCollectList".equals(date)){ //获取商品收藏列表
            List<CollectGoodBean> collectGoodBeanList = presenter.model.getCollectGoodBeanList();
            if (collectGoodBeanList == null || collectGoodBeanList.size() == 0) {
                layoutNoData.setVisibility(View.VISIBLE);
                rv_goods.setVisibility(View.GONE);
                contentTips.setText("暂无收藏记录哦～");
                return;
            }
            layoutNoData.setVisibility(View.GONE);
            rv_goods.setVisibility(View.VISIBLE);
            this.collectGoodBeanList.clear();
            this.collectGoodBeanList.addAll(collectGoodBeanList);
            if (gzGoodAdapter == null)
            {
                gzGoodAdapter = new GzGoodAdapter(MyGzActivity.this, this.collectGoodBeanList,presenter);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(MyGzActivity.this);
                rv_goods.setLayoutManager(mLayoutManager);
                rv_goods.setAdapter(gzGoodAdapter);

                rv_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) { //已经滑到了最下面一条
                            presenter.reqGoodCollectList(true);
                        }
                    }
                });
            }
            else {
                gzGoodAdapter.notifyDataSetChanged();
            }
        }else if("reqDeleteGoodCollect".equals(date)){ //取消商品关注
            ToastUtil.show(MyGzActivity.this,"已取消关注该商品");
            // The reload after unfollowing a good follows the same pattern as the shop case and
            // restarts the goods list with false.
            showWaitDialog();
            presenter.reqGoodCollectList(false);
        }
    }
}
