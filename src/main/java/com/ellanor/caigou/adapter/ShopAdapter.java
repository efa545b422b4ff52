/*
 * Binds a list of ShopBean rows into a RecyclerView. Each row shows the shop's header image and
 * name plus up to three of its products in fixed slots. onCreateViewHolder inflates the row
 * layout, and ViewHolder caches every child view once. onBindViewHolder fills the shop part and
 * hands each present product to setGoodsDetail, which fills one slot and wires its click. Tapping
 * the row opens ShopDetailActivity and tapping a product slot opens GoodDetailActivity, both
 * started through ActivityUtil with the constructor's activity; price text depends on login and
 * user-info status read at bind time.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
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
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {

    /**
     * Backing list that the constructors replace with the caller's list; getItemCount reports zero
     * rows if it is null.
     */
    private List<ShopBean> shopsList = new ArrayList<>();
    /**
     * Context used for image sizing, the login and status checks behind the price text, and
     * starting detail screens; both click listeners capture it.
     */
    private Activity activity;
    public ShopAdapter(List<ShopBean> shopsList,Activity activity) {
        this.shopsList = shopsList;
        this.activity=activity;
    }

    public ShopAdapter(List<ShopBean> shopsList, Activity activity, Handler handler) {
        this.shopsList = shopsList;
        this.activity=activity;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_shop_lists, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // The click listener captures shopBean and is replaced on every bind, so after recycling
        // the row always opens the shop it currently shows.
        final ShopBean shopBean = shopsList.get(position);
        viewHolder.bindView.setOnClickListener((view) -> {
            Intent intent = new Intent(activity, ShopDetailActivity.class);
            intent.putExtra("shopId", shopBean.getId());
            ActivityUtil.getInstance().start(activity, intent);
        });
        // A non-empty header URL is passed through BaseLangUtil.imgZoom with 112 and 50 before
        // loading. With an empty URL the default mipmap is set explicitly, so a recycled holder
        // does not keep the previous shop's image.
        if (!BaseLangUtil.isEmpty(shopBean.getShopHeardImgUrl())){
            ImageLoadUtils.doLoadImageUrl(viewHolder.shopImg,
                    BaseLangUtil.imgZoom(activity,shopBean.getShopHeardImgUrl(),112,50));
        }else {
            viewHolder.shopImg.setImageResource(R.mipmap.img_def_h);
        }
        viewHolder.shopName.setText(shopBean.getShopName());
        // Only the first three products are taken: indexes 0, 1 and 2 go to goodBean1, goodBean2
        // and goodBean3, and any later ones are skipped. With two products, goodBean3 stays null
        // and the third slot stays hidden.
        List<GoodBean> goodsBeanList=shopBean.getProducts();
        GoodBean goodBean1 = null;
        GoodBean goodBean2 = null;
        GoodBean goodBean3 = null;
        for (int i = 0; i < goodsBeanList.size(); i++) {
            if (i == 0) {
                goodBean1 = goodsBeanList.get(i);
            }
            if (i == 1) {
                goodBean2 = goodsBeanList.get(i);
            }
            if (i == 2) {
                goodBean3 = goodsBeanList.get(i);
            }
        }
        //商品一
        viewHolder.ll_good_item1.setVisibility(View.INVISIBLE);
        if (goodBean1 != null) {
            setGoodsDetail(activity, goodBean1, viewHolder.ll_good_item1, viewHolder.iv_good_img1,
                    viewHolder.tv_good_titList1, viewHolder.tv_good_brand1,
                    viewHolder.tv_good_title1, viewHolder.tv_good_price1);
        }
        //商品二
        viewHolder.ll_good_item2.setVisibility(View.INVISIBLE);
        if (goodBean2 != null) {
            setGoodsDetail(activity, goodBean2, viewHolder.ll_good_item2, viewHolder.iv_good_img2,
                    viewHolder.tv_good_titList2, viewHolder.tv_good_brand2,
                    viewHolder.tv_good_title2, viewHolder.tv_good_price2);
        }
        //商品三
        viewHolder.ll_good_item3.setVisibility(View.INVISIBLE);
        if (goodBean3 != null) {
            setGoodsDetail(activity, goodBean3, viewHolder.ll_good_item3, viewHolder.iv_good_img3,
                    viewHolder.tv_good_titList3, viewHolder.tv_good_brand3,
                    viewHolder.tv_good_title3, viewHolder.tv_good_price3);
        }

    }

    /*
    * 设置商品详情
    * */
    private void setGoodsDetail(final Activity activity, final GoodBean goodsBean, final LinearLayout ll_goods_item,
                               ImageView goods_img, LinearLayout tv_good_titList, TextView tv_good_brand,
                                TextView tv_good_title, TextView tv_group) {
        // Makes the slot visible again, undoing the INVISIBLE reset done in onBindViewHolder
        // before this call.
        ll_goods_item.setVisibility(View.VISIBLE);
        if (!BaseLangUtil.isEmpty(goodsBean.getGoodsImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(goods_img, BaseLangUtil.imgZoom(activity,goodsBean.getGoodsImgUrl(),128,94));
        } else {
            goods_img.setImageResource(R.mipmap.icon_good_def);
        }
        // With no brand name the brand container is hidden with INVISIBLE, keeping its space in
        // the layout; the brand text is still set below either way.
        if (BaseLangUtil.isEmpty(goodsBean.getBrandName())) {
            tv_good_titList.setVisibility(View.INVISIBLE);
        } else {
            tv_good_titList.setVisibility(View.VISIBLE);
        }
        tv_good_brand.setText(goodsBean.getBrandName());
        tv_good_title.setText(goodsBean.getGoodsName());
        //先登录后认证才能看到价格
        if (CGUtil.isLogin(activity)) {
            boolean status = GoodsInfoUtils.getUserInfoStatus(activity);
            if (status) {
                if (goodsBean.getMinPrice() > 0) {
                    tv_group.setText("¥" + BaseLangUtil.getDoubleFormat2(goodsBean.getMinPrice()) +"起");
                } else {
                    tv_group.setText("暂无价格");
                }
            } else {
                tv_group.setText("认证后可见");
            }
        } else {
            tv_group.setText("认证后可见");
        }

        // Reassigned on every bind and capturing the current goodsBean, so the slot opens the
        // product it shows; the shopId extra is filled from the good's getId value.
        ll_goods_item.setOnClickListener((view)->{
            Intent intent = new Intent(activity, GoodDetailActivity.class);
            intent.putExtra("goodId", goodsBean.getGoodsId());
            intent.putExtra("shopId", goodsBean.getId());
            ActivityUtil.getInstance().start(activity, intent);

        });

    }

    @Override
    public int getItemCount() {
        // Null-safe count: a null list yields zero rows, so onBindViewHolder is never asked for a
        // position.
        return shopsList == null? 0: shopsList.size();
    }


    /**
     * Holds every child view so binding avoids repeated findViewById lookups; the three numbered
     * groups of fields map to the three product slots in row order.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        View bindView;
        ImageView shopImg;
        TextView shopName;
        LinearLayout tv_good_titList1, tv_good_titList2, tv_good_titList3;
        LinearLayout ll_good_item1, ll_good_item2, ll_good_item3;
        TextView tv_good_brand1, tv_good_brand2, tv_good_brand3;
        TextView tv_good_title1, tv_good_title2,tv_good_title3;
        ImageView iv_good_img1,iv_good_img2, iv_good_img3;
        TextView tv_good_price1, tv_good_price2, tv_good_price3;
        public ViewHolder(View view) {
            super(view);
            bindView = view;
            shopImg = (ImageView)view.findViewById(R.id.iv_shopimg_item);
            shopName = (TextView)view.findViewById(R.id.tv_shopname_item);
            tv_good_titList1 = (LinearLayout) view.findViewById(R.id.tv_good_titList1);
            tv_good_titList2 = (LinearLayout) view.findViewById(R.id.tv_good_titList2);
            tv_good_titList3 = (LinearLayout) view.findViewById(R.id.tv_good_titList3);
            ll_good_item1 = (LinearLayout) view.findViewById(R.id.ll_good_item1);
            iv_good_img1 = (ImageView) view.findViewById(R.id.iv_good_img1);
            tv_good_brand1 = (TextView) view.findViewById(R.id.tv_good_brand1);
            tv_good_title1 = (TextView) view.findViewById(R.id.tv_good_title1);
            tv_good_price1 = (TextView) view.findViewById(R.id.tv_good_price1);
            ll_good_item2 = (LinearLayout) view.findViewById(R.id.ll_good_item2);
            iv_good_img2 = (ImageView) view.findViewById(R.id.iv_good_img2);
            tv_good_brand2 = (TextView) view.findViewById(R.id.tv_good_brand2);
            tv_good_title2 = (TextView) view.findViewById(R.id.tv_good_title2);
            tv_good_price2 = (TextView) view.findViewById(R.id.tv_good_price2);
            ll_good_item3 = (LinearLayout) view.findViewById(R.id.ll_good_item3);
            iv_good_img3 = (ImageView) view.findViewById(R.id.iv_good_img3);
            tv_good_brand3 = (TextView) view.findViewById(R.id.tv_good_brand3);
            tv_good_title3= (TextView) view.findViewById(R.id.tv_good_title3);
            tv_good_price3 = (TextView) view.findViewById(R.id.tv_good_price3);

        }
    }
}
