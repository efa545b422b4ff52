/*
 * Turns a list of ShopBean search results into rows showing the shop name and up to three product
 * thumbnails. A tap on the row opens ShopDetailActivity when the shop type is 1 and
 * PersonalShopDetailActivity otherwise. A tap on a loaded thumbnail opens GoodDetailActivity with
 * that goods id and the shop id. Binding first copies the first three products into three slots.
 * It then handles each slot on its own: either it loads a rounded image with a click listener, or
 * it resets to the default image with the listener removed and clicks turned off. This way a
 * recycled holder never keeps an earlier shop's thumbnails or taps.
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
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.individual.PersonalShopDetailActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchShopAdapter extends RecyclerView.Adapter<SearchShopAdapter.ViewHolder>{
    /**
     * The empty initial list is overwritten by the constructor argument, which may be null;
     * getItemCount treats null as zero rows.
     */
    private List<ShopBean> shopsList = new ArrayList<ShopBean>();
    private Activity activity;


    public SearchShopAdapter(List<ShopBean> shopsList, Activity activity) {
        this.shopsList = shopsList;
        this.activity = activity;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_search_shop,parent,
                        false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the anonymous listeners below can capture it.
        final ShopBean shopBean = shopsList.get(position);
        holder.bindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // Only type 1 goes to ShopDetailActivity; 0, 2 or any other value opens the
                // personal shop page. Both pages receive the id under "shopId".
                if (shopBean.getShopType()==1) {
                    intent =new Intent(activity, ShopDetailActivity.class);
                } else {
                    intent = new Intent(activity,PersonalShopDetailActivity.class);
                }
                intent.putExtra("shopId", shopBean.getId());
                ActivityUtil.getInstance().start(activity,intent);
            }
        });
        holder.shopName.setText(shopBean.getShopName());

        List<GoodBean> products = shopBean.getProducts();
        // products must not be null. An empty list resets all three thumbnails to the default
        // image with no click of their own and returns early, so none of the slot blocks below run.
        if (products.isEmpty()) {
            holder.iv_good_img1.setImageResource(R.mipmap.icon_good_def);
            holder.iv_good_img1.setOnClickListener(null);
            holder.iv_good_img1.setClickable(false);
            holder.iv_good_img2.setImageResource(R.mipmap.icon_good_def);
            holder.iv_good_img2.setOnClickListener(null);
            holder.iv_good_img2.setClickable(false);
            holder.iv_good_img3.setImageResource(R.mipmap.icon_good_def);
            holder.iv_good_img3.setOnClickListener(null);
            holder.iv_good_img3.setClickable(false);
            return;
        }
        // The slots stay null unless the list is long enough. With 2 products, gM3 is null and
        // slot three falls back to the default image. With 5 products, only indices 0 to 2 are
        // kept and the rest are ignored.
        GoodBean gM1=null;
        GoodBean gM2=null;
        GoodBean gM3=null;
        for (int i = 0; i < products.size(); i++) {
            if (i==0) {
                gM1=products.get(i);
            }
            if (i==1) {
                gM2=products.get(i);
            }
            if (i==2) {
                gM3=products.get(i);
            }
        }
        // A slot shows the default image when its product is missing or has an empty URL. The
        // click listener is attached only when an image is loaded; a default image passes its tap
        // to the row.
        if (gM1!=null && !BaseLangUtil.isEmpty(gM1.getGoodsImgUrl())) {
            ImageLoadUtils.doLoadByRoundImageLoader(holder.iv_good_img1, gM1.getGoodsImgUrl());
            // Copied into a final local so the listener keeps this bind's goods id even after the
            // holder is rebound.
            final  long goodsId = gM1.getGoodsId();
            holder.iv_good_img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GoodDetailActivity.class);
                    intent.putExtra("goodId", goodsId);
                    // The shop id comes from the enclosing shop bean, not from the product.
                    intent.putExtra("shopId", shopBean.getId());
                    ActivityUtil.getInstance().start(activity,intent);
                }
            });
        } else {
            holder.iv_good_img1.setImageResource(R.mipmap.icon_good_def);
            holder.iv_good_img1.setOnClickListener(null);
            holder.iv_good_img1.setClickable(false);
        }

        // Same handling as the first slot, using the second product and the second ImageView.
        if (gM2!=null && !BaseLangUtil.isEmpty(gM2.getGoodsImgUrl())) {
            ImageLoadUtils.doLoadByRoundImageLoader(holder.iv_good_img2, gM2.getGoodsImgUrl());
            final  long goodsId = gM2.getGoodsId();
            holder.iv_good_img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GoodDetailActivity.class);
                    intent.putExtra("goodId", goodsId);
                    intent.putExtra("shopId", shopBean.getId());
                    ActivityUtil.getInstance().start(activity,intent);
                }
            });
        } else {
            holder.iv_good_img2.setImageResource(R.mipmap.icon_good_def);
            holder.iv_good_img2.setOnClickListener(null);
            holder.iv_good_img2.setClickable(false);
        }

        // Same handling again for the third product. Its else branch resets a view that an earlier
        // shop may have filled.
        if (gM3!=null && !BaseLangUtil.isEmpty(gM3.getGoodsImgUrl())) {
            ImageLoadUtils.doLoadByRoundImageLoader(holder.iv_good_img3,gM3.getGoodsImgUrl());
            final  long goodsId = gM3.getGoodsId();
            holder.iv_good_img3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GoodDetailActivity.class);
                    intent.putExtra("goodId", goodsId);
                    intent.putExtra("shopId", shopBean.getId());
                    ActivityUtil.getInstance().start(activity,intent);
                }
            });
        } else {
            holder.iv_good_img3.setImageResource(R.mipmap.icon_good_def);
            holder.iv_good_img3.setOnClickListener(null);
            holder.iv_good_img3.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing, unlike the bind path, which assumes a
        // non-null list.
        return shopsList == null ? 0 : shopsList.size();
    }


    /**
     * Holds the row root, which receives the shop click, plus the name view and the three
     * thumbnail views in slot order.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        View bindView;
        TextView shopName;
        ImageView iv_good_img1;
        ImageView iv_good_img2;
        ImageView iv_good_img3;

        public ViewHolder(View bindView) {
            super(bindView);
            this.bindView = bindView;
            shopName = bindView.findViewById(R.id.tv_shopname_item);
            iv_good_img1 = bindView.findViewById(R.id.iv_good_img1);
            iv_good_img2 = bindView.findViewById(R.id.iv_good_img2);
            iv_good_img3 = bindView.findViewById(R.id.iv_good_img3);
        }
    }
}
