/*
 * Lists GoodBean items one per card from layout_home_hot_goods in a RecyclerView.
 * onCreateViewHolder inflates the card and caches its views in ViewHolder. onBindViewHolder fills
 * price, brand, title and image, and attaches a tap that opens GoodDetailActivity with the good's
 * id and shop id. Price text follows the same login and auth rules as HomeAdapter2 but reads
 * getGoodsMinPrice and getGoodsMaxPrice.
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
import com.ellanor.caigou.util.UserInfoUtils;

import java.util.List;

/**
 * @Description: 适配器：自定义商品
 */

public class HomeCustomGoodsAdapter extends RecyclerView.Adapter<HomeCustomGoodsAdapter.ViewHolder> {
    /**
     * The caller's list is stored by reference, and both item count and binding read it directly.
     * After changing it, the owner must call the adapter's notify methods.
     */
    private List<GoodBean> goodsList;
    private Activity activity;
    public HomeCustomGoodsAdapter(List<GoodBean> goodsList,Activity activity) {
        this.goodsList = goodsList;
        this.activity = activity;
    }

    /**
     * Looks up each card's views once when the card is inflated, so binding does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_layout;
        TextView tv_good_price3;
        TextView tv_good_title3;
        TextView tv_good_brand3;
        ImageView iv_good_img3;
        LinearLayout ll_good_item3;

        public ViewHolder(View view){
            super(view);
            ll_layout =  (LinearLayout) view.findViewById(R.id.ll_layout);
            tv_good_price3 =  (TextView) view.findViewById(R.id.tv_good_price3);
            tv_good_title3 = (TextView) view.findViewById(R.id.tv_good_title3);
            tv_good_brand3 = (TextView) view.findViewById(R.id.tv_good_brand3);
            iv_good_img3 = (ImageView) view.findViewById(R.id.iv_good_img3);
            ll_good_item3 = (LinearLayout) view.findViewById(R.id.ll_good_item3);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the card layout params from the
        // RecyclerView and leaves attaching the view to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_hot_goods, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position must be within 0..size-1. Since the list is read at bind time, removing items
        // without a notify call can make get throw IndexOutOfBoundsException here.
        final GoodBean goods = goodsList.get(position);
        //判断是否登录：如果未登录则显示“认证后查看”，登录后则显示认证后价格，
        // 若认证后价格为 “0”,则显示为“--”
        if(CGUtil.isLogin(activity)){
            if (UserInfoUtils.getUserAuthState(activity)) {
                // Only the minimum price decides the case; for example, min 0 with max 50 still
                // shows --.
                if (goods.getGoodsMinPrice() > 0) {
                    holder.tv_good_price3.setText("￥" + BaseLangUtil.getDoubleFormat2(goods.getGoodsMinPrice())
                            + "-" + BaseLangUtil.getDoubleFormat2(goods.getGoodsMaxPrice()));
                } else {
                    holder.tv_good_price3.setText("--");
                }
            } else {
                holder.tv_good_price3.setText("认证后查看");
            }
        }else{
            holder.tv_good_price3.setText("认证后查看");
        }
        // The brand is set as-is with no blank check, so an empty brand just leaves the TextView
        // empty.
        holder.tv_good_brand3.setText(goods.getBrandName());
        holder.tv_good_title3.setText(goods.getGoodsName());
        // Setting the default icon when the URL is empty also overwrites the image a recycled
        // holder showed before.
        if (!BaseLangUtil.isEmpty(goods.getGoodsImgUrl())) {//商品图片
            ImageLoadUtils.doLoadImageUrl(holder.iv_good_img3, goods.getGoodsImgUrl());
        } else {
            holder.iv_good_img3.setImageResource(R.mipmap.icon_good_def);
        }
        // A new listener on each bind captures this position's goods, so a recycled holder never
        // opens the good it showed before.
        holder.ll_good_item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击调取商品详情页
                Intent intent = new Intent(activity, GoodDetailActivity.class);
                intent.putExtra("goodId", goods.getGoodsId());
                intent.putExtra("shopId", goods.getShopId());
                ActivityUtil.getInstance().start(activity,intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the live list size, so an empty list shows no cards.
        return goodsList.size();
    }
}
