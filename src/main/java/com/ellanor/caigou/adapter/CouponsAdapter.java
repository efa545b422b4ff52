/*
 * Lists coupons to pick from, with at most one of them, sltCoupon, marked as checked by matching
 * getId. A tap on the checked coupon clears the selection, and a tap on any other coupon makes it
 * the selection. The listener then receives the new selection, or null when it was cleared. The
 * code shown does not refresh rows after a tap, so the check marks only change on the next bind.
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

import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CanCouponBean;

import java.util.List;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.ViewHolder> {
    private List<CanCouponBean> canCouponBeans;
    private OnItemClickListener mListener;
    private CanCouponBean sltCoupon;
    /**
     * Set on each tap, and true when that tap hit the coupon that was already selected.
     */
    private boolean isClicks;
    public interface OnItemClickListener {
        void onClick(CanCouponBean canCouponBean);
    }

    /**
     * sltCoupon is the starting selection and may be null; listener must be non-null, because
     * every tap calls it.
     */
    public CouponsAdapter(List<CanCouponBean> canCouponBeans,CanCouponBean sltCoupon, OnItemClickListener listener) {
        this.canCouponBeans = canCouponBeans;
        this.mListener = listener;
        this.sltCoupon = sltCoupon;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_coupon_item;
        TextView rt_coupon_limit;
        TextView rt_coupon_title;
        TextView rt_coupon_restrict;
        ImageView ri_check_round;
        TextView rt_coupon_end_time;
        TextView rt_coupon_start_time;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_coupon_item = (RelativeLayout)itemView.findViewById(R.id.rl_coupon_item);
            ri_check_round = (ImageView)itemView.findViewById(R.id.ri_check_round);
            rt_coupon_end_time = (TextView)itemView.findViewById(R.id.rt_coupon_end_time);
            rt_coupon_title = (TextView) itemView.findViewById(R.id.rt_coupon_title);
            rt_coupon_start_time = (TextView)itemView.findViewById(R.id.rt_coupon_start_time);
            rt_coupon_restrict = (TextView)itemView.findViewById(R.id.rt_coupon_restrict);
            rt_coupon_limit = (TextView) itemView.findViewById(R.id.rt_coupon_limit);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_coupons_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CanCouponBean bean = canCouponBeans.get(position);
        holder.rt_coupon_limit.setText("￥"+bean.getDiscount());
        holder.rt_coupon_restrict.setText("满"+bean.getAmount()+"可用");
        holder.rt_coupon_title.setText(bean.getCouponName());
        // Both times are shown as they are, joined by "至" with no formatting.
        holder.rt_coupon_start_time.setText(bean.getValidStartTime()+"至"+bean.getValidEndTime());
        holder.setIsRecyclable(false);
        // Coupons are matched by id with equals, so a selected coupon must have a non-null id.
        if(this.sltCoupon != null && sltCoupon.getId().equals(bean.getId())) {
            if(!isClicks){
                holder.ri_check_round.setImageResource(R.mipmap.icon_coupon_checked);
            }else{
                holder.ri_check_round.setImageResource(R.mipmap.icon_round);
            }
        }else{
            holder.ri_check_round.setImageResource(R.mipmap.icon_round);
        }
        // Clicking the selected coupon deselects it, otherwise it becomes the selection
        holder.rl_coupon_item.setOnClickListener((view)->{
            // This is evaluated before sltCoupon changes, so it compares against the previous
            // selection.
            isClicks = this.sltCoupon != null && this.sltCoupon.getId().equals(bean.getId());
            if(isClicks){
                this.sltCoupon = null;
            }else {
                this.sltCoupon = bean;
            }
            // After a deselect the listener receives null.
            mListener.onClick(this.sltCoupon);
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if(canCouponBeans!=null)
            return canCouponBeans.size();
        else
            return 0;
    }

}
