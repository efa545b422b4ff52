/*
 * Shows one brand's goods in a two-column grid. initData reads the brand id from the fragment
 * arguments and asks MainPresenter for that brand's goods. update builds the grid when the
 * presenter reports reqBrandGoodsList, using the model's goods list as its only data.
 */
package com.ellanor.caigou.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ShopCustomGoodsAdapter;
import com.ellanor.caigou.model.MainModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.MainPresenter;

import java.util.List;
import java.util.Observable;

//底部品牌商品列表展示
public class HomeBottomGoodsFragment extends BaseLangFragment<MainPresenter> {
    @BindView(R.id.bottom_good_view)
    RecyclerView bottom_good_view;
    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this, activity, MainModel.class);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // With no arguments, or no brandId entry in them, the request is sent with 0.
        Long brandId = 0L;
        Bundle bundle = getArguments();
        if (bundle != null) {
            brandId = bundle.getLong("brandId", 0L);
        }
        presenter.reqBrandGoodsList(brandId);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqBrandGoodsList".equals(arg)) {
            List<GoodBean> list = presenter.model.getGoodBeanList();
            // A null list leaves the grid as it was, with whatever adapter it already had.
            if (list == null) {
                return;
            }
            // Every notification makes a new adapter and layout manager, replacing the old ones
            // rather than refreshing them.
            ShopCustomGoodsAdapter adapter = new ShopCustomGoodsAdapter(activity, list, 5);
            // 设置 RecyclerView 类型
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            bottom_good_view.setLayoutManager(gridLayoutManager);
            bottom_good_view.setHasFixedSize(true);
            // Nested scrolling is turned off, so the grid does not take part in a nested-scrolling
            // parent's gesture handling.
            bottom_good_view.setNestedScrollingEnabled(false);
            bottom_good_view.setAdapter(adapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_buttom_goods;
    }
}
