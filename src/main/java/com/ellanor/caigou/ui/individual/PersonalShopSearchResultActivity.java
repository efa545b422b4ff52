/*
 * Shows the goods of one shop that match a search word in a two-column grid, and lets the user run
 * the query again with a sort order, brand filters and category filters. initData reads the shop
 * id and search text from the launching Intent. It then asks the SearchPresenter for goods, brands
 * and categories. Results come back through update under a string tag, which either fills the grid
 * or builds the brand and category pickers in the side drawer. Each re-query handler rebuilds the
 * shared params map through fillParamsObj and sets loading, so further taps are ignored until
 * update handles the goods result.
 */
package com.ellanor.caigou.ui.individual;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CustomBrandAdapter;
import com.ellanor.caigou.adapter.PersonalCustomAdapter;
import com.ellanor.caigou.adapter.ShopCustomGoodsAdapter;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class PersonalShopSearchResultActivity extends BaseLangActivity<SearchPresenter> {

    @BindView(R.id.ldl_dl)
    public DrawerLayout drawerLayout;

    @BindView(R.id.goods_info)
    SwipeRecyclerView goods_info;

    @BindView(R.id.no_search)
    RelativeLayout no_search;

    @BindView(R.id.search_content)
    EditText search_content;

    @BindView(R.id.rl_xs)
    LinearLayout rl_xs;

    @BindView(R.id.default_choose)
    TextView default_choose;

    @BindView(R.id.ll_sales_volume)
    LinearLayout ll_sales_volume;

    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume;

    @BindView(R.id.img_sales_volume_up)
    ImageView img_sales_volume_up;

    @BindView(R.id.img_sales_volume_down)
    ImageView img_sales_volume_down;

    @BindView(R.id.ll_popularity)
    LinearLayout ll_popularity;

    @BindView(R.id.tv_popularity)
    TextView tv_popularity;

    @BindView(R.id.img_popularity_up)
    ImageView img_popularity_up;

    @BindView(R.id.img_popularity_down)
    ImageView img_popularity_down;

    @BindView(R.id.cls_view)
    RecyclerView cls_view;

    @BindView(R.id.brand_view)
    RecyclerView brand_view;

    @BindView(R.id.shop_xs_reset)
    TextView shop_xs_reset;

    @BindView(R.id.shop_xs_confirm)
    TextView shop_xs_confirm;

    /**
     * Shop whose goods are searched. It stays 0 when the Intent lacks the extra, and then initData
     * sends no request.
     */
    private long shopId;
    private String searchKey;

    /**
     * Query used by every goods request, including the scroll-to-end request, which reuses it as
     * it stands. Each handler clears it and refills it from fillParamsObj so it carries the latest
     * text, sort and filters.
     */
    private Map<String,Object> params =new HashMap<>();

    private int sortType = 0;//排序类型=1按销量 =2按人气
    /**
     * Direction within sortType: 1 shows the up arrow and 2 shows the down arrow. A third tap on
     * the same header makes it 3, which falls through to reset. 0 means no sort.
     */
    private int sortWay = 0;

    private ShopCustomGoodsAdapter shopGoodsAdapter;
    /**
     * Backing list given to shopGoodsAdapter when it is created. update refills this same instance
     * instead of replacing it, so notifyDataSetChanged shows the new goods.
     */
    List<GoodBean> list = new ArrayList<>();
    /**
     * Inflated once in initView and attached to the grid only when the adapter is first created.
     */
    private View footView;

    /**
     * Set by each click-triggered goods request and cleared in update once the goods result is
     * handled. Click handlers that query return early while it is set.
     */
    private boolean loading =false;


    /**
     * Stays null until a non-empty brand list arrives. fillParamsObj and reset skip brand handling
     * while it is null.
     */
    CustomBrandAdapter chooseBannerAdapter;

    PersonalCustomAdapter chooseClsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_shop_search_result;
    }

    @Override
    public void initView() {
        footView = LayoutInflater.from(this).inflate(R.layout.layout_personal_shop, null, false);
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent!=null){
            shopId = intent.getLongExtra("shopId",0L);
            searchKey = intent.getStringExtra("searchKey");
        }
        if(shopId > 0){
            // 首次查询
            params.clear();
            search_content.setText(searchKey);
            params.put("name",searchKey);
            params.put("shopId",shopId);
            // The first query carries only name and shopId, because the pickers are not built yet.
            // The false flag is passed by every request except the scroll-to-end one, which passes
            // true.
            presenter.reqSearchGood(params,false);
            //初始化品牌和分类信息
            presenter.reqShopBrandInfo(shopId);
            presenter.reqShopClsInfo(shopId);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // The tag matches the presenter request name. A tag that matches none of these branches is
        // ignored.
        if("reqSearchGood".equals(arg)){
            presenter.saveBuyerPointInfo(shopId,DataBuriedPointEnum.buryPointHandleType_15.getType(),
                    search_content.getText().toString().trim());
            list.clear();
            // Copies the model's current goods into the adapter's list. An empty result swaps in
            // the no_search view and clears loading so the user can try another query.
            list.addAll(presenter.model.getGoodsInfoBean().getList());
            if(list.size() < 1){
                no_search.setVisibility(View.VISIBLE);
                goods_info.setVisibility(View.GONE);
                loading = false;
                return;
            }
            no_search.setVisibility(View.GONE);
            goods_info.setVisibility(View.VISIBLE);
            // The layout manager, footer, adapter and scroll listener are set up once, on the
            // first non-empty result. Later results only notify the existing adapter.
            if (shopGoodsAdapter == null) {
                shopGoodsAdapter = new ShopCustomGoodsAdapter(this,list);
                goods_info.setLayoutManager(new GridLayoutManager(this, 2));
                goods_info.addFooterView(footView);
                goods_info.setAdapter(shopGoodsAdapter);
                goods_info.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // GridLayoutManager extends LinearLayoutManager, so this cast holds for
                        // the grid set above.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // When scrolling stops with the last adapter position fully visible, the
                        // current params are sent again with true.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE
                                && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                            presenter.reqSearchGood(params,true);
                        }
                    }
                });
            }else {
                shopGoodsAdapter.notifyDataSetChanged();
            }
            loading = false;
        }
        else if("reqShopBrandInfo".equals(arg)){
            List<ShopBrandBean> shopBrandList = presenter.model.getShopBrandList();
            // A null or empty brand list leaves the picker unbuilt, so brandIds is never added to
            // a query.
            if(shopBrandList == null || shopBrandList.size() <1){
                return;
            }
            initBrandsData(shopBrandList);
        }
        else if("reqShopClsInfo".equals(arg)){
            List<ShopBrandBean> shopClsList = presenter.model.getShopClsList();
            if(shopClsList == null || shopClsList.size() <1){
                return;
            }
            initClsData(shopClsList);
        }
    }

    public void initBrandsData(List<ShopBrandBean> shopBrandList){
        // With more than six entries, an extra entry with showType 1 and a blank brand name is
        // appended. It is appended to the very list the model returned, so the model's list grows
        // as well.
        if(shopBrandList!=null &&shopBrandList.size() > 6){
            ShopBrandBean shopBrandBean = new ShopBrandBean();
            shopBrandBean.setShowType(1);
            shopBrandBean.setBrandName("");
            shopBrandList.add(shopBrandBean);
        }
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        brand_view.setLayoutManager(staggeredGridLayoutManager);
        // A new adapter is created on every call, so any earlier flag state in this picker is
        // dropped.
        chooseBannerAdapter = new CustomBrandAdapter(this,shopBrandList);
        brand_view.setHasFixedSize(true);
        brand_view.setAdapter(chooseBannerAdapter);
    }

    public void initClsData(List<ShopBrandBean> shopClsList){
        // Same rule as the brand list, except the extra entry gets a blank category name.
        if(shopClsList!=null && shopClsList.size() > 6){
            ShopBrandBean shopBrandBean = new ShopBrandBean();
            shopBrandBean.setShowType(1);
            shopBrandBean.setCategoryName("");
            shopClsList.add(shopBrandBean);
        }
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        cls_view.setLayoutManager(staggeredGridLayoutManager);
        chooseClsAdapter = new PersonalCustomAdapter(this,shopClsList);
        cls_view.setHasFixedSize(true);
        cls_view.setAdapter(chooseClsAdapter);
    }

    @OnClick(R.id.ll_sales_volume)
    public void setSalesVolume(){
        // Ignored while a request is pending, which keeps the arrow icons in step with the data
        // shown.
        if(loading)
            return;
        default_choose.setTextColor(Color.parseColor("#666666"));
        tv_popularity.setTextColor(Color.parseColor("#ff666666"));
        img_popularity_up.setImageResource(R.mipmap.icon_unselected_top);
        img_popularity_down.setImageResource(R.mipmap.icon_unselected_bottom);
        // Trace: the first tap, while unsorted or sorted by popularity, gives sortType 1 and
        // sortWay 1 (up arrow). The second tap gives sortWay 2 (down arrow). The third gives 3,
        // which calls reset and returns to unsorted.
        if(sortType==1){
            sortWay ++;
        }
        if(sortType!=1){
            sortType =1;
            sortWay =1;
        }
        tv_sales_volume.setTextColor(Color.parseColor("#ff2965ff"));
        if(sortWay > 2){
            // loading is still false at this point, so reset runs in full and sends its own
            // request.
            reset();
            return;
        }
        if(sortWay==1){
            img_sales_volume_up.setImageResource(R.mipmap.icon_selected_top);
            img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        }
        if(sortWay==2){
            img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
            img_sales_volume_down.setImageResource(R.mipmap.icon_selected_bottom);
        }
        params.clear();
        params.putAll(fillParamsObj());
        loading = true;
        presenter.reqSearchGood(params,false);
    }

    @OnClick(R.id.ll_popularity)
    public void setPopularityVolume(){
        if(loading)
            return;
        default_choose.setTextColor(Color.parseColor("#666666"));
        tv_sales_volume.setTextColor(Color.parseColor("#ff666666"));
        img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
        img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        // Same cycle as setSalesVolume, but for sortType 2: up, then down, then reset on the third
        // tap.
        if(sortType==2){
            sortWay ++;
        }
        if(sortType!=2){
            sortType =2;
            sortWay =1;
        }
        tv_popularity.setTextColor(Color.parseColor("#ff2965ff"));
        if(sortWay > 2){
            reset();
            return;
        }
        if(sortWay==1){
            img_popularity_up.setImageResource(R.mipmap.icon_selected_top);
            img_popularity_down.setImageResource(R.mipmap.icon_unselected_bottom);
        }
        if(sortWay==2){
            img_popularity_up.setImageResource(R.mipmap.icon_unselected_top);
            img_popularity_down.setImageResource(R.mipmap.icon_selected_bottom);
        }
        params.clear();
        params.putAll(fillParamsObj());
        loading = true;
        presenter.reqSearchGood(params,false);
    }

    /**
     * Builds a fresh query from the current state: the shop id, the trimmed search box text, and
     * the sort pair only when sortType is set. It also adds the comma-joined ids of flagged
     * entries in each picker; for example, flagged brands 12 and 40 give brandIds "12,40".
     */
    private Map<String,Object> fillParamsObj(){
        Map<String,Object> paramsObj =new HashMap<>();
        paramsObj.put("shopId",shopId);
        paramsObj.put("name",search_content.getText().toString().trim());
        if(sortType > 0){
            paramsObj.put("sortWay",sortWay);
            paramsObj.put("sortType",sortType);
        }
        // If the picker exists but nothing is flagged, brandIds is sent as an empty string. If the
        // picker does not exist, the key is left out.
        if (chooseBannerAdapter != null){
            StringBuilder brandIds = new StringBuilder();
            List<ShopBrandBean> dataList = chooseBannerAdapter.getDataLists();
            if(!dataList.isEmpty()){
                for(ShopBrandBean item : dataList){
                    if(item.isFlag()){
                        // Tests whether the builder is still empty, so only entries after the
                        // first get a leading comma.
                        if ("".contentEquals(brandIds)){
                            brandIds.append(item.getBrandId());
                        } else {
                            brandIds.append(",");
                            brandIds.append(item.getBrandId());
                        }
                    }
                }
            }
            paramsObj.put("brandIds", brandIds.toString());
        }
        if (chooseClsAdapter != null){
            List<ShopBrandBean> dataList = chooseClsAdapter.getDataLists();
            StringBuilder categorys = new StringBuilder();
            if(dataList!=null){
                for(ShopBrandBean item : dataList){
                    if(item.isFlag()){
                        if ("".contentEquals(categorys)){
                            categorys.append(item.getCategoryId());
                        } else {
                            categorys.append(",");
                            categorys.append(item.getCategoryId());
                        }
                    }
                }
            }
            // Sent under the key categoryIdsInts, with the same comma-joined form as brandIds.
            paramsObj.put("categoryIdsInts", categorys.toString());
        }
        return paramsObj;
    }

    /**
     * 确定
     */
    @OnClick(R.id.shop_xs_confirm)
    public void confirm(){
        // Applies the drawer choices with the current sort and search text, then closes the
        // drawer.
        if (loading)
            return;
        params.clear();
        params.putAll(fillParamsObj());
        drawerLayout.closeDrawers();
        loading = true;
        presenter.reqSearchGood(params,false);
    }

    @OnClick(R.id.search_btn)
    public void searchContent(){
        // Runs the edited search text together with the current sort and picker flags.
        if (loading)
            return;
        params.clear();
        params.putAll(fillParamsObj());
        loading = true;
        presenter.reqSearchGood(params,false);
    }


    @OnClick({R.id.shop_xs_reset,R.id.default_choose})
    public void reset(){
        // Bound to both the drawer reset button and the default header. setNewData is called on
        // both pickers before fillParamsObj, and the sort is zeroed, so the sort keys are left out
        // of the new query.
        if (loading)
            return;
        default_choose.setTextColor(Color.parseColor("#ff2965ff"));
        if (chooseBannerAdapter != null){
            chooseBannerAdapter.setNewData();
        }
        if (chooseClsAdapter != null){
            chooseClsAdapter.setNewData();
        }
        sortType =0;
        sortWay = 0;
        // 销量
        tv_sales_volume.setTextColor(Color.parseColor("#ff666666"));
        img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
        img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        // 人气
        tv_popularity.setTextColor(Color.parseColor("#ff666666"));
        img_popularity_up.setImageResource(R.mipmap.icon_unselected_top);
        img_popularity_down.setImageResource(R.mipmap.icon_unselected_bottom);
        params.clear();
        params.putAll(fillParamsObj());
        drawerLayout.closeDrawers();
        loading = true;
        presenter.reqSearchGood(params,false);
    }

    @OnClick(R.id.rl_xs)
    public  void clickXs(){
        // Unlocks the drawer before opening it from the end edge.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerLayout.setMinimumWidth (300);
        drawerLayout.openDrawer(Gravity.END);
    }

    @OnClick(R.id.back)
    public void comeBack(){
        goBack();
    }
}
