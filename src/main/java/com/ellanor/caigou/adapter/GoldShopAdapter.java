/*
 * Renders gold-medal shop cards, each showing the shop's image, name, sales and goods count. Each
 * card also previews at most the first two goods from getGoldMedalShopGoodsVos. Both preview slots
 * are made invisible on every bind, and setGoodInfos turns a slot back on only when there is a
 * non-null bean to fill it. So a shop with one goods shows one slot and keeps the second slot's
 * space empty. Tapping the shop area opens the shop detail screen with the shop id, and tapping a
 * preview opens the goods detail screen with the goods and shop ids.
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

import org.apache.commons.lang3.StringUtils;

public class GoldShopAdapter extends RecyclerView.Adapter<GoldShopAdapter.ViewHolder> {
   /**
    * Holds ShopBean entries, one card per entry.
    */
   private List<ShopBean> goodBeanList;
   private Activity activity;

    public GoldShopAdapter(Activity activity, List<ShopBean> goodBeanList){
        this.activity = activity;
        this.goodBeanList = goodBeanList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gold_shop, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopBean shopBean  = goodBeanList.get(position);
        holder.shop_name.setText(shopBean.getShopName());
        ImageLoadUtils.doLoadImageUrl(holder.gold_shop_img,shopBean.getShopHeardImgUrl());
        holder.tv_shop_sales.setText("销量 "+shopBean.getSalesStr());
        holder.goods_num.setText(shopBean.getGoodsNumStr());
        // INVISIBLE, unlike GONE, keeps each slot's space in the layout. The reset also stops a
        // recycled holder from showing the previous shop's goods.
        holder.goods_info.setVisibility(View.INVISIBLE);
        holder.goods_info2.setVisibility(View.INVISIBLE);
        List<GoodBean>  goodBeans = shopBean.getGoldMedalShopGoodsVos();
        // A null or empty goods list leaves both slots hidden, and a null entry leaves only its
        // own slot hidden.
        if(goodBeans!=null &&goodBeans.size()>0){
            GoodBean goodBean = goodBeans.get(0);
            if(goodBean!=null){
                setGoodInfos(goodBean,holder.goods_info,holder.iv_good_img,holder.tv_good_title,holder.tv_sales,holder.ll_price,holder.tv_no_auth,holder.tv_good_min_price);
            }
            // Only indexes 0 and 1 are previewed, and any further goods are not shown.
            if(goodBeans.size()>1){
                goodBean = goodBeans.get(1);
                if(goodBean!=null){
                    setGoodInfos(goodBean,holder.goods_info2,holder.iv_good_img2,holder.tv_good_title2,holder.tv_sales2,holder.ll_price2,holder.tv_no_auth2,holder.tv_good_min_price2);
                }
            }
        }

        holder.shop_info.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ShopDetailActivity.class);
            intent.putExtra("shopId", shopBean.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });

    }



    /**
     * Fills one preview slot from a bean. The two slots share this code and differ only in the
     * views passed in, so each call must pass the holder fields that belong together, as the two
     * calls above do.
     */
    private void setGoodInfos(GoodBean goodBean,LinearLayout goods_info,ImageView iv_good_img,TextView tv_good_title,TextView tv_sales,LinearLayout ll_price,TextView tv_no_auth,TextView tv_good_min_price){
        goods_info.setVisibility(View.VISIBLE);
        ImageLoadUtils.doLoadImageUrl(iv_good_img,goodBean.getGoodsImgUrl());
        // The title is indented by seven spaces, and a null brand name becomes empty text through
        // defaultString rather than "null".
        tv_good_title.setText("       "+StringUtils.defaultString(goodBean.getBrandName())+" "+goodBean.getGoodsName());
        tv_sales.setText("销量 "+goodBean.getSalesStr());
        // Unlike the shop-area listener, this intent also carries the goods' shop id.
        goods_info.setOnClickListener(v -> {
            Intent intent = new Intent(activity, GoodDetailActivity.class);
            intent.putExtra("goodId", goodBean.getGoodsId());
            intent.putExtra("shopId",goodBean.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });
        // Price rendering is delegated with this slot's price container, hidden-price text and
        // minimum price view.
        GoodsInfoUtils.setGoodsMinMaxPrice(activity,ll_price,tv_no_auth,tv_good_min_price,goodBean.getMinPrice(),goodBean.getIsShowPrice(),goodBean.getPriceShowValue());

    }

    @Override
    public int getItemCount() {
        return goodBeanList.size();
    }

    /**
     * Holds the shop header views plus two parallel sets of preview views, the second set suffixed
     * with 2.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView gold_shop_img,iv_good_img,iv_good_img2;
        TextView shop_name,tv_good_title,tv_good_title2;
        TextView tv_good_min_price,tv_good_min_price2,tv_good_max_price, tv_shop_sales;
        LinearLayout goods_info,goods_info2,ll_price,ll_price2,shop_info;
        TextView tv_no_auth,tv_no_auth2,tv_sales,tv_sales2,goods_num;
        public ViewHolder(View view) {
            super(view);
            gold_shop_img = view.findViewById(R.id.gold_shop_img);
            iv_good_img = view.findViewById(R.id.iv_good_img);
            iv_good_img2 = view.findViewById(R.id.iv_good_img2);
            shop_name = view.findViewById(R.id.shop_name);
            tv_good_title = view.findViewById(R.id.tv_good_title);
            tv_good_title2 = view.findViewById(R.id.tv_good_title2);
            tv_good_min_price = view.findViewById(R.id.tv_good_min_price);
            tv_good_min_price2 = view.findViewById(R.id.tv_good_min_price2);
            tv_shop_sales = view.findViewById(R.id.tv_shop_sales);
            goods_info = view.findViewById(R.id.goods_info);
            goods_info2 = view.findViewById(R.id.goods_info2);
            ll_price = view.findViewById(R.id.ll_price);
            ll_price2 = view.findViewById(R.id.ll_price2);
            tv_no_auth = view.findViewById(R.id.tv_no_auth);
            tv_no_auth2 = view.findViewById(R.id.tv_no_auth2);
            tv_sales = view.findViewById(R.id.tv_sales);
            tv_sales2 = view.findViewById(R.id.tv_sales2);
            goods_num = view.findViewById(R.id.goods_num);
            shop_info = view.findViewById(R.id.shop_info);
        }
    }

}
