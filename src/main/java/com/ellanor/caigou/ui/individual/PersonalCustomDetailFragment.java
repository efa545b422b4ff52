/*
 * Shows one shop's goods in a two-column paged grid, with a sort bar and an end-side drawer of
 * brand and category tags that narrow the list. onStart sends three requests through
 * SearchPresenter, and update receives each reply as a string tag and fills the goods grid or
 * rebuilds a tag grid from presenter.model. The shared params map holds the query last sent, and
 * the scroll listener reuses it to fetch further pages, so every handler that changes sort or
 * filters rebuilds it through fillParamsObj before requesting. Sort state lives in sortType and
 * sortWay; the three sort handlers step through it and defaultBtn clears it.
 */
package com.ellanor.caigou.ui.individual;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CustomBrandAdapter;
import com.ellanor.caigou.adapter.PersonalCustomAdapter;
import com.ellanor.caigou.adapter.ShopCustomGoodsAdapter;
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

/**
 * The presenter type is fixed to SearchPresenter; initPresenter creates it and every handler reads
 * replies from its model.
 */
public class PersonalCustomDetailFragment extends BaseLangFragment<SearchPresenter> {
    @BindView(R.id.cls_view)
    RecyclerView cls_view;
    @BindView(R.id.brand_view)
    RecyclerView brand_view;

    /**
     * Read from the arguments in initData; it stays 0 when none is given, and onStart then sends
     * no request at all.
     */
    private long shopId;
    /**
     * Defaults to 1 when the arguments lack it. Values above 1 hide the new-goods sort option, and
     * the value is sent with every goods query.
     */
    private int type;
    @BindView(R.id.goods_info)
    SwipeRecyclerView goods_info;
    PersonalCustomAdapter chooseClsAdapter;
    CustomBrandAdapter chooseBannerAdapter;
    /**
     * Created once and then emptied and refilled on every goods reply, so the instance handed to
     * the adapter on first use is the one that keeps changing.
     */
    private List<GoodBean> goodBeanList;
    private ShopCustomGoodsAdapter shopGoodsAdapter;
    @BindView(R.id.ldl_dl)
    public DrawerLayout drawerLayout;

    @BindView(R.id.rl_xs)
    LinearLayout rl_xs;
    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume;
    @BindView(R.id.img_sales_volume_up)
    ImageView img_sales_volume_up;
    @BindView(R.id.img_sales_volume_down)
    ImageView img_sales_volume_down;

    @BindView(R.id.tv_popularity)
    TextView tv_popularity;
    @BindView(R.id.img_popularity_up)
    ImageView img_popularity_up;
    @BindView(R.id.img_popularity_down)
    ImageView img_popularity_down;

    @BindView(R.id.tv_new_goods)
    TextView tv_new_goods;
    @BindView(R.id.img_new_good_up)
    ImageView img_new_good_up;
    @BindView(R.id.img_new_good_down)
    ImageView img_new_good_down;
    /**
     * Inflated without a parent in initView and attached only once, as the goods grid footer, when
     * the grid is first set up.
     */
    private View footView;
    @BindView(R.id.default_choose)
    TextView default_choose;

    /**
     * 0 - 默认 ，1 - 销量，2 - 人气,，3 - 新品
     */
    @BindView(R.id.ll_sales_volume) LinearLayout ll_sales_volume;
    @BindView(R.id.ll_popularity) LinearLayout ll_popularity;
    @BindView(R.id.new_goods) LinearLayout new_goods;
    @BindView(R.id.shop_xs_reset)
    TextView shop_xs_reset;
    @BindView(R.id.shop_xs_confirm)
    TextView shop_xs_confirm;


    /**
     * The last goods query sent. Load-more requests reuse it unchanged, so every handler that
     * changes the sort or the tag picks replaces its contents before requesting.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    public void initView() {
        footView = LayoutInflater.from(activity).inflate(R.layout.layout_personal_shop, null, false);
    }


    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(activity, SearchModel.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopId = bundle.getLong("shopId",0);
            // A missing "type" reads as 1, which keeps the new-goods option visible.
            type = bundle.getInt("type",1);
        }

        // INVISIBLE rather than GONE keeps the option's space in the sort bar, so the other
        // options stay where they are.
        if(type>1){
            new_goods.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so coming back to the fragment reloads all three lists. params
        // is rebuilt with shopId, type and the current sort, which drops any filter chosen earlier.
        if(shopId>0){
            params.clear();
            params.put("shopId",shopId);
            params.put("type",type);
            if(sortType>0){
                params.put("sortWay",sortWay);
                params.put("sortType",sortType);
            }
            presenter.reqShopGoodsInfo(params,false);
            presenter.reqShopBrandInfo(shopId);  //品牌号
            presenter.reqShopClsInfo(shopId);  //品类数据

        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // data names the request that finished; any value other than the three checked here is
        // ignored.
        if("reqShopGoodsInfo".equals(data)){
            if(goodBeanList==null){
                goodBeanList = new ArrayList<>();
            }
            // The list is emptied and refilled from the model instead of being swapped for a new
            // one, so the grid set up by initGoodsInfo keeps working on the same instance.
            goodBeanList.clear();
            goodBeanList.addAll(presenter.model.getGoodAllBeanList());
            initGoodsInfo(); //初始化 商品数据


        }else if("reqShopBrandInfo".equals(data)){ //品牌
            List<ShopBrandBean> shopBrandList = presenter.model.getShopBrandList();
            // An empty or missing reply returns early and leaves the existing brand grid, with its
            // current picks, as it was.
            if(shopBrandList==null || shopBrandList.size() < 1){
                return;
            }
            initBrandsData(shopBrandList);

        }else if("reqShopClsInfo".equals(data)){  //品类
            List<ShopBrandBean> shopClsList = presenter.model.getShopClsList();
            // Same early return for categories: an empty reply keeps the previous category grid.
            if(shopClsList==null || shopClsList.size() < 1){
                return;
            }
            initClsData(shopClsList);

        }

    }

    /**
     * Builds the brand tag grid in three staggered columns. Each call makes a new adapter, so
     * brands ticked before a reload are dropped. With more than six tags one blank tag with
     * showType 1 is appended to the list passed in, e.g. 7 brands become 8 cells; six or fewer are
     * left as they are.
     */
    public void initBrandsData(List<ShopBrandBean> mDate) {

       if(mDate!=null && mDate.size()>6){ //  品牌标签补空位
            ShopBrandBean shopBrandBean = new ShopBrandBean();
            shopBrandBean.setShowType(1);
            shopBrandBean.setBrandName("");
            mDate.add(shopBrandBean);
       }

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL);
        brand_view.setLayoutManager(staggeredGridLayoutManager);
        chooseBannerAdapter=new CustomBrandAdapter(activity,mDate) ;
        brand_view.setHasFixedSize(true);
        brand_view.setAdapter(chooseBannerAdapter);
    }

    /**
     * Works like initBrandsData for category tags; the blank filler sets categoryName instead of
     * brandName.
     */
    public void initClsData(List<ShopBrandBean> mDate) {


        if(mDate!=null && mDate.size()>6){
            //  品类标签补空位
            ShopBrandBean shopBrandBean = new ShopBrandBean();
            shopBrandBean.setShowType(1);
            shopBrandBean.setCategoryName("");
            mDate.add(shopBrandBean);
        }


        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL);
        cls_view.setLayoutManager(staggeredGridLayoutManager);
        chooseClsAdapter=new PersonalCustomAdapter(activity,mDate) ;
        cls_view.setHasFixedSize(true);
        cls_view.setAdapter(chooseClsAdapter);

    }
    @OnClick({R.id.rl_xs })
    public void clickXs() {
        // Unlocking lets the user also swipe the drawer after it is opened from the end edge.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerLayout.setMinimumWidth(300);
        drawerLayout.openDrawer(Gravity.END);
    }

    /**
     *  @desc :    商品列表
     **/
    private void initGoodsInfo() {
        // Only the first goods reply sets up the layout, footer, adapter and scroll listener;
        // later replies just notify the adapter, so the footer and listener are never added twice.
        if (shopGoodsAdapter == null) {
            shopGoodsAdapter = new ShopCustomGoodsAdapter(activity,goodBeanList,type,true);
            goods_info.setHasFixedSize(true);
            goods_info.setFocusable(false);
            goods_info.setNestedScrollingEnabled(false);
            goods_info.setFocusableInTouchMode(false);
            goods_info.setLayoutManager(new GridLayoutManager(activity, 2));
            goods_info.addFooterView(footView);
            goods_info.setAdapter(shopGoodsAdapter);

            goods_info.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The cast holds because GridLayoutManager extends LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Loads more only when scrolling has stopped with the last item fully shown;
                    // with 20 items that is position 19. The query is the params map last sent,
                    // and this is the only request passing true.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        if(presenter.model.isHasNext()){
                            presenter.reqShopGoodsInfo(params,true);
                        }
                    }
                }
            });
        } else {
            shopGoodsAdapter.notifyDataSetChanged();
        }




    }
    /**
     * Which sort is active, using the codes listed above the sort bar fields; 0 sends no sort
     * keys.
     */
    private int sortType = 0;  //0 无 1销量 2人气 3新品种
    /**
     * Direction of the active sort; it reaches 3 only for an instant, on the tap that resets to
     * default.
     */
    private int sortWay = 0; // 升降序  0 无 1 升  2 降序

    /**
     * @desc : 销量
     **/
    @OnClick(R.id.ll_sales_volume)
    public void setSalesVolume() {
        //全部置灰
        default_choose.setTextColor(Color.parseColor("#666666"));
        tv_popularity.setTextColor(Color.parseColor("#ff666666"));
        img_popularity_up.setImageResource(R.mipmap.icon_unselected_top);
        img_popularity_down.setImageResource(R.mipmap.icon_unselected_bottom);
        tv_new_goods.setTextColor(Color.parseColor("#ff666666"));
        img_new_good_up.setImageResource(R.mipmap.icon_unselected_top);
        img_new_good_down.setImageResource(R.mipmap.icon_unselected_bottom);
        // This check has to come before the switch below. A first tap on sales finds sortType
        // unequal to 1 and sets sortType 1 and sortWay 1; a second tap finds sortType 1 and raises
        // sortWay to 2. In the other order the first tap would land on 2.
        if(sortType==1){
            sortWay +=1;
        }
        if(sortType!=1){
            sortType=1;
            sortWay=1;
        }
        //选中销量
        tv_sales_volume.setTextColor(Color.parseColor("#ff2965ff"));
        // A third tap makes sortWay 3. defaultBtn() then clears the sort and the brand and category
        // selections, and reloads the list.
        if(sortWay>2){  //已经超过了 降序
            defaultBtn();
            return;
        }
        if(sortWay==1){  //升序
            img_sales_volume_up.setImageResource(R.mipmap.icon_selected_top);
            img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        }
        if(sortWay==2){//降序
            img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
            img_sales_volume_down.setImageResource(R.mipmap.icon_selected_bottom);

        }
        // Rebuilt from scratch so the new sort goes out together with the current brand and
        // category picks.
        params.clear();
        params.putAll(fillParamsObj());
        presenter.reqShopGoodsInfo(params,false);

    }

    /**
     * @desc : 人气
     **/
    @OnClick(R.id.ll_popularity)
    public void setPopularityVolume() {
        // Mirrors setSalesVolume with sortType 2: taps go ascending, then descending, then back to
        // default.
        default_choose.setTextColor(Color.parseColor("#666666"));
        //全部置灰
        tv_sales_volume.setTextColor(Color.parseColor("#ff666666"));
        img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
        img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        tv_new_goods.setTextColor(Color.parseColor("#ff666666"));
        img_new_good_up.setImageResource(R.mipmap.icon_unselected_top);
        img_new_good_down.setImageResource(R.mipmap.icon_unselected_bottom);
        if(sortType==2){
            sortWay +=1;
        }
        if(sortType!=2){
            sortType=2;
            sortWay=1;
        }
        //选中人气
        tv_popularity.setTextColor(Color.parseColor("#ff2965ff"));
        if(sortWay>2){  //已经超过了 降序
            defaultBtn();
            return;
        }
        if(sortWay==1){  //升序
            img_popularity_up.setImageResource(R.mipmap.icon_selected_top);
            img_popularity_down.setImageResource(R.mipmap.icon_unselected_bottom);

        }
        if(sortWay==2){//降序
            img_popularity_up.setImageResource(R.mipmap.icon_unselected_top);
            img_popularity_down.setImageResource(R.mipmap.icon_selected_bottom);

        }

        params.clear();
        params.putAll(fillParamsObj());
        presenter.reqShopGoodsInfo(params,false);

    }
    /**
     * @desc : 新品
     **/
    @OnClick(R.id.new_goods)
    public void setNewGoods() {
        // Mirrors setSalesVolume with sortType 3; this option is hidden when type is above 1.
        default_choose.setTextColor(Color.parseColor("#666666"));
        //全部置灰
        tv_sales_volume.setTextColor(Color.parseColor("#ff666666"));
        img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
        img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        tv_popularity.setTextColor(Color.parseColor("#ff666666"));
        img_popularity_up.setImageResource(R.mipmap.icon_unselected_top);
        img_popularity_down.setImageResource(R.mipmap.icon_unselected_bottom);
        if(sortType==3){
            sortWay +=1;
        }
        if(sortType!=3){
            sortType=3;
            sortWay=1;
        }
        //选中新品
        tv_new_goods.setTextColor(Color.parseColor("#ff2965ff"));
        if(sortWay>2){  //已经超过了 降序
            defaultBtn();
            return;
        }
        if(sortWay==1){  //升序
            img_new_good_up.setImageResource(R.mipmap.icon_selected_top);
            img_new_good_down.setImageResource(R.mipmap.icon_unselected_bottom);

        }
        if(sortWay==2){//降序
            img_new_good_up.setImageResource(R.mipmap.icon_unselected_top);
            img_new_good_down.setImageResource(R.mipmap.icon_selected_bottom);

        }

        params.clear();
        params.putAll(fillParamsObj());
        presenter.reqShopGoodsInfo(params,false);

    }

    /**
     *
     * @desc : 构造参数对象
     */
    private Map<String,Object> fillParamsObj(){
        // A fresh map, so callers can clear the shared params and copy this one in.
        Map<String,Object> params = new HashMap<>();
        params.put("shopId",shopId);
        params.put("type",type);
        // The sort keys are left out entirely while no sort is chosen.
        if(sortType>0){
            params.put("sortWay",sortWay);
            params.put("sortType",sortType);
        }

        // With no brand grid yet the brandIds key is absent; with a grid but nothing ticked it is
        // an empty string.
        if(chooseBannerAdapter!=null){
            StringBuilder sb = new StringBuilder();
            List<ShopBrandBean> dataLists = chooseBannerAdapter.getDataLists();
            if(!dataLists.isEmpty()){
                for(ShopBrandBean shopBrandBean : dataLists){
                    if(shopBrandBean.isFlag()){
                        // Ids are joined with a trailing comma, e.g. ticked brands 5 and 9 give
                        // "5,9,".
                        sb.append(shopBrandBean.getBrandId());
                        sb.append(",");
                    }
                }
            }

            params.put("brandIds",sb.toString());
        }

        if(chooseClsAdapter!=null){
            StringBuilder sb = new StringBuilder();
            List<ShopBrandBean> dataLists = chooseClsAdapter.getDataLists();
            if(dataLists!=null){
                for(ShopBrandBean shopBrandBean : dataLists){
                    if(shopBrandBean.isFlag()){
                        sb.append(shopBrandBean.getCategoryId());
                        sb.append(",");
                    }
                }
            }
            // Built the same way as brandIds, from the ids of the ticked categories.
            params.put("categoryIdsInts",sb.toString());
        }


        return  params;
    }
    /**
     * Applies the drawer picks together with the current sort, closes the drawer and requests the
     * list again with false.
     */
    @OnClick(R.id.shop_xs_confirm)
    public void confirm() {
        params.clear();
        params.putAll(fillParamsObj());
        drawerLayout.closeDrawers();
        presenter.reqShopGoodsInfo(params,false);


    }
    /**
     * Resets both tag adapters through setNewData but sends no request; the list changes only
     * after confirm or default.
     */
    @OnClick(R.id.shop_xs_reset)
    public void reset() {
        if(chooseBannerAdapter!=null){
            chooseBannerAdapter.setNewData();
        }
        if(chooseClsAdapter!=null){
           chooseClsAdapter.setNewData();
        }

    }
    /**
     * Also reached from a third tap on any sort option. The tag adapters and both sort fields are
     * reset before fillParamsObj runs, so the query is built from the reset state, carries no sort
     * keys, and the drawer is closed before the request.
     */
    @OnClick(R.id.default_choose)
    public void defaultBtn() {
        default_choose.setTextColor(Color.parseColor("#ff2965ff"));
        if(chooseBannerAdapter!=null){
            chooseBannerAdapter.setNewData();
        }
        if(chooseClsAdapter!=null){
            chooseClsAdapter.setNewData();
        }
        sortType = 0;
        sortWay=0;
        //全部置灰
        tv_sales_volume.setTextColor(Color.parseColor("#ff666666"));
        img_sales_volume_up.setImageResource(R.mipmap.icon_unselected_top);
        img_sales_volume_down.setImageResource(R.mipmap.icon_unselected_bottom);
        tv_popularity.setTextColor(Color.parseColor("#ff666666"));
        img_popularity_up.setImageResource(R.mipmap.icon_unselected_top);
        img_popularity_down.setImageResource(R.mipmap.icon_unselected_bottom);

        tv_new_goods.setTextColor(Color.parseColor("#ff666666"));
        img_new_good_up.setImageResource(R.mipmap.icon_unselected_top);
        img_new_good_down.setImageResource(R.mipmap.icon_unselected_bottom);
        params.clear();
        params.putAll(fillParamsObj());
        drawerLayout.closeDrawers();
        presenter.reqShopGoodsInfo(params,false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_shop;
    }
}
