/*
 * Shows a paged product list for the industrial-goods area, with sort and filter toggles in a
 * toolbar and brand and category grids in a side drawer. initData starts three presenter requests,
 * and the model reports back through update with a tag string that picks which list to refresh.
 * Each filter click changes the int flags, calls fillParams to rebuild the shared params map from
 * those flags and from the grid adapters' selected entries, then asks for the first page again.
 * The scroll listener reuses the same map with the append argument set, so fillParams has to run
 * before any query that should carry the current filters.
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CustomBrandAdapter;
import com.ellanor.caigou.adapter.PersonalCustomAdapter;
import com.ellanor.caigou.adapter.ShopStandingAdapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.search.HomeSearchActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * The presenter type fixed here is what gives update access to presenter.model and its list
 * getters.
 */
public class IndustrialZoneActivity extends BaseLangActivity<SearchPresenter> {

    /**
     * The filter drawer is opened from the end edge by clickXs and closed by confirm.
     */
    @BindView(R.id.ldl_dl)
    public DrawerLayout drawerLayout;

    @BindView(R.id.rl_xs)
    LinearLayout rl_xs;
    @BindView(R.id.default_choose)
    TextView default_choose;

    @BindView(R.id.cls_view)
    RecyclerView cls_view;
    @BindView(R.id.brand_view)
    RecyclerView brand_view;

    @BindView(R.id.shop_xs_reset)
    TextView shop_xs_reset;

    @BindView(R.id.shop_xs_confirm)
    TextView shop_xs_confirm;


    @BindView(R.id.goods_info)
    SwipeRecyclerView goods_info;

    @BindView(R.id.ll_sales_volume)
    LinearLayout ll_sales_volume;//销量
    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume;
    @BindView(R.id.img_sales_volume_up)
    ImageView img_sales_volume_up;
    @BindView(R.id.img_sales_volume_down)
    ImageView img_sales_volume_down;

    @BindView(R.id.ll_free_shipping)
    LinearLayout ll_free_shipping;//免运费
    @BindView(R.id.tv_free_shipping)
    TextView tv_free_shipping;
    @BindView(R.id.img_free_shipping)
    ImageView img_free_shipping;

    @BindView(R.id.ll_goods_stock)
    LinearLayout ll_goods_stock;//有库存
    @BindView(R.id.tv_goods_stock)
    TextView tv_goods_stock;
    @BindView(R.id.img_goods_stock)
    ImageView img_goods_stock;


    @BindView(R.id.ll_futures)
    LinearLayout ll_futures;//期货
    @BindView(R.id.tv_futures)
    TextView tv_futures;
    @BindView(R.id.img_futures)
    ImageView img_futures;

    /**
     * Every product query shares this map, and fillParams rebuilds it from scratch. It is still
     * empty for the first load in initData.
     */
    private Map<String, Object> params = new HashMap<>(); // 用于筛选请求参数
    /**
     * Stays null until the brand list arrives, and fillParams, reset and clickDefaultChoose skip
     * it until then.
     */
    CustomBrandAdapter chooseBannerAdapter; //品牌筛选
    /**
     * Stays null until the category list arrives, and is handled the same way as the brand
     * adapter.
     */
    PersonalCustomAdapter chooseClsAdapter; //分类筛选
    /**
     * This list is handed once to ShopStandingAdapter and afterwards refilled in place, so the
     * adapter keeps seeing the same list object.
     */
    private List<GoodBean> dataList = new ArrayList<>();
    ShopStandingAdapter shopStandingAdapter;
    /**
     * sortWay cycles through 0, 1 and 2, with 0 meaning no sort. The other three flags are 0 or 1
     * and are sent only when they are 1.
     */
    private int sortWay, freeShippingFlag, goodsStockFlag, futuresFlag; // 筛选参数

    @Override
    public int getLayoutId() {
        return R.layout.activity_industrial_zone;
    }

    @Override
    public void initView() {
        // The title bar's search icon opens HomeSearchActivity.
        initTitleBar(true, "工业品专区", R.mipmap.icon_title_search
                , v -> {
                    Intent intent = new Intent(this, HomeSearchActivity.class);
                    ActivityUtil.getInstance().start(this, intent);
                }
        );
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        // The first page is requested with an empty filter map; false is also what the filter
        // handlers pass, and only the scroll listener passes true.
        presenter.queryIndustrialZonew(params,false);
        // The brand and category lists come back through update under their own tags, and each one
        // builds its drawer grid.
        presenter.queryShopStandingAndIndustrialZoneBrand(2);
        presenter.reqShopStandingAndIndustrialZoneCls(2);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The tag must match the string the presenter's model reports for the product query; an
        // unmatched tag is ignored.
        if ("queryIndustrialZonew".equals(arg)) {
            BasePage shopStandingwList = presenter.model.getIndustrialZonewList();
            if (shopStandingwList != null && shopStandingwList.getList() != null) {
                // The shown items are replaced by the model's current page list, and a null page
                // or null list leaves the previous items on screen.
                dataList.clear();
                dataList.addAll(shopStandingwList.getList());
                // The first result creates the adapter, layout manager and scroll listener once.
                // Later results only notify, so the listener is never added twice.
                if (shopStandingAdapter == null) {
                    shopStandingAdapter = new ShopStandingAdapter(this, dataList);
                    goods_info.setLayoutManager(new LinearLayoutManager(this));
                    goods_info.setHasFixedSize(true);
                    goods_info.setNestedScrollingEnabled(false);
                    goods_info.setAdapter(shopStandingAdapter);
                    //滑到底部时加载更多
                    goods_info.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // This cast holds because the LinearLayoutManager is set just before
                            // the listener is attached.
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            // More is loaded only when scrolling stops, the last item is fully in
                            // view, and the page says a next one exists. The page is read from the
                            // model each time, so it is the latest result.
                            BasePage currentPage = presenter.model.getIndustrialZonewList();
                            // With 20 items, more is requested only when index 19 is the last
                            // fully visible one (20 - 1).
                            if (newState == RecyclerView.SCROLL_STATE_IDLE
                                    && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1
                                    && currentPage != null && currentPage.isHasNextPage()) {
                                // params is rebuilt from the current flags and grid selections so
                                // that the next page uses the same filters.
                                fillParams();
                                // 加载下一页
                                presenter.queryIndustrialZonew(params, true);
                            }
                        }
                    });
                } else {
                    shopStandingAdapter.notifyDataSetChanged();
                }
            }
        } else if ("queryShopStandingAndIndustrialZoneBrand".equals(arg)) { //品牌
            // The brand grid is built from the model's list, and a null or empty list leaves the
            // drawer grid unchanged.
            List<ShopBrandBean> shopStandingBrandList = presenter.model.getShopStandingBrandList();
            if (shopStandingBrandList == null || shopStandingBrandList.size() < 1) {
                return;
            }
            // A list of more than 6 entries gets one extra entry with showType 1 and an empty
            // name, added to the model's own list. For example, 7 brands become 8 grid items.
            if (shopStandingBrandList.size() > 6) {
                ShopBrandBean bean = new ShopBrandBean();
                bean.setShowType(1);
                bean.setBrandName("");
                shopStandingBrandList.add(bean);
            }
            // The grid has three vertical columns.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            brand_view.setLayoutManager(layoutManager);
            // A new adapter is created on every brand result, so any earlier selection state in
            // the old adapter is dropped.
            chooseBannerAdapter = new CustomBrandAdapter(this, shopStandingBrandList);
            brand_view.setHasFixedSize(true);
            brand_view.setAdapter(chooseBannerAdapter);
        } else if ("reqShopStandingAndIndustrialZoneCls".equals(arg)) { //类别
            // Categories follow the same path as brands but use PersonalCustomAdapter and
            // cls_view.
            List<ShopBrandBean> shopStandingClsList = presenter.model.getShopStandingClsList();
            if (shopStandingClsList == null || shopStandingClsList.size() < 1) {
                return;
            }
            if (shopStandingClsList.size() > 6) {
                ShopBrandBean bean = new ShopBrandBean();
                bean.setShowType(1);
                bean.setBrandName("");
                shopStandingClsList.add(bean);
            }
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            cls_view.setLayoutManager(layoutManager);
            chooseClsAdapter = new PersonalCustomAdapter(this, shopStandingClsList);
            cls_view.setHasFixedSize(true);
            cls_view.setAdapter(chooseClsAdapter);

        }
    }

    /**
     * 填充params用于请求
     */
    private void fillParams() {
        // Clearing first means a filter that has been switched off is left out of the next request
        // instead of keeping its old value.
        params.clear();
        // The sort key is sent only for 1 or 2.
        if (sortWay > 0)
            params.put("sortWay", sortWay);
        if (freeShippingFlag == 1)
            params.put("freeShippingFlag", freeShippingFlag);

        if (goodsStockFlag == 1)
            params.put("goodsStockFlag", goodsStockFlag);
        if (futuresFlag == 1)
            params.put("futuresFlag", futuresFlag);
        // The selected brand ids are joined with commas and the trailing comma is trimmed, so
        // selected ids 5 and 9 give "5,9". The key is put, even as an empty string, whenever the
        // adapter exists.
        String goodBanner="";//品牌
        if (chooseBannerAdapter != null) {
            StringBuilder sbBrand = new StringBuilder();
            List<ShopBrandBean> dataLists = chooseBannerAdapter.getDataLists();
            if (!dataLists.isEmpty()) {
                for (ShopBrandBean bean : dataLists) {
                    if (bean.isFlag()) {
                        sbBrand.append(bean.getBrandId()).append(",");
                    }
                }
            }
            goodBanner = sbBrand.toString();
            if (goodBanner.endsWith(",")) {
                goodBanner = goodBanner.substring(0, goodBanner.length() - 1);
            }
            params.put("goodBanner", goodBanner);
        }
        // Selected category ids are joined the same way, using categoryId, under the key goodCls.
        String goodCls="";
        if (chooseClsAdapter != null) { //分类
            StringBuilder sbCls = new StringBuilder();
            List<ShopBrandBean> dataLists = chooseClsAdapter.getDataLists();
            if (dataLists != null) {
                for (ShopBrandBean bean : dataLists) {
                    if (bean.isFlag()) {
                        sbCls.append(bean.getCategoryId()).append(",");
                    }
                }
            }
            goodCls = sbCls.toString();
            if (goodCls.endsWith(",")) {
                goodCls = goodCls.substring(0, goodCls.length() - 1);
            }
            params.put("goodCls", goodCls);
        }
        // 没有任何筛选条件时"默认"高亮，否则变为灰字
        if (sortWay == 0 && freeShippingFlag == 0 && goodsStockFlag==0 && futuresFlag == 0 && StringUtils.isEmpty(goodBanner) && StringUtils.isEmpty(goodCls))
            default_choose.setTextColor(Color.parseColor("#ff2965ff"));
        else
            default_choose.setTextColor(Color.parseColor("#666666"));
    }


    @OnClick(R.id.rl_xs)
    public void clickXs() { //筛选
        // The drawer is unlocked first so it can be opened and swiped, and then it opens from the
        // end edge.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerLayout.setMinimumWidth(300);
        drawerLayout.openDrawer(Gravity.END);
    }

    @OnClick(R.id.shop_xs_confirm)
    public void confirm() { //筛选确定
        // The grid selections are read before the drawer closes, and the first page is then
        // queried with them.
        fillParams();
        drawerLayout.closeDrawers();
        presenter.queryIndustrialZonew(params, false);
    }


    @OnClick(R.id.ll_sales_volume)
    public void setSalesVolume() { //销量
        // Each tap moves the sort state one step: 0 to 1 shows the up icon, 1 to 2 shows the down
        // icon, and 2 goes to 3, which wraps to 0 and greys both icons.
        sortWay++;
        if (sortWay > 2) {
            sortWay = 0;
            tv_sales_volume.setTextColor(Color.parseColor("#ff666666"));
            img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
            img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        }
        if (sortWay == 1) {
            tv_sales_volume.setTextColor(Color.parseColor("#ff2965ff"));
            img_sales_volume_up.setImageResource(R.mipmap.icon_selected_top);
            img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        }
        if (sortWay == 2) {
            tv_sales_volume.setTextColor(Color.parseColor("#ff2965ff"));
            img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
            img_sales_volume_down.setImageResource(R.mipmap.icon_selected_bottom);
        }
        // The changed sort goes into params and the list restarts from the first page.
        fillParams();
        presenter.queryIndustrialZonew(params, false);
    }

    @OnClick(R.id.default_choose)
    public void clickDefaultChoose() { //默认筛选
        // This sets the highlight colour right away. fillParams sets it again after all state is
        // cleared, and it chooses the highlight colour only when no sort, flag, brand or category
        // remains.
        default_choose.setTextColor(Color.parseColor("#ff2965ff"));
        // setNewData is called before fillParams, so the brand and category ids it collects
        // reflect the adapters' state after that call.
        if (chooseBannerAdapter != null)
            chooseBannerAdapter.setNewData();
        if (chooseClsAdapter != null)
            chooseClsAdapter.setNewData();
        // The sort state and the three toggle flags go back to 0, and their labels and icons
        // return to the grey, unselected look.
        sortWay = 0;
        tv_sales_volume.setTextColor(Color.parseColor("#ff666666"));
        img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
        img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        freeShippingFlag = 0;
        tv_free_shipping.setTextColor(Color.parseColor("#ff666666"));
        img_free_shipping.setImageResource(R.mipmap.icon_select2);
        goodsStockFlag = 0;
        tv_goods_stock.setTextColor(Color.parseColor("#ff666666"));
        img_goods_stock.setImageResource(R.mipmap.icon_select2);
        futuresFlag = 0;
        tv_futures.setTextColor(Color.parseColor("#ff666666"));
        img_futures.setImageResource(R.mipmap.icon_select2);
        // The list is queried again from the first page with the cleared state.
        fillParams();
        presenter.queryIndustrialZonew(params, false);
    }

    @OnClick(R.id.ll_free_shipping)
    public void chooseFreeShipping() { //免运费
        // The label and icon are set from the old value before the toggle. Going 0 to 1 shows the
        // highlight colour and selected icon, and going 1 to 0 shows grey and the unselected icon.
        if (freeShippingFlag == 0) {
            tv_free_shipping.setTextColor(Color.parseColor("#ff2965ff"));
            img_free_shipping.setImageResource(R.mipmap.icon_selected2);
        }
        if (freeShippingFlag == 1) {
            tv_free_shipping.setTextColor(Color.parseColor("#ff666666"));
            img_free_shipping.setImageResource(R.mipmap.icon_select2);
        }
        // The flag is incremented and then wrapped, so it stays within 0 and 1.
        freeShippingFlag++;
        if (freeShippingFlag > 1) {
            freeShippingFlag = 0;
        }
        fillParams();
        presenter.queryIndustrialZonew(params, false);
    }

    @OnClick(R.id.ll_goods_stock)
    public void chooseGoodsStock() { //有库存
        // This toggle works like free shipping, using goodsStockFlag and its own label and icon.
        if (goodsStockFlag == 0) {
            tv_goods_stock.setTextColor(Color.parseColor("#ff2965ff"));
            img_goods_stock.setImageResource(R.mipmap.icon_selected2);
        }
        if (goodsStockFlag == 1) {
            tv_goods_stock.setTextColor(Color.parseColor("#ff666666"));
            img_goods_stock.setImageResource(R.mipmap.icon_select2);
        }
        goodsStockFlag++;
        if (goodsStockFlag > 1) {
            goodsStockFlag = 0;
        }
        fillParams();
        presenter.queryIndustrialZonew(params, false);
    }

    @OnClick(R.id.ll_futures)
    public void chooseFutures() { //期货
        // This toggle works like free shipping, using futuresFlag and its own label and icon.
        if (futuresFlag == 0) {
            tv_futures.setTextColor(Color.parseColor("#ff2965ff"));
            img_futures.setImageResource(R.mipmap.icon_selected2);
        }
        if (futuresFlag == 1) {
            tv_futures.setTextColor(Color.parseColor("#ff666666"));
            img_futures.setImageResource(R.mipmap.icon_select2);
        }
        futuresFlag++;
        if (futuresFlag > 1) {
            futuresFlag = 0;
        }
        fillParams();
        presenter.queryIndustrialZonew(params, false);
    }

    @OnClick(R.id.shop_xs_reset)
    public void reset() { //筛选重置
        // Only the grid adapters are touched here: no query is sent and the flags are left as they
        // are. The change takes effect at the next fillParams, for example on confirm.
        if (chooseBannerAdapter != null)
            chooseBannerAdapter.setNewData();
        if (chooseClsAdapter != null)
            chooseClsAdapter.setNewData();
    }


}
