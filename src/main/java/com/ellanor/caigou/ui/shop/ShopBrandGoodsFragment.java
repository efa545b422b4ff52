/*
 * Requests a shop's goods grouped by brand or by top category, depending on the type argument, and
 * shows each group as a titled two-column grid of at most four goods. initData builds the request
 * parameters from the fragment arguments and calls the presenter. update takes the
 * reqShopBrandGoodsInfo result and passes the groups to addCustomView, which rebuilds
 * content_layout from scratch.
 */
package com.ellanor.caigou.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ShopManualGoodsAdapter;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.ShopGoodsBean;
import com.ellanor.caigou.presenter.ShopPresenter;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class ShopBrandGoodsFragment  extends BaseLangFragment<ShopPresenter>{
    boolean isShow = true;
    /**
     * Holds shopId as a string and the type. userId is added only when logged in.
     */
    Map<String,Object> params;
    @BindView(R.id.content_layout)
    LinearLayout content_layout;
    View child_layout;
    private long shopId;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_brand_good;
    }
    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        presenter = new ShopPresenter(activity, ShopModel.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopId = bundle.getLong("shopId", 0);
            type = bundle.getString("type");
        }

        // Sends no request when shopId is missing or 0.
        if (shopId > 0) {
            params = new HashMap<>();
            params.put("shopId",""+shopId);
            params.put("type",type);
            if (CGUtil.isLogin(activity)) {
                params.put("userId",PreferencesUtil.getLong(activity,"userId"));
            }
            presenter.reqShopBrandGoodsInfo(params);
        }
    }

    @Override
    public void update(Observable o, Object type) {
        if ("reqShopBrandGoodsInfo".equals(type)) {
            List<ShopGoodsBean> beans = presenter.model.getShopGoodsBeans();
            // A null or empty result leaves the views already shown untouched.
            if (beans == null) {
                return;
            }
            if (beans.size() > 0) {
                addCustomView(beans);
            }
        }
    }

    /**
     * Clears earlier groups first, so a repeated result doesn't stack views. Groups whose goods
     * list is null are skipped. The title is the brand name when type is "3", and the top category
     * name otherwise.
     */
    public void addCustomView(List<ShopGoodsBean> goodsBeans) {
        content_layout.removeAllViews();
        for (ShopGoodsBean shopGoodsBean : goodsBeans) {
            List<GoodBean> manualList = new ArrayList<>();
            if (shopGoodsBean.getGoodsBeanList() !=null) {
                // Overwritten for each group, so after the loop it refers only to the last group's
                // view.
                child_layout = View.inflate(activity,R.layout.layout_shop_manual_add,null);
                TextView shop_coupon_title =  child_layout.findViewById(R.id.shop_coupon_title);
                RecyclerView manual_add_view =  child_layout.findViewById(R.id.manual_add_view);
                LinearLayout show_more = child_layout.findViewById(R.id.show_more);
                // INVISIBLE hides the button but keeps its space in the layout.
                show_more.setVisibility(View.INVISIBLE);
                shop_coupon_title.setText("3".equals(type) ? shopGoodsBean.getBrandName() :shopGoodsBean.getTopCategoryName());
                // Caps each group at four goods. A group of six shows its first four.
                if (shopGoodsBean.getGoodsBeanList().size() > 4) {
                    manualList.addAll(shopGoodsBean.getGoodsBeanList().subList(0,4));
                } else {
                    manualList.addAll(shopGoodsBean.getGoodsBeanList());
                }
                //适配商品列表
                ShopManualGoodsAdapter goodsAdapter = new ShopManualGoodsAdapter(manualList,activity);
                // Two columns, with nested scrolling off so that the outer layout does the
                // scrolling.
                manual_add_view.setLayoutManager(new GridLayoutManager(activity,2));
                manual_add_view.setAdapter(goodsAdapter);
                manual_add_view.setHasFixedSize(true);
                manual_add_view.setNestedScrollingEnabled(false);
                content_layout.addView(child_layout);
            }
        }
    }

}
