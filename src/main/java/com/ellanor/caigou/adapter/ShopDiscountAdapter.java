/*
 * Shows discount rules in rows of four: each row is one ShopDiscountModel, and its four beans fill
 * the four TextViews in order. setItemView writes the spend-and-discount text for a present bean
 * and hides the slot for a null one, so a row with fewer rules leaves its remaining slots blank.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.model.ShopDiscountModel;
import com.ellanor.caigou.model.api.ShopDiscountBean;

import java.util.List;

public class ShopDiscountAdapter extends RecyclerView.Adapter<ShopDiscountAdapter.ViewHolder>{
    private List<ShopDiscountModel> data;

    public ShopDiscountAdapter(List<ShopDiscountModel> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_good_mj, parent, false);
        return new ShopDiscountAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The four beans map to the four slots by position, getBean1 to xsl_lt_1 through getBean4
        // to xsl_lt_4.
        ShopDiscountModel model = data.get(position);
        //设置内容
        setItemView(holder.xsl_lt_1, model.getBean1());
        setItemView(holder.xsl_lt_2, model.getBean2());
        setItemView(holder.xsl_lt_3, model.getBean3());
        setItemView(holder.xsl_lt_4, model.getBean4());
    }

    /**
     * 设置item显示内容
     */
    private void setItemView(TextView textView, ShopDiscountBean bean){
        // A null bean hides the view with INVISIBLE rather than GONE, so it still takes its space
        // and the slots after it stay in their columns. The else branch also hides text left
        // behind when a recycled holder showed another row.
        if (bean != null){
            // For example, amount 200 and discount 30 give 满200减30.
            textView.setText("满" + bean.getAmount() + "减" + bean.getDiscount());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null data list yields zero rows, so onBindViewHolder is never reached in that case.
        if (data != null){
            return data.size();
        } else {
            return 0;
        }
    }

    /**
     * item的具体控件
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView xsl_lt_1, xsl_lt_2, xsl_lt_3, xsl_lt_4;

        public ViewHolder(View itemView) {
            super(itemView);
            xsl_lt_1 = itemView.findViewById(R.id.xsl_lt_1);
            xsl_lt_2 = itemView.findViewById(R.id.xsl_lt_2);
            xsl_lt_3 = itemView.findViewById(R.id.xsl_lt_3);
            xsl_lt_4 = itemView.findViewById(R.id.xsl_lt_4);
        }
    }
}
