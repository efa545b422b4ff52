/*
 * Shows shops matching a search name, optionally filtered by brands picked in an end-side drawer,
 * and lets the user switch to a goods search. initData reads the intent, then sends the first shop
 * search and a first-level category request. Results come back through update, keyed by the
 * request name, which fills the shop list, the category list or the brand grid. Each fresh search
 * stores a copy of its parameters in lastSearchMap, and the handler reuses it to fetch the next
 * page when ShopAdapter posts message 0. Selected brands live in shopXsAdapter.items and are
 * joined into a brandIds string by several click handlers.
 */
package com.ellanor.caigou.ui.search;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ShopAdapter;
import com.ellanor.caigou.adapter.ShopListAdapter;
import com.ellanor.caigou.adapter.ShopXsAdapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.ClazzBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.model.api.ShopInfoBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class SearchShopActivity extends BaseLangActivity<SearchPresenter> implements View.OnClickListener {
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;
    @BindView(R.id.rl_top)
    LinearLayout rl_top;
    @BindView(R.id.lll_dps)
    LinearLayout lll_dps;
    @BindView(R.id.lt_totalnum)
    TextView lt_totalnum;
    @BindView(R.id.lv_search_shop)
    RecyclerView recyclerView;
    @BindView(R.id.ldl_dl)
    public DrawerLayout drawerLayout;
    @BindView(R.id.lrt_default)
    TextView lrt_default;
    @BindView(R.id.search_two_xsdata)
    RecyclerView search_two_xsdata;
    @BindView(R.id.search_two_xs)
    ImageView search_two_xs;
    @BindView(R.id.rl_brand_data)
    LinearLayout rl_brand_data;
    @BindView(R.id.search_clazz)
    TextView mMenuTv;
    @BindView(R.id.search_img)
    ImageView search_img;


    /**
     * The name for which brands were last requested or a shop search was last run. clickXs
     * compares the title with it to decide whether the loaded brand grid can be reused.
     */
    private String lastName = "";
    private boolean searchTime = false;//搜索的时候false，滑动的时候true
    private List<ShopBean> dataList = new ArrayList<>();
    /**
     * A copy of the parameters of the latest fresh search, set by initData, clickDefailt, confirm
     * and clickSearchShop. Handler paging copies it again, so the next page keeps the same name
     * and brand filter.
     */
    private Map<String, Object> lastSearchMap = new HashMap<>();
    /**
     * These are intent extras. Each one is sent with the first search only when it is non-empty.
     */
    private String isInSide;
    private String searchKey;
    private String ownCategory;
    private ShopAdapter shopAdapter;
    private ShopXsAdapter shopXsAdapter;
    private List<ClazzBean> categoryList;
    /**
     * A new window is built on each menu tap, and onClick dismisses the latest one when an item is
     * picked.
     */
    private PopupWindow mPopWindow;
    private ShopListAdapter shopListAdapter;
    /**
     * A reused list that holds the brands of the last reqShopBrands result. It is handed to a new
     * ShopXsAdapter each time.
     */
    List<ShopBrandBean> shopBrandList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_shop;
    }

    @Override
    public void initView() {
        mStatusBar.setVisibility(View.GONE);
        // On API 19 and later the status bar is made translucent. The placeholder view is
        // therefore shown and sized to the status bar height to keep content below it. On older
        // versions it stays hidden.
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.lang_colorWhite);
            StatusBarUtils.setTextColorStatusBar(this, true);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {


        // Any of the three extras may be absent. searchKey is put under "name" even when it is
        // null, while isInSide and ownCategory are added only when they are non-empty.
        Intent intent = getIntent();
        if (intent != null) {
            searchKey = intent.getStringExtra("searchKey");
            isInSide = intent.getStringExtra("isInSide");
            ownCategory = intent.getStringExtra("ownCategory");
        }
        if (!BaseLangUtil.isEmpty(searchKey)) {
            lang_tv_title.setText(searchKey);
        }
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        Log.d("显示搜索值", String.valueOf(searchKey));
        map.put("name", searchKey);
        if (!BaseLangUtil.isEmpty(isInSide)) {
            map.put("isInSide", isInSide);
        }
        if (!BaseLangUtil.isEmpty(ownCategory)) {
            map.put("ownCategory", ownCategory);
        }
        // A logged-in user adds the stored userId to this first search only. Searches built later
        // in the click handlers omit it.
        if (CGUtil.isLogin(this)) {
            map.put("userId", CGApp.getInstance().getSpUtil().getLong(this, "userId"));
        }

        mMenuTv.setOnClickListener(this);
        //根据名称搜索店铺
        lastSearchMap = new HashMap<>(map);
        presenter.reqSearchShop(map, searchTime);
        //获取一级分类数据
        presenter.reqFirstCategoryList();

    }

    /**
     * Shows the brands in a three-column vertical staggered grid. A new ShopXsAdapter replaces the
     * previous one on every call.
     */
    public void initBrandsData(List<ShopBrandBean> bean) {
        StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        search_two_xsdata.setLayoutManager(layout);
        shopXsAdapter = new ShopXsAdapter(bean, this);
        search_two_xsdata.setHasFixedSize(true);
        search_two_xsdata.setAdapter(shopXsAdapter);
    }

    /**
     * True while the brand panel is collapsed. It starts false, so the first tap on search_two_xs
     * hides the panel.
     */
    private boolean pinchs = false;

    @OnClick(R.id.search_two_xs)
    public void pinchBrands() {
        if (pinchs) {
            search_two_xs.setImageResource(R.mipmap.icon_picture_bottom);
            rl_brand_data.setVisibility(View.VISIBLE);
            pinchs = false;
        } else {
            search_two_xs.setImageResource(R.mipmap.icon_picture_top);
            rl_brand_data.setVisibility(View.GONE);
            pinchs = true;
        }
    }

    /**
     * Highlights the default label and clears the title. Only if a brand grid exists does it then
     * drop all brand selections and search again. Because the title was just emptied, that search
     * is sent with an empty name and no brandIds. With no brand grid loaded, only the colour and
     * the title change.
     */
    @OnClick(R.id.lrt_default)
    public void clickDefailt() {
        lrt_default.setTextColor(getResources().getColorStateList(R.color.lang_colorLightblue));
        lang_tv_title.setText("");
        if (shopXsAdapter == null) {
            return;
        }
        if (shopXsAdapter != null && shopXsAdapter.items != null) {
            shopXsAdapter.items.clear();
            shopXsAdapter.isClick.clear();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("name", lang_tv_title.getText().toString().trim());
        lastSearchMap = new HashMap<>(map);
        presenter.reqSearchShop(map, false);

    }

    /**
     * Opens the brand drawer directly only when the title equals lastName and at least one brand
     * is already selected. Otherwise it requests brands for the current title and records that
     * title in lastName, and the drawer opens when update gets the reqShopBrands result. Example:
     * after searching "a" and picking two brands, a tap reopens the drawer without a request, but
     * changing the title to "b" starts a new brand request.
     */
    @OnClick(R.id.rl_xs)
    public void clickXs() {
        String searchName = lang_tv_title.getText().toString().trim();
        if (searchName.equals(lastName) && (!searchName.equals(lastName) || (shopXsAdapter != null && shopXsAdapter.items != null && shopXsAdapter.items.size() >= 1))) {
            // Locked closed means the drawer cannot be swiped open. openDrawer still shows it
            // programmatically.
            drawerLayout.setMinimumWidth(300);
            //设置不能再打开
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            //此为是否向左滑动打开
            drawerLayout.openDrawer(Gravity.END);
        } else {
            presenter.reqShopBrands(searchName);
            lastName = searchName;
        }


    }

    /**
     * Dispatches on the request name passed in by the presenter. The data itself is read from
     * presenter.model.
     */
    @Override
    public void update(Observable o, Object arg) {
        if ("reqSearchShop".equals(arg)) {
            lll_dps.setVisibility(View.VISIBLE);
            ShopInfoBean shopInfo = presenter.model.getShopInfoBean();
            // Concatenating with an empty string turns the total into a String, because setText
            // with an int would be taken as a resource id.
            lt_totalnum.setText("" + shopInfo.getTotal());
            if (dataList == null) dataList = new ArrayList<>();
            // The list is refilled in place. It is the same instance given to ShopAdapter when the
            // adapter was created.
            dataList.clear();
            dataList.addAll(shopInfo.getList());
            // On an empty result an existing adapter is refreshed to show nothing. If no adapter
            // exists yet, the list is left without one.
            if (dataList == null || dataList.size() < 1) {
                if (shopAdapter != null) shopAdapter.notifyDataSetChanged();
                return;
            }
            // The layout, adapter and scroll listener are set up once, on the first non-empty
            // result. Later results only notify the adapter.
            if (shopAdapter == null) {
                LinearLayoutManager layout = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layout);
                shopAdapter = new ShopAdapter(dataList, this, handler);
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(shopAdapter);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager linearlayoutmanger = (LinearLayoutManager) recyclerView.getLayoutManager();
                        //判断是否到达底部最后一个位置
                        int itemNum = linearlayoutmanger.getItemCount() - 1;
                        int lastPosta = linearlayoutmanger.findLastCompletelyVisibleItemPosition();
                        if (newState == RecyclerView.SCROLL_STATE_IDLE
                                && lastPosta == itemNum) {
                            //请求更多数据
                            Map<String, Object> map = new HashMap<>();
                            StringBuilder brands = new StringBuilder("");
                            map.put("name", lang_tv_title.getText().toString().trim());
                            if (shopXsAdapter != null && shopXsAdapter.items != null && shopXsAdapter.items.size() > 0) {
                                for (Map.Entry<String, String> entry : shopXsAdapter.items.entrySet()) {
                                    // Each selected value is followed by a comma, in the map's
                                    // iteration order. For example, values 3 and 7 give "3,7,".
                                    brands.append(entry.getValue() + ",");
                                }

                                map.put("brandIds", brands.toString());
                            }
                            presenter.reqSearchShop(map, true);
                        }

                    }
                });
            } else {
                shopAdapter.notifyDataSetChanged();
            }
        } else if ("reqFirstCategoryList".equals(arg)) {
            categoryList = presenter.model.getClazzBeanList();
        } else if ("reqShopBrands".equals(arg)) {

            // The brand list is reused and refilled, a new grid adapter is built and the drawer
            // opens, which completes the request started in clickXs.
            if (shopBrandList == null) {
                shopBrandList = new ArrayList<ShopBrandBean>();
            }
            shopBrandList.clear();
            shopBrandList.addAll(presenter.model.getShopBrandList());
            initBrandsData(shopBrandList);
            drawerLayout.setMinimumWidth(300);
            //设置不能再打开
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            //此为是否向左滑动打开
            drawerLayout.openDrawer(Gravity.END);
        }
    }


    /**
     * Clears all brand selections without searching. Setting the layout manager and the same
     * adapter again makes the grid rebind from its cleared state.
     */
    @OnClick(R.id.shop_xs_resetl)
    public void reset() {
        if (shopXsAdapter == null) {
            return;
        }
        search_two_xsdata.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        search_two_xsdata.setAdapter(shopXsAdapter);
        shopXsAdapter.items.clear();
        shopXsAdapter.isClick.clear();
    }

    /**
     * Turns the default label black and searches the current title with the selected brands joined
     * as brandIds. It stores those parameters for paging and closes the drawer. With no selection,
     * brandIds is an empty string rather than absent. With no brand grid at all, nothing is
     * searched and the drawer is not closed.
     */
    @OnClick(R.id.shop_xs_conl)
    public void confirm() {
        lrt_default.setTextColor(getResources().getColorStateList(R.color.lang_colorBlack));
        if (shopXsAdapter == null) {
            return;
        }
        HashMap<String, String> items = (HashMap<String, String>) shopXsAdapter.getItems();
        StringBuilder brands = new StringBuilder();
        for (Map.Entry<String, String> entry : items.entrySet()) {
            brands.append(entry.getValue() + ",");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", lang_tv_title.getText().toString().trim());
        map.put("brandIds", brands.toString());
        lastSearchMap = new HashMap<>(map);
        presenter.reqSearchShop(map, false);

        drawerLayout.closeDrawers();
    }


    @OnClick(R.id.lang_ll_back)
    public void clickBack() {
        goBack();
    }


    /**
     * The menu text chosen in the popup decides the target. "商品" opens the goods search with the
     * title as its key, and any other text runs a shop search with the current brand selection.
     * Updating lastName here means a following clickXs with brands selected reopens the drawer
     * without a new brand request.
     */
    @OnClick(R.id.lang_tv_img)
    public void clickSearchShop() {
        if ("商品".equals(mMenuTv.getText().toString())) {
            Intent intent = new Intent(SearchShopActivity.this, SearchGoodActivity.class);
            intent.putExtra("searchKey", lang_tv_title.getText().toString().trim());
            ActivityUtil.getInstance().start(SearchShopActivity.this, intent);
        } else {
            Map<String, Object> map = new HashMap<>();
            StringBuilder brands = new StringBuilder("");
            if (shopXsAdapter != null && shopXsAdapter.items != null && shopXsAdapter.items.size() > 0) {
                for (Map.Entry<String, String> entry : shopXsAdapter.items.entrySet()) {
                    brands.append(entry.getValue() + ",");
                }

                map.put("brandIds", brands.toString());
            }
            lastName = lang_tv_title.getText().toString().trim();

            map.put("name", lang_tv_title.getText().toString().trim());
            //按名称和品牌搜索店铺
            lastSearchMap = new HashMap<>(map);
            presenter.reqSearchShop(map, false);
        }

    }

    @OnClick(R.id.lang_tv_title)
    public void clickTitle() {

    }

    /**
     * Message 0 comes from ShopAdapter, which receives this handler. This path pages with the
     * parameters of the most recent search, including its name and brand filter. It asks
     * only while the presenter reports haveMore.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //请求更多数据
                    if (presenter.haveMore) {
                        // A fresh copy is passed, so lastSearchMap itself never goes to the
                        // presenter and stays available for later pages.
                        Map<String, Object> map = new HashMap<>(lastSearchMap);
                        //加载下一页店铺
                        presenter.reqSearchShop(map, true);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Restores the down arrow set in onClick whenever the popup closes, whether by an item pick or
     * an outside touch.
     */
    private PopupWindow.OnDismissListener mDismissListener =
            new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    search_img.setImageResource(R.mipmap.icon_picture_bottom);
                }
            };

    // 弹出菜单
    private void showPopupWindow() {
        // 获取布局文件popup_choose.xml的视图
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.popup_choose, null,
                false);
        // Each call builds a new popup and view. Both items report to this activity's onClick, and
        // outside touches dismiss the popup. It is anchored below mMenuTv and shifted 15 pixels
        // up.
        mPopWindow = new PopupWindow(popupWindow_view);
        // 宽高均为WRAP_CONTENT
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView pup1 = (TextView) popupWindow_view.findViewById(R.id.lt_pup1);
        TextView pup2 = (TextView) popupWindow_view.findViewById(R.id.lt_pup2);
        pup1.setOnClickListener(this);
        pup2.setOnClickListener(this);
        mPopWindow.setOnDismissListener(mDismissListener);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAsDropDown(this.mMenuTv, 0, -15);
    }

    /**
     * The two popup items set mMenuTv to "商品" or "店铺", which clickSearchShop reads, and then close
     * the popup. A tap on the label flips the arrow up and opens the popup, unless it is rejected
     * as a fast double click.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lt_pup1:
                mMenuTv.setText("商品");
                mPopWindow.dismiss();
                break;
            case R.id.lt_pup2:
                mMenuTv.setText("店铺");
                mPopWindow.dismiss();
                break;
            case R.id.search_clazz:
                if(ButtonUtil.isFastDoubleClick4(R.id.search_clazz)){
                    return;
                }
                search_img.setImageResource(R.mipmap.icon_picture_top);
                showPopupWindow();
                break;
        }

    }
}
