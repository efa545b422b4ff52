/*
 * Creates one coupon row per ShopDiscountBean by inflating goods_detail_coupons_bg, with the
 * ViewHolder caching the row's five text views so they are looked up once per inflated view.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ShopDiscountBean;

import java.util.List;

public class GoodsDetailCouponsAdapter extends RecyclerView.Adapter<GoodsDetailCouponsAdapter.ViewHolder>{
    /**
     * May be null; the row count then falls back to zero.
     */
    private List<ShopDiscountBean> shopDiscountBeans;

    public GoodsDetailCouponsAdapter(List<ShopDiscountBean> shopDiscountBeans) {
        this.shopDiscountBeans = shopDiscountBeans;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView getting;
        TextView coupons_amount;
        TextView coupons_type;
        TextView two;
        TextView coupons_time;
        public ViewHolder(View itemView) {
            super(itemView);
            getting = (TextView)itemView.findViewById(R.id.getting);
            coupons_amount = (TextView)itemView.findViewById(R.id.coupons_amount);
            coupons_type = (TextView)itemView.findViewById(R.id.coupons_type);
            two = (TextView)itemView.findViewById(R.id.two);
            coupons_time = (TextView)itemView.findViewById(R.id.coupons_time);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_detail_coupons_bg,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list gives no rows; for example, three discounts give three rows.
        return shopDiscountBeans != null ? shopDiscountBeans.size() : 0;
    }


}
