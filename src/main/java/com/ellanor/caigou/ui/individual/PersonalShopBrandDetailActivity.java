/*
 * Shows the goods of one brand inside one shop, with a two-column goods grid, a sort bar and an
 * end-side drawer of category filters. initData reads the shop id, brand id and brand name from
 * the launching Intent. onStart asks the SearchPresenter for the shop's categories and the first
 * page of goods. update is then called back with the request name as arg and fills either the
 * category list or the goods grid. The sort buttons and the drawer's confirm and reset buttons
 * rebuild the shared params map through fillParamsObj and search again, and scrolling to the end
 * asks for more goods with the same params.
 */
package com.ellanor.caigou.ui.individual;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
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
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class PersonalShopBrandDetailActivity extends BaseLangActivity<SearchPresenter> {
    /**
     * Request parameters shared by every goods search, including the load-more request from the
     * scroll listener; handlers clear it and refill it from fillParamsObj, so it holds only the
     * current shop, brand, sort and category values.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * Goods shown in the grid; update clears and refills this same list object, which is the one
     * handed to ShopCustomGoodsAdapter, before the adapter is notified.
     */
    List<GoodBean> list = new ArrayList<>();
    private ShopCustomGoodsAdapter shopGoodsAdapter;

    private long brandId;

    @BindView(R.id.ldl_dl)
    public DrawerLayout drawerLayout;
    @BindView(R.id.goods_info)
    SwipeRecyclerView goods_info;
    @BindView(R.id.no_search)
    RelativeLayout no_search;
    @BindView(R.id.rl_xs)
    LinearLayout rl_xs;

    /**
     * Which sort is active: 0 for none, 1 for sales volume, 2 for popularity; fillParamsObj sends
     * sortWay and sortType only while this is above 0.
     */
    private int sortType = 0;
    /**
     * Step of the active sort: 1 shows the up arrow, 2 shows the down arrow, and a value above 2
     * makes the click handlers fall back to reset().
     */
    private int sortWay = 0;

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

    private PersonalCustomAdapter chooseClsAdapter;
    @BindView(R.id.cls_view)
    RecyclerView cls_view;

    private long shopId;

    @BindView(R.id.brand_name)
    TextView brand_name;

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Both ids default to 0 when an extra is missing, and onStart then skips its requests.
        Intent intent = getIntent();
        if (null != intent) {
            brandId = intent.getLongExtra("brandId", 0l);
            shopId = intent.getLongExtra("shopId", 0l);
            String brandName = intent.getStringExtra("brandName");
            brand_name.setText(brandName);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen fetches the categories and the first
        // goods page again; nothing is requested while shopId is 0 or below. The puts overwrite
        // only the shop and brand keys, so sort and category keys left in params by an earlier
        // search are sent again.
        if (shopId > 0) {
            presenter.reqShopClsInfo(shopId);
            params.put("brandIds",brandId);
            params.put("shopId",shopId);
            presenter.reqSearchGood(params, false);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg is the name of the finished request. An empty result shows the no_search view
        // instead of the grid, and the grid is set up only once at least one item has arrived.
        if ("reqSearchGood".equals(arg)) {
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
        } else if ("reqShopClsInfo".equals(arg)) {
            List<ShopBrandBean> shopList = presenter.model.getShopClsList();
            // A null or empty category list leaves the drawer's list as it was.
            if (shopList != null && shopList.size() >= 1) {
                initClsData(shopList);
            }
        }
    }

    public void initGoodsInfo() {
        // The first call creates the adapter, the two-column grid and the end-of-list listener.
        // Later calls only notify the adapter, because update has already refilled the list it
        // holds.
        if (null == shopGoodsAdapter) {
            shopGoodsAdapter = new ShopCustomGoodsAdapter(this,list);
            goods_info.setLayoutManager(new GridLayoutManager(this, 2));
            goods_info.setAdapter(shopGoodsAdapter);

            goods_info.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The cast works because GridLayoutManager extends LinearLayoutManager. More
                    // goods are requested when scrolling stops with the last item fully in view;
                    // with 10 items, position 9 must be completely visible. This request passes
                    // true where the other searches pass false.
                    LinearLayoutManager layoutManager=(LinearLayoutManager)recyclerView.getLayoutManager();
                    if(newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition()==layoutManager.getItemCount()-1){
                        presenter.reqSearchGood(params, true);
                    }
                }
            });

        } else {
            shopGoodsAdapter.notifyDataSetChanged();
        }
    }


    public void initClsData(List<ShopBrandBean> dataList) {

        // Builds a new three-column staggered grid and a new adapter on each call; fillParamsObj
        // and reset use whichever adapter was set last.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        cls_view.setLayoutManager(manager);

        chooseClsAdapter = new PersonalCustomAdapter(this, dataList);

        cls_view.setHasFixedSize(true);
        cls_view.setAdapter(chooseClsAdapter);

    }


    /**
     * 销量排序
     */
    @OnClick(R.id.ll_sales_volume)
    public void setSalesVolume() {
        // Sales and popularity sorts exclude each other, so the popularity label and arrows go
        // back to the unselected look first.
        default_choose.setTextColor(Color.parseColor("#666666"));
        tv_popularity.setTextColor(Color.parseColor("#ff666666"));
        img_popularity_up.setImageResource(R.mipmap.icon_unselected_top);
        img_popularity_down.setImageResource(R.mipmap.icon_unselected_bottom);

        // The order of these two checks matters: a repeat click advances sortWay, while switching
        // from another sort starts at 1. If they were swapped, the first click would set 1 and
        // then advance to 2. Three clicks on sales give sortWay 1 (up arrow), then 2 (down arrow),
        // then 3, which calls reset() and clears the sort.
        if (sortType == 1) {
            sortWay++;
        }
        if (sortType != 1) {
            sortType = 1;
            sortWay = 1;
        }

        tv_sales_volume.setTextColor(Color.parseColor("#ff2965ff"));
        // reset() sets this label back to the unselected color and sends its own search, so
        // returning here avoids a second request.
        if (sortWay > 2) {
            reset();
            return;
        }
        if (sortWay == 1) {
            img_sales_volume_up.setImageResource(R.mipmap.icon_selected_top);
            img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        }
        if (sortWay == 2) {
            img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
            img_sales_volume_down.setImageResource(R.mipmap.icon_selected_bottom);
        }
        // fillParamsObj builds a fresh map from the current fields, so the clear drops keys, such
        // as an old sort, that no longer apply.
        params.clear();
        params.putAll(fillParamsObj());
        presenter.reqSearchGood(params, false);
    }

    /**
     * 人气排序
     */
    @OnClick(R.id.ll_popularity)
    public void setPopularityVolume() {
        // Mirror of setSalesVolume for sortType 2, with the same three-click cycle of up arrow,
        // down arrow, then reset.
        default_choose.setTextColor(Color.parseColor("#666666"));
        tv_sales_volume.setTextColor(Color.parseColor("#ff666666"));
        img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
        img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        // As in setSalesVolume, the increment must be checked before the switch so that a first
        // click lands on sortWay 1.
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
        }
        if (sortWay == 1) {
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
     * Builds the search parameters from the current fields. Shop and brand are always included,
     * sortWay and sortType only while a sort is active, and categoryIdsInts only once the category
     * adapter exists. Entries whose isFlag is true are joined with commas, so flagged ids 3 and 7
     * give "3,7". With an adapter but nothing flagged, the key is sent as an empty string.
     */
    private Map<String, Object> fillParamsObj() {
        Map<String, Object> params = new HashMap<>();

        params.put("shopId", shopId);
        params.put("brandIds",brandId);

        if (sortType > 0) {
            params.put("sortWay", sortWay);
            params.put("sortType", sortType);
        }

        if (chooseClsAdapter != null) {
            StringBuilder clss = new StringBuilder();
            List<ShopBrandBean> listData = chooseClsAdapter.getDataLists();
            if (listData != null) {
                for (ShopBrandBean data : listData) {
                    if (data.isFlag()) {
                        // contentEquals with "" is true only while the builder is still empty, so
                        // only the first id is added without a leading comma.
                        if ("".contentEquals(clss)) {
                            clss.append(data.getCategoryId());
                        } else {
                            clss.append(",").append(data.getCategoryId());
                        }
                    }
                }
            }
            params.put("categoryIdsInts", clss.toString());
        }
        return params;
    }

    /**
     * Bound to both the default sort label and the drawer's reset button. It clears the sort state
     * and restores every sort label and arrow. It calls setNewData on the category adapter before
     * fillParamsObj reads its flags, then closes the drawer and searches again.
     */
    @OnClick({R.id.default_choose, R.id.shop_xs_reset})
    public void reset() {
        default_choose.setTextColor(Color.parseColor("#ff2965ff"));

        if (null != chooseClsAdapter) {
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
        drawerLayout.closeDrawers();
        presenter.reqSearchGood(params, false);
    }

    /**
     * 点击筛选
     */
    @OnClick(R.id.rl_xs)
    public void clickXs(){
        // The drawer is unlocked before it is opened, so it answers both this open call and user
        // swipes from the end side.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerLayout.setMinimumWidth(300);
        drawerLayout.openDrawer(Gravity.END);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_shop_brand_detail;
    }

    @OnClick(R.id.shop_xs_confirm)
    public void confirm() {
        // Applies the drawer's choices as they stand: it keeps the current sort, rebuilds params
        // with the flagged categories, closes the drawer and searches.
        params.clear();
        params.putAll(fillParamsObj());
        drawerLayout.closeDrawers();
        presenter.reqSearchGood(params, false);
    }

    @OnClick(R.id.back)
    public void comeBack() {
        goBack();
    }
}
