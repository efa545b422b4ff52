/*
 * Shows the goods of one shop category in a two-column grid. The category and shop ids come from
 * the launching intent, and the first search request goes out from onStart. The sales and
 * popularity headers each step through ascending, then descending, then back to the default order.
 * Each sort change rebuilds the shared params map and asks SearchPresenter for a fresh search.
 * update runs when the presenter reports "reqSearchGood"; it copies the model's goods into list
 * and switches between the grid and the empty-result view.
 */
package com.ellanor.caigou.ui.shop;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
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
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.PersonalCustomAdapter;
import com.ellanor.caigou.adapter.ShopCustomGoodsAdapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class ShopClsDetailActivity extends BaseLangActivity<SearchPresenter> {

    @BindView(R.id.goods_info)
    SwipeRecyclerView goods_info;
    @BindView(R.id.no_search)
    RelativeLayout no_search;
    private ShopCustomGoodsAdapter shopGoodsAdapter;
    private PersonalCustomAdapter chooseClsAdapter;
    /**
     * Both ids default to 0 when the intent lacks them; onStart sends no request while shopId is
     * 0.
     */
    private long clsId,shopId;
    /**
     * Request arguments shared by the first load, the sort and reset handlers, and the load-more
     * scroll listener, so a page request reuses whatever sort was last chosen.
     */
    private Map<String,Object> params = new HashMap<>();
    /**
     * sortType is 0 for default, 1 for sales and 2 for popularity; sortWay is 0 when no sort is
     * set, 1 for the up arrow and 2 for the down arrow.
     */
    private int sortType = 0, sortWay = 0;
    @BindView(R.id.default_choose)
    TextView default_choose;
    @BindView(R.id.ll_sales_volume)
    LinearLayout ll_sales_volume;
    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume;
    @BindView(R.id.img_sales_volume_up)
    ImageView img_sales_volume_up;
    @BindView(R.id.img_sales_volume_down)
    ImageView img_sales_volume_down;
    @BindView(R.id.ll_popularity)
    LinearLayout ll_popularity;
    @BindView(R.id.tv_popularity)
    TextView tv_popularity;
    @BindView(R.id.img_popularity_up)
    ImageView img_popularity_up;
    @BindView(R.id.img_popularity_down)
    ImageView img_popularity_down;
    @BindView(R.id.brand_name)
    TextView brand_name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_cls_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            clsId = intent.getLongExtra("clsId",0L);
            shopId = intent.getLongExtra("shopId",0L);
            String clsName = intent.getStringExtra("clsName");

            brand_name.setText(clsName);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(shopId > 0){
            presenter.reqShopClsInfo(shopId);
            // These puts add to params without clearing it, so any sort keys set before the
            // activity last stopped are kept in the request.
            params.put("categoryIdsInts",clsId);
            params.put("shopId",shopId);
            presenter.reqSearchGood(params,false);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if("reqSearchGood".equals(arg)) {
            // The list is cleared and refilled, not replaced, so later results can be shown with
            // notifyDataSetChanged on the adapter built from it.
            list.clear();
            list.addAll(presenter.model.getGoodsInfoBean().getList());
            if (list.size() < 1) {
                no_search.setVisibility(View.VISIBLE);
                goods_info.setVisibility(View.GONE);
            } else {
                no_search.setVisibility(View.GONE);
                goods_info.setVisibility(View.VISIBLE);
                initGoodsInfo();
            }
        }
    }

    List<GoodBean> list = new ArrayList<>();

    /**
     * The first call builds the adapter, the grid and the scroll listener; later calls only
     * refresh the adapter, so the listener is never added twice.
     */
    public void initGoodsInfo() {
        if(shopGoodsAdapter == null){
            shopGoodsAdapter = new ShopCustomGoodsAdapter(this,list,true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            goods_info.setLayoutManager(gridLayoutManager);
            goods_info.setAdapter(shopGoodsAdapter);
            goods_info.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The cast works because GridLayoutManager is a subclass of
                    // LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();    //获取最后一个完全可见view的索引
                    int itemCount = layoutManager.getItemCount();    //获取总个数
                    // State 0 is RecyclerView's idle state, so the next page is requested only
                    // once scrolling stops with the last item fully in view; a grid of 6 items
                    // triggers it when position 5 is fully visible.
                    if (newState == 0 && lastVisibleItemPosition == itemCount - 1) {
                        presenter.reqSearchGood(params, true);
                    }
                }
            });
        }else {
            shopGoodsAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.ll_sales_volume)
    public void setSalesVolume() {
        default_choose.setTextColor(Color.parseColor("#666666"));
        tv_popularity.setTextColor(Color.parseColor("#ff666666"));
        img_popularity_up.setImageResource(R.mipmap.icon_unselected_top);
        img_popularity_down.setImageResource(R.mipmap.icon_unselected_bottom);

        // The increment must come before the switch below; in the other order, the first click on
        // this header would jump straight from 1 to 2.
        if (sortType == 1) {
            sortWay++;
        }

        if (sortType != 1) {
            sortType = 1;
            sortWay = 1;
        }
        tv_sales_volume.setTextColor(Color.parseColor("#ff2965ff"));
        // Third click in a row: sortWay goes 1, 2, then 3, and reset() then restores the default
        // order and sends its own request, so this method returns early.
        if (sortWay > 2) {
            reset();
            return;
        } else if (sortWay == 1) {
            img_sales_volume_up.setImageResource(R.mipmap.icon_selected_top);
            img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        }

        if (sortWay == 2) {
            img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
            img_sales_volume_down.setImageResource(R.mipmap.icon_selected_bottom);
        }
        // params is rebuilt from scratch, so the other header's sort keys do not carry over.
        params.clear();
        params.putAll(fillParamsObj());
        presenter.reqSearchGood(params, false);
    }

    @OnClick(R.id.ll_popularity)
    public void setPopularityVolume() {
        default_choose.setTextColor(Color.parseColor("#666666"));
        tv_sales_volume.setTextColor(Color.parseColor("#ff666666"));
        img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
        img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);

        // Same three-step cycle as setSalesVolume, but for sortType 2, and it clears the sales
        // header's highlight instead.
        if (sortType == 2) {
            sortWay++;

        }

        if (sortType != 2) {
            sortType = 2;
            sortWay = 1;

        }
        tv_popularity.setTextColor(Color.parseColor("#ff2965ff"));
        if (sortWay > 2) {
            reset();
            return;
        } else if (sortWay == 1) {
            img_popularity_up.setImageResource(R.mipmap.icon_selected_top);
            img_popularity_down.setImageResource(R.mipmap.icon_unselected_bottom);
        }

        if (sortWay == 2) {
            img_popularity_up.setImageResource(R.mipmap.icon_unselected_top);
            img_popularity_down.setImageResource(R.mipmap.icon_selected_bottom);
        }

        params.clear();
        params.putAll(fillParamsObj());
        presenter.reqSearchGood(params, false);
    }

    /**
     * Always includes shopId and the category id; sortWay and sortType are added only when a sort
     * is set, so after reset the request has no sort keys.
     */
    private Map<String, Object> fillParamsObj() {

        Map<String, Object> paramsObj = new HashMap<>();
        paramsObj.put("shopId",shopId);
        paramsObj.put("categoryIdsInts",clsId);

        if (sortType > 0) {
            paramsObj.put("sortWay", sortWay);
            paramsObj.put("sortType", sortType);
        }
        return paramsObj;
    }

    @OnClick(R.id.default_choose)
    public void reset(){
        default_choose.setTextColor(Color.parseColor("#ff2965ff"));
        if(chooseClsAdapter != null){
            chooseClsAdapter.setNewData();
        }

        sortType = 0;
        sortWay = 0;
        tv_sales_volume.setTextColor(Color.parseColor("#ff666666"));
        img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
        img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);

        tv_popularity.setTextColor(Color.parseColor("#ff666666"));
        img_popularity_up.setImageResource(R.mipmap.icon_unselected_top);
        img_popularity_down.setImageResource(R.mipmap.icon_unselected_bottom);

        params.clear();
        params.putAll(fillParamsObj());
        presenter.reqSearchGood(params, false);
    }

    @OnClick(R.id.back)
    public void comeBack(){
        goBack();
    }
}
