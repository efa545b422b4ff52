/*
 * Builds home gold-medal shop cards. Each ShopBean shows a top-rounded banner plus up to two
 * preview goods taken from getGoldMedalShopGoodsVos. setViewShow fills one goods slot with its
 * image, title, price, sales and points text, and makes the slot open the goods detail screen. The
 * banner and the show-more view both open ShopDetailActivity with the shop id. Slots with no
 * matching goods are hidden.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.List;

/**
 * 首页金牌商家
 */
public class HomeGoldShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    private Activity activity;

    public HomeGoldShopAdapter(Activity activity, @Nullable List<ShopBean> list) {
        super(R.layout.layout_home_gold_shop, list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        // The banner is loaded with rounding on the top corners only.
        ImageLoadUtils.doLoadByTopRoundImageLoader(helper.<ImageView>getView(R.id.imgBrandCart), item.getAppImgUrl());
        List<GoodBean> goodBeanList = item.getGoldMedalShopGoodsVos();
        // Slot one needs at least one goods and slot two at least two. With one goods the second
        // slot is hidden; goods beyond the second are never shown.
        if (goodBeanList != null && goodBeanList.size() > 0) {
            helper.setGone(R.id.goodsLayout, true);
            setViewShow(goodBeanList.get(0), helper.<LinearLayout>getView(R.id.goodsLayout), helper.<ImageView>getView(R.id.goodsImg)
                    , helper.<TextView>getView(R.id.goodTitle), helper.<LinearLayout>getView(R.id.showPrice), helper.<TextView>getView(R.id.tvMinPrice)
                    , helper.<TextView>getView(R.id.noAuth), helper.<TextView>getView(R.id.textSales), helper.<TextView>getView(R.id.vipTips));
        } else {
            // Hiding the slot also clears a slot left visible by a recycled row.
            helper.setGone(R.id.goodsLayout, false);
        }
        if (goodBeanList != null && goodBeanList.size() > 1) {
            helper.setGone(R.id.goodsLayout2, true);
            setViewShow(goodBeanList.get(1), helper.<LinearLayout>getView(R.id.goodsLayout2), helper.<ImageView>getView(R.id.goodsImg2)
                    , helper.<TextView>getView(R.id.goodTitle2), helper.<LinearLayout>getView(R.id.showPrice2), helper.<TextView>getView(R.id.tvMinPrice2)
                    , helper.<TextView>getView(R.id.noAuth2), helper.<TextView>getView(R.id.textSales2), helper.<TextView>getView(R.id.vipTips2));
        } else {
            helper.setGone(R.id.goodsLayout2, false);
        }
        //跳转下一页
        helper.setOnClickListener(R.id.imgBrandCart, v -> {
            // The banner and show-more both open the regular shop screen with no shop type check.
            Intent intent = new Intent(activity, ShopDetailActivity.class);
            intent.putExtra("shopId", item.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });
        helper.setOnClickListener(R.id.showMore, v -> {
            Intent intent = new Intent(activity, ShopDetailActivity.class);
            intent.putExtra("shopId", item.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });
    }

    /**
     * Fills one preview slot from the given goods; the view parameters let the same code serve
     * both slots.
     */
    private void setViewShow(GoodBean item, LinearLayout goodsLayout, ImageView imageView, TextView textTitle
            , LinearLayout showPrice, TextView minPrice, TextView noAuth, TextView textSales, TextView vipTips) {
        goodsLayout.setVisibility(View.VISIBLE);
        ImageLoadUtils.doLoadByRoundImageLoader(imageView, item.getGoodsImgUrl());
        // Brand and goods name are joined with a single space.
        textTitle.setText(item.getBrandName() + " " + item.getGoodsName());
        //【价格显示策略】参考商品详情里面价格处理
        GoodsInfoUtils.setGoodsMinMaxPrice(activity, showPrice, noAuth, minPrice, item.getMinPrice(), item.getIsShowPrice(), item.getPriceShowValue());
        // Sales show as "销量 " followed by the goods' sales string.
        textSales.setText("销量 " + item.getSalesStr());
        // The whole slot layout is the click target, and it passes this goods' own goods id and
        // shop id.
        goodsLayout.setOnClickListener(v -> {
            Intent intent = new Intent(activity, GoodDetailActivity.class);
            intent.putExtra("goodId", item.getGoodsId());
            intent.putExtra("shopId", item.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });
        // The multiple is read from preferences under "SVIP_PROPORTION" on every bind; this sets
        // only the text and leaves the tip's visibility unchanged.
        vipTips.setText("超级会员获得" + PreferencesUtil.getString(activity, "SVIP_PROPORTION") + "倍积分");
    }
}
