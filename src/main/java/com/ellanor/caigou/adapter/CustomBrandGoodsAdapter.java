/*
 * Renders goods cards for a brand list, each with an image, title, price, sales, shop name, a
 * super-member points line and an optional badge. The type passed at construction applies to every
 * row: 1 shows a "推荐" badge, 2 shows "HOT", and any other value hides the badge. Tapping the card
 * opens the goods detail screen with the goods id, and tapping the shop area opens the shop detail
 * screen with the shop id. Both listeners are set again on each bind, so they capture the bean for
 * the current position.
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
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CustomBrandGoodsAdapter extends RecyclerView.Adapter<CustomBrandGoodsAdapter.ViewHolder> {
   private List<GoodBean> goodBeanList;
   private Activity activity;
   //type 1 为推荐 2 为hot
   private int type=1;

    /**
     * type is stored once here and nothing in this class changes it afterwards.
     */
    public CustomBrandGoodsAdapter(Activity activity, List<GoodBean> goodBeanList,int type){
        this.activity = activity;
        this.goodBeanList = goodBeanList;
        this.type = type;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_brand_good, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodBean goodBean = goodBeanList.get(position);
        // The badge is hidden first so that a recycled holder does not keep one when type is
        // neither 1 nor 2.
        holder.personal_icon.setVisibility(View.GONE);
        // The title is the brand name and goods name joined by a single space.
        String s = goodBean.getBrandName() + " " + goodBean.getGoodsName();
        if(type ==2||type==1){
            holder.personal_icon.setVisibility(View.VISIBLE);
            if(type==2){
                holder.personal_icon.setText("HOT");
            }
            if(type==1){
                holder.personal_icon.setText("推荐");
            }
            // Leading spaces are added only while the badge is visible, so in that case the title
            // text starts further along the line.
            s = "           "+s;
        }

        holder.brand_good_name.setText(s);
        ImageLoadUtils.doLoadByRoundImageLoader(holder.img_brand_good, goodBean.getGoodsImgUrl());
        holder.good_layout.setOnClickListener(v -> {
            Intent intent = new Intent(activity, GoodDetailActivity.class);
            intent.putExtra("goodId", goodBean.getGoodsId());
            ActivityUtil.getInstance().start(activity, intent);
        });
        // Price display is delegated, passing the price container, the text shown when the price
        // is hidden, the minimum price view, and the bean's min price, show flag and show value.
        GoodsInfoUtils.setGoodsMinMaxPrice(activity,holder.show_price,holder.no_auth,holder.tv_minprice,goodBean.getMinPrice(),goodBean.getIsShowPrice(),goodBean.getPriceShowValue());
        // A null sales string is shown as "销量 0".
        if(goodBean.getSalesStr()!=null) {
            holder.tv_sales.setText("销量 "+goodBean.getSalesStr());
        }else{
            holder.tv_sales.setText("销量 "+0);
        }
        holder.shop_name.setText(goodBean.getShopName());
        if(goodBean.getBrandAllianceFlg()!=null && goodBean.getBrandAllianceFlg() ==1){
            holder.img_brand_union.setVisibility(View.VISIBLE);
        }else{
            holder.img_brand_union.setVisibility(View.GONE);
        }
        // This block sets the final state of the icon and overrides the one above. The icon
        // appears when either flag equals 1, and a null flag counts as not set. When both flags
        // are 1 the paying-merchant icon is what remains, because it is applied after the
        // brand-union icon.
        if((goodBean.getBrandAllianceFlg()!=null && goodBean.getBrandAllianceFlg() ==1)
        ||(goodBean.getPayingMerchantFlg() !=null && goodBean.getPayingMerchantFlg()==1)){
            holder.img_brand_union.setVisibility(View.VISIBLE);
            if(goodBean.getBrandAllianceFlg()!=null && goodBean.getBrandAllianceFlg() ==1){
                holder.img_brand_union.setImageResource(R.mipmap.icon_brand_union);
            }
            if(goodBean.getPayingMerchantFlg() !=null && goodBean.getPayingMerchantFlg()==1){
                holder.img_brand_union.setImageResource(R.mipmap.icon_pay_shop);
            }
        }else{
            holder.img_brand_union.setVisibility(View.GONE);
        }
        holder.shop_link.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ShopDetailActivity.class);
            intent.putExtra("shopId", goodBean.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });
        // Uses the bean's own multiplier when it is non-empty, and otherwise the value stored
        // under the "SVIP_PROPORTION" preference key.
        if(StringUtils.isNotEmpty(goodBean.getSuperIntegralMultiples())){
            holder.vip_bs.setText("超级会员获得"+goodBean.getSuperIntegralMultiples()+"倍积分");
        }else{
            holder.vip_bs.setText("超级会员获得"+PreferencesUtil.getString(activity,"SVIP_PROPORTION")+"倍积分");
        }


    }

    @Override
    public int getItemCount() {
        return goodBeanList.size();
    }

    /**
     * Caches the views that binding writes to, found once per inflated card.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView img_brand_good;
        TextView brand_good_name,no_auth;
        TextView tv_minprice, tv_sales, tv_maxprice,shop_name,personal_icon,vip_bs;
        LinearLayout show_price,good_layout,shop_link;
        ImageView img_brand_union;
        public ViewHolder(View view) {
            super(view);
            img_brand_good = view.findViewById(R.id.img_brand_good);
            brand_good_name = view.findViewById(R.id.brand_good_name);
            tv_minprice = view.findViewById(R.id.tv_minprice);
            no_auth = view.findViewById(R.id.no_auth);
            tv_sales = view.findViewById(R.id.tv_sales);
            show_price = view.findViewById(R.id.show_price);
            shop_link = view.findViewById(R.id.shop_link);
            good_layout = view.findViewById(R.id.good_layout);
            shop_name = view.findViewById(R.id.shop_name);
            personal_icon = view.findViewById(R.id.personal_icon);
            img_brand_union = view.findViewById(R.id.img_brand_union);
            vip_bs = view.findViewById(R.id.vip_bs);
        }
    }

}
