/*
 * Shows a filterable list of goods, with a side drawer of brand and category grids and a bar of
 * sort and toggle filters. Each filter tap changes an int state field and recolors its views. The
 * filter actions then call fillParams, which rebuilds the shared params map from those fields and
 * from the items checked in the two grid adapters, and ask the presenter to query again. The
 * presenter reports back through update, keyed by the query name, which fills the goods list or
 * builds a grid. The first query in initData goes out with the still-empty params, before any
 * filter exists.
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CustomBrandAdapter;
import com.ellanor.caigou.adapter.PersonalCustomAdapter;
import com.ellanor.caigou.adapter.ShopStandingAdapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.search.HomeSearchActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * The presenter is typed to SearchPresenter, and its model field holds the last results that
 * update reads.
 */
public class ShopStandingActivity  extends BaseLangActivity<SearchPresenter> {
    @BindView(R.id.ldl_dl)
    public DrawerLayout drawerLayout;
    @BindView(R.id.rl_xs)
    LinearLayout rl_xs;
    @BindView(R.id.default_choose)
    TextView default_choose;
    @BindView(R.id.cls_view)
    RecyclerView cls_view;
    @BindView(R.id.brand_view)
    RecyclerView brand_view;
    @BindView(R.id.shop_xs_reset)
    TextView shop_xs_reset;
    @BindView(R.id.shop_xs_confirm)
    TextView shop_xs_confirm;
    @BindView(R.id.goods_info)
    SwipeRecyclerView goods_info;
    @BindView(R.id.ll_sales_volume)
    LinearLayout ll_sales_volume;
    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume;
    @BindView(R.id.img_sales_volume_up)
    ImageView img_sales_volume_up;
    @BindView(R.id.img_sales_volume_down)
    ImageView img_sales_volume_down;
    @BindView(R.id.ll_free_shipping)
    LinearLayout ll_free_shipping;
    @BindView(R.id.tv_free_shipping)
    TextView tv_free_shipping;
    @BindView(R.id.img_free_shipping)
    ImageView img_free_shipping;
    @BindView(R.id.ll_goods_stock)
    LinearLayout ll_goods_stock;
    @BindView(R.id.tv_goods_stock)
    TextView tv_goods_stock;
    @BindView(R.id.img_goods_stock)
    ImageView img_goods_stock;
    @BindView(R.id.ll_futures)
    LinearLayout ll_futures;
    @BindView(R.id.tv_futures)
    TextView tv_futures;
    @BindView(R.id.img_futures)
    ImageView img_futures;

    /**
     * Cycles 0, 1, 2 in setSalesVolume, and fillParams sends it only when it is above 0.
     */
    private int sortWay; //销量排序 0 默认
    /**
     * freeShippingFlag, goodsStockFlag and futuresFlag only take 0 or 1, and fillParams sends each
     * one only when it is 1.
     */
    private int freeShippingFlag;//仅显示包邮商品 0 默认0  1--显示
    private int goodsStockFlag;//只看有货 0 默认0  1--显示
    private int futuresFlag;//合约 0 默认 0 非合约  1 合约
    /**
     * One map is shared by every query, and fillParams clears and refills it each time rather than
     * making a new one.
     */
    private Map<String,Object> params=new HashMap<>();
    ShopStandingAdapter shopStandingAdapter;

    /**
     * Both grid adapters stay null until their lists arrive in update, and fillParams skips them
     * while they are null.
     */
    CustomBrandAdapter chooseBannerAdapter;
    PersonalCustomAdapter chooseClsAdapter;
    /**
     * The goods adapter holds this same list object, so update refills it in place instead of
     * replacing it.
     */
    private List<GoodBean> dataList=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_standing_and_industrial_zone;
    }

    @Override
    public void initView() {
        initTitleBar(true, "小店常备",R.mipmap.icon_title_search, v-> {
            Intent intent = new Intent(ShopStandingActivity.this, HomeSearchActivity.class);
            ActivityUtil.getInstance().start(ShopStandingActivity.this, intent);
        });
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        // The scroll listener passes true here, while every other call passes false.
        presenter.queryShopStandingw(params,false);
        presenter.queryShopStandingAndIndustrialZoneBrand(1);
        presenter.reqShopStandingAndIndustrialZoneCls(1);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The arg string names the presenter query that finished, and the result is read back from
        // presenter.model.
        if("queryShopStandingw".equals(arg)){//小店常备
            BasePage basePage = presenter.model.getShopStandingwList();
            // A null page or list leaves the shown goods unchanged.
            if(basePage==null||basePage.getList() == null){
                return;
            }
            // Clearing and refilling keeps the list instance the adapter already holds, so
            // notifyDataSetChanged on later results shows the new rows.
            dataList.clear();
            dataList.addAll(basePage.getList());
            // The adapter, layout manager and scroll listener are set up once, on the first
            // result, so only one scroll listener is ever added.
            if(shopStandingAdapter==null){
                shopStandingAdapter=new ShopStandingAdapter(this,dataList);
                goods_info.setLayoutManager(new LinearLayoutManager(this));
                goods_info.setHasFixedSize(true);
                goods_info.setNestedScrollingEnabled(false);
                goods_info.setAdapter(shopStandingAdapter);
                goods_info.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                        BasePage currentPage = presenter.model.getShopStandingwList();
                        // More is loaded only when scrolling stops, the last item is fully visible
                        // and the model's page reports a next page. For example, with 20 rows,
                        // index 19 fully visible and hasNextPage true, a request goes out.
                        if(newState == RecyclerView.SCROLL_STATE_IDLE
                                && lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount()-1
                                && currentPage!=null && currentPage.isHasNextPage()){
                            // Rebuilds params from the current filters so the next page is asked
                            // for with the same choices.
                            fillParams();
                            presenter.queryShopStandingw(params,true);
                        }
                    }
                });

            }else{
                shopStandingAdapter.notifyDataSetChanged();
            }
        }else if("queryShopStandingAndIndustrialZoneBrand".equals(arg)){//品牌名
            List<ShopBrandBean> shopStandingBrandList = presenter.model
                    .getShopStandingBrandList();
            if(shopStandingBrandList==null||shopStandingBrandList.size()<1){//暂无品牌
                return;
            }
            // With 7 brands the list grows to 8 by adding an item of showType 1, while exactly 6
            // brands get no extra item. The list returned by the model is changed in place.
            if(shopStandingBrandList.size()>6){//判断数据是否大于6个，若大于6个那么添加最后一个布局item，否则不添加
                ShopBrandBean shopBrandBean=new ShopBrandBean();
                shopBrandBean.setShowType(1);//showType EXPANSION_TYPE=1 是展开收缩itemtype.
                shopBrandBean.setBrandName("");
                shopStandingBrandList.add(shopBrandBean);
            }
            // Three columns, laid out vertically.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
            brand_view.setLayoutManager(layoutManager);
            // A new adapter is built on every result, replacing any earlier one along with its
            // checked items.
            chooseBannerAdapter = new CustomBrandAdapter(this,shopStandingBrandList);
            brand_view.setHasFixedSize(true);
            brand_view.setAdapter(chooseBannerAdapter);

        }else if("reqShopStandingAndIndustrialZoneCls".equals(arg)){//品名
            List<ShopBrandBean> shopStandingClsList = presenter.model.getShopStandingClsList();
            if(shopStandingClsList==null||shopStandingClsList.size()<1){//暂无品名
                return;
            }
            // Same rule as for brands: only more than six categories get the extra showType 1
            // item.
            if(shopStandingClsList.size()>6){//判断数据是否大于6个，若大于6个那么添加最后一个布局item，否则不添加
                ShopBrandBean shopBrandBean=new ShopBrandBean();
                shopBrandBean.setShowType(1);//showType EXPANSION_TYPE=1 是展开收缩itemtype.
                shopBrandBean.setBrandName("");
                shopStandingClsList.add(shopBrandBean);
            }
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
            cls_view.setLayoutManager(layoutManager);
            chooseClsAdapter = new PersonalCustomAdapter(this, shopStandingClsList);
            cls_view.setHasFixedSize(true);
            cls_view.setAdapter(chooseClsAdapter);

        }
    }

    /**
     * Puts only non-default values into params. The flagged brand ids and category ids are each
     * joined with commas, and default_choose is then recolored to show whether every filter is at
     * its default.
     */
    private void fillParams(){
        params.clear();
        if(sortWay>0){
            params.put("sortWay",sortWay);
        }
        if(freeShippingFlag==1){
            params.put("freeShippingFlag",freeShippingFlag);//包邮
        }
        if(goodsStockFlag==1){
            params.put("goodsStockFlag",goodsStockFlag);//只看有货
        }
        if(futuresFlag==1){
            params.put("futuresFlag",futuresFlag);//合约
        }
        // Stays "" while the brand adapter is null, so the default check below counts that as no
        // brand chosen.
        String goodBanner="";
        if(chooseBannerAdapter!=null){
            StringBuilder stringBuilder = new StringBuilder();//品牌
            List<ShopBrandBean> dataLists = chooseBannerAdapter.getDataLists();
            if(!dataLists.isEmpty()){//不能为空
                for (ShopBrandBean dataList:dataLists) {
                    // Only items whose flag is set are sent. For example, flagged brands 3 and 8
                    // build "3,8," before the trim.
                    if(dataList.isFlag()){
                        stringBuilder.append(dataList.getBrandId());
                        stringBuilder.append(",");
                    }
                }
            }
            goodBanner = stringBuilder.toString();
            // Drops the trailing comma, so "3,8," becomes "3,8". With nothing flagged the string
            // stays "", and the key is still put with that empty value.
            if(goodBanner.endsWith(",")){
                goodBanner=goodBanner.substring(0,goodBanner.length()-1);
            }
            params.put("goodBanner",goodBanner);

        }

        String goodCls="";
        if(chooseClsAdapter!=null){
            StringBuilder stringBuilder = new StringBuilder();//品名
            List<ShopBrandBean> dataLists = chooseClsAdapter.getDataLists();
            if(dataLists!=null){
                for (ShopBrandBean dataList:dataLists) {
                    if(dataList.isFlag()){
                        stringBuilder.append(dataList.getCategoryId());
                        stringBuilder.append(",");
                    }
                }
            }
            goodCls = stringBuilder.toString();
            if(goodCls.endsWith(",")){
                goodCls = goodCls.substring(0,goodCls.length()-1);
            }
            params.put("goodCls",goodCls);
        }
        // The reset text is highlighted only when all four int filters are 0 and both joined id
        // strings are empty.
        if(sortWay==0&&freeShippingFlag==0&&goodsStockFlag==0&&futuresFlag==0
                &&StringUtils.equals(goodBanner,"")&&StringUtils.equals(goodCls,"")){
            default_choose.setTextColor(Color.parseColor("#ff2965ff"));
        }else{
            default_choose.setTextColor(Color.parseColor("#666666"));
        }
    }


    //筛选栏点击事件
    @OnClick(R.id.rl_xs)
    public void clickXs() {
        // The drawer is unlocked first so it can be opened from the end edge.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerLayout.setMinimumWidth(300);
        drawerLayout.openDrawer(Gravity.END);
    }

    //确定事件
    @OnClick(R.id.shop_xs_confirm)
    public void confirm(){
        // Brings in the grid choices made in the drawer, then the list is fetched again from its
        // first page, since false is passed.
        fillParams();
        //关闭筛选栏
        drawerLayout.closeDrawers();
        //重新请求列表
        presenter.queryShopStandingw(params,false);

    }

    //销量排序切换
    @OnClick(R.id.ll_sales_volume)
    public void setSalesVolume(){
        // Each tap moves the sort one step through 0, 1, 2 and back to 0.
        sortWay++;
        // The wrap from 2 to 0 grays the label and both arrows.
        if(sortWay>2){
            sortWay=0;
            tv_sales_volume.setTextColor(Color.parseColor("#ff666666"));
            img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
            img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        }

        // State 1 highlights the up arrow only.
        if(sortWay==1){

            tv_sales_volume.setTextColor(Color.parseColor("#ff2965ff"));
            img_sales_volume_up.setImageResource(R.mipmap.icon_selected_top);
            img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        }

        // State 2 highlights the down arrow only.
        if(sortWay==2) {
            tv_sales_volume.setTextColor(Color.parseColor("#ff2965ff"));
            img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
            img_sales_volume_down.setImageResource(R.mipmap.icon_selected_bottom);
        }
        // Applies the new sort with the other filters unchanged.
        fillParams();
        presenter.queryShopStandingw(params,false);

    }

    //重置事件
    @OnClick(R.id.default_choose)
    public void clickDefaultChoose(){
        // Clears the grid choices and all four filters and restores their default views.
        // fillParams then recomputes params and sets this text's color again from that state.
        default_choose.setTextColor(Color.parseColor("#ff2965ff"));
        if(chooseBannerAdapter!=null){
            chooseBannerAdapter.setNewData();
        }
        if(chooseClsAdapter!=null){
            chooseClsAdapter.setNewData();
        }
        //销量
        sortWay = 0;
        tv_sales_volume.setTextColor(Color.parseColor("#ff666666"));
        img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
        img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        //包邮
        freeShippingFlag=0;
        tv_free_shipping.setTextColor(Color.parseColor("#ff666666"));
        img_free_shipping.setImageResource(R.mipmap.icon_select2);
        //现货
        goodsStockFlag=0;
        tv_goods_stock.setTextColor(Color.parseColor("#ff666666"));
        img_goods_stock.setImageResource(R.mipmap.icon_select2);

        //合约
        futuresFlag=0;
        tv_futures.setTextColor(Color.parseColor("#ff666666"));
        img_futures.setImageResource(R.mipmap.icon_select2);
        fillParams();
        presenter.queryShopStandingw(params,false);

    }

    //多选包邮
    @OnClick(R.id.ll_free_shipping)
    public void chooseFreeShipping(){
        // The views are colored from the state before the toggle, then the increment and wrap flip
        // it. For example, 0 turns blue and becomes 1, and 1 turns gray and becomes 0.
        if(freeShippingFlag==0){
            tv_free_shipping.setTextColor(Color.parseColor("#ff2965ff"));
            img_free_shipping.setImageResource(R.mipmap.icon_selected2);
        }

        if(freeShippingFlag==1){
            tv_free_shipping.setTextColor(Color.parseColor("#ff666666"));
            img_free_shipping.setImageResource(R.mipmap.icon_select2);
        }
        freeShippingFlag++;
        if(freeShippingFlag>1){
            freeShippingFlag=0;
        }
        fillParams();
        presenter.queryShopStandingw(params,false);
    }


    //多选现货
    @OnClick(R.id.ll_goods_stock)
    public void chooseGoodsStock() {
        // Same toggle pattern as free shipping: color from the old state, then 0 becomes 1 and 1
        // becomes 0.
        if(goodsStockFlag==0){
            tv_goods_stock.setTextColor(Color.parseColor("#ff2965ff"));
            img_goods_stock.setImageResource(R.mipmap.icon_selected2);
        }

        if(goodsStockFlag==1){
            tv_goods_stock.setTextColor(Color.parseColor("#ff666666"));
            img_goods_stock.setImageResource(R.mipmap.icon_select2);
        }
        goodsStockFlag++;
        if(goodsStockFlag>1){
            goodsStockFlag=0;
        }
        fillParams();
        presenter.queryShopStandingw(params,false);
    }

    //多选合约
    @OnClick(R.id.ll_futures)
    public void chooseFutures() {
        // Same toggle pattern: the old state picks the colors, then the flag flips between 0 and
        // 1.
        if(futuresFlag==0){
            tv_futures.setTextColor(Color.parseColor("#ff2965ff"));
            img_futures.setImageResource(R.mipmap.icon_selected2);
        }
        if(futuresFlag==1){
            tv_futures.setTextColor(Color.parseColor("#ff666666"));
            img_futures.setImageResource(R.mipmap.icon_select2);
        }
        futuresFlag++;
        if(futuresFlag>1){
            futuresFlag=0;
        }
        fillParams();
        presenter.queryShopStandingw(params,false);
    }


    //重置
    @OnClick(R.id.shop_xs_reset)
    public void reset(){
        // Only the grid choices are cleared here, and no query is sent. The cleared choices reach
        // params the next time fillParams runs, for example from confirm.
        if(chooseBannerAdapter!=null){
            chooseBannerAdapter.setNewData();
        }
        if(chooseClsAdapter!=null){
            chooseClsAdapter.setNewData();
        }


    }



}
