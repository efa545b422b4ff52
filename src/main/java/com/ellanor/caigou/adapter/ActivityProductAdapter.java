/*
 * Fills a RecyclerView of promotion products in which each row shows two products, taken from
 * bean1 and bean2 of one ActivityProductModel. onBindViewHolder passes each half's views to
 * setSubView. That method sets the image, sales, title, price, price suffix and multiplier badge,
 * and adds a tap that opens GoodDetailActivity; it hides the half when its bean is null. Rows are
 * inflated from one layout, and the ViewHolder looks up both halves' views once per inflated row.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.ActivityProductModel;
import com.ellanor.caigou.model.api.ActivityProductBean;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @描述 活动的商品
 **/
public class ActivityProductAdapter extends RecyclerView.Adapter<ActivityProductAdapter.ViewHolder> {
    private List<ActivityProductModel> data;
    private Activity context;
    private int state;

    public ActivityProductAdapter(Activity context, List<ActivityProductModel> data,int state) {
        this.context = context;
        this.state = state;
        this.data = data;
    }

    // 设置单个商品的视图
    private void setSubView(LinearLayout ll_item, TextView tv_title, ImageView img_good, TextView tv_price, RelativeLayout right_tips, TextView tv_integral_nums, ActivityProductBean model,TextView price_suffix,ImageView integralBg,TextView salesStr2) {
        // A null bean hides the half with INVISIBLE, which keeps its space in the row, unlike
        // GONE.
        if (model != null) {
            ll_item.setVisibility(View.VISIBLE);
            if(!BaseLangUtil.isEmpty(model.getGoodsImgUrl())){
                // The image URL is passed through imgZoom with 125 by 125 before loading. A
                // missing URL shows the default goods icon instead.
                ImageLoadUtils.doLoadImageUrl(img_good, BaseLangUtil.imgZoom(context,model.getGoodsImgUrl(),125,125));
            }else {
                img_good.setImageResource(R.mipmap.icon_good_def);
            }
            // An empty sales string shows "销量 0" rather than a bare label.
            if(StringUtils.isNotEmpty(model.getSalesStr())){
                salesStr2.setText("销量 "+model.getSalesStr());
            }else{
                salesStr2.setText("销量 0");
            }
            // The title is the brand and goods name joined by a slash. Brand A with goods B gives
            // "A/B", brand alone gives "A/", goods alone gives "B", and neither gives an empty
            // title.
            StringBuilder stringBuilder = new StringBuilder();
            if (StringUtils.isNotEmpty(model.getBrandName())) {
                stringBuilder.append(model.getBrandName());
                stringBuilder.append("/");
            }
            if (StringUtils.isNotEmpty(model.getGoodsName())) {
                stringBuilder.append(model.getGoodsName());
            }
            tv_title.setText(stringBuilder.toString());
            // 设置商品是否显示价格
            String popupMark=PreferencesUtil.getString(context,"popupMark");
            // The badge background image comes from the popupMark preference and loads only when
            // that string is non-empty.
            if(StringUtils.isNotEmpty(popupMark)){
                ImageLoadUtils.doLoadImageUrl(integralBg,popupMark);
            }
            GoodsInfoUtils.setGoodsPrice(context,tv_price,model.getMinPrice(),model.getIsShowPrice(),model.getPriceShowValue());
            // The price suffix shows only for a logged-in user with a minimum price above 0;
            // otherwise it is GONE.
            if (CGUtil.isLogin(context)&&model.getMinPrice()>0){
                price_suffix.setVisibility(View.VISIBLE);
            }else{
                price_suffix.setVisibility(View.GONE);
            }
            // The multiplier badge needs a non-null value above 1.0. For example, 1.5 shows
            // "1.5倍", while 1.0 or null hides the badge with INVISIBLE.
            if (model.getMultiple() != null && model.getMultiple() > 1.0) {
                right_tips.setVisibility(View.VISIBLE);
                tv_integral_nums.setText(model.getMultiple() + "倍");
            } else {
                right_tips.setVisibility(View.INVISIBLE);
            }
            // The listener captures this bean, and rebinding a recycled half replaces it. A tap
            // therefore opens the goods shown in that half, passing its goodsId and shopId.
            ll_item.setOnClickListener(v -> {
                Intent intent = new Intent(context, GoodDetailActivity.class);
                intent.putExtra("goodId", model.getGoodsId());
                intent.putExtra("shopId", model.getShopId());
                ActivityUtil.getInstance().start(context, intent);
            });
        } else {
            ll_item.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Views ending in 1, or with no number, belong to the first product; those ending in 2 belong
     * to the second. onBindViewHolder keeps that pairing when calling setSubView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_good_item1;
        LinearLayout ll_good_item2;
        ImageView iv_good_img1;
        TextView tv_good_title1;
        ImageView iv_good_img2;
        TextView tv_good_title2;
        TextView tv_good_price1;
        TextView tv_good_price2;
        RelativeLayout jf_tips;
        RelativeLayout jf_tips2;
        TextView shop_integral_nums;
        TextView shop_integral_nums2;
        TextView price_suffix;
        TextView price_suffix2;
        TextView salesStr;
        TextView salesStr2;
        ImageView integralBg;
        ImageView integralBg2;


        public ViewHolder(View itemView) {
            super(itemView);
            salesStr2 = itemView.findViewById(R.id.salesStr2);
            salesStr = itemView.findViewById(R.id.salesStr);
            jf_tips2 = itemView.findViewById(R.id.jf_tips2);
            jf_tips = itemView.findViewById(R.id.jf_tips);
            price_suffix = itemView.findViewById(R.id.price_suffix);
            price_suffix2 = itemView.findViewById(R.id.price_suffix2);
            shop_integral_nums = itemView.findViewById(R.id.shop_integral_nums);
            shop_integral_nums2 = itemView.findViewById(R.id.shop_integral_nums2);
            ll_good_item1 = itemView.findViewById(R.id.ll_good_item1);
            ll_good_item2 = itemView.findViewById(R.id.ll_good_item2);
            iv_good_img1 = itemView.findViewById(R.id.iv_good_img1);
            tv_good_title1 = itemView.findViewById(R.id.tv_good_title1);
            iv_good_img2 = itemView.findViewById(R.id.iv_good_img2);
            tv_good_title2 = itemView.findViewById(R.id.tv_good_title2);
            tv_good_price1 = itemView.findViewById(R.id.tv_good_price1);
            tv_good_price2 = itemView.findViewById(R.id.tv_good_price2);
            integralBg = itemView.findViewById(R.id.integralBg);
            integralBg2 = itemView.findViewById(R.id.integralBg2);

        }

    }

    @NonNull
    @Override
    public ActivityProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot set to false gives the row the RecyclerView's
        // layout params without adding it to the parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_activity_goods, parent, false);
        return new ActivityProductAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityProductAdapter.ViewHolder holder, int position) {
        // Each position is one row of two products, so data.size() counts rows, not products.
        ActivityProductModel model = data.get(position);
        setSubView(holder.ll_good_item1, holder.tv_good_title1, holder.iv_good_img1, holder.tv_good_price1, holder.jf_tips, holder.shop_integral_nums, model.getBean1(),holder.price_suffix,holder.integralBg,holder.salesStr);
        setSubView(holder.ll_good_item2, holder.tv_good_title2, holder.iv_good_img2, holder.tv_good_price2, holder.jf_tips2, holder.shop_integral_nums2, model.getBean2(),holder.price_suffix2,holder.integralBg2,holder.salesStr2);
    }


    @Override
    public int getItemCount() {
        // A null list gives an empty adapter instead of failing.
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }


}
