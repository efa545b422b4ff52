/*
 * Renders the goods in a coupon-confirmation list through BaseQuickAdapter, which inflates
 * content_couponsconfirm_goods for each row and calls convert with that row's GoodBean. convert
 * fills the image, the labelled unit, quantity and specification, the brand-and-name title and the
 * price. It also wires the goods block to open GoodDetailActivity for that goods and shop.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.ui.good.GoodDetailActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderChooseCouponsAdapter extends BaseQuickAdapter<GoodBean,BaseViewHolder> {
    private Activity activity;

    /**
     * The layout id goes to the base class, which does the inflating; the Activity is kept only to
     * start the detail screen.
     */
    public OrderChooseCouponsAdapter(Activity context, @Nullable List<GoodBean> data) {
        super(R.layout.content_couponsconfirm_goods,data);
        this.activity=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean item) {
        // The image is loaded only for a non-empty URL. Otherwise the image is cleared.
        if (StringUtils.isNotEmpty(item.getGoodsImgUrl())){
            //商品图片
            ImageLoadUtils.doLoadImageUrl(helper.getView(R.id.goods_img),item.getGoodsImgUrl());
        } else {
            ((ImageView) helper.getView(R.id.goods_img)).setImageDrawable(null);
        }
        // Each label and value goes through setTextColor with #333333, while the title uses the
        // two-argument form with the brand first. Quantity gets an x prefix, so a sellCount of 3
        // reads x3.
        helper.setText(R.id.tv_goodsku, BaseLangUtil.setTextColor("单位：",item.getUnit(),"#333333"))
                .setText(R.id.tv_goodsnum,BaseLangUtil.setTextColor("数量：","x"+item.getSellCount(),"#333333"))
                .setText(R.id.tv_goodgg,BaseLangUtil.setTextColor("规格：",item.getSkuName(),"#333333"))
                .setText(R.id.tv_goodstitle,BaseLangUtil.setTextColor(item.getBrandName(),item.getGoodsName()))
                .setText(R.id.tv_goodsprice,"￥"+item.getSellAmount());
        // Each bind replaces the listener, so a recycled row opens the goods it currently shows.
        helper.setOnClickListener(R.id.goodsInfos, view -> {
            Intent intent=new Intent(activity, GoodDetailActivity.class);
            intent.putExtra("goodId",item.getGoodsId());
            intent.putExtra("shopId",item.getShopId());
            ActivityUtil.getInstance().start(activity,intent);
        });
    }
}
