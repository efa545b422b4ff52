/*
 * Shows the results of a keyword product search and a filter drawer that narrows them. The
 * presenter runs each request and reports back through update with a tag string; update then reads
 * the SearchModel and fills either a two-column grid of goods or a one-column list of category
 * groups. Opening the filter asks for brands and custom attributes, and initBrandsData builds the
 * two-level filter only after both replies have arrived. Confirm turns the flagged filter values
 * into a brandIds string and a JSON personalization list, then runs a fresh search. Scroll
 * listeners load more results while the model reports a next page.
 */
package com.tornelix.caigou.ui.search;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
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
import com.tornelix.caigou.R;
import com.tornelix.caigou.adapter.Category24Adapter;
import com.tornelix.caigou.adapter.ChooseAttrInfoAdapter;
import com.tornelix.caigou.adapter.ChooseBannerAdapter;
import com.tornelix.caigou.adapter.ChooseGoodsBannerAdapter;
import com.tornelix.caigou.adapter.SearchGoodsAdapter;
import com.tornelix.caigou.adapter.SearchShopAdapter;
import com.tornelix.caigou.adapter.UserLikeGoodsAdapter;
import com.tornelix.caigou.enums.DataBuriedPointEnum;
import com.tornelix.caigou.model.SearchModel;
import com.tornelix.caigou.model.api.Category24Bean;
import com.tornelix.caigou.model.api.ChooseTitleDetailBean;
import com.tornelix.caigou.model.api.GoodBean;
import com.tornelix.caigou.model.api.GoodsInfoBean;
import com.tornelix.caigou.model.api.SearchCustomAttrBean;
import com.tornelix.caigou.model.api.ShopBean;
import com.tornelix.caigou.model.api.ShopBrandBean;
import com.tornelix.caigou.presenter.SearchPresenter;
import com.tornelix.caigou.ui.integral.SubmitDemandActivity;
import com.tornelix.caigou.ui.widget.window.Category24PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * Each search result comes back through update(Observable, Object). The tag passed there decides
 * which branch reads the shared SearchModel.
 */
public class SearchResultActivity extends BaseLangActivity<SearchPresenter> {
    @BindView(R.id.rl_brand_pl)
    LinearLayout rl_brand_pl;
    /**
     * Selects the goods tab. Every branch in this class acts only when this is 1, and initData
     * sets it to 1.
     */
    int choose = 1;
    @BindView(R.id.sv)
    ScrollView sv;
    /**
     * The keyword of the last search. searchDatas compares against it to skip a repeated search,
     * and showBannerList overwrites it with the text in the box.
     */
    String searchKey="";

    @BindView(R.id.common_about_layout)
    LinearLayout common_about_layout;
    //搜索结果列表
    @BindView(R.id.lr_search_goods)
    RecyclerView lr_search_goods;
    /**
     * Backing list that goodsAdapter holds. update refills it in place with clear and addAll, so
     * the adapter keeps the same reference.
     */
    private List<GoodBean> goodDatas = new ArrayList<>();
    private List<ShopBean> shopDatas = new ArrayList<>();
    /**
     * The keyword that brands and attributes were last requested for. showBannerList asks again
     * only when the keyword differs from it.
     */
    private String goodLastKey;
    private String shopLastKey;

    //商品品牌
    @BindView(R.id.attr_goods_brand_ll)
    LinearLayout attr_goods_brand_ll;
    //抽屉布局
    @BindView(R.id.ldl_dl)
    DrawerLayout drawerLayout;
    @BindView(R.id.search_good_banner)
    RecyclerView search_goods_banner; //筛选的数据列表
    @BindView(R.id.search_shops_banner)
    RecyclerView search_shops_banner;
    private SearchGoodsAdapter goodsAdapter;
    private SearchShopAdapter shopAdapter;
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    @BindView(R.id.no_search)
    LinearLayout no_search;  //没有数据时
    @BindView(R.id.tel_need)
    TextView tel_need;

    @BindView(R.id.m_statusBar)
    View mStatusBar;

    @BindView(R.id.lang_tv_title)
    EditText lang_tv_title;
    /**
     * Parameters for the first search and for searches from the search button, holding "name" and
     * "brandIds". Paging in the category list reuses this map as it stands.
     */
    Map<String, Object> goodParams;
    Map<String, Object> shopParams;
    /**
     * Created on the first category result and reused after that, so its click and scroll
     * listeners are attached only once.
     */
    Category24Adapter category24Adapter;
    Category24PopupWindow category24PopupWindow;

    @Override
    public void initView() {
        // The final argument true asks the helper for its alternate status bar style over the
        // mStatusBar view.
        BaseLangUtil.setStatusBarStyle(SearchResultActivity.this, mStatusBar, true);
    }
    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }
    // rv推荐我们的商品
    @BindView(R.id.manual_add_view)
    RecyclerView manual_add_view;
    @BindView(R.id.goods_list_title)
    TextView goods_list_title;

    @BindView(R.id.lt_good)
    TextView lt_good;
    @BindView(R.id.lt_shop)
    TextView lt_shop;
    @BindView(R.id.lt_total)
    TextView lt_total;

    @BindView(R.id.lv_good_line)
    View lv_good_line;
    @BindView(R.id.lv_shop_line)
    View lv_shop_line;

    @BindView(R.id.lrt_default)
    TextView lrt_default;

    @Override
    public void initData() {
        // Resets the tab before the first search below, which runs only for tab 1.
        choose = 1;
        //从旧页面传过来的值
        Intent intent=getIntent();
        if(intent !=  null){
            // getStringExtra can return null. The isNotEmpty check below covers that before
            // setText, and StringUtils.equals in searchDatas treats null as a normal value.
            searchKey=intent.getStringExtra("searchKey");
        }
        goodParams = new HashMap<>();
        shopParams = new HashMap<>();
        if (StringUtils.isNotEmpty(searchKey)) {
            lang_tv_title.setText(searchKey);
        }
        // Locked closed, so a swipe can't open the drawer. Only the openDrawer calls in this class
        // open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The stored int is turned into a string and compared with "1". A stored 1 shows the
        // "猜你喜欢" section and requests recommendations. Any other value hides the section.
        String isGaLogin = PreferencesUtil.getInt(this, "user_personality_recommend") + "";
        if(isGaLogin.equals("1")) {
            goods_list_title.setText("猜你喜欢");
            presenter.getUserLikeGoods();
            common_about_layout.setVisibility(View.VISIBLE);
        } else{
            common_about_layout.setVisibility(View.GONE);
        }

        if(choose == 1) {
            // The first search uses the trimmed box text, which is the intent keyword, and
            // goodsChooseBannerIds, which still holds its initial "" at this point.
            goodParams.put("name", lang_tv_title.getText().toString().trim());
            goodParams.put("brandIds", this.goodsChooseBannerIds);
            // false marks a fresh search. Only the scroll listeners pass true, when they load the
            // next page.
            presenter.reqSearchGood(goodParams, false);
            // Highlights the goods tab and its underline, and greys the shop tab with its
            // underline hidden.
            lt_good.setTextColor(getResources().getColor(R.color.xs_color));
            lv_good_line.setVisibility(View.VISIBLE);
            lv_good_line.setBackgroundColor(getResources().getColor(R.color.xs_color));
            lt_shop.setTextColor(getResources().getColor(R.color.colorBlackAuthText));
            lv_shop_line.setVisibility(View.INVISIBLE);
            lr_search_goods.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Redraws the goods grid when the activity becomes visible again, so changes made on other
        // screens show up.
        if(choose == 1 && goodsAdapter != null){
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 内容区域显示内容
     * 2 商品列表有数据显示 3 没有搜索到数据
     */
    private void showContent(int type){
        // Hides every content view first, so the result never depends on the previous call. Type 3
        // then shows the empty state with the demand button inside the scroll view. Any other type
        // shows the result list.
        no_search.setVisibility(View.GONE);
        sv.setVisibility(View.GONE);
        lr_search_goods.setVisibility(View.GONE);
        content_layout.setVisibility(View.GONE);
        tel_need.setVisibility(View.GONE);

        if(type == 3){
            sv.setVisibility(View.VISIBLE);
            no_search.setVisibility(View.VISIBLE);
            tel_need.setVisibility(View.VISIBLE);
        }
        if(type != 3) {
            content_layout.setVisibility(View.VISIBLE);
            lr_search_goods.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if("reqSearchGood".equals(arg)){
            // Logs a search event with the current keyword before the result is read.
            presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_1.getType(),
                    lang_tv_title.getText().toString().trim());
            SearchModel searchModel=(SearchModel)presenter.model;
            GoodsInfoBean resBean = searchModel.getGoodsInfoBean();
            // A missing result, a missing type or type 3 all count as "nothing found", with a
            // total of 0.
            if(resBean == null || resBean.getType() == null || resBean.getType() == 3){
                lt_total.setText("共计0件商品");
                showContent(3);
                return;
            }
            // Type 1 is a flat list of goods for the grid, and type 2 is category groups for the
            // linear list. Any other type value changes neither list nor the view.
            if(resBean.getType() == 1){
                // Cleared in place, not replaced, because goodsAdapter holds this exact list.
                goodDatas.clear();
                goodDatas.addAll(resBean.getList());
                lt_total.setText("共计"+resBean.getTotal()+"件商品");
                showContent(2);
                initGoodsInfo();
            }else if(resBean.getType() == 2){
                // Same in-place refill for the list that category24Adapter holds.
                category24Beans.clear();
                category24Beans.addAll(resBean.getCategoryList());
                lt_total.setText("共计"+resBean.getTotal()+"件商品");
                showContent(2);
                initClazzGoodsInfo();
            }
        } else if ("reqGoodsBrands".equals(arg) || "reqShopBrands".equals(arg)) {
            // Records that brands have arrived. initBrandsData builds nothing until the
            // custom-attribute flag is also set.
            brandReqFlag = true;
            initBrandsData();
            // The drawer opens as soon as brands arrive, even if initBrandsData returned early
            // because the attributes are still pending.
            drawerLayout.setMinimumWidth(300);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerLayout.openDrawer(GravityCompat.END);
        }  else if("reqGoodCustomAttr".equals(arg)) {
            // The attribute reply only feeds initBrandsData. It doesn't open the drawer.
            customAttrReqFlag = true;
            initBrandsData();
        } else if ("getUserLikeGoods".equals(arg)) {
            SearchModel searchModel=(SearchModel)presenter.model;
            List<GoodBean> goodBeanList = searchModel.getGoodBeanList();
            // A null list leaves the recommendation section as it was.
            if (goodBeanList == null) {
                return;
            }

            UserLikeGoodsAdapter userLikeGoodsAdapter =
                    new UserLikeGoodsAdapter(this, goodBeanList);
            // A fixed-size, non-focusable two-column grid with nested scrolling disabled. A new
            // adapter is built on every reply.
            manual_add_view.setHasFixedSize(true);
            manual_add_view.setFocusable(false);
            manual_add_view.setNestedScrollingEnabled(false);
            manual_add_view.setFocusableInTouchMode(false);
            manual_add_view.setLayoutManager(new GridLayoutManager(this, 2));
            manual_add_view.setAdapter(userLikeGoodsAdapter);
        }
    }

    /**
     * The first call builds the adapter, a linear layout, the phone click handler and a paging
     * listener. Later calls only put the adapter back if the goods grid replaced it, then refresh.
     */
    private void initClazzGoodsInfo() {
        if(category24Adapter == null) {
            category24Adapter = new Category24Adapter(category24Beans);
            lr_search_goods.setLayoutManager(new LinearLayoutManager(this));
            lr_search_goods.setHasFixedSize(true);
            lr_search_goods.setFocusable(false);
            lr_search_goods.setFocusableInTouchMode(false);
            lr_search_goods.setAdapter(category24Adapter);

            category24Adapter.setOnItemChildClickListener((adapter, view, position) -> {
                Category24Bean category24Bean = (Category24Bean) adapter.getItem(position);
                // Items without a phone number ignore the click.
                if(category24Bean == null || StringUtils.isEmpty(category24Bean.getPhone())) {
                    return;
                }

                showPopupWindow(category24Bean.getPhone());
            });
            // The goods grid adds its own listener to the same RecyclerView. Each listener checks
            // which adapter is attached, so only the one for the visible list loads pages.
            lr_search_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // Loads more once scrolling stops with the last item fully shown. For example,
                    // with 20 items, a last fully visible position of 19 triggers a load.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastCompletelyVisibleItemPosition == itemCount - 1) {

                        if (recyclerView.getAdapter() == category24Adapter && presenter.model.isHasNext()) {
                            // Category paging sends goodParams unchanged, with the name and
                            // brandIds of the last search from initData or the search button.
                            presenter.reqSearchGood(goodParams, true);
                        }

                    }
                }
            });
        }else{
            if(lr_search_goods.getAdapter() != category24Adapter) {
                // Switches back from the goods grid's two-column layout to a single column.
                lr_search_goods.setLayoutManager(new LinearLayoutManager(this));
                lr_search_goods.setAdapter(category24Adapter);
            }
            category24Adapter.notifyDataSetChanged();
        }
    }

    /**
     * The popup is created once and reused. Each tap passes the item's phone number, and the popup
     * is anchored at the bottom centre over the list.
     */
    private void showPopupWindow(String phone) {
        if(category24PopupWindow == null) {
            category24PopupWindow = new Category24PopupWindow(this);
        }
        category24PopupWindow.setShow(phone);
        category24PopupWindow.showAtLocation(lr_search_goods, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // 商品列表展示
    private void initGoodsInfo(){
        // Mirrors initClazzGoodsInfo: a one-time setup of a two-column grid and its paging
        // listener, then only reattach and refresh on later results.
        if(goodsAdapter == null){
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
                    // GridLayoutManager extends LinearLayoutManager, so this cast works for the
                    // grid.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastCompletelyVisibleItemPosition == itemCount - 1) {

                        if (recyclerView.getAdapter() == goodsAdapter && presenter.model.isHasNext()) {
                            // Builds fresh parameters from the text in the box now, plus the saved
                            // filters. Each filter is included only when it is non-empty.
                            Map<String, Object> reqParam = new HashMap<>();
                            reqParam.put("name", lang_tv_title.getText().toString().trim());
                            if(StringUtils.isNotEmpty(goodsChooseBannerIds)){
                                reqParam.put("brandIds", goodsChooseBannerIds);
                            }
                            if(StringUtils.isNotEmpty(goodsChoosePersonalization)){
                                reqParam.put("goodsPersonalizationList", goodsChoosePersonalization);
                            }
                            presenter.reqSearchGood(reqParam, true);
                        }

                    }
                }
            });
        }else{
            if(lr_search_goods.getAdapter() != goodsAdapter) {
                // Restores the two-column grid if the category list was shown last.
                lr_search_goods.setLayoutManager(new GridLayoutManager(this, 2));
                lr_search_goods.setAdapter(goodsAdapter);
            }
            goodsAdapter.notifyDataSetChanged();
        }

    }

    ChooseBannerAdapter shopsBannerAdapter;
    ChooseGoodsBannerAdapter goodsBannerAdapter;
    /**
     * First-level filter titles. Index 0 is always the "品牌" entry, and each custom attribute
     * follows it.
     */
    List<ShopBrandBean> chooseTitleDatas=new ArrayList<>(); //筛选数据标题
    /**
     * The second-level values now shown, which belong to the selected title.
     */
    List<ChooseTitleDetailBean> goodsBannerDatas=new ArrayList<>();  //筛选数据中间部分的内容
    /**
     * Comma-joined brand ids from the last confirm. "" means no brand filter.
     */
    String goodsChooseBannerIds=""; //筛选数据中间部分选择的id
    /**
     * JSON list of the custom attribute filters from the last confirm, or "" when none is
     * selected.
     */
    private String goodsChoosePersonalization = "";
    /**
     * Both flags are private and only ever set to true, so once both replies have arrived, any
     * later reply rebuilds the filter at once.
     */
    private boolean brandReqFlag = false;
    private boolean customAttrReqFlag = false;

    ChooseAttrInfoAdapter chooseTitlesAdapter;
    List<Category24Bean> category24Beans = new ArrayList<>();
    public void initBrandsData(){
        if(choose == 1) {
            // Waits for both the brand reply and the attribute reply. The first one to arrive is
            // ignored here.
            if(!customAttrReqFlag || !brandReqFlag) {
                return;
            }
            chooseTitleDatas.clear();
            SearchModel searchModel = (SearchModel)presenter.model;
            List<ShopBrandBean> goodsBrandList = searchModel.getGoodsBrandList();
            // The brand title is always added, even with no brands, so index 0 below always
            // exists.
            ShopBrandBean brandChooseBean = new ShopBrandBean("品牌", "品牌", new ArrayList<>());
            if (CollUtil.isNotEmpty(goodsBrandList)) {
                List<ChooseTitleDetailBean> details = new ArrayList<>();
                for (ShopBrandBean goodsBrand : goodsBrandList) {
                    // Each brand becomes a value whose id is the brand id and whose name is the
                    // brand name.
                    ChooseTitleDetailBean detail = new ChooseTitleDetailBean(goodsBrand.getId(), goodsBrand.getBrandName());
                    details.add(detail);
                }

                brandChooseBean.setDetailDatas(details);
            }

            chooseTitleDatas.add(brandChooseBean);
            List<SearchCustomAttrBean> customAttrs = searchModel.getCustomAttrs();
            if (CollUtil.isNotEmpty(customAttrs)) {
                for (SearchCustomAttrBean customAttrBean : customAttrs) {
                    String customKey = customAttrBean.getCustomKey();
                    List<String> valueList = customAttrBean.getValueList();

                    // Attributes with an empty key or no values are left out of the filter.
                    if(StringUtils.isEmpty(customKey) || CollUtil.isEmpty(valueList)) {
                        continue;
                    }

                    List<ChooseTitleDetailBean> details = new ArrayList<>();

                    for (String s : valueList) {
                        // A custom value uses the same text as both its id and its name. Confirm
                        // later reads the name.
                        ChooseTitleDetailBean detail = new ChooseTitleDetailBean(s, s);;
                        details.add(detail);
                    }

                    ShopBrandBean customAttr = new ShopBrandBean(customKey, customKey, details);
                    chooseTitleDatas.add(customAttr);
                }
            }

            // Marks the brand title as selected, which matches the brand values loaded into the
            // second level below.
            chooseTitleDatas.get(0).setFlag(true);

            //第一层数据
            int bannerLayoutManager= LinearLayoutManager.VERTICAL;
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,bannerLayoutManager,false);
            choose_titles.setLayoutManager(linearLayoutManager);
            // The two method references let the adapters report clicks back to this activity.
            chooseTitlesAdapter = new ChooseAttrInfoAdapter(this.chooseTitleDatas,this,this::clickOneLevelItem);
            choose_titles.setHasFixedSize(true);
            choose_titles.setAdapter(chooseTitlesAdapter);

            //第二层数据
            StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            goodsBannerDatas.clear();
            // The second level starts with the brand values.
            goodsBannerDatas.addAll(chooseTitleDatas.get(0).getDetailDatas());
            search_goods_banner.setLayoutManager(staggeredGridLayoutManager);
            goodsBannerAdapter=new ChooseGoodsBannerAdapter(goodsBannerDatas,this,this::clickTwoLevelItem,0);
            search_goods_banner.setHasFixedSize(true);
            search_goods_banner.setAdapter(goodsBannerAdapter);
        }
    }


    @BindView(R.id.choose_titles)
    RecyclerView choose_titles;
    /**
     * Before switching, a different title that is still flagged gets the current adapter list
     * stored back into it and its flag cleared, which keeps its checked values. For example, with
     * 品牌 flagged and a click on index 1, 品牌 keeps its list and the values of title 1 are shown.
     * This method doesn't set the clicked title's flag itself.
     */
    public void clickOneLevelItem(int position){
        //更新二级数据内容
        ShopBrandBean bean= chooseTitleDatas.get(position);
      //将之前选中标题的数据进行缓存,内部切换
        for(ShopBrandBean b :chooseTitleDatas){
            if(b.isFlag()){
                String title = b.getBrandName();
                String title_ = bean.getBrandName();
                if(!StringUtils.equals(title,title_)){
                    b.setDetailDatas(goodsBannerAdapter.getShopsList());
                    b.setFlag(false);
                }
            }
        }
        StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // A new list and a new adapter carry the clicked position, so the old adapter's list isn't
        // changed.
        goodsBannerDatas=new ArrayList<>();
        goodsBannerDatas.addAll(bean.getDetailDatas());
        search_goods_banner.setLayoutManager(staggeredGridLayoutManager);
        goodsBannerAdapter=new ChooseGoodsBannerAdapter(goodsBannerDatas,this,this::clickTwoLevelItem,position);
        search_goods_banner.setHasFixedSize(true);
        search_goods_banner.setAdapter(goodsBannerAdapter);
    }
    public void clickTwoLevelItem(int position){

    }

    /**
     * 点击搜索
     */
    @OnClick(R.id.lang_tv_search)
    public void searchDatas(){
        // Returns early when the trimmed text equals searchKey and either shopParams is non-null
        // or the stored brandIds equals the current brand filter.
        String searchKeyTmp = lang_tv_title.getText().toString().trim();
        if(StringUtils.equals(searchKeyTmp, searchKey) && (this.shopParams != null || StringUtils.equals(goodParams.get("brandIds").toString(),this.goodsChooseBannerIds)) ){
            return;
        }
        searchKey = searchKeyTmp;
        // Only name and brandIds are updated here. Custom attribute filters are not added to
        // goodParams.
        goodParams.put("name", searchKey);
        // brandIds is set to the current filter, or to "" when no filter is set.
        if(StringUtils.isNotEmpty(goodsChooseBannerIds)){
            goodParams.put("brandIds", goodsChooseBannerIds);
        } else {
            goodParams.put("brandIds", "");
        }
        // A fresh search for page one. update then replaces the list contents.
        presenter.reqSearchGood(goodParams,false);
    }

    @OnClick(R.id.lrt_default)
    public void showBannerList(){
        // The drawer works on the keyword in the box now, even if it hasn't been searched yet.
        searchKey=lang_tv_title.getText().toString().trim();
        if (choose == 1) {
            search_goods_banner.setVisibility(View.VISIBLE);
            choose_titles.setVisibility(View.VISIBLE);
            attr_goods_brand_ll.setVisibility(View.VISIBLE);
            search_shops_banner.setVisibility(View.GONE);
            rl_brand_pl.setVisibility(View.GONE);
        }
        // Asks for brands and attributes only for a new keyword. The drawer then opens when the
        // brand reply reaches update. For the same keyword, the filter already built is shown
        // straight away.
        if(choose==1 && !StringUtils.equals(goodLastKey, searchKey)){
            presenter.reqGoodsBrands(searchKey);
            // Set when the request is sent, not when it succeeds, so asking again with the same
            // keyword just reopens the drawer.
            goodLastKey = searchKey;
            search_goods_banner.setVisibility(View.VISIBLE);
            attr_goods_brand_ll.setVisibility(View.VISIBLE);
            choose_titles.setVisibility(View.VISIBLE);
            search_shops_banner.setVisibility(View.GONE);
            rl_brand_pl.setVisibility(View.GONE);

            presenter.reqGoodCustomAttr(searchKey);
        }else {
            drawerLayout.setMinimumWidth(300);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }


    /**
     * 重置
     */
    @OnClick(R.id.reset)
    public void reset(){
        // Clears the saved brand ids, the adapter's selection maps and the flag on every value
        // under every title, and switches to a three-column grid. It doesn't search again, so the
        // results change only after confirm.
        if(choose==1 && goodsBannerAdapter!=null){
            StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            search_goods_banner.setLayoutManager(staggeredGridLayoutManager);
            search_goods_banner.setAdapter(goodsBannerAdapter);
            goodsChooseBannerIds="";
            goodsBannerAdapter.items.clear();
            goodsBannerAdapter.isClick.clear();
            for (ShopBrandBean b : chooseTitleDatas) {
                for (ChooseTitleDetailBean d : b.getDetailDatas()) {
                    d.setFlag(false);
                }
            }
        }

    }
    /**
     * 确认筛选弹框
     */
    @OnClick(R.id.confirm)
    public void confirm(){
        // Resets the colour of the filter entry text.
        lrt_default.setTextColor(getResources().getColorStateList(R.color.lang_colorBlack));
        // If no filter was ever built, this just closes the drawer.
        if (choose == 1 &&goodsBannerAdapter == null){
            drawerLayout.closeDrawers();
            return;
        }
        String result;
        // Joins the adapter's selected values with commas and trims the last one, for example
        // "3,7," becomes "3,7".
        HashMap<String,String> items=(HashMap<String,String>) goodsBannerAdapter.getItems();
        StringBuilder id=new StringBuilder();
        for (Map.Entry<String,String> item:items.entrySet()){
            id.append(item.getValue()+",");
        }

        if(StringUtils.endsWith(id.toString(), ",")){
            result = StringUtils.substring(id.toString(), 0, id.toString().length()-1);
        }else{
            result = id.toString();
        }
        Map<String, Object> reqParam = new HashMap<>();
        reqParam.put("name", lang_tv_title.getText().toString().trim());
        //关闭侧滑
        drawerLayout.closeDrawers();
        // The filter comes from the flags on each value. Flagged brand ids are comma-joined, for
        // example ids 3 and 7 give "3,7". Every other title with at least one flagged value
        // becomes a one-key map of title to names, for example [{"颜色":["红"]}].
        if(choose==1){
            String chooseOptionStr = "品牌";
            List  personalizationList=new ArrayList();
            String brandIds = "";
            for (ShopBrandBean s:chooseTitleDatas){
                String checkTitle=s.getBrandName();
                List<ChooseTitleDetailBean> detailDatas=s.getDetailDatas();
                if(StringUtils.equals(chooseOptionStr, checkTitle)) {
                    for(ChooseTitleDetailBean detailData : detailDatas) {
                        if(detailData.isFlag()) {
                            if("".equals(brandIds)) {
                                brandIds = detailData.getId() + "";
                            } else {
                                brandIds += "," + detailData.getId();
                            }
                        }
                    }
                } else {
                    boolean hasDetail = false;
                    List<String> values = new ArrayList<>();
                    for(ChooseTitleDetailBean detailData : detailDatas) {
                        if(detailData.isFlag()) {
                            values.add(detailData.getName());
                            hasDetail = true;
                        }
                    }
                    if(hasDetail) {
                        Map<String, List<String>> personalizationMap = new HashMap<>();
                        personalizationMap.put(checkTitle, values);
                        personalizationList.add(personalizationMap);
                    }
                }
            }

            // brandIds is always sent, as "" when no brand is flagged.
            reqParam.put("brandIds", brandIds);
            if (CollUtil.isNotEmpty(personalizationList)) {
                reqParam.put("goodsPersonalizationList", JSON.toJSONString(personalizationList));
            }
            // Saved so that paging in the goods grid and the search button reuse the confirmed
            // filter.
            goodsChooseBannerIds = brandIds;
            goodsChoosePersonalization = CollUtil.isNotEmpty(personalizationList) ? JSON.toJSONString(personalizationList) : "";
            // A fresh search with the new filter. update replaces the results.
            presenter.reqSearchGood(reqParam,false);
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_close)
    public void back(){
        // Leaves the screen through the base class's goBack.
        goBack();
    }

    /**
     * 提交需求
     */
    @OnClick(R.id.tel_need)
    public void sumbitDemand(){
        // Opens the demand submission screen with type 2, reached from the "nothing found" state.
        Intent intent = new Intent(this, SubmitDemandActivity.class);
        intent.putExtra("type", 2);
        ActivityUtil.getInstance().start(this, intent);
    }


}
