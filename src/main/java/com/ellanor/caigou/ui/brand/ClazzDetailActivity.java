/*
 * Lists goods for one category, opened with a "categoryId" and a "title" in the Intent. initData
 * sends a search built from those values and reports a point event through saveBuyerPointInfo.
 * When recommendations are switched on in preferences, it also loads a two-column recommendation
 * grid. update shows an empty view, a list of category entries for type 2, or a two-column goods
 * grid, and reuses the existing adapter on later results. Stopping a scroll with the last item
 * fully visible requests the next page while the model reports more.
 */
package com.ellanor.caigou.ui.brand;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.Category24Adapter;
import com.ellanor.caigou.adapter.GoodsAdapter;
import com.ellanor.caigou.adapter.UserLikeGoodsAdapter;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.Category24Bean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodsInfoBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.integral.SubmitDemandActivity;
import com.ellanor.caigou.ui.search.HomeSearchActivity;
import com.ellanor.caigou.ui.widget.window.Category24PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class ClazzDetailActivity extends BaseLangActivity<SearchPresenter>{
    @BindView(R.id.lr_search_goods)
    RecyclerView lr_search_goods;
    @BindView(R.id.no_search)
    ScrollView no_search;
    @BindView(R.id.manual_add_view)
    RecyclerView manual_add_view;
    @BindView(R.id.common_about_layout)
    LinearLayout common_about_layout;
    @BindView(R.id.goods_list_title)
    TextView goods_list_title;
    @BindView(R.id.data_layout)
    LinearLayout data_layout;
    /**
     * Handed to GoodsAdapter once and refilled in place on each search result, so
     * notifyDataSetChanged shows the new rows.
     */
    List<GoodBean> dataList = new ArrayList<>();
    /**
     * Handed to Category24Adapter once and refilled in place, in the same way as dataList.
     */
    List<Category24Bean> category24Beans = new ArrayList<>();
    private String title;
    private long categoryId;
    /**
     * Built once in initData and sent unchanged for every further page.
     */
    Map<String, Object> params = new HashMap<>();
    GoodsAdapter goodsAdapter;
    Category24Adapter category24Adapter;
    Category24PopupWindow category24PopupWindow;
    /**
     * Result type of the latest search; the value 2 selects the category-entry layout.
     */
    int type;
    @Override
    public void initView() {
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        //个性推荐 0关闭 1开启
        if (PreferencesUtil.getInt(this, "user_personality_recommend") == 1){
            goods_list_title.setText("猜你喜欢");
            presenter.getUserLikeGoods();
            common_about_layout.setVisibility(View.VISIBLE);
        }else {
            common_about_layout.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // Without a positive categoryId, only "name" is sent, so the search uses the title
            // text alone.
            categoryId = intent.getLongExtra("categoryId", 0);
            title = intent.getStringExtra("title");
        }
        // The title bar's right-hand icon opens the search screen.
        initTitleBar(true, title, R.mipmap.icon_clazz_search, view -> {
            Intent intent1 = new Intent(this, HomeSearchActivity.class);
            ActivityUtil.getInstance().start(this, intent1);
        });
        params.put("name", title);
        if (categoryId>0) {
            params.put("threeCategory", categoryId);
            params.put("threeCategoryName", title);
        }
        // The second argument is false here and true in the scroll listeners that load further
        // pages.
        presenter.reqSearchGood(params,false);
        presenter.saveBuyerPointInfo(categoryId, DataBuriedPointEnum.buryPointHandleType_4.getType(), "");
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqSearchGood".equals(arg)) {
            dismissWaitDialog();
            GoodsInfoBean bean = presenter.model.getGoodsInfoBean();
            // type 3: no results
            if (bean == null || bean.getType() == null || bean.getType().intValue() == 3){
                // A null result, or one without a type, is handled like type 3 and shows the empty
                // view.
                data_layout.setVisibility(View.GONE);
                no_search.setVisibility(View.VISIBLE);
                return;
            }
            type = bean.getType();
            no_search.setVisibility(View.GONE);
            data_layout.setVisibility(View.VISIBLE);
            // Both lists are emptied and refilled from this response before either adapter is
            // refreshed.
            dataList.clear();
            category24Beans.clear();
            if (bean.getList() != null) {
                dataList.addAll(bean.getList());
            }
            if (bean.getCategoryList() != null){
                category24Beans.addAll(bean.getCategoryList());
            }
            // type 2: category list, otherwise goods grid
            if (type == 2){
                initClazzGoodsInfo();
            }else {
                initGoodsInfo();
            }
        }else if ("getUserLikeGoods".equals(arg)){
            List<GoodBean> manualGoodBeans = presenter.model.getGoodBeanList();
            // A null list leaves the recommendation grid without an adapter.
            if (null == manualGoodBeans){return;}
            UserLikeGoodsAdapter manualAddAdapter = new UserLikeGoodsAdapter(this, manualGoodBeans);
            manual_add_view.setHasFixedSize(true);
            manual_add_view.setFocusable(false);
            // Nested scrolling and focus are turned off for the grid, so it neither handles nested
            // scroll events nor takes focus.
            manual_add_view.setNestedScrollingEnabled(false);
            manual_add_view.setFocusableInTouchMode(false);
            manual_add_view.setLayoutManager(new GridLayoutManager(this, 2));
            manual_add_view.setAdapter(manualAddAdapter);
        }
    }

    private void initClazzGoodsInfo() {
        // The adapter and the scroll listener are created only on the first category result; later
        // results just refresh the adapter.
        if (null == category24Adapter) {
            category24Adapter = new Category24Adapter(category24Beans);
            lr_search_goods.setLayoutManager(new LinearLayoutManager(this));
            lr_search_goods.setHasFixedSize(true);
            lr_search_goods.setFocusable(false);
            lr_search_goods.setFocusableInTouchMode(false);
            lr_search_goods.setAdapter(category24Adapter);
            category24Adapter.setOnItemChildClickListener((adapter, view, position) -> {
                Category24Bean bean = (Category24Bean)adapter.getItem(position);
                // The popup opens only for entries that carry a non-empty phone number.
                if(null != bean && StringUtils.isNotEmpty(bean.getPhone())){
                    showPopupWindow(bean.getPhone());
                }
            });
            lr_search_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // For example, with 20 items a request fires when scrolling stops and item 19
                    // is fully visible, and only while isHasNext is true.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && manager.findLastCompletelyVisibleItemPosition() == manager
                            .getItemCount() - 1) {
                        if (presenter.model.isHasNext()) {
                            presenter.reqSearchGood(params, true);
                        }
                    }
                }
            });
        }else {
            category24Adapter.notifyDataSetChanged();
        }
    }
    private void showPopupWindow(String phone){
        // The popup is created once and reused for every phone number.
        if (null == category24PopupWindow){
            category24PopupWindow = new Category24PopupWindow(this);
        }
        category24PopupWindow.setShow(phone);
        // lr_search_goods only supplies the window to attach to; the popup is placed at the bottom
        // centre.
        category24PopupWindow.showAtLocation(lr_search_goods, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,0,0);
    }
    private void initGoodsInfo() {
        // The grid and its scroll listener are set up only on the first goods result; later
        // results refresh the existing adapter.
        if (null == goodsAdapter) {
            goodsAdapter = new GoodsAdapter(dataList, this, presenter);
            goodsAdapter.setType(0);
            lr_search_goods.setLayoutManager(new GridLayoutManager(this, 2));
            lr_search_goods.setHasFixedSize(true);
            lr_search_goods.setFocusable(false);
            lr_search_goods.setFocusableInTouchMode(false);
            lr_search_goods.setAdapter(goodsAdapter);
            lr_search_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The cast also works for the grid, because GridLayoutManager extends
                    // LinearLayoutManager.
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && manager.findLastCompletelyVisibleItemPosition() == manager
                            .getItemCount() - 1) {
                        if (presenter.model.isHasNext()) {
                            presenter.reqSearchGood(params, true);
                        }
                    }
                }
            });
        }else {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.ll_demand)
    public void sumbitDemand(){
        Intent intent = new Intent(this, SubmitDemandActivity.class);
        intent.putExtra("type",2);
        ActivityUtil.getInstance().start(this,intent);
    }

    @Override
    public int getLayoutId() { return R.layout.activity_clazz_detail; }
}
