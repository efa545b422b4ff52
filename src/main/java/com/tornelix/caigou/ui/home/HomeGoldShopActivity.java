/*
 * Shows a screen of gold shops. After the presenter is created, initData starts two requests, and
 * update later receives a string naming which request finished. The shop list reply fills
 * goods_info through a GoldShopAdapter, and the background reply loads an image into goods_bg when
 * the model holds a non-empty URL. The title bar's icon opens HomeSearchActivity.
 */
package com.tornelix.caigou.ui.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.tornelix.caigou.R;
import com.tornelix.caigou.adapter.GoldShopAdapter;
import com.tornelix.caigou.model.SearchModel;
import com.tornelix.caigou.model.api.ShopBean;
import com.tornelix.caigou.presenter.SearchPresenter;
import com.tornelix.caigou.ui.search.HomeSearchActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class HomeGoldShopActivity extends BaseLangActivity<SearchPresenter> {

    @BindView(R.id.goods_info)
    SwipeRecyclerView goods_info;
    @BindView(R.id.goods_bg)
    ImageView goods_bg;

    @Override
    public void initView() {
        initTitleBar(true, "金牌店铺", R.mipmap.icon_title_search, (View.OnClickListener) view -> {
            Intent intent = new Intent(HomeGoldShopActivity.this, HomeSearchActivity.class);
            ActivityUtil.getInstance().start(HomeGoldShopActivity.this, intent);

        });
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        presenter.reqGoldShopList();
        presenter.reqHotGoodBg(1);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Comparing from the literal means a null data value does not throw, and tags other than
        // the two request names are ignored.
        if ("reqGoldShopList".equals(data)) {
            List<ShopBean> shopBeanList = presenter.model.getShopBeanList();
            // A new adapter and layout manager are installed on every reqGoldShopList
            // notification, which replaces the previous list rather than appending to it.
            GoldShopAdapter adapter = new GoldShopAdapter(HomeGoldShopActivity.this, shopBeanList);
            goods_info.setLayoutManager(new LinearLayoutManager(HomeGoldShopActivity.this));
            goods_info.setHasFixedSize(true);
            goods_info.setNestedScrollingEnabled(false);
            goods_info.setAdapter(adapter);
        } else if ("reqHotGoodBg".equals(data)) {
            String appUrl = presenter.model.getAppUrl();
            // isNotEmpty is false for null and empty strings, so in those cases goods_bg keeps
            // whatever it showed before.
            if (StringUtils.isNotEmpty(appUrl)) ImageLoadUtils.doLoadImageUrl(goods_bg,appUrl);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_gold_shop;
    }
}
