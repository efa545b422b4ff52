/*
 * Renders GoodBean products as cards with image, badge, title, price, sales, shop name and a
 * points line. Constructor arguments set two display switches: type chooses an optional label over
 * the title, and flag hides the shop link. Tapping a card opens GoodDetailActivity with the goods
 * and shop ids, while tapping the shop link opens ShopDetailActivity for the same shop. Price
 * layout is delegated to GoodsInfoUtils.setGoodsMinMaxPrice, and the points multiplier is read
 * from preferences on each bind.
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

import java.util.ArrayList;
import java.util.List;

public class ShopCustomGoodsAdapter extends RecyclerView.Adapter<ShopCustomGoodsAdapter.ViewHolder> {

    private List<GoodBean> goodsList = new ArrayList<>();
    private Activity activity;
    /**
     * Defaults to 1, which shows no label; only 2 (label "HOT") and 5 (label "推荐") make
     * onBindViewHolder show the label and pad the title.
     */
    private int type = 1;
    /**
     * When true, the shop link on every card is hidden; it defaults to false, so the link shows
     * unless a flag-taking constructor passes true.
     */
    private boolean flag;

    public ShopCustomGoodsAdapter(Activity activity, List<GoodBean> goodsList) {
        this.goodsList = goodsList;
        this.activity=activity;
    }

    public ShopCustomGoodsAdapter(Activity activity, List<GoodBean> goodsList, int type) {
        this.goodsList = goodsList;
        this.activity = activity;
        this.type = type;
    }

    public ShopCustomGoodsAdapter(Activity activity, List<GoodBean> goodsList, int type, boolean flag) {
        this.goodsList = goodsList;
        this.activity = activity;
        this.type = type;
        this.flag = flag;
    }

    public ShopCustomGoodsAdapter(Activity activity, List<GoodBean> goodsList, boolean flag) {
        this.goodsList = goodsList;
        this.activity=activity;
        this.flag = flag;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_custom_goods, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        final GoodBean bannersBean = goodsList.get(position);
        viewHolder.bindView.setOnClickListener((view)->{
            Intent intent = new Intent(activity, GoodDetailActivity.class);
            intent.putExtra("goodId", bannersBean.getGoodsId());
            intent.putExtra("shopId", bannersBean.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });
        // The URL is loaded as given, without imgZoom. An empty URL falls back to the default
        // goods image, so recycled cards don't keep an old picture.
        if (!BaseLangUtil.isEmpty(bannersBean.getGoodsImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(viewHolder.iv_good_img, bannersBean.getGoodsImgUrl());
        } else {
            viewHolder.iv_good_img.setImageResource(R.mipmap.icon_good_def);
        }
        // A flag counts only when it is non-null and equal to 1. If both flags are 1, the badge
        // ends up as the paying-merchant icon because that setter runs second. If neither flag is
        // 1, the badge is removed with GONE.
        if (bannersBean.getBrandAllianceFlg() != null && bannersBean.getBrandAllianceFlg() == 1 ||
                bannersBean.getPayingMerchantFlg() != null && bannersBean.getPayingMerchantFlg() == 1)  {
            viewHolder.img_brand_union.setVisibility(View.VISIBLE);
            if (bannersBean.getBrandAllianceFlg() != null && bannersBean.getBrandAllianceFlg() == 1) {
                viewHolder.img_brand_union.setImageResource(R.mipmap.icon_brand_union);
            }
            if (bannersBean.getPayingMerchantFlg() != null && bannersBean.getPayingMerchantFlg() == 1) {
                viewHolder.img_brand_union.setImageResource(R.mipmap.icon_pay_shop);
            }
        } else {
            viewHolder.img_brand_union.setVisibility(View.GONE);
        }
        // The title is built by BaseLangUtil.setBannerTitleChoose from the brand name, the goods
        // name and a two-space string.
        String name = BaseLangUtil.setBannerTitleChoose(bannersBean.getBrandName(), bannersBean.getGoodsName(), "  ");
        if (type == 2 || type == 5) {
            viewHolder.personal_icon.setVisibility(View.VISIBLE);
            if (type == 2) {
                viewHolder.personal_icon.setText("HOT");
            }
            if (type == 5) {
                viewHolder.personal_icon.setText("推荐");
            }

            // leave room for the label drawn over the start of the title
            name = "         " + name;
        } else {
            viewHolder.personal_icon.setVisibility(View.GONE);
        }
        viewHolder.tv_good_title.setText(name);
        // Price visibility, the no-auth text and the minimum price are all set by GoodsInfoUtils
        // from the bean's minPrice, isShowPrice and priceShowValue.
        GoodsInfoUtils.setGoodsMinMaxPrice(activity, viewHolder.ll_price, viewHolder.tv_no_auth, viewHolder.tv_good_min_price,  bannersBean.getMinPrice(), bannersBean.getIsShowPrice(), bannersBean.getPriceShowValue());
        // A null sales string shows "销量 0" rather than appending null.
        if (null != bannersBean.getSalesStr()) {
            viewHolder.tv_sales.setText("销量 " + bannersBean.getSalesStr());
        } else {
            viewHolder.tv_sales.setText("销量 0");
        }
        viewHolder.shop_name.setText(bannersBean.getShopName());
        if(flag){
            viewHolder.shop_link.setVisibility(View.GONE);
        }else{
            viewHolder.shop_link.setVisibility(View.VISIBLE);
        }
        // The listener is set even when the link is hidden; it captures the current bean, so it
        // opens the shop of the good shown.
        viewHolder.shop_link.setOnClickListener((view)->{
            Intent intent = new Intent(activity, ShopDetailActivity.class);
            intent.putExtra("shopId", bannersBean.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });
        // The multiplier is read from preferences under "SVIP_PROPORTION" on every bind, so a
        // changed value appears as rows rebind.
        viewHolder.vip_bs.setText("超级会员获得" + PreferencesUtil.getString(activity, "SVIP_PROPORTION") + "倍积分");
    }

    @Override
    public int getItemCount() {
        return  goodsList.size();
    }

    /**
     * Returns the base value, so all rows share one view type and the single layout inflated in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    /**
     * Caches the card's child views once per holder so binding only sets content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        View bindView;
        TextView tv_good_title, tv_no_auth;
        TextView shop_name, tv_sales;
        TextView vip_bs;
        ImageView iv_good_img, img_brand_union;
        TextView tv_good_min_price, tv_good_max_price;
        LinearLayout shop_link, ll_price;
        TextView personal_icon;
        public ViewHolder(View view) {
            super(view);
            bindView = view;
            tv_good_title =  view.findViewById(R.id.tv_good_title);
            tv_good_min_price =  view.findViewById(R.id.tv_good_min_price);
            iv_good_img = view.findViewById(R.id.iv_good_img);
            shop_name = view.findViewById(R.id.shop_name);
            tv_no_auth = view.findViewById(R.id.tv_no_auth);
            ll_price = view.findViewById(R.id.ll_price);
            tv_sales =  view.findViewById(R.id.tv_sales);
            personal_icon = view.findViewById(R.id.personal_icon);
            shop_link =  view.findViewById(R.id.shop_link);
            img_brand_union = view.findViewById(R.id.img_brand_union);
            vip_bs = view.findViewById(R.id.vip_bs);
        }
    }
}
