/*
 * Shows search results for a keyword in two tabs, goods and shops, plus a side drawer of filters
 * that narrows either search. Each user action builds a parameter map and asks SearchPresenter for
 * data. The presenter later calls update with the request's name, and update reads the matching
 * result from presenter.model, then shows the empty state, a flat list or a category list in a
 * RecyclerView. The field choose, 1 for goods and 2 for shops, steers most methods, so it must
 * hold the right tab before a request is sent. Goods filters come from two responses, brands and
 * custom attributes, which initBrandsData merges into groups only after both have arrived; confirm
 * turns the marked choices into brandIds and a JSON list for a new search.
 */
package com.ellanor.caigou.ui.search;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.Category24Adapter;
import com.ellanor.caigou.adapter.ChooseAttrInfoAdapter;
import com.ellanor.caigou.adapter.ChooseBannerAdapter;
import com.ellanor.caigou.adapter.ChooseGoodsBannerAdapter;
import com.ellanor.caigou.adapter.SearchGoodsAdapter;
import com.ellanor.caigou.adapter.SearchShopAdapter;
import com.ellanor.caigou.adapter.UserLikeGoodsAdapter;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.Category24Bean;
import com.ellanor.caigou.model.api.ChooseTitleDetailBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodsInfoBean;
import com.ellanor.caigou.model.api.SearchCustomAttrBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.model.api.ShopInfoBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.integral.SubmitDemandActivity;
import com.ellanor.caigou.ui.widget.window.Category24PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * Results arrive through update(Observable, Object), whose argument names the finished request;
 * the data itself is read from presenter.model, not from that argument.
 */
public class SearchResultActivity extends BaseLangActivity<SearchPresenter> {

    @BindView(R.id.m_statusBar)
    View mStatusBar;

    @BindView(R.id.lang_tv_title)
    EditText lang_tv_title;

    /**
     * Keyword of the last search sent; searchDatas compares the title field against it to skip
     * repeats. It becomes null if the launching intent has no searchKey extra.
     */
    String searchKey = "";

    @BindView(R.id.lt_total)
    TextView lt_total;
    @BindView(R.id.lr_search_goods)
    RecyclerView lr_search_goods;

    @BindView(R.id.no_search)
    LinearLayout no_search;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.lr_search_shops)
    RecyclerView lr_search_shops;
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;

    /**
     * Active tab: 1 for goods, 2 for shops. It decides which list showContent reveals, which
     * request searches and filters send, and which scroll listener may page.
     */
    int choose;

    @BindView(R.id.lt_good)
    TextView lt_good;
    @BindView(R.id.lt_shop)
    TextView lt_shop;
    @BindView(R.id.lv_shop_line)
    View lv_shop_line;

    @BindView(R.id.manual_add_view)
    RecyclerView manual_add_view;

    @BindView(R.id.lv_good_line)
    View lv_good_line;

    @BindView(R.id.tel_need)
    TextView tel_need;

    /**
     * Reused across searches; searchDatas reads brandIds back from these maps to decide whether a
     * new search would repeat the last one.
     */
    Map<String, Object> goodParams;
    Map<String, Object> shopParams;
    // Params of the last goods search that was not a next page; goods paging reuses them.
    Map<String, Object> goodPageParams;

    @BindView(R.id.ldl_dl)
    DrawerLayout drawerLayout;
    ChooseAttrInfoAdapter chooseTitlesAdapter;
    ChooseBannerAdapter shopsBannerAdapter;
    ChooseGoodsBannerAdapter goodsBannerAdapter;

    @BindView(R.id.choose_titles)
    RecyclerView choose_titles;

    @BindView(R.id.search_shops_banner)
    RecyclerView search_shops_banner;

    @BindView(R.id.attr_goods_brand_ll)
    LinearLayout attr_goods_brand_ll;

    @BindView(R.id.lrt_default)
    TextView lrt_default;

    @BindView(R.id.search_good_banner)
    RecyclerView search_goods_banner;

    @BindView(R.id.rl_brand_pl)
    LinearLayout rl_brand_pl;


    @BindView(R.id.common_about_layout)
    LinearLayout common_about_layout;

    @BindView(R.id.goods_list_title)
    TextView goods_list_title;

    /**
     * Keyword the filter data was last fetched for, per tab; showBannerList refetches only when
     * the keyword differs, and otherwise opens the drawer with the filters already built.
     */
    private String goodLastKey;
    private String shopLastKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {
        BaseLangUtil.setStatusBarStyle(this, mStatusBar, true);
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        // The screen always opens on the goods tab.
        choose = 1;
        Intent intent = getIntent();
        if (intent != null) {
            searchKey = intent.getStringExtra("searchKey");
        }

        goodParams = new HashMap<>();
        shopParams = new HashMap<>();

        if (StringUtils.isNotEmpty(searchKey)) {
            lang_tv_title.setText(searchKey);
        }

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // A stored value of 1 turns on the recommendation section: its title is set,
        // getUserLikeGoods is requested and the section is shown; any other value hides it.
        int personalRecommend = PreferencesUtil.getInt(this, "user_personality_recommend");

        if (personalRecommend == 1) {
            goods_list_title.setText("猜你喜欢");
            presenter.getUserLikeGoods();
            common_about_layout.setVisibility(View.VISIBLE);
        } else {
            common_about_layout.setVisibility(View.GONE);
        }

        if (choose == 1) {

            // The name comes from the title field, so it is "" when no keyword came in; brandIds
            // is "" here because no filter has been confirmed yet.
            goodParams.put("name", lang_tv_title.getText().toString().trim());
            goodParams.put("brandIds", goodsChooseBannerIds);
            // goodPageParams now refers to the same map as goodParams, so later puts into
            // goodParams also change what goods paging sends.
            goodPageParams = goodParams;
            presenter.reqSearchGood(goodParams, false);

            lt_good.setTextColor(getResources().getColor(R.color.xs_color));
            lv_good_line.setVisibility(View.VISIBLE);
            lv_good_line.setBackgroundColor(getResources().getColor(R.color.xs_color));

            lt_shop.setTextColor(getResources().getColor(R.color.colorBlackAuthText));
            lv_shop_line.setVisibility(View.INVISIBLE);
            lr_search_shops.setVisibility(View.GONE);
            lr_search_goods.setVisibility(View.VISIBLE);
        } else {
            shopParams.clear();
            shopParams.put("name", lang_tv_title.getText().toString().trim());
            shopParams.put("brandIds", shopsChooseBannerIds);
            presenter.reqSearchShop(shopParams, false);
            lt_shop.setTextColor(getResources().getColor(R.color.xs_color));
            lv_shop_line.setVisibility(View.VISIBLE);
            lv_shop_line.setBackgroundColor(getResources().getColor(R.color.xs_color));
            lt_good.setTextColor(getResources().getColor(R.color.colorBlackAuthText));
            lv_good_line.setVisibility(View.INVISIBLE);
            lr_search_shops.setVisibility(View.VISIBLE);
            lr_search_goods.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Redraws the active tab's list each time the activity returns to the foreground; before
        // the first response the adapters are still null and nothing happens.
        if (choose == 1 && goodsAdapter != null) {
            goodsAdapter.notifyDataSetChanged();
        }

        if (choose == 2 && shopAdapter != null) {
            shopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides every result view first, then shows one set: type 3 reveals the empty state, plus
     * tel_need only on the goods tab; any other type reveals the active tab's list and
     * content_layout. update passes 2 for results and 3 for none.
     */
    private void showContent(int type) {
        no_search.setVisibility(View.GONE);
        sv.setVisibility(View.GONE);
        lr_search_goods.setVisibility(View.GONE);
        lr_search_shops.setVisibility(View.GONE);
        content_layout.setVisibility(View.GONE);
        tel_need.setVisibility(View.INVISIBLE);
        if (type == 3) {
            no_search.setVisibility(View.VISIBLE);
            sv.setVisibility(View.VISIBLE);
            if (choose == 1) {
                tel_need.setVisibility(View.VISIBLE);
            }
        }
        if (type != 3) {
            if (choose == 1) {
                lr_search_goods.setVisibility(View.VISIBLE);
            } else {
                lr_search_shops.setVisibility(View.VISIBLE);
            }
            content_layout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Dispatches on arg, the name of the request that finished. Search responses carry a type:
     * null or 3 means nothing to show, 1 a flat list, 2 a category list.
     */
    @Override
    public void update(Observable o, Object arg) {

        if ("reqSearchGood".equals(arg)) {
            // Every goods response, next pages included, passes the current search text to
            // saveBuyerPointInfo with handle type 1 before the result is examined.
            presenter.saveBuyerPointInfo(null,
                    DataBuriedPointEnum.buryPointHandleType_1.getType(),
                    lang_tv_title.getText().toString().trim());

            GoodsInfoBean goodsInfoBean = presenter.model.getGoodsInfoBean();
            // A null bean or a null type is handled like type 3, so a missing response shows the
            // empty state with a total of 0.
            if (goodsInfoBean == null || goodsInfoBean.getType() == null || goodsInfoBean.getType() == 3) {
                lt_total.setText("共计0件商品");
                showContent(3);
            } else if (goodsInfoBean.getType() == 1) {
                // goodDatas is cleared and refilled on every response, paging ones included, so
                // the grid shows exactly what getList() holds. goodsAdapter was built on this same
                // list, which is why it is refilled rather than replaced.
                goodDatas.clear();

                goodDatas.addAll(goodsInfoBean.getList());

                lt_total.setText("共计" + goodsInfoBean.getTotal() + "件商品");
                showContent(2);
                initGoodsInfo();
            } else if (goodsInfoBean.getType() == 2) {

                // Category results replace category24Beans in place, the list Category24Adapter
                // was built on, and initClazzGoodsInfo then puts that adapter into
                // lr_search_goods.
                category24Beans.clear();
                category24Beans.addAll(goodsInfoBean.getCategoryList());
                lt_total.setText("共计" + goodsInfoBean.getTotal() + "件商品");

                showContent(2);
                initClazzGoodsInfo();
            }
        } else if ("reqSearchShop".equals(arg)) {
            presenter.saveBuyerPointInfo(null,
                    DataBuriedPointEnum.buryPointHandleType_1.getType(),
                    lang_tv_title.getText().toString().trim());

            // Shop responses follow the same three-way split as goods, with shopDatas refilled in
            // place for shopAdapter.
            ShopInfoBean shopInfoBean = presenter.model.getShopInfoBean();
            if (shopInfoBean == null || shopInfoBean.getType() == null || shopInfoBean.getType() == 3) {
                lt_total.setText("共计0家店铺");
                showContent(3);
            } else if (shopInfoBean.getType() == 1) {
                shopDatas.clear();
                shopDatas.addAll(shopInfoBean.getList());

                lt_total.setText("共计" + shopInfoBean.getTotal() + "家店铺");
                showContent(2);
                initShopsInfo();
            } else if (shopInfoBean.getType() == 2) {

                // A category answer to a shop search is drawn in the goods list view, so after
                // showContent the two lists swap visibility.
                category24Beans.clear();
                category24Beans.addAll(shopInfoBean.getCategoryList());
                lt_total.setText("共计" + shopInfoBean.getTotal() + "件商品");

                showContent(2);
                initClazzGoodsInfo();
                lr_search_shops.setVisibility(View.GONE);
                lr_search_goods.setVisibility(View.VISIBLE);
            }
        } else if ("reqGoodsBrands".equals(arg) || "reqShopBrands".equals(arg)) {
            // Marks the brand response as arrived; initBrandsData builds goods filters only once
            // the attribute response has also come. LOCK_MODE_LOCKED_CLOSED stops swipe gestures
            // but still lets openDrawer open the drawer.
            brandReqFlag = true;
            initBrandsData();
            drawerLayout.setMinimumWidth(300);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerLayout.openDrawer(Gravity.END);
        } else if ("reqGoodCustomAttr".equals(arg)) {
            // The attribute response does not open the drawer. Neither flag is reset in this
            // class, so after the first pair each later response rebuilds at once from whatever
            // the model holds.
            customAttrReqFlag = true;
            initBrandsData();
        } else if ("getUserLikeGoods".equals(arg)) {
            // A null list leaves the section as it was; otherwise a fresh UserLikeGoodsAdapter
            // goes into a two-column grid with nested scrolling turned off.
            SearchModel model = this.presenter.model;
            List<GoodBean> goodsBeans = model.getGoodBeanList();
            if (goodsBeans == null) {
                return;
            }
            UserLikeGoodsAdapter adapter = new UserLikeGoodsAdapter(SearchResultActivity.this, goodsBeans);
            manual_add_view.setHasFixedSize(true);
            manual_add_view.setFocusable(false);
            manual_add_view.setNestedScrollingEnabled(false);
            manual_add_view.setFocusableInTouchMode(false);
            manual_add_view.setLayoutManager(new GridLayoutManager(SearchResultActivity.this, 2));
            manual_add_view.setAdapter(adapter);
        }
    }

    /**
     * Built on the first category result and kept afterwards; it shares lr_search_goods with
     * goodsAdapter.
     */
    Category24Adapter category24Adapter;

    /**
     * Backs Category24Adapter; update refills it in place.
     */
    List<Category24Bean> category24Beans = new ArrayList<>();

    /**
     * The first call installs the layout manager, adapter, click handler and paging listener.
     * Later calls redraw over the refilled category24Beans, reinstalling the adapter if another is shown.
     */
    private void initClazzGoodsInfo() {
        if (category24Adapter == null) {
            category24Adapter = new Category24Adapter(category24Beans);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            lr_search_goods.setLayoutManager(layoutManager);
            lr_search_goods.setHasFixedSize(true);
            lr_search_goods.setFocusable(false);
            lr_search_goods.setFocusableInTouchMode(false);
            lr_search_goods.setAdapter(category24Adapter);
            // Only a child tap on an item with a non-empty phone opens the popup, and that phone
            // becomes the popup's content.
            category24Adapter.setOnItemChildClickListener((adapter, view, position) -> {

                Category24Bean category24Bean = (Category24Bean) adapter.getItem(position);
                if (category24Bean != null && StringUtils.isNotEmpty(category24Bean.getPhone())) {
                    showPopupWindow(category24Bean.getPhone());
                }
            });
            lr_search_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Both scroll listeners stay attached to lr_search_goods once added, so each
                    // checks that its own adapter is installed; this one also requires the goods
                    // tab.
                    if (RecyclerView.SCROLL_STATE_IDLE == newState && choose == 1
                            && recyclerView.getAdapter() == category24Adapter) {
                        // A page is requested when the last item is fully visible after scrolling
                        // stops, e.g. with 20 items when index 19 shows. With no items both sides
                        // are -1 (NO_POSITION), so isHasNext alone decides.
                        if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                            if (presenter.model.isHasNext()) {
                                // Paging passes the params of the last goods search with the
                                // append flag set to true.
                                presenter.reqSearchGood(goodPageParams, true);
                            }
                        }
                    }
                }
            });
        } else if (lr_search_goods.getAdapter() != category24Adapter) {
            // The only other adapter set on this view is goodsAdapter with its two-column grid, so
            // a linear manager goes back in before the swap; setAdapter redraws, so no notify is
            // needed.
            lr_search_goods.setLayoutManager(new LinearLayoutManager(this));
            lr_search_goods.setAdapter(category24Adapter);
        } else {
            category24Adapter.notifyDataSetChanged();
        }
    }

    /**
     * One popup is created lazily and reused; each call replaces its content and shows it at the
     * bottom centre, with lr_search_goods giving the window to attach to.
     */
    Category24PopupWindow category24PopupWindow;

    private void showPopupWindow(String contentShop) {
        if (category24PopupWindow == null) {
            category24PopupWindow = new Category24PopupWindow(this);
        }
        category24PopupWindow.setShow(contentShop);
        category24PopupWindow.showAtLocation(lr_search_goods, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Built once on goodDatas; update refills that list in place.
     */
    private SearchGoodsAdapter goodsAdapter;
    private List<GoodBean> goodDatas = new ArrayList<>();

    /**
     * First call sets up a two-column grid and paging. A call while the category adapter is shown
     * swaps goodsAdapter back in with a new grid, and any other call just notifies.
     */
    private void initGoodsInfo() {
        if (goodsAdapter == null) {
            goodsAdapter = new SearchGoodsAdapter(goodDatas, this);
            lr_search_goods.setHasFixedSize(true);
            lr_search_goods.setFocusable(false);
            lr_search_goods.setNestedScrollingEnabled(false);
            lr_search_goods.setFocusableInTouchMode(false);
            lr_search_goods.setLayoutManager(new GridLayoutManager(this, 2));
            lr_search_goods.setAdapter(goodsAdapter);
            lr_search_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // GridLayoutManager extends LinearLayoutManager, so this cast holds for the
                    // grid. No tab check is made; the adapter check alone limits paging to the
                    // flat goods list.
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (RecyclerView.SCROLL_STATE_IDLE == newState && recyclerView.getAdapter() == goodsAdapter) {
                        if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                            if (presenter.model.isHasNext()) {
                                // Each next page sends the params of the last goods search,
                                // with its brand and attribute filters.
                                presenter.reqSearchGood(goodPageParams, true);
                            }
                        }
                    }
                }
            });
        } else if (lr_search_goods.getAdapter() != goodsAdapter) {
            lr_search_goods.setLayoutManager(new GridLayoutManager(this, 2));
            lr_search_goods.setAdapter(goodsAdapter);
        } else {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    private SearchShopAdapter shopAdapter;
    private List<ShopBean> shopDatas = new ArrayList<>();

    /**
     * lr_search_shops only ever receives shopAdapter, so unlike the goods list no swap branch is
     * needed: first call sets up, later calls notify.
     */
    private void initShopsInfo() {
        if (shopAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            lr_search_shops.setLayoutManager(layoutManager);
            shopAdapter = new SearchShopAdapter(shopDatas, this);
            lr_search_shops.setHasFixedSize(true);
            lr_search_shops.setNestedScrollingEnabled(false);
            lr_search_shops.setAdapter(shopAdapter);
            lr_search_shops.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                        // haveMore is false while a shop page is loading, and reqSearchShop asks
                        // for no page past the last.
                        if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1
                                && presenter.haveMore) {
                            // Each shop page builds fresh params from the title field, adding
                            // brandIds only when a shop filter has been confirmed, instead of
                            // reusing shopParams.
                            Map<String, Object> params = new HashMap<>();
                            params.put("name", lang_tv_title.getText().toString().trim());
                            if (StringUtils.isNotEmpty(shopsChooseBannerIds)) {
                                params.put("brandIds", shopsChooseBannerIds);
                            }
                            presenter.reqSearchShop(params, true);
                        }
                    }
                }
            });
        } else {
            shopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set when the brand and the custom-attribute responses arrive; initBrandsData needs both
     * before it builds goods filter groups.
     */
    private boolean brandReqFlag = false;
    private boolean customAttrReqFlag = false;

    /**
     * Detail items of the goods filter group now shown in the drawer's grid.
     */
    List<ChooseTitleDetailBean> goodsBannerDatas = new ArrayList<>();
    /**
     * Goods filter groups: index 0 is always the brand group, then one group per custom attribute
     * that has both a key and values.
     */
    List<ShopBrandBean> chooseTitleDatas = new ArrayList<>();
    /**
     * Shop brands for the shop filter grid, copied from the model on each build.
     */
    List<ShopBrandBean> shopsBannerDatas = new ArrayList<>();

    /**
     * Goods path: merges brands and attributes into groups, then builds the group list and the
     * detail grid. Example: brands A (id 7) and B (id 9) with attributes color [red, blue] and
     * size [] give two groups, brand with A and B and color with red and blue; size is dropped.
     * Shop path rebuilds the three-column brand grid.
     */
    public void initBrandsData() {
        if (choose == 1 && customAttrReqFlag && brandReqFlag) {
            chooseTitleDatas.clear();
            List<ShopBrandBean> brandBeanList = presenter.model.getGoodsBrandList();
            // The brand group is added even with no brands, so chooseTitleDatas.get(0) below
            // always finds it; its label is the literal confirm uses to tell it apart.
            ShopBrandBean brandBean = new ShopBrandBean("品牌", "品牌", new ArrayList<>());
            if (CollUtil.isNotEmpty(brandBeanList)) {
                List<ChooseTitleDetailBean> chooseTitleDetailBeans = new ArrayList<>();
                for (ShopBrandBean bean : brandBeanList) {
                    chooseTitleDetailBeans.add(new ChooseTitleDetailBean(bean.getId(), bean.getBrandName()));
                }
                brandBean.setDetailDatas(chooseTitleDetailBeans);
            }
            chooseTitleDatas.add(brandBean);
            List<SearchCustomAttrBean> customAttrBeans = presenter.model.getCustomAttrs();
            if (CollUtil.isNotEmpty(customAttrBeans)) {
                for (SearchCustomAttrBean attrBean : customAttrBeans) {
                    String customKey = attrBean.getCustomKey();
                    List<String> valueList = attrBean.getValueList();
                    if (StringUtils.isNotEmpty(customKey) && CollUtil.isNotEmpty(valueList)) {
                        List<ChooseTitleDetailBean> chooseTitleDetailBeans = new ArrayList<>();
                        for (String v : valueList) {
                            // Each attribute value is passed for both fields of its detail, so
                            // confirm can send getName() for it.
                            chooseTitleDetailBeans.add(new ChooseTitleDetailBean(v, v));
                        }
                        chooseTitleDatas.add(new ShopBrandBean(customKey, customKey, chooseTitleDetailBeans));
                    }
                }
            }
            // Flags the brand group as the one shown; clickOneLevelItem relies on this flag to
            // know which group's edits to save on a switch.
            chooseTitleDatas.get(0).setFlag(true);
            // The constant comes from StaggeredGridLayoutManager but equals
            // LinearLayoutManager.VERTICAL (both are 1), so this is a vertical list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, StaggeredGridLayoutManager.VERTICAL, false);
            choose_titles.setLayoutManager(linearLayoutManager);
            chooseTitlesAdapter = new ChooseAttrInfoAdapter(chooseTitleDatas, this, this::clickOneLevelItem);
            choose_titles.setHasFixedSize(true);
            choose_titles.setAdapter(chooseTitlesAdapter);

            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            goodsBannerDatas.clear();
            // The detail grid starts on the brand group, and its adapter is given group position
            // 0.
            goodsBannerDatas.addAll(chooseTitleDatas.get(0).getDetailDatas());

            search_goods_banner.setLayoutManager(layoutManager);
            goodsBannerAdapter = new ChooseGoodsBannerAdapter(goodsBannerDatas, this, this::clickTwoLevelItem, 0);
            search_goods_banner.setHasFixedSize(true);
            search_goods_banner.setAdapter(goodsBannerAdapter);
        }
        if (choose == 2) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            shopsBannerDatas.clear();
            // Three columns, refilled from getShopBrandList each time this path runs, with a new
            // ChooseBannerAdapter.
            shopsBannerDatas.addAll(presenter.model.getShopBrandList());
            search_shops_banner.setLayoutManager(layoutManager);
            shopsBannerAdapter = new ChooseBannerAdapter(shopsBannerDatas, this);
            search_shops_banner.setHasFixedSize(true);
            search_shops_banner.setAdapter(shopsBannerAdapter);
        }
    }

    /**
     * Switches the detail grid to the tapped group. Any other flagged group first gets the
     * adapter's current list stored as its details and loses its flag, so selections made there
     * survive the switch. Groups are matched by label, so tapping the flagged group saves nothing;
     * the tapped group's flag is not set here.
     */
    public void clickOneLevelItem(int position) {
        ShopBrandBean mybrandBean = chooseTitleDatas.get(position);
        for (ShopBrandBean brandBean : chooseTitleDatas) {
            if (brandBean.isFlag() && !StringUtils.equals(brandBean.getBrandName(), mybrandBean.getBrandName())) {
                brandBean.setDetailDatas(goodsBannerAdapter.getShopsList());
                brandBean.setFlag(false);
            }
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // A new list rather than clear(), so the list the previous adapter was built on is left as
        // it was.
        goodsBannerDatas = new ArrayList<>();
        goodsBannerDatas.addAll(mybrandBean.getDetailDatas());
        search_goods_banner.setLayoutManager(layoutManager);
        // The adapter receives the group's position along with its details.
        goodsBannerAdapter = new ChooseGoodsBannerAdapter(goodsBannerDatas, this,
                this::clickTwoLevelItem, position);
        search_goods_banner.setHasFixedSize(true);
        search_goods_banner.setAdapter(goodsBannerAdapter);
    }

    public void clickTwoLevelItem(int position) {
    }

    /**
     * Comma-joined ids from the last confirm for each tab, "" when none; searches send them as
     * brandIds and reset empties them.
     */
    String goodsChooseBannerIds = "";
    String shopsChooseBannerIds = "";

    /**
     * Sends a new search for the active tab unless both the text and the confirmed ids match the
     * last search.
     */
    @OnClick(R.id.lf_btn__r)
    public void searchDatas() {
        String myKey = lang_tv_title.getText().toString().trim();
        if (choose == 1) {
            // From initData on, goodParams always holds a non-null brandIds, so toString() has a
            // value to compare.
            if (StringUtils.equals(myKey, searchKey) && (goodParams != null
                    && StringUtils.equals(goodParams.get("brandIds").toString(), goodsChooseBannerIds))) {
                return;
            }

            searchKey = myKey;
            goodParams.put("name", myKey);
            // brandIds is set to the current selection, "" when it is empty.
            goodParams.put("brandIds", goodsChooseBannerIds);
            // Paging again follows goodParams, as in initData.
            goodPageParams = goodParams;
            presenter.reqSearchGood(goodParams, false);
        }
        if (choose == 2) {
            // brandIds is put into shopParams only when a selection exists, so a missing key reads
            // as "" through Objects.toString. Example: text unchanged, no key stored and no
            // selection gives "" against "", so the search is skipped.
            if (StringUtils.equals(myKey, searchKey) && (shopParams != null
                    && StringUtils.equals(Objects.toString(shopParams.get("brandIds"), ""), shopsChooseBannerIds))) {
                return;
            }
            searchKey = myKey;
            shopParams.put("name", searchKey);
            if (StringUtils.isNotEmpty(shopsChooseBannerIds)) {
                shopParams.put("brandIds", shopsChooseBannerIds);
            }
            presenter.reqSearchShop(shopParams, false);
        }
    }

    /**
     * Switching to goods restyles the tabs, shows the goods list and always sends a fresh goods
     * search with the stored goods ids; name keeps whatever goodParams last held.
     */
    @OnClick({R.id.manual_lv_good, R.id.lt_good, R.id.lv_good_line})
    public void showGoodInfo() {
        if (choose == 1) {
            return;
        }
        choose = 1;
        lt_good.setTextColor(getResources().getColor(R.color.xs_color));
        lv_good_line.setVisibility(View.VISIBLE);
        lv_good_line.setBackgroundColor(getResources().getColor(R.color.xs_color));

        lt_shop.setTextColor(getResources().getColor(R.color.colorBlackAuthText));
        lv_shop_line.setVisibility(View.INVISIBLE);

        lr_search_shops.setVisibility(View.GONE);
        lr_search_goods.setVisibility(View.VISIBLE);
        goodParams.put("brandIds", goodsChooseBannerIds);
        goodPageParams = goodParams;
        presenter.reqSearchGood(goodParams, false);
    }

    /**
     * Switching to shops re-reads the title field as the name and sends a shop search; a tap on
     * the active tab returns early.
     */
    @OnClick({R.id.manual_lv_shop, R.id.lt_shop, R.id.lv_shop_line})
    public void showShopInfo() {
        if (choose == 2) {
            return;
        }
        choose = 2;
        lt_shop.setTextColor(getResources().getColor(R.color.xs_color));
        lv_shop_line.setVisibility(View.VISIBLE);
        lv_shop_line.setBackgroundColor(getResources().getColor(R.color.xs_color));

        lt_good.setTextColor(getResources().getColor(R.color.colorBlackAuthText));
        lv_good_line.setVisibility(View.INVISIBLE);

        lr_search_shops.setVisibility(View.VISIBLE);
        lr_search_goods.setVisibility(View.GONE);
        shopParams.put("name", lang_tv_title.getText().toString().trim());
        if (StringUtils.isNotEmpty(shopsChooseBannerIds)) {
            shopParams.put("brandIds", shopsChooseBannerIds);
        }
        presenter.reqSearchShop(shopParams, false);
    }

    /**
     * Shows the drawer parts for the active tab. If the keyword changed since that tab's last
     * fetch, filter data is requested and the drawer opens once the brand response reaches update;
     * otherwise the drawer opens at once with the filters already built.
     */
    @OnClick(R.id.lv_choose_banner)
    public void showBannerList() {
        // searchKey is taken from the field here, so a later searchDatas with the same text and
        // unchanged ids returns early.
        searchKey = lang_tv_title.getText().toString().trim();
        if (choose == 1) {
            search_goods_banner.setVisibility(View.VISIBLE);
            choose_titles.setVisibility(View.VISIBLE);
            attr_goods_brand_ll.setVisibility(View.VISIBLE);
            search_shops_banner.setVisibility(View.GONE);
            rl_brand_pl.setVisibility(View.GONE);
        }
        if (choose == 2) {
            search_goods_banner.setVisibility(View.GONE);
            attr_goods_brand_ll.setVisibility(View.GONE);
            choose_titles.setVisibility(View.GONE);
            search_shops_banner.setVisibility(View.VISIBLE);
            rl_brand_pl.setVisibility(View.VISIBLE);
        }
        if (choose == 1 && !StringUtils.equals(goodLastKey, searchKey)) {
            // Both goods requests go out together, and initBrandsData waits for both responses.
            presenter.reqGoodsBrands(searchKey);
            goodLastKey = searchKey;
            search_goods_banner.setVisibility(View.VISIBLE);
            attr_goods_brand_ll.setVisibility(View.VISIBLE);
            choose_titles.setVisibility(View.VISIBLE);
            search_shops_banner.setVisibility(View.GONE);
            rl_brand_pl.setVisibility(View.GONE);
            presenter.reqGoodCustomAttr(searchKey);
        } else if (choose == 2 && !StringUtils.equals(shopLastKey, searchKey)) {
            presenter.reqShopBrands(searchKey);
            shopLastKey = searchKey;
            search_goods_banner.setVisibility(View.GONE);
            attr_goods_brand_ll.setVisibility(View.GONE);
            choose_titles.setVisibility(View.GONE);
            search_shops_banner.setVisibility(View.VISIBLE);
            rl_brand_pl.setVisibility(View.VISIBLE);
        } else {
            drawerLayout.setMinimumWidth(300);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    @OnClick(R.id.lf_btn_l)
    public void back() {
        super.goBack();
    }

    /**
     * Turns the drawer's selections into a fresh search on the active tab and stores the chosen
     * ids for later searches.
     */
    @OnClick(R.id.lrt_confirm)
    public void confirm() {
        lrt_default.setTextColor(getResources().getColorStateList(R.color.lang_colorBlack));
        // 空检测
        if ((choose == 1 && goodsBannerAdapter == null)
                || (choose == 2 && shopsBannerAdapter == null)) {
            drawerLayout.closeDrawers();
            return;
        }

        HashMap<String, String> lastPositon;
        if (choose == 1) {
            // getItems() must return a HashMap at runtime, or this cast throws ClassCastException.
            lastPositon = (HashMap<String, String>) goodsBannerAdapter.getItems();
        } else {
            lastPositon = (HashMap<String, String>) shopsBannerAdapter.getItems();
        }
        // Values are joined with a trailing comma that is then cut: "12" and "15" give "12,15,"
        // and then "12,15"; no values give "". HashMap iteration fixes no order for the ids.
        StringBuilder sb = new StringBuilder();
        for (Iterator<Map.Entry<String, String>> it = lastPositon.entrySet().iterator(); it
                .hasNext();) {
            Map.Entry<String, String> entry = it.next();
            sb.append(entry.getValue() + ",");
        }
        String brandIds;
        if (StringUtils.endsWith(sb.toString(), ",")) {
            brandIds = StringUtils.substring(sb.toString(), 0, sb.toString().length() - 1);
        } else {
            brandIds = sb.toString();
        }

        // A new map rather than goodParams or shopParams, so those keep the previous search's
        // values.
        Map<String, Object> params = new HashMap<>();

        params.put("name", lang_tv_title.getText().toString().trim());
        drawerLayout.closeDrawers();

        // For goods, the brandIds sent come from the flagged details of the brand group, and are
        // kept in goodsChooseBannerIds for later searches.
        if (choose == 1) {
            // Each non-brand group with marked details adds one map from its label to the marked
            // names. Example: brand details 7 and 9 and color detail red marked give brandIds
            // "7,9" and goodsPersonalizationList [{"color":["red"]}].
            List<Map<String, List<String>>> list = new ArrayList<>();
            String brand = "";
            for (ShopBrandBean shopBrandBean : chooseTitleDatas) {
                String name = shopBrandBean.getBrandName();
                List<ChooseTitleDetailBean> titleDetailBeans = shopBrandBean.getDetailDatas();
                if (StringUtils.equals("品牌", name)) {
                    for (ChooseTitleDetailBean shopDetailBean : titleDetailBeans) {
                        if (shopDetailBean.isFlag()) {
                            if ("".equals(brand)) {
                                brand = brand + shopDetailBean.getId();
                            } else {
                                brand = brand + "," + shopDetailBean.getId();
                            }
                        }
                    }
                } else {
                    List<String> names = new ArrayList<>();
                    boolean flag = false;
                    for (ChooseTitleDetailBean shopDetailBean : titleDetailBeans) {
                        if (shopDetailBean.isFlag()) {
                            names.add(shopDetailBean.getName());
                            flag = true;
                        }
                    }
                    if (flag) {
                        Map<String, List<String>> map = new HashMap<>();
                        map.put(name, names);
                        list.add(map);
                    }

                }
            }
            params.put("brandIds", brand);
            // The JSON list is sent only when some attribute is marked; otherwise the key is
            // absent.
            if (CollUtil.isNotEmpty(list)) {
                params.put("goodsPersonalizationList", JSON.toJSONString(list));
            }
            goodsChooseBannerIds = brand;
            // Paging now uses this map, attribute filter included, instead of goodParams.
            goodPageParams = params;
            presenter.reqSearchGood(params, false);
        } else {
            // Shop ids come from the adapter's items map joined above and are kept for later shop
            // searches and pages.
            params.put("brandIds", brandIds);
            shopsChooseBannerIds = brandIds;
            presenter.reqSearchShop(params, false);
        }

    }

    /**
     * Clears the stored ids, the adapter's selection maps and the detail flags, so the next confirm
     * starts from an empty selection. Setting the adapter again redraws the grid. No new search is
     * sent.
     */
    @OnClick(R.id.cb_reset)
    public void reset() {
        if (choose == 1 && goodsBannerAdapter != null) {
            search_goods_banner.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            search_goods_banner.setAdapter(goodsBannerAdapter);
            goodsChooseBannerIds = "";
            goodsBannerAdapter.items.clear();
            goodsBannerAdapter.isClick.clear();
            // Flags are cleared on the details of every group, not only the shown one, because
            // confirm reads them all.
            for (ShopBrandBean brandBean : chooseTitleDatas) {
                for (ChooseTitleDetailBean detailBean : brandBean.getDetailDatas()) {
                    detailBean.setFlag(false);
                }
            }
        }
        if (choose == 2 && shopsBannerAdapter != null) {
            search_shops_banner.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            search_shops_banner.setAdapter(shopsBannerAdapter);
            shopsChooseBannerIds = "";
            shopsBannerAdapter.items.clear();
            shopsBannerAdapter.isClick.clear();
        }
    }

    /**
     * Opens SubmitDemandActivity through ActivityUtil with the int extra type set to 2.
     */
    @OnClick(R.id.lt_submit_demand)
    public void sumbitDemand() {
        Intent intent = new Intent(this, SubmitDemandActivity.class);
        intent.putExtra("type", 2);
        ActivityUtil.getInstance().start(this, intent);
    }
}
