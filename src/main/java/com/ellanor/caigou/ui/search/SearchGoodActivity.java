/*
 * Shows either a product search page or a filtered product listing, depending on the starting
 * Intent's extras, and sends every network action through SearchPresenter. Click handlers and a
 * Handler build parameter maps and call presenter requests such as reqSearchGood, reqGoodsBrands
 * and reqAddCar. Results come back through update, which switches on a string tag and then
 * refreshes the shared dataList, the brand drawer or a SKU dialog. Brands picked in the drawer
 * live in the ShopXsAdapter's items map, whose values are joined into a comma-separated brandIds
 * parameter. initData reads the fields that initView fills from the Intent, so it must run after
 * initView.
 */
package com.ellanor.caigou.ui.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.GoodsAdapter;
import com.ellanor.caigou.adapter.ShopXsAdapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodSkuBean;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.widget.dialog.GoodsDetailModelDialog;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * @描述 搜索商品页
 */
public class SearchGoodActivity extends BaseLangActivity<SearchPresenter> implements View.OnClickListener {
    /**
     * Holds the brand filter panel at the END edge. initView allows swiping it open only on the
     * search page, and reqGoodsBrands and clickXs lock it closed before opening it from code.
     */
    @BindView(R.id.ldl_dl)                   // 侧滑抽屉
    public DrawerLayout drawerLayout;
    /**
     * cutList switches this icon between its grid and list images.
     */
    @BindView(R.id.lr_cut_listimg)                   // 列表切换图片
            ImageView lr_cut_listimg;
    @BindView(R.id.tv_title_name)              // 标题文字
            TextView tv_title_name;
    @BindView(R.id.lang_tv_title)                  //商品名称
            EditText lang_tv_title;
    /**
     * The popup entries set its text to 商品 or 店铺, and searchGoods compares that text literally to
     * decide between searching goods here and opening SearchShopActivity.
     */
    @BindView(R.id.search_clazz)    //顶部搜索类型
            TextView mMenuTv;

    /**
     * The arrow points up while the type popup is showing, and mDismissListener sets it back to
     * the bottom image.
     */
    @BindView(R.id.search_img)
    ImageView search_img;
    /**
     * Arrow that pinchBrands flips each time it collapses or expands the brand list.
     */
    @BindView(R.id.search_two_xs)
    ImageView search_two_xs;
    /**
     * clickDefault turns this light blue and confirm turns it black.
     */
    @BindView(R.id.lrt_default)
    TextView lrt_default;
    @BindView(R.id.lr_search_goods)
    RecyclerView lr_search_goods;
    @BindView(R.id.ll_rec_left)
    LinearLayout ll_rec_left;
    @BindView(R.id.ll_rec_right)
    LinearLayout ll_rec_right;
    /**
     * Three-column brand grid inside the drawer, filled by initBrandsData.
     */
    @BindView(R.id.search_two_xsdata)
    RecyclerView search_two_xsdata;
    @BindView(R.id.rl_brand_data)
    LinearLayout rl_brand_data;
    @BindView(R.id.rl_xs)
    LinearLayout rl_xs;
    @BindView(R.id.choose_shop)
    LinearLayout choose_shop;
    @BindView(R.id.lr_shop_choose)
    RelativeLayout lr_shop_choose;
    @BindView(R.id.lll_dps)
    LinearLayout lll_dps;
    /**
     * Shows the total count carried by the last reqSearchGood result.
     */
    @BindView(R.id.lt_totalnum)
    TextView lt_totalnum;
    /**
     * Back button, made visible only when the page is in search mode.
     */
    @BindView(R.id.lang_tv_img)
    LinearLayout lang_tv_img;
    //布局
    @BindView(R.id.ll_search_ipt)
    LinearLayout ll_search_ipt;


    /**
     * Placeholder view that initView sizes to the status bar height on API 19 and above.
     */
    @BindView(R.id.m_statusBar)
    View mStatusBar;


    /**
     * 搜索类型选择弹框
     */
    private PopupWindow mPopWindow;
    /**
     * Created lazily by the first reqSearchGood result and null until then, which is why cutList
     * and the reqSearchGoodNotIn branch check it before use.
     */
    GoodsAdapter goodsAdapter;
    /**
     * Replaced with a new adapter each time initBrandsData runs, and the values in its items map
     * are the selected brands joined into brandIds.
     */
    private ShopXsAdapter shopXsAdapter;
    /**
     * Copy of the brand list from the most recent reqGoodsBrands result.
     */
    List<ShopBrandBean> shopBrandList;
    //底部弹框
    private GoodsDetailModelDialog dialog;




    //常量
    private final int LOGIN_REQUEST = 100;

    //是否是搜索页面
    private boolean isSearch = true;
    /**
     * Both come from the Intent, and searchKey also prefills the keyword field in initData.
     */
    private String brandId, searchKey;
    /**
     * Is 0 when the extra is absent, and only values above 0 are sent as threeCategory.
     */
    private long categoryId;
    private String ownCategory;//自营标识
    /**
     * Is 0 when absent. A positive value is added to the searches built in initData, searchGoods,
     * the scroll listener and the Handler, and it hides the shop filter controls.
     */
    private long shopId;
    private String title;
    private String topCategory;
    private String themeId;

    /**
     * Reused by searchGoods and clickDefault, and cleared before each use so keys from an earlier
     * search do not leak into the next one.
     */
    private Map<String, Object> searchParams = new HashMap<>();

    //页面展示的数据
    List<GoodBean> dataList = new ArrayList<>();

    // 0 为网格 1 为线性布局
    private Integer goodsType = 0;
    /**
     * Keyword the brand list was last requested for, which clickXs compares against the current
     * keyword.
     */
    private String lastName = "";
    /**
     * True while the brand list is collapsed.
     */
    private boolean pinchs = false;
    //是否是点击的热卖
    private boolean isHotGood;
    //第二次进入获取推荐
    private boolean ifNotIn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_good;
    }

    //设置类型
    public void setType(Integer typenum) {
        // Changes only goodsType. The adapter and layout manager follow it at the next cutList
        // call or when the first adapter is created.
        this.goodsType = typenum;
    }

    @Override
    public void initView() {
        initLoading();
        // Hidden by default so that devices below API 19 keep no gap. On newer devices it is shown
        // at the exact status bar height so that content clears the translucent bar.
        mStatusBar.setVisibility(View.GONE);
        //如果系统版本大于等于19的时候，应用让状态栏半透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp =  mStatusBar.getLayoutParams();
            lp.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(lp);
            mStatusBar.setBackgroundResource(R.color.lang_colorWhite);
            StatusBarUtils.setTextColorStatusBar(this, true);
        }

        Intent intent = getIntent();
        if (null != intent) {
            // Defaults to true, so an Intent without this extra opens the search layout.
            isSearch = intent.getBooleanExtra("isSearch", true);
            searchKey = intent.getStringExtra("searchKey");
            brandId = intent.getStringExtra("brandId");
            categoryId = intent.getLongExtra("categoryId", 0);
            ownCategory = intent.getStringExtra("ownCategory");
            title = intent.getStringExtra("title");
            topCategory = intent.getStringExtra("topCategory");
            shopId = intent.getLongExtra("shopId", 0);//店铺id
            themeId = intent.getStringExtra("themeId");//专题id
            isHotGood = intent.getBooleanExtra("isHotGood", false);//是否是点击的热卖
        }
        // A non-empty searchKey forces the search layout even when isSearch=false was passed.
        if (!BaseLangUtil.isEmpty(searchKey)) {
            isSearch = true;
        }
        if (isSearch) {
            //搜索页面
            ll_search_ipt.setVisibility(View.VISIBLE);
            lang_tv_img.setVisibility(View.VISIBLE);
            tv_title_name.setVisibility(View.GONE);
            //滑动打开
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            //其他页面
            ll_search_ipt.setVisibility(View.GONE);
            lang_tv_img.setVisibility(View.GONE);
            if (!BaseLangUtil.isEmpty(title)) {
                tv_title_name.setText(title);
            }
            tv_title_name.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the filter area keeps its space in the row.
            rl_xs.setVisibility(View.INVISIBLE);
            lr_shop_choose.setVisibility(View.GONE);

            //禁止滑动打开
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public void initPresenter() {
        // Binds the presenter to SearchModel, and update later reads results from presenter.model.
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        // Registered by hand because the activity's own onClick handles this view, not a
        // ButterKnife binding.
        mMenuTv.setOnClickListener(this);
        showWaitDialog();
        //搜索关键字
        lang_tv_title.setText(searchKey);
        Map<String, Object> map = new HashMap<>();
        // Builds the first-page query. Unlike the Handler's maps, it does not add topCategory or
        // ownCategory.
        if (!BaseLangUtil.isEmpty(searchKey)) {
            map.put("name", searchKey);
            isSearch = true;
        }
        if (!BaseLangUtil.isEmpty(brandId)) {
            map.put("brandId", brandId);
        }
        if (categoryId > 0) {
            map.put("threeCategory", categoryId);
        }
        if (shopId > 0) {
            map.put("shopId", shopId);
            rl_xs.setVisibility(View.INVISIBLE);
            choose_shop.setVisibility(View.GONE);
        }
        if (!BaseLangUtil.isEmpty(themeId)) {
            map.put("themeId", themeId);
        }
        // A hot-goods entry makes no initial request here. Otherwise ifNotIn is reset so that
        // Handler paging can run, and false marks this as a fresh search, not a next-page load.
        if (!isHotGood) {
            ifNotIn = false;
            //直接查询
            presenter.reqSearchGood(map, false);
        }

    }


    @OnClick(R.id.search_two_xs)
    public void pinchBrands() {
        //品牌列表收缩效果
        if (pinchs) {
            // Expanding shows the bottom arrow and the list, and collapsing shows the top arrow
            // and hides it.
            search_two_xs.setImageResource(R.mipmap.icon_picture_bottom);
            rl_brand_data.setVisibility(View.VISIBLE);
            pinchs = false;
        } else {
            search_two_xs.setImageResource(R.mipmap.icon_picture_top);
            rl_brand_data.setVisibility(View.GONE);
            pinchs = true;
        }
    }

    //搜索商品
    @OnClick(R.id.ll_search_ipt)
    public void searchGoods() {
        // In shop mode the trimmed keyword is handed to SearchShopActivity, and the goods search
        // below is skipped.
        if ("店铺".equals(mMenuTv.getText().toString())) {
            Intent intent = new Intent(this, SearchShopActivity.class);
            intent.putExtra("searchKey", lang_tv_title.getText().toString().trim());
            ActivityUtil.getInstance().start(this, intent);
            return;
        }
        searchParams.clear();
        StringBuilder sBuilder = new StringBuilder("");
        // Joins the selected brand values in the map's iteration order. For example, values 3 and
        // 7 give "3,7", and a single value gives no comma.
        if (shopXsAdapter != null && shopXsAdapter.items != null && shopXsAdapter.items.size() > 0) {
            Iterator iter = shopXsAdapter.items.entrySet().iterator();
            int i = 0;
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                if (i == 0) {
                    sBuilder.append(entry.getValue());
                } else {
                    sBuilder.append("," + entry.getValue());
                }
                i++;
            }
            searchParams.put("brandIds", sBuilder.toString());
        }
        if (shopId > 0) {
            searchParams.put("shopId", shopId);
        }
        // The name is always sent, even when it is empty, and false requests a fresh result set.
        searchParams.put("name", lang_tv_title.getText().toString().trim());
        presenter.reqSearchGood(searchParams, false);
    }

    //横向竖向切换
    @OnClick(R.id.lr_cut_listimg)
    public void cutList() {
        //点击之前是网格的
        if (goodsType == 0) {
            // Before the first reqSearchGood result goodsAdapter is null: only the layout and
            // goodsType switch, and that result builds the adapter with goodsType. The grid layout
            // hides the side columns with INVISIBLE, while the list layout uses GONE.
            ll_rec_right.setVisibility(View.GONE);
            ll_rec_left.setVisibility(View.GONE);
            // Each switch installs a new layout manager, and reattaching the adapter makes every
            // row bind again with the new type.
            lr_cut_listimg.setImageResource(R.mipmap.icon_cut_splist2);
            if (goodsAdapter != null) goodsAdapter.setType(1);
            lr_search_goods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            lr_search_goods.setAdapter(goodsAdapter);
            goodsType = 1;
        } else if (goodsType == 1) {
            ll_rec_right.setVisibility(View.INVISIBLE);
            ll_rec_left.setVisibility(View.INVISIBLE);
            lr_cut_listimg.setImageResource(R.mipmap.icon_cut_splist);
            if (goodsAdapter != null) goodsAdapter.setType(0);
            lr_search_goods.setLayoutManager(new GridLayoutManager(this, 2));
            lr_search_goods.setAdapter(goodsAdapter);
            goodsType = 0;
        }
    }


    /**
     * Message codes handled by the Handler below, in its switch on msg.what.
     */
    private final int HANDLER_REFRESH_GOODS = 0;
    private final int HANDLER_ADD_CAR = 1;
    private final int HANDLER_OK = 2;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_REFRESH_GOODS:
                    //haveMore判断是否还有数据
                    if (presenter.haveMore) {
                        Map<String, Object> map = new HashMap<>();
                        if (!BaseLangUtil.isEmpty(searchKey)) {
                            map.put("name", searchKey);
                        }
                        if (!BaseLangUtil.isEmpty(brandId)) {
                            map.put("brandId", brandId);
                        }
                        if (categoryId > 0) {
                            map.put("threeCategory", categoryId);
                        }
                        if (!BaseLangUtil.isEmpty(topCategory)) {
                            map.put("topCategory", topCategory);
                        }
                        if (shopId > 0) {
                            map.put("shopId", shopId);
                        }
                        if (!BaseLangUtil.isEmpty(ownCategory)) {
                            map.put("ownCategory", ownCategory);
                        }
                        if (!BaseLangUtil.isEmpty(themeId)) {
                            map.put("themeId", themeId);
                        }
                        //如果是点击的热卖或者已经进入不感兴趣，则不再加载
                        if (!isHotGood && !ifNotIn) {
                            presenter.reqSearchGood(map, true);
                        }
                    }
                    break;
                case HANDLER_ADD_CAR:
                    //判断是否已经登录
                    if (!CGUtil.isLogin(SearchGoodActivity.this)) {
                        Intent intentLogin = new Intent(SearchGoodActivity.this, LoginActivity.class);
                        //标识从哪个activity返回
                        intentLogin.putExtra("activityBack", true);
                        ActivityUtil.getInstance().startResult(SearchGoodActivity.this, intentLogin, LOGIN_REQUEST);
                        return;
                    }
                    // msg.obj must be a GoodSkuBean or null, because any other type fails the
                    // cast.
                    GoodSkuBean goodSkuBean = (GoodSkuBean) msg.obj;
                    if (null == goodSkuBean) {
                        return;
                    }
                    showWaitDialog();
                    // Adds exactly one unit of the chosen SKU, identified by goods id and SKU id.
                    presenter.reqAddCar(goodSkuBean.getGoodsId(), goodSkuBean.getId(), "1");
                    break;
                case HANDLER_OK:
                    Map<String, Object> map = new HashMap<>();
                    if (!BaseLangUtil.isEmpty(searchKey)) {
                        map.put("name", searchKey);
                    }
                    if (!BaseLangUtil.isEmpty(brandId)) {
                        map.put("brandId", brandId);
                    }
                    if (categoryId > 0) {
                        map.put("threeCategory", categoryId);
                    }
                    if (!BaseLangUtil.isEmpty(topCategory)) {
                        map.put("topCategory", topCategory);
                    }
                    if (shopId > 0) {
                        map.put("shopId", shopId);
                    }
                    if (!BaseLangUtil.isEmpty(ownCategory)) {
                        map.put("ownCategory", ownCategory);
                    }
                    if (!BaseLangUtil.isEmpty(themeId)) {
                        map.put("themeId", themeId);
                    }
                    //设置进入不感兴趣模块
                    ifNotIn = true;
                    break;
            }
            // Called after every case except the two early returns in HANDLER_ADD_CAR.
            super.handleMessage(msg);
        }
    };


    @Override
    public void update(Observable observable, Object data) {

        if ("reqSearchGood".equals(data)) {
            lll_dps.setVisibility(View.VISIBLE);
            lt_totalnum.setText("" + presenter.model.getGoodsInfoBean().getTotal());
            // dataList is the same list instance passed to GoodsAdapter, so clearing and refilling
            // it and then calling notifyDataSetChanged redraws in place without a new adapter.
            dataList.clear();
            dataList.addAll(presenter.model.getGoodsInfoBean().getList());
            if (dataList == null)
                return;
            // The first result creates the adapter and picks the layout from goodsType, and later
            // results only notify it.
            if (goodsAdapter == null) {
                goodsAdapter = new GoodsAdapter(dataList, this, presenter);
                lr_search_goods.setHasFixedSize(true);
                lr_search_goods.setFocusable(false);
                lr_search_goods.setFocusableInTouchMode(false);
                // 0 为网格 1 为线性布局
                if (goodsType == 0) {
                    //设置网格
                    goodsAdapter.setType(0);
                    lr_search_goods.setLayoutManager(new GridLayoutManager(this, 2));
                    lr_search_goods.setAdapter(goodsAdapter);
                } else if (goodsType == 1) {
                    //线性
                    goodsAdapter.setType(1);
                    lr_search_goods.setAdapter(goodsAdapter);
                }
                // Added only once, when the adapter is created, so there is a single paging
                // listener.
                lr_search_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // The cast works for both layouts because GridLayoutManager extends
                        // LinearLayoutManager.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        // Example: with 20 items, the last fully visible index of 19 equals 20-1,
                        // so stopping on the last row triggers a next-page request.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == layoutManager.getItemCount() - 1) {
                            Map<String, Object> map = new HashMap<>();
                            StringBuilder stringBuilder = new StringBuilder("");
                            map.put("name", lang_tv_title.getText().toString().trim());
                            if (shopXsAdapter != null && shopXsAdapter.items != null && shopXsAdapter.items.size() > 0) {
                                Iterator iter = shopXsAdapter.items.entrySet().iterator();
                                int i = 0;
                                while (iter.hasNext()) {
                                    Map.Entry entry = (Map.Entry) iter.next();
                                    if (i == 0) {
                                        stringBuilder.append(entry.getValue());
                                    } else {
                                        stringBuilder.append("," + entry.getValue());
                                    }
                                    i++;
                                }
                                map.put("brandIds", stringBuilder.toString());
                            }
                            if (shopId > 0) {
                                map.put("shopId", shopId);
                            }
                            map.put("name", lang_tv_title.getText().toString().trim());
                            // With a category, the map is rebuilt to hold only threeCategory,
                            // which drops the name, brandIds and shopId set above.
                            if (categoryId > 0) {
                                map.clear();
                                map.put("threeCategory", categoryId);
                            }
                            // true asks the presenter for the following page, not a fresh search.
                            presenter.reqSearchGood(map, true);
                        }
                    }
                });
            } else {
                goodsAdapter.notifyDataSetChanged();
            }
        } else if ("reqAddCar".equals(data)) {
            ToastUtil.show(this, "已添加购物车");
        } else if ("reqIndexGoods".equals(data)) {
            //无需处理
        } else if ("reqSearchGoodNotIn".equals(data)) {
            //增加不感兴趣的商品到列表的最后
            presenter.model.getGoodBeanList().addAll(presenter.model.getNotInGoodBeanList());
            dataList.addAll(presenter.model.getNotInGoodBeanList());
            if (goodsAdapter != null) goodsAdapter.notifyDataSetChanged();
        } else if ("reqSku".equals(data)) {
            //底部弹框
            dialog = new GoodsDetailModelDialog(this, presenter.model.getGoodSkuInfoBean().getList(), presenter);
            //按返回键不消失
            dialog.setCanotBackPress();
            //点击对话框外部，不消失
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            //设置对话框宽高
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            // The size is applied after show, using fractions of the display. For example,
            // 1080x1920 gives a dialog of 972 wide by 1536 high.
            p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
            p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕的0.8
            dialog.getWindow().setAttributes(p); // 设置生效
        } else if ("reqGoodsBrands".equals(data)) {
            if (null == shopBrandList) {
                shopBrandList = new ArrayList<>();
            }
            // Replaces the old brand copy, so nothing from an earlier keyword remains.
            shopBrandList.clear();
            shopBrandList.addAll(presenter.model.getGoodsBrandList());
            if (null != shopBrandList) {
                // Builds the grid from the model list directly, not from the copy.
                initBrandsData(presenter.model.getGoodsBrandList());
            }
            drawerLayout.setMinimumWidth(300);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // Swiping stays locked, but openDrawer from code still slides the panel open.
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    //初始化品牌的商品数据
    public void initBrandsData(List<ShopBrandBean> list) {
        //每行三个
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        // A new ShopXsAdapter is created each time, which drops earlier selections along with the
        // old brand list.
        search_two_xsdata.setLayoutManager(staggeredGridLayoutManager);
        shopXsAdapter = new ShopXsAdapter(list, this);
        search_two_xsdata.setHasFixedSize(true);
        search_two_xsdata.setAdapter(shopXsAdapter);
    }

    //重置
    @OnClick(R.id.ldr_tvres)
    public void reset() {
        // Does nothing until a brand list has been loaded.
        if (null == shopXsAdapter) {
            return;
        }
        // Reattaching makes the grid lay out its rows again, and both selection maps held by the
        // adapter are then emptied.
        search_two_xsdata.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        search_two_xsdata.setAdapter(shopXsAdapter);
        shopXsAdapter.items.clear();
        shopXsAdapter.isClick.clear();
    }

    //确认
    @OnClick(R.id.ldr_tvconfirm)
    public void confirm() {
        // Restores the default label colour whenever confirm is pressed, even before any brands
        // have loaded.
        lrt_default.setTextColor(this.getResources().getColorStateList((R.color.lang_colorBlack)));
        if (null == shopXsAdapter) {
            return;
        }
        // Depends on getItems returning a HashMap, because any other map type fails this cast.
        HashMap<String, String> hashMapSave = (HashMap<String, String>) shopXsAdapter.getItems();
        StringBuilder sBuilder = new StringBuilder();
        int i = 0;
        // Same join as in searchGoods. For example, two selected values 12 and 34 give brandIds
        // "12,34".
        for (Map.Entry entry : hashMapSave.entrySet()) {
            if (i == 0) {
                sBuilder.append(entry.getValue());
            } else {
                sBuilder.append("," + entry.getValue());
            }
            i++;
        }
        Map<String, Object> map = new HashMap<>();
        // The brand query sends only the keyword and brandIds. shopId and category are not
        // included here.
        map.put("name", lang_tv_title.getText().toString().trim());
        map.put("brandIds", sBuilder.toString());
        //进行品牌的查询
        presenter.reqSearchGood(map, false);
        // 关闭抽屉
        drawerLayout.closeDrawers();
    }

    //点击默认
    @OnClick(R.id.lrl_default)
    public void clickDefault() {
        // Clears the keyword, highlights the default label and drops all brand selections before
        // reloading.
        lang_tv_title.setText("");
        lrt_default.setTextColor(this.getResources().getColorStateList((R.color.lang_colorLightblue)));
        if (shopXsAdapter != null && shopXsAdapter.items != null) {
            Log.d("常量", "clickDefault: 长度" + shopXsAdapter.items.size());
            shopXsAdapter.items.clear();
            shopXsAdapter.isClick.clear();
        }
        searchParams.clear();
        // Sends an empty name as a fresh search, with no brand or shop filter.
        searchParams.put("name", "");
        presenter.reqSearchGood(searchParams, false);
    }

    //点击筛选
    @OnClick(R.id.lr_tv_above)
    public void clickXs() {
        final String name = lang_tv_title.getText().toString().trim();
        // This is true only when the keyword matches lastName and at least one brand is selected.
        // For example, "tea" again with 2 picks reopens the drawer, while "tea" again with no
        // picks, or a new keyword, fetches brands again.
        if (name.equals(lastName) &&
                (!name.equals(lastName) || shopXsAdapter != null && shopXsAdapter.items != null && shopXsAdapter.items.size() >= 1)) {
            drawerLayout.setMinimumWidth(300);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerLayout.openDrawer(Gravity.END);
        } else {
            // The brand result reaches update, which opens the drawer, and lastName records the
            // keyword for the next comparison.
            presenter.reqGoodsBrands(name);
            lastName = name;
        }
    }

    @OnClick(R.id.lang_tv_img)
    public void clickBack() {
        // Leaves the page through the base activity's goBack.
        goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to super, and no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Restores the down arrow however the popup closes, including outside taps.
            search_img.setImageResource(R.mipmap.icon_picture_bottom);
        }
    };

    private void showPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_choose, null);
        mPopWindow = new PopupWindow(contentView);

        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView lt_pup1 = contentView.findViewById(R.id.lt_pup1);
        TextView lt_pup2 = contentView.findViewById(R.id.lt_pup2);
        lt_pup1.setOnClickListener(this);
        lt_pup2.setOnClickListener(this);
        mPopWindow.setOnDismissListener(mDismissListener);
        //点击外部消失
        mPopWindow.setOutsideTouchable(true);
        //显示PopupWindow
        mPopWindow.showAsDropDown(mMenuTv, 0, -15);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_clazz:
                // Ignores rapid repeat taps so the popup is not built twice.
                if (ButtonUtil.isFastDoubleClick4(R.id.search_clazz)) {
                    return;
                }
                search_img.setImageResource(R.mipmap.icon_picture_top);
                showPopupWindow();
                break;

            case R.id.lt_pup1:  //商品
                mMenuTv.setText("商品");
                // mPopWindow is always set here, because these entries exist only inside a popup
                // that showPopupWindow created.
                mPopWindow.dismiss();
                break;

            case R.id.lt_pup2:  //店铺
                mMenuTv.setText("店铺");
                mPopWindow.dismiss();
                break;
        }
    }

}
