/*
 * Runs a points-shop screen with a two-column goods grid and a footer, a keyword search box, and a
 * side drawer. The drawer holds category and brand chips, a points range and a can-buy toggle, and
 * three tabs pick all, ordinary or VIP goods. Clicks and the grid's scroll listener gather the
 * current filters into the shared params map through fillParams and ask IntegralPresenter for
 * goods, brands or categories. Results come back through update(), keyed by request name, which
 * copies the model's lists into this fragment's lists and refreshes the matching adapter. initData
 * uses the footer holder built in initView, so it needs initView to have run first, and each
 * grid's adapter is created on its first data and only notified after that.
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.IntegralGoodsAdapter;
import com.ellanor.caigou.adapter.IntegralNewBrandAdapter;
import com.ellanor.caigou.model.IntegralModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodsInfoBean;
import com.ellanor.caigou.model.api.SearchRightPageBean;
import com.ellanor.caigou.presenter.IntegralPresenter;
import com.ellanor.caigou.ui.integral.SubmitDemandActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.util.CGUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class IntegralShopFragment extends BaseLangFragment<IntegralPresenter> {
    @BindView(R.id.ldl_dl)
    DrawerLayout drawerLayout;
    @BindView(R.id.icon_can_choose)
    ImageView icon_can_choose;
    @BindView(R.id.minIntegralNums)
    EditText minIntegralNums;
    @BindView(R.id.maxIntegralNums)
    EditText maxIntegralNums;
    @BindView(R.id.good_datas)
    SwipeRecyclerView good_datas;
    @BindView(R.id.search_content)
    EditText search_content;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.cls_view)
    RecyclerView cls_view;
    @BindView(R.id.brand_view)
    RecyclerView brand_view;
    /**
     * Created on the first non-empty goods result in setIntegralGoodsDatas; it wraps listGoodBeans
     * itself, so later results refill that list and only notify.
     */
    private IntegralGoodsAdapter integralGoodsAdapter;
    /**
     * Inflated once in initView and added as the grid's footer when the goods adapter is first
     * created.
     */
    private View footView;
    private FootViewHolder footViewHolder;
    /**
     * fillParams() rebuilds this map from the widgets and the last searched keyword before each
     * filtered request. refreshData() clears it, so the first load sends no filters.
     */
    Map<String, Object> params = new HashMap<>();
    /**
     * Holds the goods shown; each reqIntegralGoodInfo result replaces its whole content with the
     * model's current result list.
     */
    private List<GoodBean> listGoodBeans = new ArrayList<>();
    /**
     * The last keyword actually searched, not the box's live text; searchData compares against it
     * and fillParams sends it as searchKey.
     */
    private String keyWord = "";
    @BindView(R.id.no_search)
    RelativeLayout no_search;
    /**
     * Raw brand and category names from the model; dataBrand and dataCls are rebuilt from them as
     * chip beans each time a result arrives.
     */
    private List<String> brandLists = new ArrayList<>();
    private List<String> clsLists = new ArrayList<>();
    private List<SearchRightPageBean> dataBrand = new ArrayList<>();
    private List<SearchRightPageBean> dataCls = new ArrayList<>();
    /**
     * Both chip grids use the same adapter type; fillParams reads each bean's flag from these
     * adapters to learn which chips are chosen.
     */
    private IntegralNewBrandAdapter brandAdapter;
    private IntegralNewBrandAdapter clsAdapter;

    @BindView(R.id.textDefault)
    TextView textDefault;
    @BindView(R.id.viewDefault)
    View viewDefault;
    @BindView(R.id.viewVip)
    View viewVip;
    @BindView(R.id.textOrdinary)
    TextView textOrdinary;
    @BindView(R.id.viewOrdinary)
    View viewOrdinary;
    @BindView(R.id.toTopBtn)
    ImageView toTopBtn;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_integral_shop;
    }

    @Override
    public void initView() {
        // The footer is built here once and reused for the life of the fragment; FootViewHolder
        // binds its submit_info view.
        footView = LayoutInflater.from(activity).inflate(R.layout.layout_no_mine_want, null, false);
        footViewHolder = new FootViewHolder(footView);
    }

    @Override
    public void initPresenter() {
        // update() later reads every result from presenter.model, so the presenter must exist
        // before any request is sent.
        presenter = new IntegralPresenter(activity, IntegralModel.class);
    }

    @Override
    public void initData() {
        // The footer's button opens the demand form; it is wired before refreshData so it already
        // works when the footer first appears.
        footViewHolder.submit_info.setOnClickListener(v->{
            Intent intent = new Intent(activity, SubmitDemandActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        });
        this.refreshData();
    }

    /**
     * Returns the screen to its starting state: all-goods tab, no keyword, no filters. The goods
     * request goes out with the just-cleared map rather than through fillParams, and the brand and
     * category lists are requested with an empty argument. reset() runs after the requests are
     * sent and clears the chip choices, the can-buy toggle and the points range.
     */
    public void refreshData(){
        useVipFlag = 0;
        params.clear();
        keyWord = "";
        presenter.reqIntegralGoodInfo(params, false);
        presenter.reqIntegralBrandDatas("");
        presenter.reqIntegralClsDatas("");
        this.reset();

        //tab布局
        setTabClazz();
    }

    /**
     * Handles results by the request name passed as arg; any name that matches none of the three
     * branches is ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if("reqIntegralGoodInfo".equals(arg)){
            GoodsInfoBean goodsInfoBean = presenter.model.getGoodsInfoBean();
            // A null result or a total below 1 shows the empty view and hides the grid, leaving
            // the old goods in listGoodBeans untouched.
            if(goodsInfoBean == null || goodsInfoBean.getTotal() < 1){
                no_search.setVisibility(View.VISIBLE);
                good_datas.setVisibility(View.INVISIBLE);
                return;
            }
            no_search.setVisibility(View.INVISIBLE);
            good_datas.setVisibility(View.VISIBLE);
            this.listGoodBeans.clear();
            this.listGoodBeans.addAll(goodsInfoBean.getIntegralGoodResult());
            setIntegralGoodsDatas();
        }else if("reqIntegralBrandDatas".equals(arg)){
            List<String> reData = presenter.model.getBrandDatas();
            // A null list from the model is treated as empty, so the chip grid is cleared rather
            // than left stale.
            reData = null == reData ? new ArrayList<>() : reData;
            this.brandLists.clear();
            this.brandLists.addAll(reData);
            initBrand();
        }else if("reqIntegralClsDatas".equals(arg)){
            List<String> reData = presenter.model.getClsDatas();
            reData = null == reData ? new ArrayList<>() : reData;
            this.clsLists.clear();
            this.clsLists.addAll(reData);
            initCls();
        }
    }
    /**
     * Rebuilds dataBrand, then either creates the three-column brand grid on first use or just
     * notifies its adapter, which holds dataBrand by reference.
     */
    private void initBrand(){
        splicingBrandData();
        if(null == brandAdapter) {
            StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            brandAdapter = new IntegralNewBrandAdapter(activity, dataBrand);
            brand_view.setLayoutManager(mStaggeredGridLayoutManager);
            brand_view.setAdapter(brandAdapter);
        }else{
            brandAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Turns each brand name into a type 0 chip bean. When there are more than 6, one extra type 2
     * bean with an empty keyword is appended, so 7 brands give 8 beans while 6 give 6.
     */
    private void splicingBrandData(){
        dataBrand.clear();
        for(String s : this.brandLists){
            SearchRightPageBean bean = new SearchRightPageBean();
            bean.setType(0);
            bean.setKeyWord(s);
            dataBrand.add(bean);
        }
        if(dataBrand.size() > 6){
            SearchRightPageBean bean = new SearchRightPageBean();
            bean.setType(2);
            bean.setKeyWord("");
            dataBrand.add(bean);
        }
    }
    /**
     * Does the same steps as splicingBrandData plus initBrand, inline, for the category list and
     * cls_view.
     */
    private void initCls(){
        this.dataCls.clear();
        for(String s : this.clsLists){
            SearchRightPageBean bean = new SearchRightPageBean();
            bean.setType(0);
            bean.setKeyWord(s);
            dataCls.add(bean);
        }
        if(dataCls.size() > 6){
            SearchRightPageBean bean = new SearchRightPageBean();
            bean.setType(2);
            bean.setKeyWord("");
            dataCls.add(bean);
        }
        if(null == clsAdapter) {
            StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            clsAdapter = new IntegralNewBrandAdapter(activity, dataCls);
            cls_view.setLayoutManager(mStaggeredGridLayoutManager);
            cls_view.setAdapter(clsAdapter);
        }else{
            clsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty list returns early, so no adapter exists until goods arrive once. The first call
     * sets up the grid, the footer and the scroll listener; later calls only notify the adapter.
     */
    private void setIntegralGoodsDatas() {
        if(listGoodBeans.size() == 0){
            return;
        }
        if(integralGoodsAdapter == null) {
            integralGoodsAdapter = new IntegralGoodsAdapter(listGoodBeans, activity);
            // The scroll listener below casts this manager to LinearLayoutManager, which
            // GridLayoutManager extends.
            good_datas.setLayoutManager(new GridLayoutManager(activity, 2));
            good_datas.setHasFixedSize(true);
            good_datas.setFocusable(false);
            good_datas.setFocusableInTouchMode(false);
            good_datas.setNestedScrollingEnabled(false);
            good_datas.setAdapter(integralGoodsAdapter);
            // The footer is added only here, once, together with the adapter, so it is never added
            // twice.
            good_datas.addFooterView(footView);
            //监听到达底部
            good_datas.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // 当不滚动时
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //最后一个完全可见的item位置
                        int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        // 判断lastVisibleItemPosition是否是最后一条数据
                        if (lastVisibleItemPosition == layoutManager.getItemCount() - 1) {
                            // 还有更多数据时才加载
                            if(presenter.model.isHasMore()) {
                                // Runs only when scrolling stops with the last item fully visible
                                // and the model reports more pages. Params are rebuilt from the
                                // current widgets, so drawer changes that were never confirmed are
                                // sent as well.
                                fillParams();
                                presenter.reqIntegralGoodInfo(params, true);//加载更多
                            }
                        }
                    }
                    //判断是否到了第一条item
                    //得到第一个可见的item的位置
                    int position = layoutManager.findFirstVisibleItemPosition();
                    // Checked on every scroll-state change, not only when idle: the top button
                    // shows whenever the first visible item is past position 0.
                    if(position == 0){
                        if(toTopBtn.getVisibility() != View.INVISIBLE){
                            toTopBtn.setVisibility(View.INVISIBLE);
                        }
                    }else{
                        if(toTopBtn.getVisibility() != View.VISIBLE){
                            toTopBtn.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }else{
            integralGoodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 滚动到顶部
     */
    @OnClick(R.id.toTopBtn)
    public void toViewTop(){
        // Jumps straight to the top with no animation, then hides the button at once instead of
        // waiting for a scroll event.
        good_datas.scrollToPosition(0);
        if(toTopBtn.getVisibility() != View.INVISIBLE){
            toTopBtn.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * 搜索
     */
    @OnClick(R.id.tv_search)
    public void searchData(){
        // A true result from isFastDoubleClick2 ends the tap without a request.
        if (ButtonUtil.isFastDoubleClick2()) {
            return;
        }
        String searchStr = this.search_content.getText().toString().trim();
        // The same trimmed text as the last search sends nothing, even if drawer filters changed.
        // For example, keyWord "" and a box holding only spaces trim to equal values, so nothing
        // is sent.
        if(StringUtils.equals(this.keyWord, searchStr)){
            return;
        }
        this.keyWord = searchStr;
        fillParams();
        presenter.reqIntegralGoodInfo(params, false);
    }

    /**
     * 弹开品牌分类列表
     */
    @OnClick(R.id.rl_xs)
    public void showBannerList(){
        //是否设置最小宽度
        drawerLayout.setMinimumWidth(300);
        //设置滑动开关锁模式
        //LOCK_MODE_UNLOCKED：默认模式，边界滑动打开
        //LOCK_MODE_LOCKED_CLOSED：锁定关闭，无法手动打开
        //LOCK_MODE_LOCKED_OPEN：锁定打开，无法手动关闭
        //LOCK_MODE_UNDEFINED：未定义
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //打开滑动开关
        drawerLayout.openDrawer(Gravity.END);
    }
    /**
     * 确定
     */
    @OnClick(R.id.shop_xs_confirm)
    public void confirm(){
        // With can-buy on and no login, the login screen opens for result with request code 1001,
        // the drawer stays open and no goods request is sent. Otherwise the filters are applied
        // and the drawer closes.
        if(chooseCanBuy == 1 && !CGUtil.isLogin(activity)){
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("activityBack", true);//登录成功后是否返回当前界面（最上层界面）
            ActivityUtil.getInstance().startResult(activity, intent, 1001);
            return;
        }
        fillParams();
        presenter.reqIntegralGoodInfo(params, false);
        drawerLayout.closeDrawers();
    }
    /**
     * Rebuilds params from scratch. searchKey, goodCls and goodBanner are always put, the last two
     * as flagged chip names each followed by a comma, so chosen categories A and B give "A,B,".
     * The points bounds go in only when their trimmed text is non-empty, screenType 2 only with
     * can-buy on, and useVipFlag only above 0, so the all-goods tab sends no useVipFlag key.
     */
    private void fillParams(){
        this.params.clear();
        this.params.put("searchKey", this.keyWord);
        StringBuilder sb = new StringBuilder("");
        // Before the category adapter exists, goodCls is sent as an empty string; the brand list
        // below behaves the same way.
        List<SearchRightPageBean> beans1 = clsAdapter == null ? null : clsAdapter.getDatas();
        if(null != beans1){
            for(SearchRightPageBean bean : beans1){
                if(bean.isFlag()){
                    sb.append(bean.getKeyWord()).append(",");
                }
            }
        }
        this.params.put("goodCls", sb.toString());
        StringBuilder sb2 = new StringBuilder("");
        List<SearchRightPageBean> beans2 = brandAdapter == null ? null : brandAdapter.getDatas();
        if(null != beans2){
            for(SearchRightPageBean bean : beans2){
                if(bean.isFlag()){
                    sb2.append(bean.getKeyWord()).append(",");
                }
            }
        }
        this.params.put("goodBanner", sb2.toString());
        String minJFNumS = minIntegralNums.getText().toString().trim();
        String maxJFNumS = maxIntegralNums.getText().toString().trim();
        if(StringUtils.isNotEmpty(minJFNumS)){
            this.params.put("minIntegrals", minJFNumS);
        }
        if(StringUtils.isNotEmpty(maxJFNumS)){
            this.params.put("maxIntegrals", maxJFNumS);
        }

        if(chooseCanBuy == 1){
            this.params.put("screenType", 2);
        }
        if(useVipFlag > 0){
            this.params.put("useVipFlag", useVipFlag);
        }
    }

    /**
     * 1 when only purchasable goods are wanted; chooseUserCan flips it, reset clears it, and
     * confirm and fillParams read it.
     */
    private int chooseCanBuy = 0;
    /**
     * 选择仅显示可兑换商品
     */
    @OnClick(R.id.icon_can_choose)
    public void chooseUserCan(){
        // The icon is set from the old value before the flag flips: 0 shows the selected icon and
        // becomes 1, while 1 shows the plain icon and becomes 0.
        if(chooseCanBuy == 0){
            icon_can_choose.setImageResource(R.mipmap.icon_jf_selected);
        }
        if(chooseCanBuy == 1){
            icon_can_choose.setImageResource(R.mipmap.icon_jf_select);
        }
        if(chooseCanBuy == 0){
            chooseCanBuy = 1;
        }else if(chooseCanBuy == 1){
            chooseCanBuy = 0;
        }
    }

    /**
     * 重置
     */
    @OnClick(R.id.shop_xs_reset)
    public void reset(){
        // Clears only the drawer's choices and sends no request, so the grid keeps its results
        // until confirm or a tab tap. Chip adapters that have not received data yet are skipped.
        if(brandAdapter != null) brandAdapter.setNewData();
        if(clsAdapter != null) clsAdapter.setNewData();
        icon_can_choose.setImageResource(R.mipmap.icon_jf_select);
        chooseCanBuy = 0;
        minIntegralNums.setText("");
        maxIntegralNums.setText("");
    }

    /**
     * 全部商品
     */
    @OnClick(R.id.layoutDefault)
    public void getAllGood(){
        // Filters are cleared before fillParams, so only the searched keyword still applies. This
        // tab also reloads the chip lists, unlike the VIP and ordinary tabs, which keep the current
        // filters.
        useVipFlag = 0;
        setTabClazz();
        this.reset();
        fillParams();
        presenter.reqIntegralGoodInfo(params, false);
        presenter.reqIntegralBrandDatas("");
        presenter.reqIntegralClsDatas("");
    }

    /**
     * vip商城商品
     */
    @OnClick(R.id.layoutVip)
    public void getVipGood(){
        // Keeps the current keyword and drawer filters and adds useVipFlag 2 to them.
        useVipFlag = 2;
        setTabClazz();
        fillParams();
        presenter.reqIntegralGoodInfo(params, false);
    }

    /**
     * 普通商城商品
     */
    @OnClick(R.id.layoutOrdinary)
    public void getOrdinaryGood(){
        // Same as getVipGood, but with useVipFlag 1.
        useVipFlag = 1;
        setTabClazz();
        fillParams();
        presenter.reqIntegralGoodInfo(params, false);
    }

    private int useVipFlag = 0;//0：全部商品，1：普通商品，2：vip专区商品
    /**
     * Greys both tab texts and hides all three underlines, then marks the tab for useVipFlag. No
     * VIP text view is styled here, so flag 2 shows only the VIP underline and leaves both texts
     * grey; any value other than 0, 1 or 2 marks no tab.
     */
    private void setTabClazz(){
        textDefault.setTextColor(getResources().getColor(R.color.colorBlackText6));
        textOrdinary.setTextColor(getResources().getColor(R.color.colorBlackText6));
        viewDefault.setVisibility(View.INVISIBLE);
        viewVip.setVisibility(View.INVISIBLE);
        viewOrdinary.setVisibility(View.INVISIBLE);
        if(useVipFlag == 0){
            textDefault.setTextColor(getResources().getColor(R.color.xs_color));
            viewDefault.setVisibility(View.VISIBLE);
        }
        if(useVipFlag == 2){
            viewVip.setVisibility(View.VISIBLE);
        }
        if(useVipFlag == 1){
            textOrdinary.setTextColor(getResources().getColor(R.color.xs_color));
            viewOrdinary.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Static, so it holds no reference to the fragment; its constructor binds submit_info from the
     * footer view it is given.
     */
    static
    class FootViewHolder {
        @BindView(R.id.submit_info)
        TextView submit_info;
        public FootViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
