/*
 * Binds each GoodBean into an adapter_home_brand_cart row showing the image, sales, an optional
 * super-member points multiple, the price and a brand-plus-name title. The multiple string is
 * fixed at construction and applied to every row alike. Price display follows
 * GoodsInfoUtils.setGoodsMinMaxPrice, using the item's minimum price and its show-price flags.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.util.GoodsInfoUtils;
import com.ellanor.caigou.util.imageoper.ImageWorker;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomeBrandCartAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {
    /**
     * Created with the no-argument constructor, this Handler is bound to the Looper of the thread
     * that constructs the adapter; it is handed to ImageWorker for image loading.
     */
    private Handler mHandler = new Handler();

    Activity activity;
    List<GoodBean> data;
    String superIntegralMultiples;

    public HomeBrandCartAdapter(Activity activity, @Nullable List<GoodBean> data, String superIntegralMultiples) {
        super(R.layout.adapter_home_brand_cart, data);
        this.data=data;
        this.activity = activity;
        this.superIntegralMultiples = superIntegralMultiples;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodBean item) {
        if (StringUtils.isNotEmpty(item.getGoodsImgUrl())) {
            // The URL is first passed through imgZoom with a width of 130.0F before loading.
            ImageWorker.loadImage(helper.<ImageView>getView(R.id.img_goods), BaseLangUtil.imgZoom(activity, item.getGoodsImgUrl(), 130.0F), mHandler);
        }
        helper.setImageResource(R.id.img_goods, R.mipmap.icon_good_def);
        //销量
        helper.setText(R.id.sale, "销量：" + item.getSalesStr());
        // The multiple is parsed on every bind and must be numeric. For example, "2" shows
        // "超级会员获得2倍积分", while "0" hides the label.
        if (Double.valueOf(superIntegralMultiples) > 0) {
            //赠送积分
            helper.setText(R.id.vip_bs, "超级会员获得" + superIntegralMultiples + "倍积分").setGone(R.id.vip_bs, true);
        } else {
            helper.setGone(R.id.vip_bs, false);
        }
        //综合【商品信息显示策略】
        GoodsInfoUtils.setGoodsMinMaxPrice(activity, helper.<LinearLayout>getView(R.id.show_price), helper.<TextView>getView(R.id.no_auth), helper.<TextView>getView(R.id.tv_minprice), item.getMinPrice(), item.getIsShowPrice(), item.getPriceShowValue());

        //品牌名 商品名
        helper.setText(R.id.good_tltle, StringUtils.defaultString(item.getBrandName()) + item.getGoodsName());
    }

    @Override
    public int getItemCount() {
        // Counts the constructor's list directly, so that list must be non-null here.
        return data.size();
    }
}
