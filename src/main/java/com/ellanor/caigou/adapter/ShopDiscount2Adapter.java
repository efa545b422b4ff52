/*
 * Shows shop coupons two per RecyclerView row, taken from a ShopDiscount2Model's bean1 and bean2.
 * setItemView fills one half of the row from its bean. When the bean is null it makes that half
 * INVISIBLE instead, so a trailing single coupon leaves the right side empty but still keeps its
 * space.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.model.ShopDiscount2Model;
import com.ellanor.caigou.model.api.ShopDiscountBean;

import java.util.List;

public class ShopDiscount2Adapter extends RecyclerView.Adapter<ShopDiscount2Adapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0 rows, and onBindViewHolder is not reached.
     */
    private List<ShopDiscount2Model> data;

    public ShopDiscount2Adapter(List<ShopDiscount2Model> data) {
        this.data = data;

    }

    @NonNull
    @Override
    public ShopDiscount2Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_coupon_lists, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopDiscount2Adapter.ViewHolder holder, final int position) {
        ShopDiscount2Model model = data.get(position);
        // The left half uses the fields ending in 1 and bean1; the right half uses the fields
        // ending in 2 and bean2.
        setItemView(holder.rt_coupon_value1, holder.rt_coupon_astrict1, holder.coupon_date1, holder.ll_coupon_item1, model.getBean1());
        setItemView(holder.rt_coupon_value2, holder.rt_coupon_astrict2, holder.coupon_date2, holder.ll_coupon_item2, model.getBean2());
    }

    /*** 根据对象给item布局设置值*/
    private void setItemView(TextView discount, TextView amount, TextView time, LinearLayout itemView, ShopDiscountBean bean) {
        // INVISIBLE rather than GONE keeps the empty half's width, so a lone coupon does not
        // stretch across the row.
        if (bean != null) {
            // Appending an empty string turns the discount value into text for setText.
            discount.setText(bean.getDiscount() + "");
            String validStartTime = bean.getValidStartTime();
            String validEndTime = bean.getValidEndTime();
            // Prints the start time, then 至 and a line break, then the end time, so the validity
            // period takes two lines. A missing time prints as null.
            time.setText(validStartTime + "至\n" + validEndTime);
            // Wraps the amount as 满…可用, for example an amount of 100 shows 满100可用.
            amount.setText("满" + bean.getAmount() + "可用");
            itemView.setVisibility(View.VISIBLE);
        } else itemView.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        if (data != null) return data.size();
        return 0;
    }


    /**
     * Looks up the views for both coupon halves once, when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView rt_coupon_value1, rt_coupon_astrict1;
        TextView rt_coupon_value2, rt_coupon_astrict2;
        LinearLayout ll_coupon_item1, ll_coupon_item2;
        TextView coupon_date1, coupon_date2;

        public ViewHolder(View itemView) {
            super(itemView);
            rt_coupon_value1 = (TextView) itemView.findViewById(R.id.rt_coupon_value1);
            rt_coupon_astrict1 = (TextView) itemView.findViewById(R.id.rt_coupon_astrict1);
            rt_coupon_value2 = (TextView) itemView.findViewById(R.id.rt_coupon_value2);
            rt_coupon_astrict2 = (TextView) itemView.findViewById(R.id.rt_coupon_astrict2);

            ll_coupon_item1 = itemView.findViewById(R.id.ll_coupon_item1);
            ll_coupon_item2 = itemView.findViewById(R.id.ll_coupon_item2);
            coupon_date1 = itemView.findViewById(R.id.coupon_date1);
            coupon_date2 = itemView.findViewById(R.id.coupon_date2);


        }
    }
}
