/*
 * A screen that shows a vertical list of shops over a background image. initView sets up the title
 * bar, whose search icon opens HomeSearchActivity. initPresenter creates a SearchPresenter backed
 * by SearchModel. initData sends two requests, and update handles each result by the tag passed as
 * arg, reading the data from presenter.model.
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.GoldShopAdapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.search.HomeSearchActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * 金牌店铺
 */

public class HomeGoldShopActivity
    extends BaseLangActivity<SearchPresenter> {

  /**
   * Filled by HomeGoldShopActivity_ViewBinding, which assigns these fields directly, so they
   * cannot be private.
   */
  @BindView(R.id.goods_info)
  SwipeRecyclerView goods_info;
  @BindView(R.id.goods_bg)
  ImageView goods_bg;

  @Override
  public int getLayoutId() {
    return R.layout.activity_home_gold_shop;
  }

  @Override
  public void initView() {
    initTitleBar(true, "金牌店铺", R.mipmap.icon_title_search, view -> {
      Intent intent = new Intent(HomeGoldShopActivity.this, HomeSearchActivity.class);
      ActivityUtil.getInstance().start(
          HomeGoldShopActivity.this, intent);
    });
  }

  @Override
  public void initPresenter() {
    presenter = new SearchPresenter(this, SearchModel.class);
  }

  @Override
  public void initData() {
    // The two requests are independent, and update handles each one's result in its own branch.
    presenter.reqGoldShopList();
    presenter.reqHotGoodBg(1);
  }

  @Override
  public void update(Observable o, Object arg) {
    // The tags checked match the request method names. Any other arg is ignored.
    if ("reqGoldShopList".equals(arg)) {
      List<ShopBean> shopBeanList = presenter.model.getShopBeanList();
      // A new adapter and layout manager are set each time this tag arrives, so the list is
      // replaced, not appended to.
      GoldShopAdapter adapter = new GoldShopAdapter(this, shopBeanList);
      goods_info.setLayoutManager(new LinearLayoutManager(this));
      goods_info.setHasFixedSize(true);
      goods_info.setNestedScrollingEnabled(false);
      goods_info.setAdapter(adapter);
    } else if ("reqHotGoodBg".equals(arg)) {
      String appUrl = presenter.model.getAppUrl();
      // A null or empty URL leaves goods_bg unchanged.
      if (StringUtils.isNotEmpty(appUrl)) {
        ImageLoadUtils.doLoadImageUrl(goods_bg, appUrl);
      }
    }
  }
}
