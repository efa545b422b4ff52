/*
 * Shows goods with their shop: a cover image from the rounded loader, brand and name, price via
 * GoodsInfoUtils.setGoodsMinMaxPrice, sales count, shop name, a brand-alliance badge and a super
 * member points multiplier. Tapping the good area opens the good's detail screen with its id.
 * Tapping the shop area opens the shop's detail screen with its shop id. The multiplier is taken
 * from the good when present, and otherwise from the SVIP_PROPORTION preference.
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

public class ShopStandingAdapter extends RecyclerView.Adapter<ShopStandingAdapter.ViewHolder> {
    private List<GoodBean> goodBeanList;
    private Activity activity;

    public ShopStandingAdapter(Activity activity, List<GoodBean> goodBeanList) {
        this.activity = activity;
        this.goodBeanList = goodBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shop_standing, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodBean goodBean = goodBeanList.get(position);
        // defaultString turns a null brand into an empty string, so a good with no brand shows a
        // leading space and then its name.
        holder.brand_good_name.setText(StringUtils.defaultString(goodBean.getBrandName())+" "+goodBean.getGoodsName());//拼接品牌和标题
        ImageLoadUtils.doLoadByRoundImageLoader(holder.img_brand_good, goodBean.getGoodsImgUrl());//封面图片
        holder.good_layout.setOnClickListener(v -> {
            Intent intent = new Intent(activity, GoodDetailActivity.class);
            // Only goodId is passed here, while the shop link below passes shopId.
            intent.putExtra("goodId",  goodBean.getGoodsId());
            ActivityUtil.getInstance().start(activity, intent);
        });
        // setGoodsMinMaxPrice receives the price container, the no-auth view and the min price
        // text view, along with the minimum price and the good's display settings.
        GoodsInfoUtils.setGoodsMinMaxPrice(activity, holder.show_price, holder.no_auth, holder.tv_minprice, goodBean.getMinPrice(), goodBean.getIsShowPrice(), goodBean.getPriceShowValue());
        // A null sales string is shown as 销量 0 instead.
        if (goodBean.getSalesStr() != null) {
            holder.tv_sales.setText("销量 " + goodBean.getSalesStr()); // 销量
        } else {
            holder.tv_sales.setText("销量 0");
        }
        holder.shop_name.setText(goodBean.getShopName());
        // The flag is boxed and may be null; only a non-null value of 1 shows the badge, and null
        // or 0 sets it to GONE.
        if (goodBean.getBrandAllianceFlg() != null && goodBean.getBrandAllianceFlg() == 1) {
            holder.img_brand_union.setVisibility(View.VISIBLE);
        } else {
            holder.img_brand_union.setVisibility(View.GONE);


        }
        holder.shop_link.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ShopDetailActivity.class);
            intent.putExtra("shopId", goodBean.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });
        /* 本商家积分倍数 */
        if(StringUtils.isNotEmpty(goodBean.getSuperIntegralMultiples())){
            // A non-empty per-good multiplier such as 3 gives the text 超级会员获得3倍积分.
            holder.vip_bs.setText("超级会员获得"+goodBean.getSuperIntegralMultiples() + "倍积分");
        }else{
            // Without a per-good value, the multiplier comes from the SVIP_PROPORTION preference.
            String proportionSvip = PreferencesUtil.getString(activity, "SVIP_PROPORTION");
            holder.vip_bs.setText("超级会员获得"+proportionSvip + "倍积分");
        }
    }

    @Override
    public int getItemCount() {
        return goodBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_brand_good;
        TextView brand_good_name,tv_minprice,no_auth,tv_sales,shop_name, img_brand_union,vip_bs;
        LinearLayout show_price,shop_link,good_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            img_brand_good = itemView.findViewById(R.id.img_brand_good);
            brand_good_name=itemView.findViewById(R.id.brand_good_name);
            tv_minprice=itemView.findViewById(R.id.tv_minprice);
            no_auth = itemView.findViewById(R.id.no_auth);
            tv_sales = itemView.findViewById(R.id.tv_sales);
            show_price = itemView.findViewById(R.id.show_price);
            shop_link = itemView.findViewById(R.id.shop_link);
            good_layout = itemView.findViewById(R.id.good_layout);
            shop_name = itemView.findViewById(R.id.shop_name);
            img_brand_union = itemView.findViewById(R.id.img_brand_union);
            vip_bs = itemView.findViewById(R.id.vip_bs);
        }
    }
}
