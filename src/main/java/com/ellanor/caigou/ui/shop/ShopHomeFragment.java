/*
 * Shows a shop's home page: a banner carousel, a horizontal coupon strip, "new goods" and "hot
 * goods" grids and a horizontally scrolling category grid with a moving indicator line. Each
 * onStart asks ShopPresenter for the shop's home info when shopId is positive. The presenter then
 * calls update with "reqShopHomeInfo", which copies the result into the fields and rebuilds every
 * section. Claiming a coupon goes through presenter.getGoodCoupon. Its "getGoodCoupon"
 * notification reloads the whole page, so coupon states are refreshed by the same path as the
 * first load.
 */
package com.ellanor.caigou.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.GlideImageLoader;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ShopClsAdapter;
import com.ellanor.caigou.adapter.ShopCouponsListAdapter;
import com.ellanor.caigou.adapter.ShopCustomGoodsAdapter;
import com.ellanor.caigou.enums.EventEnum;
import com.ellanor.caigou.eventbus.EventMsg;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.HomeBannerBean;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.model.api.ShopHomeInfoBean;
import com.ellanor.caigou.model.api.ShopHomeInfoListBean;
import com.ellanor.caigou.presenter.ShopPresenter;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.util.CGUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

public class ShopHomeFragment extends BaseLangFragment<ShopPresenter> {
    @BindView(R.id.shop_home_coupons)
    RecyclerView shop_home_coupons;
    @BindView(R.id.ll_coupons_view)
    LinearLayout ll_coupons_view;
    @BindView(R.id.add_view_layout)
    LinearLayout add_view_layout;
    @BindView(R.id.home_banner)
    Banner home_banner;
    @BindView(R.id.cls_add_view)
    RecyclerView cls_add_view;
    @BindView(R.id.icon_bg)
    View icon_bg;
    @BindView(R.id.main_line)
    View main_line;

    /**
     * Raw coupon list from the latest response. It is copied into bizCouponsList, which is the
     * list the coupon adapter actually displays.
     */
    private List<ShopHomeInfoBean> bizCoupons;
    private List<ShopHomeInfoBean> bizShopImgs;
    /**
     * Created once and then only cleared and refilled, never replaced, because the coupon adapter
     * keeps a reference to this exact list.
     */
    private List<ShopHomeInfoBean> bizCouponsList;
    private List<ShopBrandBean> shopBrandBeans;
    /**
     * Banner entries in the same order as the URLs handed to the Banner, so a click position
     * indexes straight into this list to read the entry's type.
     */
    List<HomeBannerBean> bannerImgs = new ArrayList<>();

    ShopCouponsListAdapter shopCouponsListAdapter;
    /**
     * Overwritten by each section that is added, so after a load it holds whichever section view
     * was inflated last.
     */
    View child_layout;

    /**
     * Read from the fragment arguments in initData. Data is only requested when it is greater than
     * zero.
     */
    private Long shopId;

    public ShopHomeFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_home_page;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        presenter = new ShopPresenter(activity, ShopModel.class);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            // A missing "shopId" argument yields 0, which makes onStart skip the request.
            shopId = arguments.getLong("shopId",0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the page is refetched each time the fragment becomes visible
        // again, not only on first creation.
        if(shopId>0){
            presenter.reqShopHomeInfo(shopId);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // The presenter passes a string tag as arg, and only these two tags are acted on. Any
        // other notification is ignored.
        if ("reqShopHomeInfo".equals(arg)) {
            ShopHomeInfoListBean shopHomeInfoListBean = presenter.model.getShopHomeInfoListBean();
            bizCoupons = shopHomeInfoListBean.getBizCoupons();
            bizShopImgs=shopHomeInfoListBean.getBizShopImgs();
            shopBrandBeans=shopHomeInfoListBean.getCategoryList();
            List<GoodBean> hotBeanList = shopHomeInfoListBean.getHotGoodsList();
            List<GoodBean> newBeanList = shopHomeInfoListBean.getNewGoodsList();
//            添加banner轮播图
            setShopHomeBanner();
//            添加优惠券
            chooseCouponState();
//            添加商品
            add_view_layout.removeAllViews();
            // New goods are added before hot goods, so that is their order on screen. An empty
            // list adds no section at all.
            if (newBeanList.size() > 0) {
                addNewGoods(newBeanList);
            }
            if (hotBeanList.size() > 0) {
                addShopHotGoods(hotBeanList);
            }
            if (shopBrandBeans!=null && shopBrandBeans.size()>0){
                showClsInfos();
            }
        } else if ("getGoodCoupon".equals(arg)) {
            // After a coupon is claimed, the page is fetched again so the coupon strip shows the
            // updated state from the server.
            ToastUtil.show(activity, "领取成功");
            if(shopId>0){
                presenter.reqShopHomeInfo(shopId);
            }
        }
    }

    /**
     * Builds a new adapter on every load. The grid has three rows laid out horizontally, so items
     * fill columns of three and scroll sideways.
     */
    private void showClsInfos() {
        ShopClsAdapter shopClsAdapter=new ShopClsAdapter(activity,shopBrandBeans,shopId);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3,GridLayoutManager.HORIZONTAL,false);
        cls_add_view.setLayoutManager(gridLayoutManager);
        cls_add_view.setHasFixedSize(true);
        cls_add_view.setNestedScrollingEnabled(false);
        cls_add_view.setAdapter(shopClsAdapter);
        setScrollBar();
    }

    /**
     * Moves main_line across icon_bg in step with the grid's horizontal scroll, acting as a scroll
     * indicator. A listener is added each time showClsInfos runs.
     */
    private void  setScrollBar(){
        cls_add_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //  recyclerview的可滑动的长度
                int onePageSize = recyclerView.computeHorizontalScrollExtent();
                int count = recyclerView.computeHorizontalScrollRange();
                int morePx = recyclerView.computeHorizontalScrollOffset();
//                小于一行
                if(onePageSize==count){
                    main_line.setVisibility(View.GONE);
                }else {
                    main_line.setVisibility(View.VISIBLE);
                    // Maps the scroll fraction onto the free track width. For example, with extent
                    // 300, range 900 and offset 300, the fraction is 300/600 = 0.5. With icon_bg
                    // 100 px wide and main_line 40 px wide, reWidth = 60 and the line moves 30 px.
                    int reWidth = icon_bg.getWidth()-main_line.getWidth();
                    float cacheSize = ((float)morePx / (float)(count - onePageSize)) * reWidth;
                    main_line.setTranslationX(cacheSize);
                }
            }
        });
    }
    /**
     * 添加轮播图
     */
    public void setShopHomeBanner() {
        // Builds two parallel lists: banners holds the plain image URLs that the Banner displays,
        // and bannerImgs holds the per-entry type read on click. Null entries are skipped in both,
        // so their indices stay aligned.
        bannerImgs.clear();
        List<String> banners = new ArrayList<>();
        for (ShopHomeInfoBean homeBannerBean : bizShopImgs) {
            if (null == homeBannerBean) continue;
            HomeBannerBean bannerBean = new HomeBannerBean();
            bannerBean.setAppImgUrl(homeBannerBean.getImgUrl() + "?x-oss-process=image/resize,m_mfit,h_150,quality,q_70");
            banners.add(homeBannerBean.getImgUrl());
            bannerBean.setType(homeBannerBean.getType());
            bannerImgs.add(bannerBean);
        }
        // Hidden first and shown again only when at least one image exists, so a shop with no
        // images shows no empty carousel.
        home_banner.setVisibility(View.GONE);
        if (null != bannerImgs) {
            if (bannerImgs.size() > 0) {
                home_banner.setVisibility(View.VISIBLE);
                home_banner.setImageLoader(new GlideImageLoader());
                home_banner.setBannerStyle(1);
                home_banner.setOnBannerListener(position -> {
                    int eventCode = 100;
                    // Converts the banner type into an event code posted on the EventBus. Types 1
                    // to 6 map to fixed codes; for example, type 3 posts 27. Any other type posts
                    // the default 100.
                    switch (bannerImgs.get(position).getType()) {
                        case 1:
                            eventCode = 23;
                            break;
                        case 2:
                            eventCode = 26;
                            break;
                        case 3:
                            eventCode = 27;
                            break;
                        case 4:
                            eventCode = 28;
                            break;
                        case 5:
                            eventCode = 21;
                            break;
                        case 6:
                            eventCode = 22;
                            break;
                        default:
                            break;
                    }
                    EventMsg msg = new EventMsg(eventCode, "");
                    EventBus.getDefault().post(msg);
                });
                home_banner.setImages(banners);
                home_banner.start();
            }
        }
    }

    /**
     * 热销商品
     */
    public void addShopHotGoods(List<GoodBean> goodBeanList) {
        // Inflates a fresh section view holding a title, a "more" button and a two-column goods
        // grid, then appends it to add_view_layout.
        child_layout = View.inflate(activity, R.layout.layout_shop_manual_add, null);
        TextView shop_coupon_title = child_layout.findViewById(R.id.shop_coupon_title);
        RecyclerView manual_add_view = child_layout.findViewById(R.id.manual_add_view);
        LinearLayout show_more = child_layout.findViewById(R.id.show_more);
        shop_coupon_title.setText("热销商品");
        // Tapping "more" only posts SHOP_HOT_MORE on the EventBus, and whatever subscribes decides
        // what to open.
        show_more.setOnClickListener(v -> {
            EventMsg msg = new EventMsg(EventEnum.SHOP_HOT_MORE.getValue(), EventEnum.SHOP_HOT_MORE.getDesc());
            EventBus.getDefault().post(msg);
        });
        ShopCustomGoodsAdapter shopNormalGoodsAdapter = new ShopCustomGoodsAdapter(activity, goodBeanList, true);
        manual_add_view.setLayoutManager(new GridLayoutManager(activity, 2));
        manual_add_view.setAdapter(shopNormalGoodsAdapter);
        manual_add_view.setHasFixedSize(true);
        manual_add_view.setNestedScrollingEnabled(false);
        add_view_layout.addView(child_layout);
    }

    /**
     * 店铺新品
     */
    public void addNewGoods(List<GoodBean> goodBeanList) {
        // Builds the same kind of section as addShopHotGoods, but its "more" button posts
        // SHOP_NEW_MORE instead.
        child_layout = View.inflate(activity, R.layout.layout_shop_manual_add, null);
        TextView shop_coupon_title = child_layout.findViewById(R.id.shop_coupon_title);
        RecyclerView manual_add_view = child_layout.findViewById(R.id.manual_add_view);
        shop_coupon_title.setText("店铺新品");
        LinearLayout show_more = child_layout.findViewById(R.id.show_more);
        show_more.setOnClickListener(v -> {
            EventMsg msg = new EventMsg(EventEnum.SHOP_NEW_MORE.getValue(), EventEnum.SHOP_NEW_MORE.getDesc());
            EventBus.getDefault().post(msg);
        });
        ShopCustomGoodsAdapter shopNormalGoodsAdapter = new ShopCustomGoodsAdapter(activity, goodBeanList, true);
        manual_add_view.setLayoutManager(new GridLayoutManager(activity, 2));
        manual_add_view.setAdapter(shopNormalGoodsAdapter);
        manual_add_view.setHasFixedSize(true);
        manual_add_view.setNestedScrollingEnabled(false);
        add_view_layout.addView(child_layout);
    }

    /**
     * 优惠券显示
     */
    public void chooseCouponState() {
        if (null == bizCouponsList)
            bizCouponsList = new ArrayList<>();
        // The coupon area starts hidden and becomes visible only when the response contains at
        // least one coupon.
        bizCouponsList.clear();
        ll_coupons_view.setVisibility(View.GONE);

        if (bizCoupons.size() > 0) {
            bizCouponsList.addAll(bizCoupons);
            ll_coupons_view.setVisibility(View.VISIBLE);
        }
        // The adapter and layout manager are set up only on the first load. Later loads reuse them
        // and just signal that the shared list changed.
        if (null == shopCouponsListAdapter) {
            shopCouponsListAdapter = new ShopCouponsListAdapter(bizCouponsList, activity, id -> {
                // A guest is sent to the login screen for a result (request code 200) instead of
                // claiming the coupon. A logged-in user's claim goes to the presenter, which
                // answers through update with "getGoodCoupon".
                boolean b = CGUtil.isLogin(activity);
                if (!b) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("activityBack", true);
                    ActivityUtil.getInstance().startResult(activity, intent, 200);
                } else {
                    presenter.getGoodCoupon(id);
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            shop_home_coupons.setLayoutManager(manager);
            shop_home_coupons.setHasFixedSize(true);
            shop_home_coupons.setNestedScrollingEnabled(false);
            shop_home_coupons.setAdapter(shopCouponsListAdapter);
        } else {
            shopCouponsListAdapter.notifyDataSetChanged();
        }
    }
}
