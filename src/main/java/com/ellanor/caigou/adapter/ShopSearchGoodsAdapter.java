/*
 * Shows goods found by a shop search as rows with a thumbnail, a title built from brand and name,
 * and a spec count; tapping a row opens the good's detail screen. The thumbnail comes from the app
 * image URL first, then the goods image URL, and otherwise a bundled default.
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

import java.util.ArrayList;
import java.util.List;

public class ShopSearchGoodsAdapter extends RecyclerView.Adapter<ShopSearchGoodsAdapter.ViewHolder>{
    /**
     * The empty ArrayList is replaced by the constructor's argument, so the adapter reads the
     * caller's list by reference.
     */
    private List<GoodBean> goodsList = new ArrayList<>();
    private Activity activity;
    public ShopSearchGoodsAdapter(Activity activity, List<GoodBean> goodsList) {
        this.goodsList = goodsList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_search_goodslist,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodBean goodBean = goodsList.get(position);
        // Each bind installs a new listener holding this position's good, so recycled rows open
        // the good they currently show.
        holder.shop_goods_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到商品界面
                Intent intent = new Intent(activity, GoodDetailActivity.class);
                intent.putExtra("goodId", goodBean.getGoodsId());
                intent.putExtra("shopId", goodBean.getShopId());
                ActivityUtil.getInstance().start(activity, intent);
            }
        });
        // A non-empty app image URL takes priority over the goods image URL, and when both are
        // empty the default image is set.
        if(!BaseLangUtil.isEmpty(goodBean.getAppImgUrl())) {//商品缩略图-用app自己的
            ImageLoadUtils.doLoadImageUrl(holder.iv_good_img, goodBean.getAppImgUrl());
        }else if(!BaseLangUtil.isEmpty(goodBean.getGoodsImgUrl())){//商品缩略图
            ImageLoadUtils.doLoadImageUrl(holder.iv_good_img, goodBean.getGoodsImgUrl());
        }else{
            holder.iv_good_img.setImageResource(R.mipmap.icon_good_def);
        }
        // BaseLangUtil.setTextColor receives the brand name and then the goods name, and its
        // result becomes the title.
        holder.tv_good_title.setText(BaseLangUtil.setTextColor(goodBean.getBrandName(), goodBean.getGoodsName()));//商品标题
        // The unit passes through setStringDefVal before it is appended after the spec label.
        holder.tv_good_spec.setText("规格数："+BaseLangUtil.setStringDefVal(goodBean.getUnit()));//规格数
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_good_img;
        /**
         * tv_good_price is looked up, but this adapter sets no text on it.
         */
        TextView tv_good_title,tv_good_spec,tv_good_price;
        LinearLayout shop_goods_info;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_good_img = itemView.findViewById(R.id.iv_good_img);
            tv_good_title = itemView.findViewById(R.id.tv_good_title);
            tv_good_spec = itemView.findViewById(R.id.tv_good_spec);
            tv_good_price = itemView.findViewById(R.id.tv_good_price);
            shop_goods_info = itemView.findViewById(R.id.shop_goods_info);

        }
    }

}
