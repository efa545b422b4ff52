/*
 * Builds the home screen: two image banners, a message badge, a "new hot goods" list, a row of
 * switchable tabs that share one data area, and a pager of brand goods. Each refresh fires
 * MainPresenter requests. Each reply comes back through update with the request name as arg, which
 * reads presenter.model and fills the matching views. chooseShowPointer is the shared state: a tab
 * click sets it, and setHomeLineLook restyles the tabs and sends that tab's request, whose reply
 * later refills dataLayout or layoutBrandCartInfo. onStart and pull-to-refresh both go through
 * refreshData, and the activity banner is gated by clickNum.
 */
package com.ellanor.caigou.ui.home;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.widget.CustomViewPager;
import com.ellanor.caigou.GlideImageFilletLoader;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ActivityShopAdapter;
import com.ellanor.caigou.adapter.CustomBrandGoodsAdapter;
import com.ellanor.caigou.adapter.HomeBrandCartAdapter;
import com.ellanor.caigou.adapter.HomeGoldShopAdapter;
import com.ellanor.caigou.adapter.IntegralGoodsAdapter;
import com.ellanor.caigou.adapter.ShopStandingAdapter;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.model.ActivityShopModel;
import com.ellanor.caigou.model.MainModel;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.model.api.ActivityShopBean;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.BrandBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodsInfoBean;
import com.ellanor.caigou.model.api.HomeBannerBean;
import com.ellanor.caigou.model.api.HomeBrandCartBean;
import com.ellanor.caigou.model.api.HomeTabShowBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.presenter.MainPresenter;
import com.ellanor.caigou.ui.activity.IndexActivity;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.integral.SearchIntegralGoodActivity;
import com.ellanor.caigou.ui.integral.UserIntegralActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.mine.MyZqActivity;
import com.ellanor.caigou.ui.search.HomeSearchActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.svip.UserVipCenterActivity;
import com.ellanor.caigou.ui.web.H5UrlActivity;
import com.ellanor.caigou.ui.web.ShareUserInfoWebActivity;
import com.ellanor.caigou.ui.widget.TypePageAdapter;
import com.ellanor.caigou.ui.widget.swipe.ObservableScrollView;
import com.ellanor.caigou.ui.widget.swipe.RefreshLayout;
import com.ellanor.caigou.util.CGJumpUtil;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.imageoper.ImageWorker;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * Observer-style view: the presenter loads data into its model and then calls update with a string
 * naming the finished request, so every request below has a matching branch in update.
 */
public class HomeFragment extends BaseLangFragment<MainPresenter> implements View.OnClickListener {
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.activity_banner)
    Banner activity_banner;

    // Banner 底层颜色控制
    @BindView(R.id.banner_bg)
    RelativeLayout banner_bg;
    @BindView(R.id.banner_bottom_img)
    ImageView banner_bottom_img;

    /**
     * Shared by both banners: initHomeBanner and initHomeActivityBanner each clear and refill this
     * list before handing it to setImages.
     */
    private List<String> imageUrl = new ArrayList<String>();
    /**
     * Gets one empty string appended for each image every time either banner is filled, and is
     * passed as the banner titles.
     */
    public  List<String> bannerName = new ArrayList<String>();
    /**
     * Indexed by page position in the page-change and click listeners, so its order must match the
     * order the URLs were added to imageUrl.
     */
    private List<HomeBannerBean> homeBannerBeans;

    /**
     * Rotation of the loading icon in the refresh header; started on pull, stopped on reset and
     * again 3 seconds after any update callback.
     */
    private ObjectAnimator animator;
    @BindView(R.id.sw_refresh)
    RefreshLayout sw_refresh;

    /**
     * Activity banner items; clicks on activity_banner look up their target here by position.
     */
    private List<HomeBannerBean> homeActivityBannerBeans;

    @BindView(R.id.edit_search)
    LinearLayout edit_search;
    @BindView(R.id.sv)
    ObservableScrollView scrollView;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.show_ll_top)
    LinearLayout show_ll_top;
    @BindView(R.id.toTopBtn)
    ImageView toTopBtn;

    // 消息通知数量
    @BindView(R.id.messageIv)
    ImageView messageIv;
    @BindView(R.id.unmsg)
    TextView unmsg;

    @BindView(R.id.unmsg2)
    TextView unmsg2;

    @BindView(R.id.brand_good_content)
    CustomViewPager brand_good_content;
    @BindView(R.id.brand_tab)
    TabLayout brand_tab;
    @BindView(R.id.status_bar)
    View status_bar;
    /**
     * Last result of getActivityInfo; its id selects which activity's shops are requested while
     * tab 0 is selected.
     */
    ActivityBean activityBean;
    @BindView(R.id.ll_clazz_choose)
    LinearLayout ll_clazz_choose;

    // tab 点击事件
    @BindView(R.id.layoutIntegralShop)
    LinearLayout layoutIntegralShop; // 积分超市
    @BindView(R.id.layout18View)
    LinearLayout layout18View;// 18 节
    @BindView(R.id.layout18View2)
    LinearLayout layout18View2;// 18 节
    @BindView(R.id.home18Tab)
    TextView home18Tab;// 18节 文字
    @BindView(R.id.home18Tab2)
    TextView home18Tab2;// 18节 文字
    @BindView(R.id.layoutBrandCart)
    LinearLayout layoutBrandCart; // 新品直通车
    @BindView(R.id.layoutGoldShop)
    LinearLayout layoutGoldShop; // 金牌商铺
    @BindView(R.id.textIntegralShop)
    TextView textIntegralShop;
    @BindView(R.id.textBrandCart)
    TextView textBrandCart;
    @BindView(R.id.textGoldShop)
    TextView textGoldShop;

    // 首页选中文字 样式
    @BindView(R.id.textShopActivity)
    TextView textShopActivity;// 商铺活动
    @BindView(R.id.textIndustrialZone)
    TextView textIndustrialZone;// 产业带
    @BindView(R.id.layoutShopActivity)
    LinearLayout layoutShopActivity;// 商铺活动
    @BindView(R.id.layoutIndustrialZone)
    LinearLayout layoutIndustrialZone;// 产业带

    @BindView(R.id.layoutShowMore)
    LinearLayout layoutShowMore;// 查看更多
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;

    // 新品热卖
    @BindView(R.id.new_good_layout)
    LinearLayout new_good_layout;
    @BindView(R.id.new_good_view)
    RecyclerView new_good_view;
    /**
     * Created on the first new-hot-goods reply and bound to newHotGoodsCart, which is then only
     * cleared and refilled so this adapter keeps seeing the same list.
     */
    private CustomBrandGoodsAdapter newHotGoodsAdapter;
    private List<GoodBean> newHotGoodsCart = new ArrayList<>();// 新品热卖供info
    /**
     * One-based page number sent to getHomeNewHotGoods; refreshData reuses it, so a refresh
     * reloads the current page rather than page 1.
     */
    private int newHotGoodNums = 1; // 当前页数
    /**
     * Set from total / 6 on each reply, e.g. total 20 gives 3 and total 5 gives 0;
     * refreshNewGoodData cycles the page number up to this value.
     */
    private int newHotGoodNumMax = 1; // 最大页数
    // 刷新按钮
    @BindView(R.id.refresh_new_hot_data)
    TextView refresh_new_hot_data;
    @BindView(R.id.refresh_new_hot_data_line)
    View refresh_new_hot_data_line;

    // 显示商品区
    @BindView(R.id.dataLayout)
    RecyclerView dataLayout;

    // 品牌直通车加入数据
    @BindView(R.id.layoutBrandCartInfo)
    LinearLayout layoutBrandCartInfo;
    /**
     * Holds only the last inflated row; the listeners built in initBrandGoodsInfo capture their
     * own local views instead of this field.
     */
    View child_layout;

    // 主数据领域
    @BindView(R.id.homeMainView)
    LinearLayout homeMainView;

    /**
     * Counts activity banner requests: onStart asks for the banner only while this is 0, and a
     * pull-to-refresh resets it to 0 and then requests, leaving it at 1.
     */
    public int clickNum=0;

    //首页底部品牌
    private List<BrandBean> brandBeanList = new ArrayList<>();
    /**
     * These six flags stay null until the first getHomeTabShowAndHide reply, which sets each one,
     * mapping a missing value to false.
     */
    Boolean showIntegral;//展示积分超市
    Boolean showGoldMedalShop;//展示金牌商铺
    Boolean showNewThroughTrain;//展示新品直通车
    Boolean showShopPromotion;//展示商品 促销区域
    Boolean showShopActivity;//展示商铺活动
    Boolean showIndustryGoods;//展示产业益点

    // 图片加载使用
    private Handler mHandler = new Handler();

    // 当前选中的 tab
    private int chooseShowPointer = 0;

    @Override
    public void initView() {
        // Inflated without a parent because the refresh layout adopts it as its header; the
        // animator targets its iv_loading child.
        View view = LayoutInflater.from(activity).inflate(R.layout.include_loading, null);
        animator = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_loading), "rotation", 0f, 360f);
        sw_refresh.setRefreshHeader(view);
        if (sw_refresh != null) {
            // A pull-to-refresh reloads everything refreshData covers and also forces a fresh
            // activity banner request by resetting clickNum first.
            sw_refresh.setRefreshListener2(new RefreshLayout.OnRefreshListener2() {
                @Override
                public void onRefreshing() {
                    refreshData();
                    clickNum = 0;
                    getActivityBanner();
                }

                @Override
                public void onPull() {
                    sw_refresh.startAnim(animator);
                }

                @Override
                public void onReset() {
                    sw_refresh.stopAnim(animator);
                }

                @Override
                public void onComplete() {

                }
            });
        }

        /**************      底部颜色控制   *******************/
        /* 底部banner的 color 更改 */
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        int this_width = dm.widthPixels;
        // 首页 banner 的长,宽比例 390 / 750
        int this_height = (int) (dm.density * 86) + (int) (this_width * 390.0f / 750.0f);
        ViewGroup.LayoutParams lp = banner_bg.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = this_height;
        // banner_bg's colour is changed later by the main banner's page listener, so this height
        // sets how much of the screen that colour covers.
        banner_bg.setLayoutParams(lp);

        /**************      底部颜色控制   *******************/
        initListener();
    }
    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this, activity, MainModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // The wait dialog is opened here; this method does not close it.
        activity.showWaitDialog();
        /* 底部图片更改 */
        WindowManager wm1 = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, used so the bottom image spans the full display.
        int this_width = wm1.getDefaultDisplay().getWidth();

        ViewGroup.LayoutParams layoutParams = banner_bottom_img.getLayoutParams();
        layoutParams.width = this_width;
        banner_bottom_img.setLayoutParams(layoutParams);

        // 获取 18 节标签
        presenter.getActivityInfo();

        // 保存 极光id
        Map<String, Object> params = new HashMap<>();
        // The stored push registration id is sent with type 1 so it is saved for this device.
        params.put("registrationId",PreferencesUtil.getString(activity,"APP_JPUSH_ID"));
        params.put("type",1);
        presenter.reqSaveJpushId(params);
        // 设置别名
        JPushInterface.setAlias(activity,1000,PreferencesUtil.getString(activity,"APP_JPUSH_ID"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen reloads banners, badge, new goods,
        // brands and tab flags.
        refreshData();
        // banner 轮播
        banner.startAutoPlay();
        // The activity banner is requested once, and again only after a pull-to-refresh.
        if(clickNum==0){
            getActivityBanner();
        }
    }

    /**
     * Sends five independent requests; each reply arrives separately in update under its own name,
     * and this code does not decide the order they finish in.
     */
    public void refreshData(){
        // banner数据
        presenter.reqHomeBanner();
        // 获取通讯数量
        presenter.reqNoticeNum();

        // 新品热卖
        presenter.getHomeNewHotGoods(newHotGoodNums);

        //首页底部brand
        presenter.reqBrandBeanList();

        //查询首页 tab 框架展示
        presenter.getHomeTabShowAndHide();
    }
    public void getActivityBanner(){
        // 节假日 轮播
        presenter.reqHomeActivityBanner();
        // Incremented after the request so onStart stops asking for the activity banner until a
        // refresh resets the count.
        clickNum++;
    }

    private void initListener() {
        /**************      滑动效果  *******************/
        scrollView.setOnScrollViewChangeListener((view, x, y, oldx, oldy) -> {
            // Past 22 px of scroll the pinned top bar replaces the inline search box; INVISIBLE
            // keeps the box's space so the layout does not jump.
            if (y > 22) {
                ll_top.setVisibility(View.VISIBLE);
                edit_search.setVisibility(View.INVISIBLE);
            } else {
                ll_top.setVisibility(View.INVISIBLE);
                edit_search.setVisibility(View.VISIBLE);
            }
            // The back-to-top button appears only after 1000 px of scroll and is GONE otherwise.
            if (y > 1000) {
                toTopBtn.setVisibility(View.VISIBLE);
            } else {
                toTopBtn.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void update(Observable o, Object arg) {
        // Runs for every reply, whatever its name, so any finished request ends the
        // pull-to-refresh state.
        sw_refresh.refreshComplete();
        // The header animation is stopped 3 seconds later on a new Handler for each reply.
        new Handler().postDelayed(() -> sw_refresh.stopAnim(animator), 3000);

        if ("reqHomeBanner".equals(arg)) {
            homeBannerBeans = presenter.model.getHomeBannerBeans();
            initHomeBanner();
        }else if("getBrandGoodsCart".equals(arg)){
            // brand商品品牌直通车
            initBrandGoodsInfo();
        }
        else if ("reqNoticeNum".equals(arg)) {
            Integer msgNum = presenter.model.getMsgNum();
            // Both badges are hidden first, so a count of zero leaves them hidden; only a positive
            // count shows them with its value.
            unmsg.setVisibility(View.INVISIBLE);
            unmsg2.setVisibility(View.INVISIBLE);
            if (msgNum > 0) {
                unmsg.setVisibility(View.VISIBLE);
                unmsg2.setVisibility(View.VISIBLE);
                unmsg.setText(msgNum.toString());
                unmsg2.setText(msgNum.toString());
            }
        } else if("reqHomeActivityBanner".equals(arg)){
            homeActivityBannerBeans = presenter.model.getHomeActivityBannerBeans();
            initHomeActivityBanner();
        }else if("getHomeNewHotGoods".equals(arg)){ // 首页 新品热卖
            BasePage<GoodBean> homeNewHotGoods = presenter.model.getNewHotGoods();
            // No data or a total of zero hides the whole section and returns before the list or
            // page count are touched.
            if (homeNewHotGoods == null || homeNewHotGoods.getTotal()==0){
                new_good_layout.setVisibility(View.GONE);
                return;
            }
            // Integer division into pages of six, e.g. total 13 gives 2; the refresh button
            // appears only when this exceeds 1, i.e. total of at least 12.
            newHotGoodNumMax = homeNewHotGoods.getTotal()/6;
            new_good_layout.setVisibility(View.VISIBLE);
            // The list is refilled in place so the adapter created in initNewGoodsInfo keeps
            // pointing at it.
            newHotGoodsCart.clear();
            newHotGoodsCart.addAll(homeNewHotGoods.getList());
            refresh_new_hot_data.setVisibility(View.GONE);
            refresh_new_hot_data_line.setVisibility(View.GONE);
            if(newHotGoodNumMax>1){
                refresh_new_hot_data.setVisibility(View.VISIBLE);
                refresh_new_hot_data_line.setVisibility(View.VISIBLE);
            }
            initNewGoodsInfo();
        }else if("reqBrandBeanList".equals(arg)){
            // 品牌商品 tab 更新
            List<BrandBean> brandBeans = presenter.model.getBrandBeanList();
            // An empty brand list returns early, leaving any existing tabs as they were.
            if (brandBeans == null || brandBeans.size() <1){
                return;
            }
            brandBeanList.clear();
            brandBeanList.addAll(brandBeans);
            initTabView();
        } else if ("reqGoldShopList".equals(arg)){
            // 具体数据选择展示
            List<ShopBean> shopBeans = presenter.model.getShopBeanList();
            // With no gold shops, dataLayout stays hidden as setHomeLineLook left it.
            if (shopBeans == null || shopBeans.size()==0){
                return;
            }
            HomeGoldShopAdapter homeGoldShopAdapter = new HomeGoldShopAdapter(activity,shopBeans);
            dataLayout.setLayoutManager(new LinearLayoutManager(activity));
            dataLayout.setHasFixedSize(true);
            dataLayout.setNestedScrollingEnabled(false);
            dataLayout.setAdapter(homeGoldShopAdapter);
            dataLayout.setVisibility(View.VISIBLE);
        }else if ("reqIntegralGoodInfo".equals(arg)){
            GoodsInfoBean info = presenter.model.getGoodsInfoBean();
            if (info == null){
                return;
            }
            IntegralGoodsAdapter integralGoodsAdapter = new IntegralGoodsAdapter(info.getIntegralGoodResult(),activity);
            // Integral goods are laid out two per row.
            dataLayout.setLayoutManager(new GridLayoutManager(activity,2));
            dataLayout.setHasFixedSize(true);
            dataLayout.setNestedScrollingEnabled(false);
            dataLayout.setAdapter(integralGoodsAdapter);
            dataLayout.setVisibility(View.VISIBLE);
        } else if ("getActivityInfo".equals(arg)){
            activityBean = presenter.model.getActivityBean();
            // Only the 18 tab (pointer 0) loads activity shops; if another tab is selected the
            // title is still updated below.
            if(chooseShowPointer == 0 && activityBean != null){
                presenter.getActivityShopList(activityBean.getId(), 0);
            }
            // Both 18 tab labels get the activity title, falling back to "18节" when the bean or
            // its title is missing.
            if(activityBean!=null&&StringUtils.isNotEmpty(activityBean.getTitle())){
                home18Tab.setText(activityBean.getTitle());
                home18Tab2.setText(activityBean.getTitle());
            }else {
                home18Tab.setText("18节");
                home18Tab2.setText("18节");
            }
        }else if("getActivityShopList".equals(arg)){
            List<ActivityShopBean> activityShopBeanList = presenter.model.getShops();
            if (activityShopBeanList==null){
                return;
            }
            //首页显示指定的条目数据
            if(activityShopBeanList.size() > 8){
                activityShopBeanList = activityShopBeanList.subList(0,8);
            }
            // Shops are shown two per row via getShopModelList; the 1 is passed through to the
            // adapter.
            ActivityShopAdapter activityShopAdapter = new ActivityShopAdapter(activity,getShopModelList(activityShopBeanList),1);
            dataLayout.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
            dataLayout.setHasFixedSize(true);
            dataLayout.setNestedScrollingEnabled(false);
            dataLayout.setAdapter(activityShopAdapter);
            dataLayout.setVisibility(View.VISIBLE);
        }else if("getHomeTabShowAndHide".equals(arg)){
            //获取首页 tab 框架展示，隐藏标致
            HomeTabShowBean homeTabShowBean = presenter.model.getHomeTabShowBean();
            // If none of the six flags is TRUE, or there is no reply, the whole tab area is hidden
            // and no tab is selected.
            if(homeTabShowBean == null || (!Boolean.TRUE.equals(homeTabShowBean.getShowGoldMedalShop())&&!Boolean.TRUE.equals(homeTabShowBean.getShowIndustryGoods())&&!Boolean.TRUE.equals(homeTabShowBean.getShowIntegral())&&!Boolean.TRUE.equals(homeTabShowBean.getShowNewThroughTrain())&&!Boolean.TRUE.equals(homeTabShowBean.getShowShopActivity())&&!Boolean.TRUE.equals(homeTabShowBean.getShowShopPromotion()))){
                homeMainView.setVisibility(View.GONE);
                return;
            }
            homeMainView.setVisibility(View.VISIBLE);
            //处理展示逻辑
            showIntegral = homeTabShowBean.getShowIntegral() != null ? homeTabShowBean.getShowIntegral() : false;
            showGoldMedalShop = homeTabShowBean.getShowGoldMedalShop() !=null ? homeTabShowBean.getShowGoldMedalShop() : false;
            showNewThroughTrain = homeTabShowBean.getShowNewThroughTrain() != null ? homeTabShowBean.getShowNewThroughTrain() : false;
            showShopPromotion = homeTabShowBean.getShowShopPromotion() != null ? homeTabShowBean.getShowShopPromotion() : false;
            showShopActivity = homeTabShowBean.getShowShopActivity() != null ? homeTabShowBean.getShowShopActivity() : false;
            showIndustryGoods = homeTabShowBean.getShowIndustryGoods() != null ? homeTabShowBean.getShowIndustryGoods() : false;
            setChooseTabIsLook(layoutGoldShop,showGoldMedalShop);
            setChooseTabIsLook(layoutIntegralShop,showIntegral);
            setChooseTabIsLook(layoutShopActivity,showShopActivity);
            setChooseTabIsLook(layoutIndustrialZone,showIndustryGoods);
            //18节特殊处理
            if(showShopPromotion && showNewThroughTrain){
                presenter.getActivityInfoToTab();
            }else{
                setChooseTabIsLook(layout18View,showShopPromotion);
                setChooseTabIsLook(layoutBrandCart,showNewThroughTrain);
                setChooseTabIsLook(layout18View2,false);
                //默认选中状态进行处理
                if(chooseShowPointer == 0 && layout18View.getVisibility() == View.GONE){
                    chooseShowPointer = 1;
                }
                if(chooseShowPointer == 1 && layoutBrandCart.getVisibility() == View.GONE){
                    chooseShowPointer = 2;
                }
                if(chooseShowPointer == 2 && layoutGoldShop.getVisibility() == View.GONE){
                    chooseShowPointer = 3;
                }
                if(chooseShowPointer == 3 && layoutIntegralShop.getVisibility() == View.GONE){
                    chooseShowPointer = 4;
                }
                if(chooseShowPointer == 4 && layoutShopActivity.getVisibility() == View.GONE){
                    chooseShowPointer = 5;
                }
                if(chooseShowPointer == 5 && layoutIndustrialZone.getVisibility() == View.GONE) {
                    chooseShowPointer = 0;
                }
                // Applies the selection and sends that tab's request.
                setHomeLineLook(chooseShowPointer);
            }
        }else if("getActivityInfoToTab".equals(arg)){
            //获取活动商品，处理逻辑
            ActivityBean activityBean = presenter.model.getActivityBeanToTab();
            if(activityBean != null){
                //当前展示选中状态
                if(activityBean.getActivityStatus() == 1){
                    //节假日展示今天
                    setChooseTabIsLook(layout18View,true);
                    setChooseTabIsLook(layout18View2,false);
                    chooseShowPointer = 0;
                }else{
                    //非节假日状态展示明天活动
                    setChooseTabIsLook(layout18View,false);
                    setChooseTabIsLook(layout18View2,true);
                    chooseShowPointer = 1;
                }
                setChooseTabIsLook(layoutBrandCart,true);
                setHomeLineLook(chooseShowPointer);
            }else{
                //获取成功为空，隐藏节日标签，展示直通车
                setChooseTabIsLook(layout18View,false);
                setChooseTabIsLook(layout18View2,false);
                setChooseTabIsLook(layoutBrandCart,true);
                chooseShowPointer = 1;
                setHomeLineLook(chooseShowPointer);
            }
        }else if("queryShopStandingw".equals(arg)){
            BasePage<GoodBean> basePageGoods = presenter.model.getShopStandingwList();
            // Only a missing page or list returns early; an empty list is still bound and shown as
            // an empty data area.
            if (basePageGoods==null || basePageGoods.getList()==null){
                return;
            }
            ShopStandingAdapter shopStandingAdapter = new ShopStandingAdapter(activity,basePageGoods.getList());
            dataLayout.setLayoutManager(new LinearLayoutManager(activity));
            dataLayout.setHasFixedSize(true);
            dataLayout.setNestedScrollingEnabled(false);
            dataLayout.setAdapter(shopStandingAdapter);
            dataLayout.setVisibility(View.VISIBLE);
        }else if ("queryIndustrialZonew".equals(arg)){
            BasePage<GoodBean> basePageGoods = presenter.model.getIndustrialZonewList();
            if (basePageGoods==null || basePageGoods.getList()==null){
                return;
            }
            ShopStandingAdapter shopStandingAdapter = new ShopStandingAdapter(activity,basePageGoods.getList());
            dataLayout.setLayoutManager(new LinearLayoutManager(activity));
            dataLayout.setHasFixedSize(true);
            dataLayout.setNestedScrollingEnabled(false);
            dataLayout.setAdapter(shopStandingAdapter);
            dataLayout.setVisibility(View.VISIBLE);
        }  else if ("reqAddShareUserInfo".equals(arg)) {
            //分享
            String tokenKey = PreferencesUtil.getString(activity, "login_token");
            Intent intent = new Intent(activity, ShareUserInfoWebActivity.class);
            intent.putExtra("url", "https://www.shop.example/h5ui/#/selectBrand?dataId="+presenter.model.getShareDataId()+"&uid="+ (BaseLangUtil.isEmpty(tokenKey)?"":tokenKey));
            ActivityUtil.getInstance().start(activity , intent);
        }
    }
    //控制是否显示
    private void setChooseTabIsLook(LinearLayout linearLayout,boolean flag){
        if(flag){
            linearLayout.setVisibility(View.VISIBLE);
        }else{
            linearLayout.setVisibility(View.GONE);
        }
    }
    //活动商品数据加工使用
    private List<ActivityShopModel> getShopModelList(List<ActivityShopBean> activityShopBeans){
        // Pairs consecutive shops into rows of two, e.g. 5 shops give rows (0,1), (2,3) and (4
        // with no second bean); empty or null input gives an empty list.
        List<ActivityShopModel> activityShopModelList = new ArrayList<>();
        if(activityShopBeans == null || activityShopBeans.size() == 0){
            return activityShopModelList;
        }
        ActivityShopModel activityShopModel = null;
        for(int i = 0; i < activityShopBeans.size(); i++){
            // Only even indexes start a row; the odd item is taken as bean2 of the row begun at i
            // - 1.
            if(i%2 == 0){
                activityShopModel = new ActivityShopModel();
                activityShopModel.setBean1(activityShopBeans.get(i));
                if(i+1 < activityShopBeans.size()){
                    activityShopModel.setBean2(activityShopBeans.get(i+1));
                }
                activityShopModelList.add(activityShopModel);
            }
        }
        return activityShopModelList;
    }
    /*************** 置顶区域 *****************/
    @OnClick(R.id.toTopBtn)
    public void topView() {
        // A synthetic ACTION_DOWN at the centre of the scroll view is dispatched before the jump to
        // the top, so any gesture in progress sees a new touch before scrollTo runs. An
        // ACTION_CANCEL then ends that touch without tapping the row under it.
        MotionEvent currentEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_DOWN, (scrollView.getRight() - scrollView.getLeft()) / 2.0f, (scrollView.getBottom() - scrollView.getTop()) / 2.0f, 0);
        scrollView.dispatchTouchEvent(currentEvent);
        currentEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_CANCEL, (scrollView.getRight() - scrollView.getLeft()) / 2.0f, (scrollView.getBottom() - scrollView.getTop()) / 2.0f, 0);
        scrollView.dispatchTouchEvent(currentEvent);
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with startAutoPlay in onStart so the main banner does not cycle while the screen
        // is stopped.
        banner.stopAutoPlay();
    }

    /********************* 首页 tab 选中展示页面 *******************/
    private void initTabView() {
        // Rebuilds the bottom brand pager from brandBeanList: one HomeBottomGoodsFragment per
        // brand, titled by brand name and given its brandId as an argument.
        List<String> mTitles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        // The four header labels get fixed texts, not brand names, and only for as many brands as
        // exist, e.g. 2 brands set tv_one and tv_two and leave the others unchanged.
        for (int i=0;i<brandBeanList.size();i++){
            if (i==0){
                BrandBean brandBean = brandBeanList.get(0);
                tv_one.setText("为你推荐");
            }
            if (i==1){
                BrandBean brandBean = brandBeanList.get(1);
                tv_two.setText("优质品牌");
            }
            if (i==2){
                BrandBean brandBean = brandBeanList.get(2);
                tv_three.setText("特惠好物");
            }
            if (i==3){
                BrandBean brandBean = brandBeanList.get(3);
                tv_four.setText("精选新品");
            }
        }

        for (BrandBean brandBean : brandBeanList){
            mTitles.add(brandBean.getBrandName());
            HomeBottomGoodsFragment homeBottomGoodsFragment = new HomeBottomGoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("brandId",brandBean.getBrandId());
            homeBottomGoodsFragment.setArguments(bundle);
            fragments.add(homeBottomGoodsFragment);
        }
        TypePageAdapter pageAdapter =
                new TypePageAdapter(getChildFragmentManager());
        pageAdapter.setData(fragments,mTitles);
        // Set up the ViewPager with the sections adapter.
        brand_good_content.setAdapter(pageAdapter);
        // Keeps every brand page alive, e.g. 5 brands keep 4 off-screen pages; the early return in
        // update ensures at least one brand here.
        brand_good_content.setOffscreenPageLimit(mTitles.size()-1); //fragment缓存
        brand_good_content.setCanScroll(true);
        // Links tabs and pager; the listener added below also moves the pager to the tapped tab's
        // position.
        brand_tab.setupWithViewPager(brand_good_content);

        brand_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                brand_good_content.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    //Tab 页面布局 数据
    @OnClick({R.id.layout18View,R.id.layout18View2})
    public void showLayout18View() {
        // Both 18 tab views select index 0, so tapping either loads the same activity data.
        chooseShowPointer = 0;
        setHomeLineLook(chooseShowPointer);
    }

    @OnClick({R.id.layoutBrandCart})
    public void showLayoutBrandCart() {
        // Brand cart tab; its reply fills layoutBrandCartInfo rather than dataLayout.
        chooseShowPointer = 1;
        setHomeLineLook(chooseShowPointer);
    }
    @OnClick({R.id.layoutGoldShop})
    public void showLayoutGoldShop() {
        chooseShowPointer = 2;
        setHomeLineLook(chooseShowPointer);
    }
    @OnClick({R.id.layoutIntegralShop})
    public void showLayoutIntegralShop() {
        chooseShowPointer = 3;
        setHomeLineLook(chooseShowPointer);
    }
    @OnClick({R.id.layoutShopActivity})
    public void setShowLayoutShopActivity() {
        chooseShowPointer = 4;
        setHomeLineLook(chooseShowPointer);
    }
    @OnClick({R.id.layoutIndustrialZone})
    public void showLayoutIndustrialZone() {
        chooseShowPointer = 5;
        setHomeLineLook(chooseShowPointer);
    }

    //tab 点击事件 控制页面显示
    private void setHomeLineLook(int selectedID) {
        // Every tab label, typeface and background is reset first, and both data areas and the
        // "more" link hidden, so only the selected tab ends up styled. The request sent for the
        // selected index refills the data area when its reply reaches update; an index outside
        // 0..5 leaves every tab unselected and sends nothing.
        textBrandCart.setTextColor(Color.parseColor("#333333"));
        textGoldShop.setTextColor(Color.parseColor("#333333"));
        textIntegralShop.setTextColor(Color.parseColor("#333333"));
        home18Tab.setTextColor(Color.parseColor("#333333"));
        home18Tab2.setTextColor(Color.parseColor("#333333"));
        textShopActivity.setTextColor(Color.parseColor("#333333"));
        textIndustrialZone.setTextColor(Color.parseColor("#333333"));

        textBrandCart.setTypeface(Typeface.DEFAULT);
        textGoldShop.setTypeface(Typeface.DEFAULT);
        textIntegralShop.setTypeface(Typeface.DEFAULT);
        home18Tab.setTypeface(Typeface.DEFAULT);
        home18Tab2.setTypeface(Typeface.DEFAULT);
        textShopActivity.setTypeface(Typeface.DEFAULT);
        textIndustrialZone.setTypeface(Typeface.DEFAULT);

        //背景色
        layout18View.setBackground(null);
        layout18View2.setBackground(null);
        layoutBrandCart.setBackground(null);
        layoutGoldShop.setBackground(null);
        layoutIntegralShop.setBackground(null);
        layoutIndustrialZone.setBackground(null);
        layoutShopActivity.setBackground(null);
        //数据区域布局
        layoutBrandCartInfo.setVisibility(View.GONE);
        //数据显示区域
        dataLayout.setVisibility(View.GONE);
        //查看更多 隐藏
        layoutShowMore.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps the row's height; the brand cart tab (1) is the only valid index that
        // leaves it invisible.
        if (selectedID == 0) {
            // 节日 -- 切换数据
            layoutShowMore.setVisibility(View.VISIBLE);
            layout18View.setBackground(getResources().getDrawable(R.drawable.bg_home_tab_style));
            layout18View2.setBackground(getResources().getDrawable(R.drawable.bg_home_tab_style));
            home18Tab.setTextColor(getResources().getColor(R.color.color_white));
            home18Tab.setTypeface(Typeface.DEFAULT_BOLD);
            home18Tab2.setTextColor(getResources().getColor(R.color.color_white));
            home18Tab2.setTypeface(Typeface.DEFAULT_BOLD);
            // Re-requests activity info; with the pointer now 0, its reply in update goes on to
            // request the activity shop list.
            presenter.getActivityInfo();
        }
        if (selectedID == 1) {
            // brand 显示隐藏
            textBrandCart.setTextColor(getResources().getColor(R.color.color_white));
            textBrandCart.setTypeface(Typeface.DEFAULT_BOLD);
            layoutBrandCart.setBackground(getResources().getDrawable(R.drawable.bg_home_tab_style));
            // The reply "getBrandGoodsCart" is handled by initBrandGoodsInfo.
            presenter.getBrandGoodsCart();
        }
        if (selectedID == 2) {
            // gold 显示隐藏
            textGoldShop.setTextColor(getResources().getColor(R.color.color_white));
            textGoldShop.setTypeface(Typeface.DEFAULT_BOLD);
            layoutGoldShop.setBackground(getResources().getDrawable(R.drawable.bg_home_tab_style));
            layoutShowMore.setVisibility(View.VISIBLE);
            presenter.reqGoldShopList();
        }
        if (selectedID == 3) {
            textIntegralShop.setTextColor(getResources().getColor(R.color.color_white));
            textIntegralShop.setTypeface(Typeface.DEFAULT_BOLD);
            layoutIntegralShop.setBackground(getResources().getDrawable(R.drawable.bg_home_tab_style));
            layoutShowMore.setVisibility(View.VISIBLE);
            presenter.reqIntegralGoodInfo();
        }
        if (selectedID == 4) {
            // 商铺活动
            textShopActivity.setTextColor(getResources().getColor(R.color.color_white));
            textShopActivity.setTypeface(Typeface.DEFAULT_BOLD);
            layoutShopActivity.setBackground(getResources().getDrawable(R.drawable.bg_home_tab_style));
            layoutShowMore.setVisibility(View.VISIBLE);
            // Passed null and false; the reply "queryShopStandingw" fills dataLayout with at most
            // what the model returns.
            presenter.queryShopStandingw(null,false);
        }
        if (selectedID == 5) {
            textIndustrialZone.setTextColor(getResources().getColor(R.color.color_white));
            textIndustrialZone.setTypeface(Typeface.DEFAULT_BOLD);
            layoutIndustrialZone.setBackground(getResources().getDrawable(R.drawable.bg_home_tab_style));
            layoutShowMore.setVisibility(View.VISIBLE);
            presenter.queryIndustrialZonew(null,false);
        }
    }
    @OnClick(R.id.layoutShowMore)
    public void goHomeMainMore(){
        // Chooses the "more" page from the selected tab; tab 1 has no target, so the intent stays
        // null and nothing opens.
        Intent intent = null;
        if (chooseShowPointer == 0){
            intent = new Intent(activity, IndexActivity.class);
        }
        if (chooseShowPointer == 2){
            intent = new Intent(activity, HomeGoldShopActivity.class);
            //埋点
            presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_28.getType(),"");
        }
        if (chooseShowPointer == 3){
            intent = new Intent(activity, SearchIntegralGoodActivity.class);
        }
        if (chooseShowPointer == 4){
            //店铺
            intent = new Intent(activity, ShopStandingActivity.class);
        }
        if (chooseShowPointer == 5){
            //产业区域
            intent = new Intent(activity, IndustrialZoneActivity.class);
        }
        if (intent == null){
            return;
        }
        ActivityUtil.getInstance().start(activity, intent);
    }
    /**************** 新品热卖商品加载 ***************/
    private void initNewGoodsInfo(){
        // The adapter is built once around newHotGoodsCart; later pages only refill that list and
        // notify.
        if (newHotGoodsAdapter == null) {
            newHotGoodsAdapter = new CustomBrandGoodsAdapter(activity, newHotGoodsCart,2);
            new_good_view.setLayoutManager(new LinearLayoutManager(activity));
            new_good_view.setHasFixedSize(true);
            new_good_view.setNestedScrollingEnabled(false);
            new_good_view.setAdapter(newHotGoodsAdapter);
        } else {
            newHotGoodsAdapter.notifyDataSetChanged();
        }
    }

    /**************      品牌直通车 -> 商品展示      *******************/
    public void initBrandGoodsInfo() {
        // Rebuilds every brand cart row from the model on each reply; an empty or missing list
        // hides the area instead.
        List<HomeBrandCartBean> brandCartBeans = presenter.model.getBrandGoodsCart();
        if (brandCartBeans == null || brandCartBeans.size() == 0) {layoutBrandCartInfo.setVisibility(View.GONE);
            return;
        }
        layoutBrandCartInfo.setVisibility(View.VISIBLE);

        // 初始化数据
        layoutBrandCartInfo.removeAllViews();
        for (int i =0;i<brandCartBeans.size(); i++) {
            // Final so the click listeners below capture this row's bean.
            final HomeBrandCartBean brandCartBean = brandCartBeans.get(i);
            child_layout = View.inflate(activity, R.layout.layout_home_brand_cart_add,null);
            ImageView imgTop = (ImageView) child_layout.findViewById(R.id.img_brand_cart);
            RecyclerView brandRefreshList = (RecyclerView) child_layout.findViewById(R.id.recycler_list);
            LinearLayout show_more = (LinearLayout) child_layout.findViewById(R.id.show_more);
            View child_line = child_layout.findViewById(R.id.child_line);
            View icon_bg = child_layout.findViewById(R.id.icon_bg);

            if (StringUtils.isNotEmpty(brandCartBean.getAppImgUrl())){
                // The header image loads only for a non-empty URL, with the URL passed through
                // imgZoom at size 150.
                ImageWorker.loadImage(imgTop, BaseLangUtil.imgZoom(activity, brandCartBean.getAppImgUrl(), 150), mHandler);
            }
            imgTop.setOnClickListener(v -> {
                //点击跳转品牌直通车商品展示
                Intent intent = new Intent(activity, HomeBrandAndNewHotActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("throughTrainId",brandCartBean.getId());
                // The header image also passes superIntegralMultiples; the "more" link below
                // passes only type and id and records buried point 22.
                intent.putExtra("superIntegralMultiples",brandCartBean.getSuperIntegralMultiples());
                ActivityUtil.getInstance().start(activity, intent);
            });
            show_more.setOnClickListener(v -> {
                //埋点
                presenter.saveBuyerPointInfo(brandCartBean.getId(), DataBuriedPointEnum.buryPointHandleType_22.getType(),"");
                Intent intent = new Intent(activity, HomeBrandAndNewHotActivity.class);
                //type --> 1 是商品直通车
                intent.putExtra("type",1);
                intent.putExtra("throughTrainId",brandCartBean.getId());
                ActivityUtil.getInstance().start(activity, intent);
            });
            //具体商品展示 使用recycler view展示
            HomeBrandCartAdapter homeBrandCartAdapter =
                    new HomeBrandCartAdapter(activity,brandCartBean.getGoodsList(),brandCartBean.getSuperIntegralMultiples());
            brandRefreshList.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
            brandRefreshList.setHasFixedSize(true);
            brandRefreshList.setNestedScrollingEnabled(false);
            brandRefreshList.setAdapter(homeBrandCartAdapter);

            brandRefreshList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // 按滚动比例移动指示条
                    int showWidth  = recyclerView.computeHorizontalScrollExtent();
                    int allWidth = recyclerView.computeHorizontalScrollRange();
                    int scrolledWidth =recyclerView.computeHorizontalScrollOffset();
                    int lineRangeWidth;
                    float startPoint;
                    // When all items fit, extent equals range, the indicator is hidden and the
                    // division below is never reached.
                    if(showWidth == allWidth){
                        child_line.setVisibility(View.GONE);
                    }else{
                        child_line.setVisibility(View.VISIBLE);
                        // child_line and icon_bg are this row's own views captured by the
                        // listener, so each row's indicator moves on its own.
                        lineRangeWidth = icon_bg.getWidth() - child_line.getWidth();
                        startPoint =  ((float)scrolledWidth/(float)(allWidth-showWidth));
                        child_line.setTranslationX(lineRangeWidth*startPoint);
                    }
                }
            });
            homeBrandCartAdapter.setOnItemClickListener((adapter, view1, position) -> {
                // Items are cast to GoodBean; the goods id and shop id open that item's detail
                // page.
                GoodBean goodBean = (GoodBean)adapter.getItem(position);
                // 商品详情
                Intent intent = new Intent(activity, GoodDetailActivity.class);
                intent.putExtra("goodId", goodBean.getGoodsId());
                intent.putExtra("shopId", goodBean.getShopId());
                ActivityUtil.getInstance().start(activity, intent);
            });
            //动态加入
            layoutBrandCartInfo.addView(child_layout);
        }
    }

    /************************** 轮播图 Banner 展示  ************************/
    private void initHomeActivityBanner(){
        // An empty or missing list hides activity_banner; otherwise it reuses imageUrl, replacing
        // whatever the main banner put there.
        if (homeActivityBannerBeans != null && homeActivityBannerBeans.size() > 0) {
            activity_banner.setVisibility(View.VISIBLE);
            imageUrl.clear();
            for (HomeBannerBean bannerBean : homeActivityBannerBeans) {
                imageUrl.add(bannerBean.getAppImgUrl());
                bannerName.add("");
            }
            //设置banner的文字
            activity_banner.setBannerTitles(bannerName);
            //设置image的加载引擎
            activity_banner.setImageLoader(new GlideImageFilletLoader());
            //设置banner样式
            activity_banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置banner点击事件
            activity_banner.setOnBannerListener(position ->
                    jumpChooseActivityPage(homeActivityBannerBeans.get(position)));
            //设置图片集合
            activity_banner.setImages(imageUrl);
            // start applies the settings above, so it comes after setImages.
            activity_banner.start();
        }else{
            activity_banner.setVisibility(View.GONE);
        }
    }
    private void initHomeBanner() {
        // Unlike the activity banner, an empty list leaves this banner as it was, with no hiding.
        if (homeBannerBeans != null && homeBannerBeans.size() > 0) {
            imageUrl.clear();
            for (HomeBannerBean bannerBean : homeBannerBeans) {
                imageUrl.add(bannerBean.getAppImgUrl());
                bannerName.add("");
            }
            // Each page change recolours banner_bg from that item's bannerColor.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @SuppressLint("NewApi")
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @SuppressLint("NewApi")
                @Override
                public void onPageSelected(int i) {
                    // The page index is used directly on homeBannerBeans, so this list must match
                    // the images given to the banner.
                    HomeBannerBean homeBannerBean = homeBannerBeans.get(i);
                    // Applies the banner colour only when it starts with "#", contains exactly
                    // one "#" and parses. Anything else falls back to xs_color.
                    if (StringUtils.startsWith(homeBannerBean.getBannerColor(), "#") && StringUtils.countMatches(homeBannerBean.getBannerColor(), "#") == 1) {
                        try {
                            banner_bg.setBackgroundColor(Color.parseColor(homeBannerBean.getBannerColor()));
                        } catch (IllegalArgumentException e) {
                            banner_bg.setBackgroundColor(getResources().getColor(R.color.xs_color));
                        }
                    } else {
                        banner_bg.setBackgroundColor(getResources().getColor(R.color.xs_color));
                    }
                }
            });
            //设置banner的文字
            banner.setBannerTitles(bannerName);
            //设置image的加载引擎
            banner.setImageLoader(new GlideImageFilletLoader());
            //设置banner样式
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.RIGHT);


            DisplayMetrics dm = this.getResources().getDisplayMetrics();
            int this_width = dm.widthPixels;
            // 首页 banner 的长,宽比例 390 / 750
            int this_height = (int) (this_width * 390.0f / 750.0f);
            /* 手机原分辨率适配 start */
            ViewGroup.LayoutParams lp = banner.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = this_height;
            banner.setLayoutParams(lp);

            //设置banner点击事件
            banner.setOnBannerListener(position ->
                    jumpChooseActivityPage(homeBannerBeans.get(position)));
            //设置图片集合
            banner.setImages(imageUrl);
            // start comes last so the images, titles and listeners above are in place.
            banner.start();
        }
    }

    /************************** 轮播图  点击事件  ************************/
    private void jumpChooseActivityPage(HomeBannerBean item){
        Intent intent = null;
        // Jump types 1 to 7 pick a target page; any other value leaves the intent null and the
        // method returns without navigating.
        switch (item.getJumpType()) {
            case 1://网页链接
                // Web pages also receive the share description and image URL for sharing.
                intent = new Intent(activity, H5UrlActivity.class);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("url", item.getLinkUrl());
                intent.putExtra("shareDescription", item.getShareDescription());
                intent.putExtra("imgUrl", item.getAppImgUrl());
                break;
            case 2://商品详情
                intent = new Intent(activity, GoodDetailActivity.class);
                intent.putExtra("goodId", item.getDataId());
                break;
            case 3: // 商铺
                intent = new Intent(activity, ShopDetailActivity.class);
                intent.putExtra("shopId", item.getDataId());
                break;
            case 4: // 品牌商品
                intent = new Intent(activity, HomeBrandAndNewHotActivity.class);
                intent.putExtra("throughTrainId", item.getDataId());
                intent.putExtra("type",1);
                break;
            case 5: // 全部商品
                intent = new Intent(activity, IndexActivity.class);
                break;
            case 6: // svip
                // The SVIP and integral targets open the login page instead when no user is logged
                // in.
                if (!CGUtil.isLogin(activity)){
                    intent = new Intent(activity, LoginActivity.class);
                }else {
                    intent = new Intent(activity, UserVipCenterActivity.class);
                }
                break;
            case 7: // 积分
                if (!CGUtil.isLogin(activity)){
                    intent = new Intent(activity, LoginActivity.class);
                }else {
                    intent = new Intent(activity, UserIntegralActivity.class);
                }
                break;
        }
        if (intent == null) {
            return;
        }
        ActivityUtil.getInstance().start(activity, intent);
    }
    // 消息中心
    // 区分登陆无登陆
    @OnClick({R.id.messageIv,R.id.unmsg2})
    public void goMessage() {
        // Opens the message centre only when getUserIsLogin returns true for this activity.
        if (CGJumpUtil.getUserIsLogin(activity, true)){
            Intent intent = new Intent(activity, NewMsgActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }
    }

    @OnClick({R.id.edit_search,R.id.home_top_search,R.id.home_top_search_top})
    public void clickSearch(){
        // All three search views open the same search page with no extras.
        Intent intent = new Intent(activity, HomeSearchActivity.class);
        ActivityUtil.getInstance().start(activity, intent);

    }

    /******************** 品牌选购 *****************/
    @OnClick(R.id.brand_choose)
    public void brandChoose(){
        // Records buried point 26 and opens brand selection without a login check.
        presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_26.getType(),"");
        Intent intent = new Intent(activity, SelectedBrandsActivity.class);
        ActivityUtil.getInstance().start(activity, intent);

    }
    /******************** 区域 --      *****************/
    @OnClick(R.id.ll_clazz_choose)
    public void clazzChoose(){
        //埋点
        if (CGJumpUtil.getUserIsLogin(activity,true)){
            presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_25.getType(),"");
            Intent intent = new Intent(activity, UserIntegralActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }
    }

    /******************* 推广赚钱页面  ****************/
    @OnClick(R.id.tv_two_types)
    public void clickMineZq() {
        // Logged-in users only; records buried point 27 before opening the page.
        if (CGJumpUtil.getUserIsLogin(activity, true)) {
            //埋点
            presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_27.getType(),"");
            Intent intent = new Intent(activity, MyZqActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }
    }

    /****************** 更多商品  ***********************/
    @OnClick(R.id.new_hot_goods_more)
    public void clickHotGoodsMore(){
        //新品热卖
        presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_19.getType(),"");
        Intent intent = new Intent(activity, HomeBrandAndNewHotActivity.class);
        //type --> 2 是新品热卖
        intent.putExtra("type",2);
        ActivityUtil.getInstance().start(activity, intent);
    }

    /****************  优惠采购　   **********************/
    @OnClick(R.id.tv_three_types)
    public void clickMineYhq() {
        // Logged-in users only; records buried point 29 before opening the purchase list.
        if (CGJumpUtil.getUserIsLogin(activity, true)) {
            //埋点
            presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_29.getType(),"");
            Intent intent = new Intent(activity, PurchaseDetailedListActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }
    }
    /******************* 刷新新品热卖  ********************/
    @OnClick(R.id.refresh_new_hot_data)
    public void refreshNewGoodData(){

        // Cycles pages 1..newHotGoodNumMax, e.g. with a maximum of 3: 1, 2, 3, then the reset to 0
        // plus the increment gives 1 again.
        if (newHotGoodNums >= newHotGoodNumMax){
            newHotGoodNums = 0;
        }
        newHotGoodNums++;
        // 滚动到新品热卖区域
        scrollView.scrollTo(0,new_good_layout.getTop()-new_good_view.getTop());
        // The reply refills newHotGoodsCart in place and updates the page count from the new
        // total.
        presenter.getHomeNewHotGoods(newHotGoodNums);
    }

    /********************** 提交需求页面   ******************/
    @OnClick(R.id.layout_svip_center)
    public void toSvipPage() {
        // Logged-in users only; the stored login token, or an empty string, is appended as uid to
        // the web page URL with type=0.
        if (CGJumpUtil.getUserIsLogin(activity,true)){
            String tokenKey = PreferencesUtil.getString(activity, "login_token");
            Intent intent = null;
            intent = new Intent(activity, ShareUserInfoWebActivity.class);
            intent.putExtra("url", "https://www.shop.example/h5ui/#/submitNeedCommon?type=0&uid="+ (BaseLangUtil.isEmpty(tokenKey)?"":tokenKey));
            ActivityUtil.getInstance().start(activity , intent);
        }
    }



}
