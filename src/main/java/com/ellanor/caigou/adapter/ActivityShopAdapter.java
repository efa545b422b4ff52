/*
 * Fills a RecyclerView of promotion shops, two per row, from bean1 and bean2 of one
 * ActivityShopModel. setSubView sets each half's logo, name, brands, favourite count, brand mark
 * and multiplier badge, and makes a tap open ShopDetailActivity with the shop id. A null bean
 * hides that half. The source value chosen at construction decides whether the brand mark may show
 * at all; with the default of 2 it stays hidden.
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
import com.ellanor.caigou.model.ActivityShopModel;
import com.ellanor.caigou.model.api.ActivityShopBean;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @描述 活动的商铺
 **/
public class ActivityShopAdapter extends RecyclerView.Adapter<ActivityShopAdapter.ViewHolder> {
    private List<ActivityShopModel> data;
    private Activity context;
    //来源，默认为2；为2时不显示品牌标识
    private int source=2;

    /**
     * Keeps the default source of 2, so shops built through this constructor never show the brand
     * mark.
     */
    public ActivityShopAdapter(Activity context, List<ActivityShopModel> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Any source other than 2 lets setSubView show the brand mark when one of the shop's flags
     * allows it.
     */
    public ActivityShopAdapter(Activity context, List<ActivityShopModel> data,int source) {
        this.context = context;
        this.data = data;
        this.source=source;
    }

    @NonNull
    @Override
    public ActivityShopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_activity_shop, parent, false);
        return new ActivityShopAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityShopAdapter.ViewHolder holder, int position) {
        // Each position is one row of two shops, so getItemCount counts rows.
        ActivityShopModel model = data.get(position);
        setSubView(holder.ll_shop_item1, holder.tv_shop_title1,holder.iv_shop_logo1,holder.tv_shop_brand1,holder.right_tips,holder.shop_integral_nums,holder.collectStr,holder.img_brand_union,holder.integralBg,model.getBean1());
        setSubView(holder.ll_shop_item2, holder.tv_shop_title2,holder.iv_shop_logo2, holder.tv_shop_brand2,holder.right_tips2,holder.shop_integral_nums2,holder.collectStr2,holder.img_brand_union2,holder.integralBg2,model.getBean2());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    /**
     * 设置单个店铺的视图
     */
    private void setSubView(LinearLayout ll_item, TextView tv_title, ImageView img_good_logo, TextView tv_brand,RelativeLayout right_tips,TextView tv_integral_nums,TextView tv_collect_nums, ImageView img_brand_union, ImageView integralBg, ActivityShopBean model) {
        // A null bean makes the half INVISIBLE, so it keeps its place in the row.
        if (model != null) {
            ll_item.setVisibility(View.VISIBLE);
            // The shop's head image loads from its own URL with no resizing. An empty URL falls
            // back to the default goods icon.
            if(!BaseLangUtil.isEmpty(model.getShopHeardImgUrl())){
                ImageLoadUtils.doLoadImageUrl(img_good_logo, model.getShopHeardImgUrl());
            }else {
                img_good_logo.setImageResource(R.mipmap.icon_good_def);
            }
            // Because && binds tighter than ||, the mark shows when either flag equals 1. With
            // both flags at 1 the paying-merchant icon wins because it is set last. For example,
            // brand flag 1 with paying flag 0 gives the brand union icon.
            if (model.getBrandAllianceFlg() != null && model.getBrandAllianceFlg() == 1 || model.getPayingMerchantFlg() != null && model.getPayingMerchantFlg() == 1) {
                img_brand_union.setVisibility(View.VISIBLE);
                if(model.getBrandAllianceFlg() != null && model.getBrandAllianceFlg() == 1){
                    img_brand_union.setImageResource(R.mipmap.icon_brand_union);
                }
                if(model.getPayingMerchantFlg() != null && model.getPayingMerchantFlg() ==1){
                    img_brand_union.setImageResource(R.mipmap.icon_pay_shop);
                }
            }else {
                img_brand_union.setVisibility(View.GONE);
            }
            // 来源为2时隐藏品牌标识
            if (source==2){
                // This runs after the flag checks, so a source of 2 hides a mark they made
                // visible.
                img_brand_union.setVisibility(View.GONE);
            }
            tv_title.setText(model.getShopName());
            // A null brandNames still prints the "品牌：" label with nothing after it.
            if(model.getBrandNames() != null){
                tv_brand.setText("品牌："+ model.getBrandNames());
            }else{
                tv_brand.setText("品牌："+"");
            }
            // An empty favourite count reads "收藏数量：0".
            if(StringUtils.isNotEmpty(model.getCollectStr())){
                tv_collect_nums.setText("收藏数量："+model.getCollectStr());
            }else{
                tv_collect_nums.setText("收藏数量："+"0");
            }
            String popupMark= PreferencesUtil.getString(context,"popupMark");
            // The badge background comes from the popupMark preference and loads only when that
            // string is non-empty.
            if(StringUtils.isNotEmpty(popupMark)){
                ImageLoadUtils.doLoadImageUrl(integralBg,popupMark);
            }
            // The multiplier badge needs a non-null value above 1.0. For example, 2.5 shows
            // "2.5倍", while 1.0 or null leaves the badge INVISIBLE.
            if (model.getMultiple() != null && model.getMultiple() > 1.0) {
                right_tips.setVisibility(View.VISIBLE);
                tv_integral_nums.setText(model.getMultiple()+"倍");
            } else  {
                right_tips.setVisibility(View.INVISIBLE);
            }
            // The tap passes only shopId to ShopDetailActivity, which is started through
            // ActivityUtil with the adapter's Activity.
            ll_item.setOnClickListener(v -> {
                Intent intent = new Intent(context, ShopDetailActivity.class);
                intent.putExtra("shopId", model.getShopId());
                ActivityUtil.getInstance().start(context, intent);
            });
        } else {
            ll_item.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Views ending in 1, or with no number, belong to the first shop; those ending in 2 belong to
     * the second. onBindViewHolder keeps that pairing when calling setSubView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_shop_item1;
        LinearLayout ll_shop_item2;
        TextView tv_shop_title1;
        TextView tv_shop_title2;
        ImageView iv_shop_logo1;
        ImageView iv_shop_logo2;
        TextView tv_shop_brand1;
        TextView tv_shop_brand2;
        TextView shop_integral_nums2;
        TextView shop_integral_nums;
        RelativeLayout right_tips;
        RelativeLayout right_tips2;
        TextView collectStr; //收藏数量
        TextView collectStr2;
        ImageView img_brand_union; //品牌标识
        ImageView img_brand_union2;
        ImageView integralBg;
        ImageView integralBg2;



        /**
         * Each lookup runs once per inflated row, so binding a recycled row only updates these
         * views.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ll_shop_item1 = itemView.findViewById(R.id.ll_shop_item1);
            ll_shop_item2 = itemView.findViewById(R.id.ll_shop_item2);
            tv_shop_title1 = itemView.findViewById(R.id.tv_shop_title1);
            tv_shop_title2 = itemView.findViewById(R.id.tv_shop_title2);
            iv_shop_logo1 = itemView.findViewById(R.id.iv_shop_logo1);
            iv_shop_logo2 = itemView.findViewById(R.id.iv_shop_logo2);
            tv_shop_brand1 = itemView.findViewById(R.id.tv_shop_brand1);
            tv_shop_brand2 = itemView.findViewById(R.id.tv_shop_brand2);
            shop_integral_nums2 = itemView.findViewById(R.id.shop_integral_nums2);
            shop_integral_nums = itemView.findViewById(R.id.shop_integral_nums);
            right_tips = itemView.findViewById(R.id.right_tips);
            right_tips2 = itemView.findViewById(R.id.right_tips2);
            collectStr = itemView.findViewById(R.id.collectStr);
            collectStr2 = itemView.findViewById(R.id.collectStr2);
            img_brand_union = itemView.findViewById(R.id.img_brand_union);
            img_brand_union2 = itemView.findViewById(R.id.img_brand_union2);
            integralBg = itemView.findViewById(R.id.integralBg);
            integralBg2 = itemView.findViewById(R.id.integralBg2);
        }
    }
}
