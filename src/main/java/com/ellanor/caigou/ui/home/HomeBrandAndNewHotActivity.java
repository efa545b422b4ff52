/*
 * Shows one of two goods listings, picked by the intent's "type" extra (1 or 2), and lets the user
 * sort and filter it. initData reads the extras, fires the first presenter requests and hooks
 * paging to the scroll view. The presenter's model reports back through update, keyed by
 * request-name strings, and those replies fill the shared goods list and the brand and category
 * grids. Sort clicks, drawer confirm and reset all go through getData, which rebuilds the shared
 * params map from the current sort state and the adapters' flagged items. The loading flag blocks
 * those clicks until update handles a goods-list reply.
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CustomBrandAdapter;
import com.ellanor.caigou.adapter.CustomBrandGoodsAdapter;
import com.ellanor.caigou.adapter.PersonalCustomAdapter;
import com.ellanor.caigou.adapter.ShopCustomGoodsAdapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.BrandGoodActivityBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.JPushResponseBean;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.model.api.ShopListBrandBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.search.HomeSearchActivity;
import com.ellanor.caigou.ui.widget.swipe.ObservableScrollView;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.JPushUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class HomeBrandAndNewHotActivity extends BaseLangActivity<SearchPresenter> {
    @BindView(R.id.sv)
    ObservableScrollView scrollView;
    @BindView(R.id.ldl_dl)
    public DrawerLayout drawerLayout;
    @BindView(R.id.rl_xs)
    LinearLayout rl_xs; //右侧边的侧滑
    @BindView(R.id.ll_sales_volume)
    LinearLayout ll_sales_volume; //销量
    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume; //销量
    @BindView(R.id.img_sales_volume_up)
    ImageView img_sales_volume_up; //销量升
    @BindView(R.id.img_sales_volume_down)
    ImageView img_sales_volume_down; //销量降
    @BindView(R.id.ll_popularity)
    LinearLayout ll_popularity; //人气
    @BindView(R.id.tv_popularity)
    TextView tv_popularity; //人气
    @BindView(R.id.img_popularity_up)
    ImageView img_popularity_up; //人气升
    @BindView(R.id.img_popularity_down)
    ImageView img_popularity_down; //人气降
    /**
     * Milliseconds left before start, as read by the handler. Each tick shows the value split into
     * day, hour, minute and second, then lowers it by 1000.
     */
    private Long countDonw;
    @BindView(R.id.rt_start_day)
    TextView rt_start_day;
    @BindView(R.id.rt_start_hour)
    TextView rt_start_hour;
    @BindView(R.id.rt_start_minute)
    TextView rt_start_minute;
    @BindView(R.id.rt_start_second)
    TextView rt_start_second;
    @BindView(R.id.rr_count_down)
    RelativeLayout rr_count_down;
    @BindView(R.id.goods_bg)
    ImageView goods_bg;

    @BindView(R.id.shop_xs_reset)
    TextView shop_xs_reset; //重置
    @BindView(R.id.shop_xs_confirm)
    TextView shop_xs_confirm; //确定
    @BindView(R.id.brand_view)
    RecyclerView brand_view; //品牌
    @BindView(R.id.cls_view)
    RecyclerView cls_view; //分类
    @BindView(R.id.content_good_view)
    SwipeRecyclerView content_good_view; //内容数据
    private View footView;
    private CustomBrandAdapter chooseBannerAdapter;//品牌
    private PersonalCustomAdapter chooseClsAdapter;//分类
    /**
     * Either 1 or 2 from the intent. It picks the presenter calls in initData and getData, the
     * title, and which goods adapter update builds. Any other value sends no goods request at all.
     */
    private int type = 1;
    /**
     * Defaults to 0 and is replaced by a push message's data id when one is present. Only type 1
     * sends it to the presenter.
     */
    private Long throughTrainId = 0L;
    private String superIntegralMultiples;
    /**
     * Set by the click handlers before a filtered request and cleared in update when a goods-list
     * reply arrives, including an empty one. While it is true, the sort, confirm and reset clicks
     * return at once.
     */
    private boolean loading = false;
    private int sortType = 0; //排序方式，1:销量，2:人气
    /**
     * Repeated clicks cycle these values. Switching to a sort type starts at sortWay 1, the next
     * click on the same type gives 2, and a third click exceeds 2 and calls reset.
     */
    private int sortWay = 0; //排序方式，0：默认，1：升序,2:降序
    @BindView(R.id.default_choose)
    TextView default_choose;
    /**
     * Request parameters reused for every goods request. getData clears and refills the map, so
     * filters from an earlier request never carry over.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * One backing list handed to whichever goods adapter is built. Appending pages here and
     * calling notifyDataSetChanged is therefore enough to refresh the view.
     */
    private List<GoodBean> brandGoodsBan = new ArrayList<>();
    private CustomBrandGoodsAdapter homeBrandZTCAdapter;
    private ShopCustomGoodsAdapter hotBrandZTCAdapter;

    /**
     * Handles only message 0. While countDonw is positive, it shows the split time, subtracts one
     * second and posts itself again after 1000 ms. Starting from 3000, it shows 3000, 2000 and
     * 1000, then stops when the value reaches 0.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
           if(msg.what == 0){
               if(countDonw!=null && countDonw >0){
                   setTimeInfo("距开始",CGUtil.getCountdown2Day(countDonw),
                           CGUtil.getCountdown2Hour(countDonw),
                           CGUtil.getCountdown2Minute(countDonw),
                           CGUtil.getCountdown2second(countDonw));
                   countDonw = countDonw-1000;
                    handler.sendEmptyMessageDelayed(0,1000);
               }

           }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_brand_and_new_hot;
    }

    @Override
    public void initView() {
        footView = LayoutInflater.from(this).inflate(R.layout.layout_personal_shop, null, false);
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to type 1 and id 0.
            type = intent.getIntExtra("type", 1);
            throughTrainId = intent.getLongExtra("throughTrainId", 0);
            superIntegralMultiples = intent.getStringExtra("superIntegralMultiples");
            //极光消息推送点击跳转
            JPushResponseBean jpushBean = JPushUtils.getJpUriToBean(intent);
            // An intent opened from a push overrides the id from the extras, but only when the
            // push carries a data id.
            if (jpushBean != null) {
                if (jpushBean.getDataId() != null) {
                    throughTrainId = jpushBean.getDataId();
                }
            }
        }
        // Type 1 sends the id as its only parameter, asks for categories and activity info, and
        // hides the countdown box with GONE. Type 2 sends an empty map, loads a background with
        // argument 2, and keeps the countdown box's space while making it invisible.
        if (type == 1) {
            // 品牌直通车
            params.put("throughTrainId", throughTrainId);
            presenter.reqBrandGoodList(params, false);
            presenter.reqBrandGoodCls(throughTrainId);
            rr_count_down.setVisibility(View.GONE);
            presenter.reqBrandGoodTimeInfo(throughTrainId);
            content_good_view.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        if (type == 2) {
            // 新品热销
            presenter.reqHotGoodList(params, false);
            presenter.reqHotGoodCls();
            presenter.reqHotGoodBg(2);
            rr_count_down.setVisibility(View.INVISIBLE);
            content_good_view.setBackgroundColor(Color.TRANSPARENT);

        }

        initTitle();
        // Pages the outer scroll view. scrollY equals child height minus viewport height only at
        // the very bottom: a 3000 px child in a 1200 px view triggers at 1800. The next page is
        // requested only while the last goods page reports that more exist.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == ((v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))) {
                    if (!presenter.model.getHomeBrandGoodsList().isHasNextPage()) {
                        return;
                    }
                    getData(true);
                }
            }
        });

    }

    @Override
    public void update(Observable o, Object arg) {
        // Goods replies for both types arrive under this key. Page 1 replaces the list and later
        // pages append to it; then the adapter for the current type is built or refreshed.
        if ("reqBrandGoodList".equals(arg)) {
            BasePage<GoodBean> result = presenter.model.getHomeBrandGoodsList();
            // A missing reply still clears loading, so the filter controls are not left blocked.
            if (result == null || result.getList() == null) {
                loading = false;
                return;
            }
            if (result.getPageNum() == 1) {
                brandGoodsBan.clear();
            }
            brandGoodsBan.addAll(result.getList());
            if (type == 2) {
                initHotContentData();
            } else {
                initContentData();
            }
            loading = false;
        } else if ("reqBrandGoodCls".equals(arg)) {
            // Brand and category lists arrive together. Each non-null list gets a fresh adapter
            // through its init method.
            ShopListBrandBean result = presenter.model.getShopListBrandBean();
            if (result == null) {
                return;
            }
            if (result.getBrands() != null) {
                initBrandsData(result.getBrands());
            }
            if (result.getCategorys() != null) {
                initClsData(result.getCategorys());
            }
        } else if ("reqHotGoodBg".equals(arg)) {
            // Background image for type 2. An empty or null url leaves the current image in place.
            String url = presenter.model.getAppUrl();
            if (StringUtils.isNotEmpty(url)) {
                ImageLoadUtils.doLoadImageUrl(goods_bg, url);
            }
        }else if ("reqBrandGoodTimeInfo".equals(arg)) {
            // Activity info for type 1. Only its app image url is used here, loaded into the same
            // background view as type 2.
            BrandGoodActivityBean result = presenter.model.getBrandGoodActivityBean();
            if (result == null) {
                return;
            }
            if (StringUtils.isNotEmpty(result.getAppImgUrl())) {
                ImageLoadUtils.doLoadImageUrl(goods_bg, result.getAppImgUrl());
            }
        }
    }

    private void initTitle() {
        initTitleBar(true, type == 2 ? "新品热销" : "品牌直通车",
                R.mipmap.icon_title_search, v -> {
                    Intent intent = new Intent(this, HomeSearchActivity.class);
                    ActivityUtil.getInstance().start(this,intent);
                });
    }

    /**
     * 品牌直通车内容
     */
    private void initContentData(){
        // The adapter, linear layout and paging listener are set up once, on the first reply.
        // Later replies only notify, because the adapter already holds brandGoodsBan. Nested
        // scrolling is off, so the outer scroll view does the scrolling.
        if (homeBrandZTCAdapter == null) {
            homeBrandZTCAdapter = new CustomBrandGoodsAdapter(this, brandGoodsBan, 1);
            content_good_view.setLayoutManager(new LinearLayoutManager(this));
            content_good_view.setHasFixedSize(true);
            content_good_view.setNestedScrollingEnabled(false);
            content_good_view.setAdapter(homeBrandZTCAdapter);
            // A second paging path. When scrolling stops with the last item fully visible, the
            // next page is requested if the model reports one.
            content_good_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //加载跟多数据
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //判断是否停止并且滚动到底部
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                            if (!presenter.model.getHomeBrandGoodsList().isHasNextPage()) {
                                return;
                            }
                            getData(true);
                        }
                    }
                }
            });
        } else {
            homeBrandZTCAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 热销商品数据
     */
    private void initHotContentData(){
        // Same setup as the type 1 list, but with a two-column grid and a different adapter.
        if (hotBrandZTCAdapter == null) {
            hotBrandZTCAdapter = new ShopCustomGoodsAdapter(this, brandGoodsBan, 2);
            content_good_view.setLayoutManager(new GridLayoutManager(this, 2));
            content_good_view.setHasFixedSize(true);
            content_good_view.setNestedScrollingEnabled(false);
            content_good_view.setAdapter(hotBrandZTCAdapter);
            content_good_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The cast holds because GridLayoutManager extends LinearLayoutManager. The
                    // paging check reads the same model page that update fills for both types.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //加载跟多数据
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //判断是否停止并且滚动到底部
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                            if (!presenter.model.getHomeBrandGoodsList().isHasNextPage()) {
                                return;
                            }
                            getData(true);
                        }
                    }
                }
            });
        } else {
            hotBrandZTCAdapter.notifyDataSetChanged();
        }
    }

    //销量点击
    @OnClick(R.id.ll_sales_volume)
    public void setSalesVolume() {
        // Ignored while a request is in flight. Popularity styling is cleared first. From any
        // other sort, this click becomes sales with sortWay 1 (ascending arrow); a second click
        // gives sortWay 2 and a third gives 3, which hands off to reset.
        if (loading) {
            return;
        }
        default_choose.setTextColor(Color.parseColor("#666666"));
        tv_popularity.setTextColor(Color.parseColor("#ff666666"));
        img_popularity_up.setImageResource(R.mipmap.icon_unselected_top);
        img_popularity_down.setImageResource(R.mipmap.icon_unselected_bottom);
        // The increment must come before sortType changes. Otherwise, switching from popularity
        // would bump sortWay straight to 2.
        if (this.sortType == 1) {
            this.sortWay++;
        }
        if (this.sortType != 1) {
            this.sortType = 1;
            this.sortWay = 1;
        }
        tv_sales_volume.setTextColor(Color.parseColor("#ff2965ff"));
        // reset does its own styling and request, so this handler returns without fetching.
        // reset's loading check passes because loading was false on entry.
        if (this.sortWay > 2) {
            this.reset();
            return;
        } else if (this.sortWay == 1) {
            img_sales_volume_up.setImageResource(R.mipmap.icon_selected_top);
            img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        }
        if (this.sortWay == 2) {
            img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
            img_sales_volume_down.setImageResource(R.mipmap.icon_selected_bottom);
        }
        // Blocks further sort and filter clicks until update handles the reply.
        loading = true;
        getData(false);
    }

    //初始化品牌
    public void initBrandsData(List<ShopBrandBean> dataLists) {
        // With more than six brands, one extra bean with showType 1 and an empty name is appended
        // to the list passed in, so seven brands become eight entries. Six or fewer brands are
        // shown as they are.
        if(dataLists!=null && dataLists.size()>6){
            ShopBrandBean bean = new ShopBrandBean();
            bean.setShowType(1);
            bean.setBrandName("");
            dataLists.add(bean);
        }
        // Three-column vertical staggered grid. The new adapter replaces any earlier one, and
        // fillParamsObj reads the flagged brands from it.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        brand_view.setLayoutManager(layoutManager);
        chooseBannerAdapter = new CustomBrandAdapter(this, dataLists);
        brand_view.setHasFixedSize(true);
        brand_view.setAdapter(chooseBannerAdapter);
    }

    //初始化分类
    public void initClsData(List<ShopBrandBean> dataLists) {
        // Same rule as for brands, but the extra entry gets an empty category name.
        if(dataLists!=null && dataLists.size()>6){
            ShopBrandBean bean = new ShopBrandBean();
            bean.setShowType(1);
            bean.setCategoryName("");
            dataLists.add(bean);
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        cls_view.setLayoutManager(layoutManager);
        chooseClsAdapter = new PersonalCustomAdapter(this, dataLists);
        cls_view.setHasFixedSize(true);
        cls_view.setAdapter(chooseClsAdapter);
    }

    //人气点击
    @OnClick(R.id.ll_popularity)
    public void setPopularityVolume() {
        // Mirrors setSalesVolume for sortType 2, with the roles of the sales and popularity views
        // swapped.
        if (loading) {
            return;
        }
        default_choose.setTextColor(Color.parseColor("#666666"));
        tv_sales_volume.setTextColor(Color.parseColor("#ff666666"));
        img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
        img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        if (this.sortType == 2) {
            this.sortWay++;
        }
        if (this.sortType != 2) {
            this.sortType = 2;
            this.sortWay = 1;
        }
        tv_popularity.setTextColor(Color.parseColor("#ff2965ff"));
        if (this.sortWay > 2) {
            this.reset();
            return;
        } else if (this.sortWay == 1) {
            img_popularity_up.setImageResource(R.mipmap.icon_selected_top);
            img_popularity_down.setImageResource(R.mipmap.icon_unselected_bottom);
        }
        if (this.sortWay == 2) {
            img_popularity_up.setImageResource(R.mipmap.icon_unselected_top);
            img_popularity_down.setImageResource(R.mipmap.icon_selected_bottom);
        }
        loading = true;
        getData(false);
    }

    //筛选参数
    private Map<String, Object> fillParamsObj(){
        Map<String, Object> params = new HashMap<>();
        // Builds a fresh map on each call. With sortType 0, no sort keys are sent. sortWay 1 is
        // sent as sortAsc 0, and sortWay 2 as sortAsc 1.
        if (sortType > 0) {
            //1升序，2降序
            params.put("sortAsc", sortWay == 1 ? 0 : 1);
            params.put("sortType", sortType); //1销量,2人气
        }
        //品牌IDS
        if (chooseBannerAdapter!=null) {
            // Joins the ids of flagged brands with commas, so flagged ids 5 and 9 give "5,9".
            // Checking that the builder is empty keeps a comma off the front. With none flagged,
            // an empty string is still sent under brandIds.
            StringBuilder sb = new StringBuilder();
            List<ShopBrandBean> list = chooseBannerAdapter.getDataLists();
            if (!list.isEmpty()) {
                for (ShopBrandBean bean : list) {
                    if (bean.isFlag()) {
                        if("".contentEquals(sb)){
                            sb.append(bean.getBrandId());
                        }else{
                            sb.append(",");
                            sb.append(bean.getBrandId());
                        }
                    }
                }
            }
            params.put("brandIds", sb.toString());
        }
        //分类IDS
        if (chooseClsAdapter!=null) {
            // Categories are joined the same way under categoryIdsInts; the loop is skipped when
            // the adapter's list is null.
            StringBuilder sb = new StringBuilder();
            List<ShopBrandBean> list = chooseClsAdapter.getDataLists();
            if (list != null) {
                for (ShopBrandBean bean : list) {
                    if (bean.isFlag()) {
                        if("".contentEquals(sb)){
                            sb.append(bean.getCategoryId());
                        }else{
                            sb.append(",");
                            sb.append(bean.getCategoryId());
                        }
                    }
                }
            }
            params.put("categoryIdsInts", sb.toString());
        }
        return params;
    }

    //品牌和分类确定
    @OnClick(R.id.shop_xs_confirm)
    public void confirm() {
        // Closes the drawer and re-requests with whatever brands and categories are flagged in the
        // adapters.
        if (loading) {
            return;
        }
        drawerLayout.closeDrawers();
        loading = true;
        getData(false);
    }

    //品牌和分类重置
    @OnClick({R.id.shop_xs_reset, R.id.default_choose})
    public void reset() {
        // Shared by the drawer's reset, the default label and a third click on either sort. It
        // clears adapter selections and sort state, restores the neutral arrows and highlights the
        // default label before refetching.
        if (loading) {
            return;
        }
        default_choose.setTextColor(Color.parseColor("#ff2965ff"));
        if (this.chooseBannerAdapter != null) {
            this.chooseBannerAdapter.setNewData();
        }
        if (this.chooseClsAdapter != null) {
            this.chooseClsAdapter.setNewData();
        }
        this.sortType = 0;
        this.sortWay = 0;
        tv_sales_volume.setTextColor(Color.parseColor("#ff666666"));
        img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
        img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        tv_popularity.setTextColor(Color.parseColor("#ff666666"));
        img_popularity_up.setImageResource(R.mipmap.icon_unselected_top);
        img_popularity_down.setImageResource(R.mipmap.icon_unselected_bottom);
        loading = true;
        getData(false);
    }

    //品牌
    @OnClick(R.id.rl_xs)
    public void clickXs() {
        // Unlocks the drawer before opening its end-side panel.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerLayout.setMinimumWidth(300);
        drawerLayout.openDrawer(Gravity.END);//打开右边侧滑窗
    }

    private void getData(boolean isLoadMore){
        // Rebuilds the shared map from fillParamsObj, which never includes the id, so type 1 adds
        // throughTrainId back on every call. isLoadMore goes straight to the presenter: true from
        // scroll paging, false from sort and filter changes.
        params.clear();
        //设置最新筛选条件
        params.putAll(fillParamsObj());
        if (type == 1) {
            // 品牌直通车
            params.put("throughTrainId", throughTrainId);
            presenter.reqBrandGoodList(params,isLoadMore);
        }

        if (type == 2) {
            // 新品热销
            presenter.reqHotGoodList(params,isLoadMore);
        }
    }

    /**
     * 设置倒计时
     * @param content
     * @param day
     * @param hour
     * @param minute
     * @param second
     */
    public void setTimeInfo(String content,String day,String hour,String minute,String second){
        // Writes the four countdown parts into their text views; the handler calls it once per
        // second.
        rt_start_day.setText(day);
        rt_start_hour.setText(hour);
        rt_start_minute.setText(minute);
        rt_start_second.setText(second );
    }
}
