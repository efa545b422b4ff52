/*
 * Turns a list of ShopBean entries into rows showing the shop avatar, name, sales, goods count, a
 * gold-medal badge and up to two featured goods from getHandPickedBrandGoodsVos. Each bind first
 * hides both goods panels and the badge, then reveals only what the bean supplies. setViewShow
 * fills one panel and makes it visible, and it is called with either the first or the second set
 * of holder views. A tap on shop_info opens ShopDetailActivity with the shop's getShopId. A tap on
 * a goods panel opens GoodDetailActivity with that good's own goods and shop ids.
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
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.List;

public class SelectedShopAdapter extends RecyclerView.Adapter<SelectedShopAdapter.ViewHolder> {

    /**
     * Holds shops despite its name, and is read without a null check by both bind and count.
     */
    private List<ShopBean> goodBeanList;
    private Activity activity;

    /**
     * The order is the reverse of the other adapters, with the activity first and the list second.
     */
    public SelectedShopAdapter(Activity activity, List<ShopBean> goodBeanList) {
        this.activity = activity;
        this.goodBeanList = goodBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_gold_shop,parent,false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopBean shopBean = goodBeanList.get(position);

        holder.shop_name.setText(shopBean.getShopName());
        ImageLoadUtils.doLoadByRoundImageLoader(holder.gold_shop_img,shopBean.getShopHeardImgUrl());
        // The sales text is taken from the bean's preformatted string and only prefixed with a
        // label.
        holder.tv_shop_sales.setText("销量 " + shopBean.getSalesStr());
        holder.goods_num.setText(shopBean.getGoodsNumStr());

        //设置金牌商家的图标显示  set  visibility
        holder.goods_info.setVisibility(View.INVISIBLE);
        // The reset is needed because holders are recycled. Without it, a row whose shop has one
        // good could still show a second panel left by an earlier row.
        holder.goods_info2.setVisibility(View.INVISIBLE);
        holder.is_gold_shop.setVisibility(View.GONE);  //默认不显示
        // The null check comes before unboxing. A null flag, or any value other than 1, leaves the
        // badge GONE.
        if(shopBean.getGoldMedalShopFlg()!=null && shopBean.getGoldMedalShopFlg()==1){
            holder.is_gold_shop.setVisibility(View.VISIBLE);
        }
        List<GoodBean> handPickedBrandGoodsVos = shopBean.getHandPickedBrandGoodsVos();
        // A list of size 1 fills only the first panel. A size of 3 or more fills two panels and
        // ignores the rest. A null element leaves its panel INVISIBLE from the reset above.
        if(null != handPickedBrandGoodsVos && handPickedBrandGoodsVos.size()>0){
            GoodBean goodBean = handPickedBrandGoodsVos.get(0);
            if (goodBean != null){
                setViewShow(goodBean, holder.goods_info, holder.iv_good_img, holder.tv_good_title,
                        holder.ll_price, holder.tv_good_min_price, holder.tv_good_max_price, holder.tv_no_auth, holder.tv_sales);
            }
            if(handPickedBrandGoodsVos.size()>1){
                GoodBean goodBean1 = handPickedBrandGoodsVos.get(1);
                if (goodBean1 != null){
                    setViewShow(goodBean1, holder.goods_info2, holder.iv_good_img2, holder.tv_good_title2,
                            holder.ll_price2, holder.tv_good_min_price2, holder.tv_good_max_price2, holder.tv_no_auth2, holder.tv_sales2);

                }
            }
        }
        // Only the shop_info area opens the shop page. Taps on a goods panel are handled by the
        // listener that setViewShow sets.
        holder.shop_info.setOnClickListener((View view)->{
            Intent intent = new Intent(activity, ShopDetailActivity.class);
            intent.putExtra("shopId", shopBean.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });

    }
    /**
     * Fills one goods panel from the given views: it makes the panel visible, sets a click that
     * opens goods detail, loads the image, sets the title and sales text, and passes the price
     * views to GoodsInfoUtils. The ids are copied into final locals so the lambda keeps this
     * bind's values.
     */
    private void setViewShow(GoodBean goodBean, LinearLayout ll_good_info, ImageView ivGoodImg,
                             TextView goodTitle, LinearLayout llPrice, TextView minPrice,
                             TextView maxPrice, TextView noAuth,TextView tv_sales){
        final long goodsId = goodBean.getGoodsId();
        final long shopId = goodBean.getShopId();
        ll_good_info.setVisibility(View.VISIBLE);
        ll_good_info.setOnClickListener((View v)->{
            Intent intent = new Intent(activity, GoodDetailActivity.class);
            intent.putExtra("goodId", goodsId);
            intent.putExtra("shopId", shopId);
            ActivityUtil.getInstance().start(activity, intent);
        });

        //加上图片
        ImageLoadUtils.doLoadImageUrl(ivGoodImg, goodBean.getGoodsImgUrl());
        //加上标题
        goodTitle.setText("          " + goodBean.getBrandName() + "  " + goodBean.getGoodsName());
        //加上最小和最大金额
        GoodsInfoUtils.setGoodsMinMaxPrice(activity, llPrice, noAuth, minPrice, goodBean.getMinPrice(),
                goodBean.getIsShowPrice(), goodBean.getPriceShowValue());

        //加上销售量
        tv_sales.setText("销量 " + goodBean.getSalesStr());
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null, so the constructor argument must be non-null.
        return goodBeanList.size();
    }

    /**
     * Unlike the other adapters, it keeps no root view, since clicks are attached to shop_info and
     * the goods panels instead of the whole row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView gold_shop_img;
        ImageView iv_good_img;
        ImageView iv_good_img2;
        TextView shop_name;
        TextView tv_good_title;
        TextView tv_good_title2;
        TextView tv_good_min_price;
        TextView tv_good_min_price2;
        TextView tv_good_max_price2;

        TextView tv_shop_sales;
        LinearLayout goods_info;
        LinearLayout goods_info2;

        LinearLayout ll_price;
        LinearLayout ll_price2;

        TextView tv_no_auth;
        TextView tv_no_auth2;

        TextView tv_sales;
        TextView tv_sales2;
        TextView tv_good_max_price;
        TextView goods_num;
        LinearLayout shop_info;
        ImageView is_gold_shop;
        public ViewHolder(View itemView) {
            super(itemView);
            gold_shop_img = itemView.findViewById(R.id.gold_shop_img);
            iv_good_img = itemView.findViewById(R.id.iv_good_img);
            iv_good_img2 = itemView.findViewById(R.id.iv_good_img2);
            shop_name = itemView.findViewById(R.id.shop_name);
            tv_good_title = itemView.findViewById(R.id.tv_good_title);
            tv_good_title2 = itemView.findViewById(R.id.tv_good_title2);
            tv_good_min_price = itemView.findViewById(R.id.tv_good_min_price);
            tv_good_min_price2 = itemView.findViewById(R.id.tv_good_min_price2);
            tv_shop_sales = itemView.findViewById(R.id.tv_shop_sales);
            goods_info = itemView.findViewById(R.id.goods_info);
            goods_info2 = itemView.findViewById(R.id.goods_info2);
            ll_price = itemView.findViewById(R.id.ll_price);
            ll_price2 = itemView.findViewById(R.id.ll_price2);
            tv_no_auth = itemView.findViewById(R.id.tv_no_auth);
            tv_no_auth2 = itemView.findViewById(R.id.tv_no_auth2);
            tv_sales = itemView.findViewById(R.id.tv_sales);
            tv_sales2 = itemView.findViewById(R.id.tv_sales2);
            goods_num = itemView.findViewById(R.id.goods_num);
             shop_info = itemView.findViewById(R.id.shop_info);
            is_gold_shop = itemView.findViewById(R.id.is_gold_shop);
        }
    }
}
