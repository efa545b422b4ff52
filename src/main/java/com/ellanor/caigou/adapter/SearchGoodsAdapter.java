/*
 * Turns a list of GoodBean search results into RecyclerView rows. Each row shows an image, a
 * brand-and-name title, a price, an optional coupon range, the shop name and a super-member points
 * line. onCreateViewHolder inflates a row, and ViewHolder looks up its child views once.
 * onBindViewHolder then fills those views from the bean at that position and attaches two
 * listeners through ActivityUtil: a tap on the row opens goods detail, and a tap on the shop link
 * opens shop detail. The list is held by reference and read on every bind and count, so the caller
 * owns changes to it.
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
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.List;

public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.ViewHolder>{

    /**
     * Read directly by onBindViewHolder and getItemCount with no null check, so it must be
     * non-null once the adapter is attached.
     */
    private List<GoodBean> goodsList;
    /**
     * Used as the Intent context and for the login check and preference lookups during binding.
     */
    private Activity activity;
    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Only swaps the reference and does not notify the adapter, so rows already on screen stay
     * stale until the caller triggers a refresh.
     */
    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public SearchGoodsAdapter(List<GoodBean> goodsList, Activity activity) {
        this.goodsList = goodsList;
        this.activity = activity;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_searchresult_goods,parent,
                        false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        GoodBean bean = goodsList.get(position);
        // Set again on every bind so that a recycled holder's listener captures the current bean
        // rather than the one it showed before.
        holder.bindView.setOnClickListener((View v)->{
            Intent intent = new Intent(activity, GoodDetailActivity.class);
            intent.putExtra("goodId", bean.getGoodsId());
            intent.putExtra("shopId", bean.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });


        // The else branch sets the default drawable, which replaces whatever image a recycled row
        // last displayed.
        if (!BaseLangUtil.isEmpty(bean.getGoodsImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(holder.iv_good_img, bean.getGoodsImgUrl());
        } else {
            holder.iv_good_img.setImageResource(R.mipmap.icon_good_def);
        }

        holder.tv_good_title.setText(BaseLangUtil.setBannerTitle(bean.getBrandName(),bean.getGoodsName()));

        GoodsInfoUtils.setGoodsPrice(activity,holder.tv_good_price, bean.getMinPrice(), bean.getIsShowPrice(),bean.getPriceShowValue());

        // Both branches set visibility because holders are reused. A logged-in user with a min
        // price of 0 still gets the suffix hidden.
        if(CGUtil.isLogin(activity) && bean.getMinPrice()>0) {
            holder.price_suffix.setVisibility(View.VISIBLE);
        } else {
            holder.price_suffix.setVisibility(View.GONE);
        }

        //优惠券的区间
        Double max = bean.getAmount();
        // The amount is the spend threshold and the discount is the sum taken off. For example,
        // amount 100.0 and discount 10.0 show "满100.0减10.0", because Double concatenation keeps
        // the ".0". With amount 10.0 and discount 10.0, max>min fails and the coupon is hidden.
        Double min = bean.getDiscount();
        //判断最大额度 最小额度 是否为null
        if(max!=null && min!=null && !max.isNaN() && !min.isNaN()) {
            //判断最大额度和最小额度的大小
            if(max>min){
                holder.ll_coupon.setVisibility(View.VISIBLE);
                holder.coupon_acount.setText("满"+max+"减"+min);
            }else {//不合法则 不显示优惠券
                // INVISIBLE rather than GONE keeps the coupon's space, so the row height stays the
                // same whether or not a coupon shows.
                holder.ll_coupon.setVisibility(View.INVISIBLE);
            }

        }else {
            holder.ll_coupon.setVisibility(View.INVISIBLE);
        }

        holder.shop_name.setText(bean.getShopName());
        holder.shop_link.setOnClickListener((View view)->{
            Intent intent = new Intent(activity, ShopDetailActivity.class);
            intent.putExtra("shopId", bean.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });
        // The multiplier is read from preferences on each bind, so a changed value shows on the
        // next rebind without touching the beans.
        holder.vip_bs.setText("超级会员获得" + PreferencesUtil.getString(activity, "SVIP_PROPORTION") + "倍积分");
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Defers to the base adapter, which gives every position the same default type, so all rows
     * share one layout and one pool of holders.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Caches the child views found in the inflated row so binding avoids repeated findViewById
     * calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        View bindView;
        LinearLayout ll_coupon;
        TextView tv_good_title;
        TextView tv_good_price;
        TextView coupon_acount;
        TextView price_suffix;
        ImageView iv_good_img;
        TextView shop_name;
        LinearLayout shop_link;
        TextView vip_bs;

        public ViewHolder(View bindView) {
            super(bindView);
            this.bindView = bindView;
            ll_coupon=bindView.findViewById(R.id.ll_coupon);
            tv_good_title=bindView.findViewById(R.id.tv_good_title);
            tv_good_price=bindView.findViewById(R.id.tv_good_price);
            coupon_acount=bindView.findViewById(R.id.coupon_acount);
            iv_good_img=bindView.findViewById(R.id.iv_good_img);
            shop_name=bindView.findViewById(R.id.shop_name);
            shop_link=bindView.findViewById(R.id.shop_link);
            vip_bs=bindView.findViewById(R.id.vip_bs);
            price_suffix = bindView.findViewById(R.id.price_suffix);
        }
    }
}
