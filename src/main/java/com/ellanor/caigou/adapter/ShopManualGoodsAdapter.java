/*
 * Lists goods in a RecyclerView, each row showing brand, title, price, an optional price suffix
 * and a scaled thumbnail; tapping a row opens the good's detail screen. The type field is read in
 * onCreateViewHolder, so it decides the layout of holders inflated from then on.
 * GoodsInfoUtils.setGoodsPrice builds the price text from the minimum price and the good's price
 * display settings.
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
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.List;

public class ShopManualGoodsAdapter extends RecyclerView.Adapter<ShopManualGoodsAdapter.ViewHolder> {
    /**
     * Read by position in onBindViewHolder and getItemCount; setGoodsList replaces the reference
     * without notifying the RecyclerView, so callers refresh it themselves.
     */
    private List<GoodBean> goodsList;

    private Activity activity;

    /**
     * A value of 1 selects content_shop_goods_list and any other value selects
     * content_shop_goods_list2; it defaults to 0.
     */
    private int type = 0;


    public ShopManualGoodsAdapter(List<GoodBean> list, Activity activity) {
        goodsList = list;
        this.activity = activity;
    }

    public List<GoodBean> getGoodsList() {
        return this.goodsList;
    }

    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * The Integer is unboxed into the int field, so passing null throws NullPointerException.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (type == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_shop_goods_list, parent,
                    false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_shop_goods_list2, parent,
                    false);
        }
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodBean goodBean = goodsList.get(position);
        // The listener captures this position's goodBean, and a new listener replaces it each time
        // a recycled holder is bound, so a tap opens the good currently shown.
        holder.ll_good_item.setOnClickListener(v -> {
            Intent intent = new Intent(activity, GoodDetailActivity.class);
            // The extras goodId and shopId identify the good for the detail screen.
            intent.putExtra("goodId", goodBean.getGoodsId());
            intent.putExtra("shopId", goodBean.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });
        // A null brand or name becomes an empty string, so a recycled row does not keep the
        // previous good's text.
        holder.tv_good_brand.setText(goodBean.getBrandName() == null ? "" : goodBean.getBrandName());
        holder.tv_good_title.setText(goodBean.getGoodsName() == null ? "" : goodBean.getGoodsName());
        GoodsInfoUtils.setGoodsPrice(activity, holder.tv_good_price, goodBean.getMinPrice(), goodBean.getIsShowPrice(), goodBean.getPriceShowValue());
        // The suffix shows only for a logged-in user when the minimum price is above zero; a price
        // of 0 or a logged-out user sets it to GONE, so it takes no space.
        if (CGUtil.isLogin(activity)&&goodBean.getMinPrice()>0) {
            holder.price_suffix.setVisibility(View.VISIBLE);
        } else {
            holder.price_suffix.setVisibility(View.GONE);
        }

        if (!BaseLangUtil.isEmpty(goodBean.getGoodsImgUrl())) {
            // imgZoom receives the activity, the URL and a 108.5 by 108.5 size, and its result is
            // the URL that gets loaded.
            ImageLoadUtils.doLoadImageUrl(holder.iv_good_img,
                    BaseLangUtil.imgZoom(activity, goodBean.getGoodsImgUrl(), 108.5f, 108.5f));
        } else {
            // With no URL the default image is set explicitly, which replaces any picture left
            // from a recycled row.
            holder.iv_good_img.setImageResource(R.mipmap.icon_good_def);
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * findViewById returns null for any id missing from the inflated layout, and the two
         * possible layouts may differ.
         */
        LinearLayout ll_good_brand_title, ll_good_item, rl_brand_layout, open_good_detail;
        TextView tv_good_brand, tv_good_title, tv_good_price, tv_good_spec, price_suffix;
        ImageView iv_good_img;
        View bindView;

        public ViewHolder(View itemView) {
            super(itemView);
            bindView = itemView;
            ll_good_item = (LinearLayout) itemView.findViewById(R.id.ll_good_item);
            tv_good_brand = (TextView) itemView.findViewById(R.id.tv_good_brand);
            tv_good_title = (TextView) itemView.findViewById(R.id.tv_good_title);
            tv_good_price = (TextView) itemView.findViewById(R.id.tv_good_price);
            tv_good_spec = (TextView) itemView.findViewById(R.id.tv_good_spec);
            iv_good_img = (ImageView) itemView.findViewById(R.id.iv_good_img);

            rl_brand_layout = itemView.findViewById(R.id.rl_brand_layout);
            open_good_detail = itemView.findViewById(R.id.open_good_detail);
            ll_good_brand_title = itemView.findViewById(R.id.ll_good_brand_title);
            price_suffix = (TextView) itemView.findViewById(R.id.price_suffix);
        }
    }
}
