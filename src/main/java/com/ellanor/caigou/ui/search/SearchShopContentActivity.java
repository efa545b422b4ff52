/*
 * Shows a list of goods found either for a brand or for a keyword within a shop, and loads more
 * pages as the user scrolls to the end. initData reads the launch extras into fields and into the
 * shared params map, then asks the presenter for the first page. The presenter notifies update,
 * which builds the list the first time and only redraws it afterwards. The scroll listener sends
 * the same params and repeats the same brandId test to ask for further pages, so both must stay as
 * initData left them.
 */
package com.ellanor.caigou.ui.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ShopSearchGoodsAdapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.SearchPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class SearchShopContentActivity extends BaseLangActivity<SearchPresenter> {

    /**
     * Created on the first search result and reused after that; null means no result has been
     * shown yet.
     */
    ShopSearchGoodsAdapter shopSearchGoodsAdapter;
    @BindView(R.id.lr_search_goods)
    RecyclerView lr_search_goods;

    String brandName;//品牌名称
    String brandId;//品牌ID，，大于0的时候，优先使用品牌ID查询
    String searchKey;//查询关键词
    Long shopId;
    /**
     * Request parameters built once in initData and sent again unchanged for every next-page
     * request.
     */
    Map<String,Object> params = new HashMap<>();

    @Override
    public void initView() {
        initTitleBar(true,"");
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            params.clear();
            brandName = intent.getStringExtra("brandName");//品牌名称
            brandId = intent.getStringExtra("brandId");//品牌ID，，大于0的时候，优先使用品牌ID查询
            searchKey = intent.getStringExtra("searchKey");//查询关键词
            shopId = intent.getLongExtra("shopId",0);//店铺ID
            // A missing brand ID becomes "0", so the numeric test below falls through to the
            // keyword search in the shop.
            if( BaseLangUtil.isEmpty(brandId) ){
                brandId = "0";
            }
            // A brand ID above zero takes priority and is the only parameter sent, so the keyword
            // and shop ID are ignored; e.g. "12" queries brand 12, while "0" searches the shop by
            // keyword.
            if(Integer.valueOf(brandId) > 0){
                params.put("brandId",brandId);
                presenter.reqChooseBrandGoods(params,false);
            }else{
                params.put("name",searchKey);
                params.put("shopId",shopId);
                presenter.reqSearchGood(params,false);//店铺查询商品列表
            }
        }
        // The title follows the same choice: the brand name for a brand query, the keyword
        // otherwise.
        if(Integer.valueOf(brandId) > 0){
            setTitle(brandName);
        }else{
            setTitle(searchKey);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if( "reqSearchGood".equals(arg) ){
            //商品搜索的结果
            List<GoodBean> goodBeans = presenter.model.getGoodsInfoBean().getList();
            // A response without a list leaves the screen as it is.
            if(goodBeans == null){
                return;
            }
            if(shopSearchGoodsAdapter == null){
                shopSearchGoodsAdapter = new ShopSearchGoodsAdapter(this,goodBeans);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                lr_search_goods.setLayoutManager(linearLayoutManager);
                lr_search_goods.setAdapter(shopSearchGoodsAdapter);
                lr_search_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();//获取管理器
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滑动
                            // With 20 loaded rows, the next page is requested once row 19 is fully
                            // visible when scrolling stops; true is passed here where the first
                            // request passed false.
                            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {//滑到最后一条完整可见条目时加载下一页
                                if(Integer.valueOf(brandId) > 0){
                                    presenter.reqChooseBrandGoods(params,true);//品牌搜索商品列表
                                }else{
                                    presenter.reqSearchGood(params,true);//店铺查询商品列表
                                }
                            }
                        }
                    }
                });
            }else{
                // Later results only redraw the adapter, which shows whatever the list it was
                // given at creation now holds.
                shopSearchGoodsAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_shop_content;
    }
}
