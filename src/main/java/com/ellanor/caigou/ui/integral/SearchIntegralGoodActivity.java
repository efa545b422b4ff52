/*
 * Runs a search screen for points goods, with a keyword box, a filter drawer and three tabs: all
 * goods, ordinary points and VIP points. The drawer holds brand and category grids, a point range
 * and a redeemable-only toggle. Requests go through fillParams, which rebuilds the shared params
 * map from the current UI state, and then to presenter.reqIntegralGoodInfo. The model later calls
 * update with the name of the request that finished. update copies the result into the lists
 * backing the adapters. Each adapter is created on the first data and only notified after that.
 * Only the scroll listener passes true as the second request argument.
 */
package com.ellanor.caigou.ui.integral;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.IntegralGoodsAdapter;
import com.ellanor.caigou.adapter.IntegralNewBrandAdapter;
import com.ellanor.caigou.model.IntegralModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodsInfoBean;
import com.ellanor.caigou.model.api.SearchRightPageBean;
import com.ellanor.caigou.presenter.IntegralPresenter;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.util.CGUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class SearchIntegralGoodActivity extends BaseLangActivity<IntegralPresenter> {

    @BindView(R.id.lv_statusBar)
    View mStatusBar;
    @BindView(R.id.no_search)
    RelativeLayout no_search;
    @BindView(R.id.good_datas)
    SwipeRecyclerView good_datas;
    /**
     * Footer row shown below the goods grid. It is inflated once in initView and attached when the
     * goods adapter is first created.
     */
    private View footView;
    private FootViewHolder footViewHolder;
    //返回顶部
    @BindView(R.id.toTopBtn)
    ImageView toTopBtn;
    @BindView(R.id.ldl_dl)
    DrawerLayout drawerLayout;
    //最小积分数
    @BindView(R.id.minIntegralNums)
    EditText minIntegralNums;
    @BindView(R.id.maxIntegralNums)
    EditText maxIntegralNums;
    //是否可以兑换
    @BindView(R.id.icon_can_choose)
    ImageView icon_can_choose;
    //品牌数据
    @BindView(R.id.brand_view)
    RecyclerView brand_view;
    //品类数据
    @BindView(R.id.cls_view)
    RecyclerView cls_view;
    //搜索框
    @BindView(R.id.search_content)
    EditText search_content;
    //搜索按钮
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Shared request map. fillParams clears and refills it before each request, so no entry
     * carries over from an earlier filter set.
     */
    Map<String, Object> params = new HashMap<>();
    private IntegralGoodsAdapter integralGoodsAdapter;
    /**
     * The same list is handed to IntegralGoodsAdapter. update replaces its contents in place on
     * each goods response, so notifyDataSetChanged shows the new data.
     */
    private List<GoodBean> listGoodBeans = new ArrayList<>();
    /**
     * Last submitted search text, not the live box contents. searchData compares new input against
     * it to skip repeats, and fillParams sends it as searchKey.
     */
    private String keyWord = "";
    /**
     * Raw brand and category strings copied from the model. They are then turned into the row
     * beans in dataBrand and dataCls.
     */
    private List<String> brandLists = new ArrayList<>();
    private List<String> clsLists = new ArrayList<>();
    private IntegralNewBrandAdapter brandAdapter;
    private IntegralNewBrandAdapter clsAdapter;
    /**
     * Rows shown in the brand and category grids: one type 0 row per entry, plus one type 2 row
     * when there are more than six. Each adapter holds its list by reference.
     */
    private List<SearchRightPageBean> dataBrand = new ArrayList<>();
    private List<SearchRightPageBean> dataCls = new ArrayList<>();
    /**
     * Redeemable-only toggle, 0 for off and 1 for on. It is flipped by chooseUserCan and cleared
     * by reset.
     */
    private int chooseCanBuy = 0;
    //0全部商品 1普通积分 2vip积分
    @BindView(R.id.viewVip)
    View viewVip;
    @BindView(R.id.viewDefault)
    View viewDefault;
    @BindView(R.id.viewOrdinary)
    View viewOrdinary;
    @BindView(R.id.textDefault)
    TextView textDefault;
    @BindView(R.id.textOrdinary)
    TextView textOrdinary;



    @Override
    public void initView() {
        BaseLangUtil.setStatusBarStyle(this, mStatusBar);
        // Inflated with no parent, so the layout params of the XML root are not applied. Binding
        // the holder here lets initData attach its click listener before any data arrives.
        footView = LayoutInflater.from(this).inflate(R.layout.layout_no_mine_want, null, false);
        footViewHolder = new FootViewHolder(footView);
    }


    @Override
    public void initPresenter() {
        presenter = new IntegralPresenter(this, IntegralModel.class);
    }

    /**
     * Current tab, following the tab comment above: 0 is all goods, 1 is ordinary points, 2 is VIP
     * points. fillParams sends it only when it is above 0.
     */
    private int useVipFlag = 0;

    @Override
    public void initData() {
        // The first goods load starts from an empty map, so it carries no keyword, filters or tab
        // flag.
        params.clear();
        presenter.reqIntegralGoodInfo(params, false);
        // Brand and category lists are requested with an empty argument. Each response arrives
        // separately in update.
        presenter.reqIntegralBrandDatas("");
        presenter.reqIntegralClsDatas("");
        footViewHolder.submit_info.setOnClickListener(v -> {
            //跳转到提交
            Intent intent = new Intent(this, SubmitDemandActivity.class);
            ActivityUtil.getInstance().start(this, intent);
        });
        // Paints the tab strip for the starting useVipFlag of 0, which highlights the all-goods
        // tab.
        setTabClazz();
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg names the finished request. The three checks are separate ifs matched against
        // distinct strings, so each call handles one response.
        if ("reqIntegralGoodInfo".equals(arg)) {
            GoodsInfoBean goodsInfoBean = presenter.model.getGoodsInfoBean();
            // An empty or missing result shows the no-results view and hides the grid.
            // listGoodBeans and the adapter are left untouched.
            if (goodsInfoBean == null || goodsInfoBean.getTotal() < 1) {
                no_search.setVisibility(View.VISIBLE);
                good_datas.setVisibility(View.INVISIBLE);
                return;
            }
            no_search.setVisibility(View.INVISIBLE);
            good_datas.setVisibility(View.VISIBLE);
            // Contents are replaced rather than appended, so the grid shows exactly the list the
            // model holds after this request.
            listGoodBeans.clear();
            listGoodBeans.addAll(goodsInfoBean.getIntegralGoodResult());
            setIntegralGoodsDatas();
        }
        if ("reqIntegralBrandDatas".equals(arg)) {
            List<String> brandDatas = presenter.model.getBrandDatas();
            // A null list is treated as empty, so the grid is rebuilt with no rows instead of
            // failing.
            if (brandDatas == null) {
                brandDatas = new ArrayList<>();
            }
            brandLists.clear();
            brandLists.addAll(brandDatas);
            initBrand();
        }
        if ("reqIntegralClsDatas".equals(arg)) {
            List<String> clsDatas = presenter.model.getClsDatas();
            if (clsDatas == null) {
                clsDatas = new ArrayList<>();
            }
            clsLists.clear();
            clsLists.addAll(clsDatas);
            initCls();
        }
    }

    /**
     * The adapter and a three-column vertical staggered grid are set up once. Later responses
     * rebuild dataBrand in place and notify, which works because the adapter was built on that
     * same list.
     */
    private void initBrand() {
        splicingBrandData();
        if (brandAdapter == null) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            brandAdapter = new IntegralNewBrandAdapter(SearchIntegralGoodActivity.this, dataBrand);
            brand_view.setLayoutManager(staggeredGridLayoutManager);
            brand_view.setAdapter(brandAdapter);
        } else {
            brandAdapter.notifyDataSetChanged();
        }
    }

    private void splicingBrandData() {
        dataBrand.clear();
        for (String brand : brandLists) {
            SearchRightPageBean searchRightPageBean = new SearchRightPageBean();
            searchRightPageBean.setType(0);
            searchRightPageBean.setKeyWord(brand);
            dataBrand.add(searchRightPageBean);
        }
        // More than six brands adds one trailing type 2 row with an empty keyword. For example,
        // seven brands give eight rows, while six give six.
        if (dataBrand.size() > 6) {
            SearchRightPageBean searchRightPageBean = new SearchRightPageBean();
            searchRightPageBean.setType(2);
            searchRightPageBean.setKeyWord("");
            dataBrand.add(searchRightPageBean);
        }

    }

    /**
     * Builds the category rows with the same rules as splicingBrandData, kept inline here, then
     * uses the same create-once-then-notify adapter setup.
     */
    private void initCls() {
        dataCls.clear();
        for (String brand : clsLists) {
            SearchRightPageBean searchRightPageBean = new SearchRightPageBean();
            searchRightPageBean.setType(0);
            searchRightPageBean.setKeyWord(brand);
            dataCls.add(searchRightPageBean);
        }
        if (dataCls.size() > 6) {
            SearchRightPageBean searchRightPageBean = new SearchRightPageBean();
            searchRightPageBean.setType(2);
            searchRightPageBean.setKeyWord("");
            dataCls.add(searchRightPageBean);
        }
        if (clsAdapter == null) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            clsAdapter = new IntegralNewBrandAdapter(SearchIntegralGoodActivity.this, dataCls);
            cls_view.setLayoutManager(staggeredGridLayoutManager);
            cls_view.setAdapter(clsAdapter);
        } else {
            clsAdapter.notifyDataSetChanged();
        }
    }

    private void setIntegralGoodsDatas() {
        // With no goods, the method returns before the adapter is created. The footer and the
        // scroll listener are therefore attached only after the first non-empty response.
        if (listGoodBeans.size() == 0) {
            return;
        }
        if (integralGoodsAdapter == null) {
            integralGoodsAdapter = new IntegralGoodsAdapter(listGoodBeans, this);
            // Two-column grid. GridLayoutManager extends LinearLayoutManager, which keeps the cast
            // in the scroll listener valid.
            good_datas.setLayoutManager(new GridLayoutManager(this, 2));
            good_datas.setFocusable(false);
            good_datas.setFocusableInTouchMode(false);
            good_datas.setHasFixedSize(true);
            good_datas.setNestedScrollingEnabled(false);//禁止滑动事件
            good_datas.setAdapter(integralGoodsAdapter);
            good_datas.addFooterView(footView);
            good_datas.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // The next page is requested only when scrolling stops with the last item
                    // fully visible, and only while the model reports more data. fillParams
                    // rebuilds the filters, so every page uses the current filters and the last
                    // searched keyword.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        if (presenter.model.isHasMore()) {
                            fillParams();
                            presenter.reqIntegralGoodInfo(params, true);
                        }
                    }
                    //判断返回顶部
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        //找到顶部了话；隐藏
                        if (toTopBtn.getVisibility() != View.INVISIBLE) {
                            toTopBtn.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // The button shows once the first visible position is past 0. Because this
                        // runs in onScrollStateChanged, it updates only when the scroll state
                        // changes, not on every scrolled pixel.
                        if (toTopBtn.getVisibility() != View.VISIBLE) {
                            toTopBtn.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            integralGoodsAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.toTopBtn)
    public void toViewTop() {
        // scrollToPosition jumps without an animation. The button is hidden here as well as in the
        // listener.
        good_datas.scrollToPosition(0);
        if (toTopBtn.getVisibility() != View.INVISIBLE) {
            toTopBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 最上级搜索
     */
    @OnClick(R.id.tv_search)
    public void searchData() {
        // Rapid repeated taps are dropped.
        if (ButtonUtil.isFastDoubleClick2()) {
            return;
        }
        String key = search_content.getText().toString().trim();
        // Searching the same trimmed text again does nothing, even if drawer filters changed. For
        // example, typing " shoes " after a search for "shoes" is ignored.
        if (StringUtils.equals(this.keyWord, key)) {
            return;
        }
        // keyWord must be set before fillParams so the new text goes into searchKey. Later paging,
        // tab and drawer requests reuse it.
        this.keyWord = key;
        fillParams();
        presenter.reqIntegralGoodInfo(params, false);
    }

    @OnClick(R.id.add_btn)
    public void showBannerList() {
        // Locking the drawer closed stops swipe gestures, so it opens only through this button. It
        // still opens and closes through the openDrawer and closeDrawers calls.
        drawerLayout.setMinimumWidth(300);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.openDrawer(Gravity.END);
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // With redeemable-only on, a logged-out user is sent to login with request code 1001. In
        // that case no query is made and the drawer stays open.
        if (chooseCanBuy == 1) {
            //未登录时跳转到登录
            if (!CGUtil.isLogin(this)) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("activityBack", true);
                ActivityUtil.getInstance().startResult(this, intent, 1001);
                return;
            }
        }
        // Queries with every current filter and the last searched keyword, then closes the drawer.
        fillParams();
        presenter.reqIntegralGoodInfo(params, false);
        drawerLayout.closeDrawers();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here. Returning true stops the default back handling from
        // also running.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        comeToActivity();
        return true;
    }

    @OnClick(R.id.comeToActivity)
    public void comeToActivity() {
        // Returns to UserIntegralActivity if one is in the stack, and otherwise leaves through
        // goBack.
        if (ActivityUtil.getInstance().hasOneActivity(UserIntegralActivity.class)) {
            ActivityUtil.getInstance().exitToActivity(this, UserIntegralActivity.class);
        } else {
            goBack();
        }
    }

    /**
     * Rebuilds params from scratch on every request, using the last searched keyWord.
     */
    private void fillParams() {
        params.clear();
        params.put("searchKey", keyWord);
        // Categories are sent only once their adapter exists and has rows. Selected rows, those
        // whose flag is set, are joined with a trailing comma, so selecting A and B gives "A,B,".
        // When rows exist but none is selected, goodCls is still sent as an empty string.
        if (clsAdapter != null ) {
            if (clsAdapter.getDatas() != null&&!clsAdapter.getDatas().isEmpty()) {
                StringBuilder classIds = new StringBuilder("");
                List<SearchRightPageBean> dataCls = clsAdapter.getDatas();
                if (dataCls != null) {
                    for (SearchRightPageBean searchRightPageBean : dataCls) {
                        if (searchRightPageBean.isFlag()) {
                            classIds.append(searchRightPageBean.getKeyWord()).append(",");
                        }
                    }
                }
                params.put("goodCls", classIds.toString());
            }
        }
        // Brands follow the same rule but go under the goodBanner key.
        if (brandAdapter != null) {
            if (brandAdapter.getDatas() != null&&!brandAdapter.getDatas().isEmpty()) {
                StringBuilder classIds = new StringBuilder("");
                List<SearchRightPageBean> dataCls = brandAdapter.getDatas();
                if (dataCls != null) {
                    for (SearchRightPageBean searchRightPageBean : dataCls) {
                        if (searchRightPageBean.isFlag()) {
                            classIds.append(searchRightPageBean.getKeyWord()).append(",");
                        }
                    }
                }
                params.put("goodBanner", classIds.toString());
            }
        }
        String minNums = minIntegralNums.getText().toString().trim();
        String maxNums = maxIntegralNums.getText().toString().trim();
        // Point bounds are sent as trimmed text with no numeric check, and a blank field leaves
        // its key out.
        if (StringUtils.isNotEmpty(minNums)) {
            params.put("minIntegrals", minNums);
        }
        if (StringUtils.isNotEmpty(maxNums)) {
            params.put("maxIntegrals", maxNums);
        }
        if (chooseCanBuy == 1) {
            params.put("screenType", 2);//2为显示可兑换的
        }
        // The all-goods tab (0) sends no useVipFlag key at all.
        if (useVipFlag > 0) {
            params.put("useVipFlag", useVipFlag);
        }
    }

    @OnClick(R.id.rl_can_buy)
    public void chooseUserCan() {
        // The icon is set from the old value before the switch flips it. 0 shows the selected icon
        // and becomes 1, and 1 shows the unselected icon and becomes 0. The change applies only to
        // the next request built by fillParams.
        if (chooseCanBuy == 0) {
            icon_can_choose.setImageResource(R.mipmap.icon_jf_selected);
        }
        if (chooseCanBuy == 1) {
            icon_can_choose.setImageResource(R.mipmap.icon_jf_select);
        }
        switch (chooseCanBuy) {
            case 0:
                chooseCanBuy = 1;
                break;
            case 1:
                chooseCanBuy = 0;
                break;
        }
    }

    @OnClick(R.id.reset)
    public void reset() {
        // Sends no request, and keyWord and useVipFlag are left as they are. setNewData is called
        // only on adapters that already exist.
        if (brandAdapter != null) {
            brandAdapter.setNewData();
        }
        if (clsAdapter != null) {
            clsAdapter.setNewData();
        }
        icon_can_choose.setImageResource(R.mipmap.icon_jf_select);
        chooseCanBuy = 0;
        minIntegralNums.setText("");
        maxIntegralNums.setText("");
    }

    @OnClick(R.id.viewDefaultLayout)
    public void getAllGood(){
        // Unlike the other tabs, this one also clears the drawer filters and reloads the brand and
        // category lists. reset runs before fillParams, so the request carries no old filters but
        // keeps the keyword.
        useVipFlag = 0;
        setTabClazz();
        reset();
        fillParams();
        presenter.reqIntegralGoodInfo(params, false);
        presenter.reqIntegralBrandDatas("");
        presenter.reqIntegralClsDatas("");
    }
    @OnClick(R.id.viewVipLayout)
    public void getVipGood(){
        // Keeps the current drawer filters and keyword, and changes only useVipFlag.
        useVipFlag = 2;
        setTabClazz();
        fillParams();
        presenter.reqIntegralGoodInfo(params, false);
    }
    @OnClick(R.id.viewOrdinaryLayout)
    public void getOrdinaryGood(){
        // Keeps the current drawer filters and keyword, and changes only useVipFlag.
        useVipFlag = 1;
        setTabClazz();
        fillParams();
        presenter.reqIntegralGoodInfo(params, false);
    }
    /**
     * Clears all three indicators first, then marks the one matching useVipFlag. Only the
     * all-goods and ordinary tabs get their text recolored; the VIP tab is marked by its indicator
     * alone.
     */
    private void setTabClazz() {
        textDefault.setTextColor(getResources().getColor(R.color.colorBlackText6));
        textOrdinary.setTextColor(getResources().getColor(R.color.colorBlackText6));
        viewDefault.setVisibility(View.INVISIBLE);
        viewVip.setVisibility(View.INVISIBLE);
        viewOrdinary.setVisibility(View.INVISIBLE);
        if (useVipFlag ==0){
            textDefault.setTextColor(getResources().getColor(R.color.xs_color));
            viewDefault.setVisibility(View.VISIBLE);
        }
        if (useVipFlag ==2){
            viewVip.setVisibility(View.VISIBLE);
        }
        if (useVipFlag ==1){
            textOrdinary.setTextColor(getResources().getColor(R.color.xs_color));
            viewOrdinary.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_integral_good;
    }

    /**
     * Holds the footer's submit link. Binding happens in the constructor, so the field is ready as
     * soon as initView creates the holder.
     */
    class FootViewHolder {
        @BindView(R.id.submit_info)
        TextView submit_info;

        public FootViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
