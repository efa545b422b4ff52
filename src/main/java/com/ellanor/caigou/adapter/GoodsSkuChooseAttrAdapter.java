/*
 * Shows each custom attribute as a named row whose values are inflated as chips inside a
 * PredicateLayout. Tapping a chip toggles its value in chooseStr, a map from attribute key to the
 * chosen value strings, and recolours the chip. The tap then reports the value's index through
 * ClickItem. Binding rebuilds all chips and restores their highlight from chooseStr, and callers
 * read the selection through getChooseStr.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hutool.core.collection.CollUtil;

import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodsDetailCustomAttrBean;
import com.ellanor.caigou.ui.widget.PredicateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSkuChooseAttrAdapter extends RecyclerView.Adapter<GoodsSkuChooseAttrAdapter.ViewHolder> {

    List<GoodsDetailCustomAttrBean> searchCustomAttrBeans;
    Activity activity;

    public GoodsSkuChooseAttrAdapter(List<GoodsDetailCustomAttrBean> searchCustomAttrBeans, Activity activity, ClickItem clickItem) {
        this.searchCustomAttrBeans = searchCustomAttrBeans;
        this.activity = activity;
        this.clickItem = clickItem;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        PredicateLayout pl_attr;
        TextView attr_name;

        public ViewHolder(View itemView) {
            super(itemView);
            attr_name = itemView.findViewById(R.id.attr_name);
            pl_attr = itemView.findViewById(R.id.pl_attr);
        }
    }

    /**
     * Several values can be chosen per key; a key stays in the map even after its last value is
     * deselected, leaving an empty list.
     */
    private Map<String, List<String>> chooseStr = new HashMap<String, List<String>>();


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_choose_goods_sku_attr, parent, false);

        ViewHolder holder = new ViewHolder(view);
        // The holder is kept out of RecyclerView's reuse pool, so each attribute row builds its
        // own holder.
        holder.setIsRecyclable(false);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsDetailCustomAttrBean bean = searchCustomAttrBeans.get(position);
        holder.attr_name.setText(bean.getCustomKey());
        List<GoodsDetailCustomAttrBean.SubDetail> valueList = bean.getValueList();
        // Old chips are removed because the whole chip set is rebuilt from the current data on
        // every bind.
        holder.pl_attr.removeAllViews();

        for (int i = 0; i < valueList.size(); i++) {
            GoodsDetailCustomAttrBean.SubDetail itemRightValue = valueList.get(i);
            View view = View.inflate(activity, R.layout.include_good_sku, null);
            LinearLayout llSkuItem;
            TextView tvName;
            ImageView ivSkuImg;

            llSkuItem = view.findViewById(R.id.sku_ll);
            tvName = view.findViewById(R.id.lt_sku_name);
            ivSkuImg = view.findViewById(R.id.li_sku_img);
            tvName.setText(itemRightValue.getValueStr());
            ivSkuImg.setVisibility(View.GONE);
            // The tag encodes "row,value"; for example, "2,0" is the third attribute's first
            // value. The click handler parses it back to find the bean.
            llSkuItem.setTag(position+","+i);
            List<String> chosen = chooseStr.get(bean.getCustomKey());
            // Restores the blue outline for values already chosen; unchosen chips keep the
            // layout's default background.
            if (chosen != null && chosen.contains(itemRightValue.getValueStr())) {
                llSkuItem.setBackgroundResource(R.drawable.bg_rect_stroke_blue);
            }

            llSkuItem.setOnClickListener(v->{
                LinearLayout sku_ll = (LinearLayout) v;
                String tag = (String) sku_ll.getTag();
                String[] split = tag.split(",");

                int left_index = Integer.parseInt(split[0]);
                int right_index = Integer.parseInt(split[1]);
                GoodsDetailCustomAttrBean itemLeft = searchCustomAttrBeans.get(left_index);
                GoodsDetailCustomAttrBean.SubDetail sub_rv = itemLeft.getValueList().get(right_index);
                String s = sub_rv.getValueStr();
                // If the key already has a list, the value is removed (grey #F8F8F9 background)
                // when present and added (blue outline) otherwise; a new key gets a fresh one-item
                // list. Tapping "Red" under "Color" twice leaves "Color" mapped to an empty list.
                if(CollUtil.isNotEmpty(chooseStr)&& chooseStr.containsKey(itemLeft.getCustomKey())){

                    List<String> rslist = chooseStr.get(itemLeft.getCustomKey());
                    if(rslist.contains(s)){
                        rslist.remove(s);
                        sku_ll.setBackgroundColor(Color.parseColor("#F8F8F9"));

                    }else {
                        rslist.add(s);
                        sku_ll.setBackgroundResource(R.drawable.bg_rect_stroke_blue);
                    };
                    chooseStr.put(itemLeft.getCustomKey(), rslist);

                } else {
                    List<String> rsList = new ArrayList<>();
                    rsList.add(s);
                    chooseStr.put(itemLeft.getCustomKey(), rsList);
                    sku_ll.setBackgroundResource(R.drawable.bg_rect_stroke_blue);

                };

                // Only the value's index within its attribute is passed, so the first value of any
                // attribute reports 0.
                clickItem.choose(right_index);

            });
            holder.pl_attr.addView(view);
        }

    }


    @Override
    public int getItemCount() {
        return searchCustomAttrBeans.size();
    }


    /**
     * Receives a value index after every chip tap; set once by the constructor.
     */
    ClickItem clickItem;

    /**
     * Returns the live map, not a copy, so changes made through it show up as highlights on the
     * next bind.
     */
    public Map<String, List<String>> getChooseStr() {
        return chooseStr;
    }

    public interface ClickItem {
        void choose(int index);
    }
}
