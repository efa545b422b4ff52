/*
 * Lets the user toggle brands on and off in a RecyclerView list. Each tap flips a brand's
 * highlight and records it in two maps. isClick is keyed by brand name and drives the highlight.
 * items maps an adapter position, as a string, to either the brand's id or its brandId, depending
 * on choose, and callers read the selection through getItems. onBindViewHolder repaints each row
 * from isClick, so the highlight follows the data rather than the recycled view.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ShopBrandBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopXsAdapter extends RecyclerView.Adapter<ShopXsAdapter.ViewHolder> {
    private List<ShopBrandBean> shopsList;
    //记录已点击的品牌--背景更新
    public Map<String, String> isClick;
    /**
     * Keys are adapter positions written as strings, such as "3", and values are ids; this is the
     * selection returned by getItems.
     */
    public Map<String, String> items;
    Activity activity;
    /**
     * 0 stores brand.getId() in items; any other value stores brand.getBrandId().
     */
    int choose = 0;

    public ShopXsAdapter(List<ShopBrandBean> shopsList, Activity activity) {
        this.shopsList = shopsList;
        isClick = new HashMap<String, String>();
        items = new HashMap<String, String>();
        this.activity = activity;
    }

    /**
     * Same as the other constructor, but also sets which id field is recorded.
     */
    public ShopXsAdapter(List<ShopBrandBean> shopsList, Activity activity, int choose) {
        this.shopsList = shopsList;
        isClick = new HashMap<String, String>();
        items = new HashMap<String, String>();
        this.activity = activity;
        this.choose = choose;
    }

    public Map<String, String> getItems() {
        return items;
    }

    @NonNull
    @Override
    public ShopXsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_brand_lists, parent, false);
        final ShopXsAdapter.ViewHolder viewHolder = new ShopXsAdapter.ViewHolder(view);
        // The holder is marked non-recyclable, so each row keeps its own view instead of being
        // reused for another position.
        viewHolder.setIsRecyclable(false);
        //需要对RecyclerView子项的具体元素注册事件，需要在整个ADAPTER创建的时候来完成，不能在onBindviewHolder里
        viewHolder.xsl_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at creation, because this holder is
                // created before it is bound to any position.
                int i = viewHolder.getAdapterPosition();
                ShopBrandBean brand = shopsList.get(i);
                // Selection is keyed by brand name, so two entries with the same name share one
                // selected state.
                if (!isClick.containsKey(brand.getBrandName())) {//未点击过，设置边框
                    viewHolder.xsl_lt.setTextColor(v.getResources().getColor(R.color.xs_color));
                    viewHolder.xsl_ll.setBackground(v.getResources().getDrawable(R.drawable.bg_xs));
                    isClick.put(brand.getBrandName(), brand.getBrandName());
                    // For example, a tap at position 3 with choose 0 stores "3" mapped to that
                    // brand's getId().
                    items.put(i + "", choose == 0 ? brand.getId() : brand.getBrandId());
                } else {
                    viewHolder.xsl_lt.setTextColor(v.getResources().getColor(R.color.colorBlackText2));
                    viewHolder.xsl_ll.setBackgroundColor(v.getResources().getColor(R.color.xs_black_color));
                    isClick.remove(brand.getBrandName());
                    // Deselecting removes the key of every position whose brand name matches. For
                    // example, if the same name sits at 1 and 4, both "1" and "4" are removed.
                    for (int j = 0; j < shopsList.size(); j++) {
                        if (TextUtils.equals(brand.getBrandName(), shopsList.get(j).getBrandName())) {
                            items.remove(j + "");
                        }
                    }
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShopXsAdapter.ViewHolder holder, int position) {
        ShopBrandBean brand = shopsList.get(position);
        holder.xsl_lt.setText(brand.getBrandName());
        holder.setIsRecyclable(false);

        // Rows are repainted from isClick on every bind. The colors here are literals, while the
        // click handler takes them from resources.
        if (!isClick.containsKey(brand.getBrandName())) {
            holder.xsl_lt.setTextColor(Color.parseColor("#666666"));
            holder.xsl_ll.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            holder.xsl_ll.setBackground(activity.getResources().getDrawable(R.drawable.bg_xs));
            holder.xsl_lt.setTextColor(Color.parseColor("#1F48E5"));
        }
    }

    @Override
    public int getItemCount() {
        // shopsList must not be null, because its size is read without a check.
        return shopsList.size();
    }


    /**
     * Holds the clickable row container and the brand name text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout xsl_ll;
        TextView xsl_lt;

        public ViewHolder(View itemView) {
            super(itemView);
            xsl_ll = (LinearLayout) itemView.findViewById(R.id.xsl_ll);
            xsl_lt = (TextView) itemView.findViewById(R.id.xsl_lt);
        }
    }
}
