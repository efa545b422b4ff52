/*
 * Lists a shop's coupons from ShopHomeInfoBean items, showing title, discount, minimum-spend rule,
 * validity range and a claim button. Claiming is delegated: the adapter only calls the Coupons
 * callback supplied by its owner with the coupon id. It never changes an item's status itself, so
 * the owner must update the data and notify the adapter for the button text to change.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ShopHomeInfoBean;
import com.ellanor.caigou.util.DateUtils;

import java.util.Date;
import java.util.List;

public class ShopCouponsListAdapter extends RecyclerView.Adapter<ShopCouponsListAdapter.ViewHolder> {

    List<ShopHomeInfoBean> couponBeans;
    Activity activity;
    Coupons coupons;
    /**
     * Callback the owner implements to carry out the claim for the given coupon id.
     */
    public interface Coupons{
        public void getCoupons(long couponId);
    }

    public ShopCouponsListAdapter(List<ShopHomeInfoBean> couponBeans, Activity activity, Coupons coupons) {
        this.couponBeans = couponBeans;
        this.activity=activity;
        this.coupons=coupons;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_shop_coupons, parent, false);
        return new ShopCouponsListAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopHomeInfoBean shopHomeInfoBean=couponBeans.get(position);
        holder.coupons_title.setText(shopHomeInfoBean.getCouponName());
        holder.coupon_amount.setText(""+shopHomeInfoBean.getDiscount());
        // The rule reads "满", then the bean's amount, then "可用", with the amount printed as
        // returned by getAmount.
        holder.coupon_rule.setText("满"+shopHomeInfoBean.getAmount()+"可用");
        // Both dates are parsed from the bean with the "yyyy-MM-dd" pattern and printed again with
        // "yyyy.MM.dd", joined by a dash.
        Date validStartTime= DateUtils.dateFormat(shopHomeInfoBean.getValidStartTime(),"yyyy-MM-dd");
        Date validEndTime= DateUtils.dateFormat(shopHomeInfoBean.getValidEndTime(),"yyyy-MM-dd");
        holder.coupon_validity_date.setText(DateUtils.dateFormatEn(validStartTime,"yyyy.MM.dd")+"—"+DateUtils.dateFormatEn(validEndTime,"yyyy.MM.dd"));
        // Status 0 marks the coupon as already claimed and shows "已领取"; any other value offers
        // "立即领取".
        if(shopHomeInfoBean.getStatus()==0){
            holder.get_coupon.setText("已领取");
        }else {
            holder.get_coupon.setText("立即领取");
        }
        holder.get_coupon.setOnClickListener((view)->{
            // Status is checked again at click time, so a coupon showing as claimed never reaches
            // the callback.
            if(shopHomeInfoBean.getStatus()==0){
                return;
            }
            coupons.getCoupons(shopHomeInfoBean.getId());
        });
    }

    @Override
    public int getItemCount() {
        return couponBeans.size();
    }


     static class ViewHolder extends RecyclerView.ViewHolder{
        TextView coupon_amount,coupon_rule , coupons_title , coupon_validity_date, get_coupon;
        public ViewHolder(View view) {
            super(view);
            coupon_amount=(TextView)view.findViewById(R.id.coupon_amount);
            coupon_rule=(TextView)view.findViewById(R.id.coupon_rule);
            coupons_title=(TextView)view.findViewById(R.id.coupons_title);
            coupon_validity_date=(TextView)view.findViewById(R.id.coupon_validity_date);
            get_coupon=(TextView)view.findViewById(R.id.get_coupon);
        }
    }
}
