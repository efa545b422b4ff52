/*
 * Shows recommended goods in a RecyclerView. Tapping a row opens the goods detail screen, and
 * tapping its shop area opens the shop screen. onBindViewHolder fills one GoodBean into the views
 * that ViewHolder caches: the image, a title built from brand and goods names, a price area
 * handled by GoodsInfoUtils, sales, shop name, a badge and a super-member points line. The
 * activity given to the constructor serves as the Context for intents and preferences and as the
 * host that ActivityUtil starts screens from.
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
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.List;

public class UserLikeGoodsAdapter extends RecyclerView.Adapter<UserLikeGoodsAdapter.ViewHolder> {


    private List<GoodBean> goodsList;//数据集合

    private Activity activity;

    private int type = 1;


    public UserLikeGoodsAdapter(Activity activity, List<GoodBean> goodsList) {
        this.goodsList = goodsList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_like_goods, parent, false);
        return new UserLikeGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // goodBean is final so the click lambdas below can capture it. Both listeners are replaced
        // on every bind, so a recycled holder always opens the item it currently shows.
        final GoodBean goodBean = goodsList.get(position);
        holder.bindView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, GoodDetailActivity.class);
            intent.putExtra("goodId", goodBean.getGoodsId());
            intent.putExtra("shopId", goodBean.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });
        // An empty image URL falls back to the default goods image, which also replaces any image
        // left on a recycled holder.
        if (!BaseLangUtil.isEmpty(goodBean.getGoodsImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(holder.iv_good_img, goodBean.getGoodsImgUrl());
        } else {
            holder.iv_good_img.setImageResource(R.mipmap.icon_good_def);
        }
        String spaceString = "  ";
        // BaseLangUtil builds the title from the brand name, the goods name and a two-space
        // separator. The result is then padded with eight leading spaces before it is set beside
        // the recommendation label.
        String title = BaseLangUtil.setBannerTitleChoose(goodBean.getBrandName(),goodBean.getGoodsName(),spaceString);
        holder.personal_icon.setText("推荐");
        holder.tv_good_title.setText("        " + title);

        //价格显示区间


        GoodsInfoUtils.setGoodsMinMaxPrice(activity, holder.ll_price,
                holder.tv_no_auth, holder.tv_good_min_price,
                goodBean.getMinPrice(), goodBean.getIsShowPrice(), goodBean.getPriceShowValue());

        // A missing sales string is shown as zero sales, instead of the word null that string
        // concatenation would produce.
        if (goodBean.getSalesStr() != null) {
            holder.tv_sales.setText("销量 " + goodBean.getSalesStr());
        } else {
            holder.tv_sales.setText("销量 0");
        }

        holder.shop_name.setText(goodBean.getShopName());

        //根据接口返回的品牌联盟和付费商家标记做处理
        if ((goodBean.getBrandAllianceFlg() != null && goodBean.getBrandAllianceFlg() == 1) ||
                ((goodBean.getPayingMerchantFlg() != null && goodBean.getPayingMerchantFlg() == 1)) ) {
            // The badge shows when either flag equals 1. When both do, the paid-shop icon is set
            // last and is the one displayed. A null flag counts as not set, and when neither flag
            // is 1 the badge is hidden so a recycled row drops its old badge.
            holder.img_brand_union.setVisibility(View.VISIBLE);
            if (goodBean.getBrandAllianceFlg() != null && goodBean.getBrandAllianceFlg() == 1) {
                holder.img_brand_union.setImageResource(R.mipmap.icon_brand_union);
            }
            if (goodBean.getPayingMerchantFlg() != null && goodBean.getPayingMerchantFlg() == 1) {
                holder.img_brand_union.setImageResource(R.mipmap.icon_pay_shop);
            }
        } else {
            holder.img_brand_union.setVisibility(View.GONE);
        }
        holder.shop_link.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ShopDetailActivity.class);
            intent.putExtra("shopId", goodBean.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });
        // The multiplier comes from the SVIP_PROPORTION preference, read again on each bind, so a
        // changed value appears as rows are rebound.
        holder.vip_bs.setText("超级会员获得" + PreferencesUtil.getString(activity, "SVIP_PROPORTION") + "倍积分");
    }


    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Delegates to RecyclerView's default, so every row shares one view type and
     * onCreateViewHolder does not branch on viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * 适配器内部类，用于缓存控件
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View bindView;
        TextView tv_good_max_price;
        TextView tv_good_min_price;
        TextView tv_good_title;
        ImageView iv_good_img;
        TextView shop_name;
        TextView tv_no_auth;
        TextView vip_bs;

        LinearLayout ll_price;
        TextView tv_sales;
        TextView personal_icon;
        LinearLayout shop_link;
        ImageView img_brand_union;

        /**
         * Looks each view up once per holder so binding does not search the hierarchy again.
         * bindView keeps the row root that receives the item click.
         */
        public ViewHolder(View view) {
            super(view);
            bindView = view;
            tv_good_title = (TextView) view.findViewById(R.id.tv_good_title);
            tv_good_min_price = (TextView) view.findViewById(R.id.tv_good_min_price);
            iv_good_img = (ImageView) view.findViewById(R.id.iv_good_img);
            shop_name = (TextView) view.findViewById(R.id.shop_name);
            tv_no_auth = (TextView) view.findViewById(R.id.tv_no_auth);
            ll_price = (LinearLayout) view.findViewById(R.id.ll_price);
            tv_sales = (TextView) view.findViewById(R.id.tv_sales);
            personal_icon = (TextView) view.findViewById(R.id.personal_icon);
            shop_link = (LinearLayout) view.findViewById(R.id.shop_link);
            img_brand_union = (ImageView) view.findViewById(R.id.img_brand_union);
            vip_bs = (TextView) view.findViewById(R.id.vip_bs);
        }
    }


}
