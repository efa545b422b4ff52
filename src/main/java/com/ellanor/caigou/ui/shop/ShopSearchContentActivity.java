/*
 * Shows goods either for one brand or for a keyword search inside one shop, with the mode chosen
 * from the launching Intent. initData reads the extras, fills the shared params map and asks
 * SearchPresenter for the first page. The presenter reports back through update, which copies the
 * model's goods into list and shows either the RecyclerView or the empty view. The adapter and
 * scroll listener are created on the first non-empty result and later results only refresh the
 * adapter. Scrolling to the bottom asks the presenter again with the same params and the load-more
 * flag set.
 */
package com.ellanor.caigou.ui.shop;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ShopSearchGoodsAdapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class ShopSearchContentActivity extends BaseLangActivity<SearchPresenter> {

    @BindView(R.id.lr_search_goods)
    RecyclerView lr_search_goods;

    @BindView(R.id.no_search)
    RelativeLayout no_search;

    ShopSearchGoodsAdapter shopSearchGoodsAdapter;
    /**
     * Request arguments kept for the life of the screen, so load-more requests from the scroll
     * listener reuse exactly what initData put here.
     */
    Map<String, Object> params = new HashMap<>();
    /**
     * Backing list handed to the adapter; update clears and refills this same instance so the
     * adapter keeps seeing current data.
     */
    List<GoodBean> list = new ArrayList<>();

    String brandName;
    String brandId;
    String searchKey;
    /**
     * Shop to search in; 0 when the Intent carries no shopId extra.
     */
    Long shopId;

    @Override
    public void initView() {
        initTitleBar(true, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_shop_content;
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Clearing first leaves only one mode's keys in the map: brandId, or name plus shopId.
            params.clear();
            brandName = intent.getStringExtra("brandName");
            brandId = intent.getStringExtra("brandId");
            searchKey = intent.getStringExtra("searchKey");
            shopId = intent.getLongExtra("shopId",0);
            // A missing or empty brandId becomes "0", which selects the keyword search; e.g. "12"
            // parses to 12 > 0 and requests brand goods, while no extra gives 0 and searches the
            // shop. A non-numeric id makes parseInt throw NumberFormatException.
            if (BaseLangUtil.isEmpty(brandId)) {
                brandId = "0";
            }

            int nId = Integer.parseInt(brandId);
            if (nId > 0) {
                params.put("brandId", brandId);
                presenter.reqChooseBrandGoods(params, false);
            } else {
                params.put("name", searchKey);
                params.put("shopId", shopId);
                presenter.reqSearchGood(params, false);
            }
        }

        // The id is parsed again to pick the title: the brand name in brand mode, otherwise the
        // search keyword.
        int nId = Integer.parseInt(brandId);
        if (nId > 0){
            setTitle(brandName);
        }else{
            setTitle(searchKey);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Reacts only to the "reqSearchGood" notification; any other arg leaves the screen as it
        // is.
        if ("reqSearchGood".equals(arg)) {
            list.clear();
            list.addAll(presenter.model.getGoodsInfoBean().getList());
            // An empty model list shows the no-result view and hides the list, returning before
            // any adapter setup.
            if (list.size() == 0) {//搜索为空
                no_search.setVisibility(View.VISIBLE);
                lr_search_goods.setVisibility(View.GONE);
                return;
            } else {
                no_search.setVisibility(View.GONE);
                lr_search_goods.setVisibility(View.VISIBLE);
                //刷新列表

                if (shopSearchGoodsAdapter == null) {
                    shopSearchGoodsAdapter = new ShopSearchGoodsAdapter(this, list);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    lr_search_goods.setLayoutManager(layoutManager);
                    lr_search_goods.setAdapter(shopSearchGoodsAdapter);
                    lr_search_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            // Loads more only when scrolling stops with the last item fully
                            // visible; e.g. with 20 items, position 19 must be completely on
                            // screen.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                                //加载更多
                                int nId = Integer.parseInt(brandId);
                                if (nId > 0) {
                                    presenter.reqChooseBrandGoods(params, true);
                                } else {
                                    presenter.reqSearchGood(params, true);
                                }
                            }
                        }
                    });
                } else {
                    shopSearchGoodsAdapter.notifyDataSetChanged();
                }
            }
        }

    }
}
