/*
 * Renders a list of coupons as rows showing the spend amount, the discount, the validity period
 * and a check icon, and lets the user pick at most one of them. The picked coupon lives in
 * sltCoupon, which starts from the constructor's value. A row tap either replaces it with that
 * row's bean or, when that bean is already picked, clears it. The new choice, possibly null, is
 * then passed to the OnItemClickListener. Rows are drawn from sltCoupon and isClicks at bind time,
 * so the icons change only when rows are bound again.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ShopDiscountBean;
import com.ellanor.caigou.util.CGUtil;

import java.util.List;

public class ShopDiscount3Adapter extends RecyclerView.Adapter<ShopDiscount3Adapter.ViewHolder> {
    /**
     * Shared by all rows and reset on each tap. It is true when the tap hit the already picked
     * coupon (a deselect) and false otherwise; while it is true, a row matching sltCoupon is drawn
     * with the plain round icon instead of the checked one.
     */
    private boolean isClicks;
    private OnItemClickListener mListener;
    /**
     * The picked coupon, compared with rows by id rather than by reference, so a bean from another
     * list with the same id still counts as picked; null means nothing is picked.
     */
    private ShopDiscountBean sltCoupon;
    private List<ShopDiscountBean> canCouponBeans;

    public ShopDiscount3Adapter(List<ShopDiscountBean> canCouponBeans, ShopDiscountBean sltCoupon,
                                OnItemClickListener mListener) {
        this.canCouponBeans = canCouponBeans;
        this.mListener = mListener;
        this.sltCoupon = sltCoupon;
    }

    public interface OnItemClickListener {
        void onClick(ShopDiscountBean bean);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_discount_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // canCouponBeans is indexed directly; getItemCount reports zero for a null list, so this
        // is only reached when the list exists.
        final ShopDiscountBean bean = canCouponBeans.get(position);
        // For amount 100 and discount 10 the title reads 满100减10.
        holder.rt_coupon_title.setText("满" + bean.getAmount() + "减" + bean.getDiscount());
        // Both the start and the end carry a date and time, so the line shows the full validity
        // period even when it spans several days.
        String startTime =CGUtil.format(CGUtil.parse(bean.getValidStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日 HH:mm");
        String endTime =CGUtil.format(CGUtil.parse(bean.getValidEndTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日 HH:mm");
        // If either converted time is empty, the row shows a fixed validity text instead of the
        // start-end range.
        if(!BaseLangUtil.isEmpty(startTime) && !BaseLangUtil.isEmpty(endTime)){
                holder.rt_coupon_valid_time.setText("有效期:"+startTime+"-"+endTime);
        }else{
            String sampleTime = "有效期:2020年7月18日 8:00-17:00";
            holder.rt_coupon_valid_time.setText(sampleTime);
        }
        // Marks the holder as not recyclable, so RecyclerView will not hand it to another position
        // while it keeps this row's check icon and click listener.
        holder.setIsRecyclable(false);
        if (sltCoupon != null && sltCoupon.getId() == bean.getId()) {
            if (isClicks) {
                holder.ri_check_round.setImageResource(R.mipmap.icon_round);
            } else {
                holder.ri_check_round.setImageResource(R.mipmap.icon_coupon_checked);
            }
        } else {
            holder.ri_check_round.setImageResource(R.mipmap.icon_round);
        }
        holder.rl_coupon_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the picked coupon deselects it: sltCoupon becomes null and the listener
                // receives null. Tapping any other row makes its bean the picked one and passes
                // that bean.
                if (sltCoupon != null && sltCoupon.getId() == bean.getId()) {
                    isClicks = true;
                } else {
                    isClicks = false;
                }
                if (!isClicks) {
                    sltCoupon = bean;
                } else {
                    sltCoupon = null;
                }
                // mListener is called without a null check, so the constructor must be given a
                // listener.
                mListener.onClick(sltCoupon);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        if (canCouponBeans != null) {
            return canCouponBeans.size();
        } else {
            return 0;
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_coupon_item;
        ImageView ri_check_round;
        TextView rt_coupon_title;
        TextView rt_coupon_valid_time;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_coupon_item = (RelativeLayout) itemView.findViewById(R.id.rl_coupon_item);
            ri_check_round = (ImageView) itemView.findViewById(R.id.ri_check_round);
            rt_coupon_valid_time = (TextView) itemView.findViewById(R.id.rt_coupon_valid_time);
            rt_coupon_title = (TextView) itemView.findViewById(R.id.rt_coupon_title);
        }
    }
}
