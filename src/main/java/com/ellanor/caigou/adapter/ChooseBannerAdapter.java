/*
 * Shows a list of brand chips that toggle between selected and unselected on tap. Selection is
 * kept in two maps: isClick, keyed by brand name, decides the highlight whenever a row is bound.
 * items maps a row position, as a string, to the id that getItems hands back. The click listener
 * is attached once per holder in onCreateViewHolder; it updates both maps and restyles that row at
 * once, while onBindViewHolder restyles from isClick alone.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChooseBannerAdapter extends RecyclerView.Adapter<ChooseBannerAdapter.ViewHolder> {
    private List<ShopBrandBean> shopsList;
    /**
     * Key and value are both the brand name, so rows that share a name also share one selected
     * state.
     */
    public Map<String, String> isClick;
    /**
     * Holds only rows chosen by tapping; for example, tapping row 3 while choose is 0 stores "3"
     * mapped to that bean's getId().
     */
    public Map<String, String> items;
    /**
     * Picks which id goes into items: 0 stores getId(), any other value stores getBrandId().
     */
    int choose = 0;
    Activity activity;
    public ChooseBannerAdapter(List<ShopBrandBean> shopsList,Activity activity) {
        this.shopsList = shopsList;
        this.isClick = new HashMap();
        items = new HashMap();
        this.activity = activity;
    }

    public Map<String, String> getItems() {
        return items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout xsl_ll;
        TextView xsl_lt;

        public ViewHolder(View view) {
            super(view);
            xsl_ll = (LinearLayout) view.findViewById(R.id.xsl_ll);
            xsl_lt = (TextView)view.findViewById(R.id.xsl_lt);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_brand_lists, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The holder is kept out of the recycle pool, so each row keeps its own view and the
        // listener bound to it.
        holder.setIsRecyclable(false);
        holder.xsl_ll.setOnClickListener((View view1)->{
                // The position is read when the click happens rather than captured at creation, so
                // the listener follows the row if items shift.
                int position = holder.getAdapterPosition();
                ShopBrandBean goods = shopsList.get(position);
                // Whether the tap selects or deselects depends on the brand name, not the
                // position, so a name already in isClick means deselect.
                if (!isClick.containsKey(goods.getBrandName())) {
                    holder.xsl_lt.setTextColor(view1.getResources().getColor(R.color.xs_color));
                    holder.xsl_ll.setBackground(view1.getResources().getDrawable(R.drawable.bg_xs));
                    isClick.put(goods.getBrandName(), goods.getBrandName());
                    // Only the tapped row's position is added, even when other rows carry the same
                    // name and show as selected.
                    items.put(position+"", choose==0?goods.getId():goods.getBrandId());
                } else {
                    holder.xsl_lt.setTextColor(view1.getResources().getColor(R.color.colorBlackText2));
                    holder.xsl_ll.setBackgroundColor(view1.getResources().getColor(R.color.xs_black_color));
                    isClick.remove(goods.getBrandName());
                    // This removes the entry of every row with this brand name, so a
                    // duplicate-named row selected earlier does not keep its entry in items.
                    for (int j = 0; j < shopsList.size(); j++) {
                        if (TextUtils.equals(goods.getBrandName(), shopsList.get(j).getBrandName())) {
                            items.remove(j + "");
                        }
                    }
                }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopBrandBean pet = shopsList.get(position);
        holder.xsl_lt.setText(pet.getBrandName());
        holder.setIsRecyclable(false);
        // needNarrow returns 1 for long names, which get 11sp text; all others get 13sp.
        if(needNarrow(pet.getBrandName())==1){
            holder.xsl_lt.setTextSize(11);
        }else{
            holder.xsl_lt.setTextSize(13);
        }
        // Bind uses hex colour literals, while the click handler uses colour resources for the
        // same two states.
        if (!isClick.containsKey(pet.getBrandName())) {
            holder.xsl_lt.setTextColor(Color.parseColor("#666666"));
            holder.xsl_ll.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            holder.xsl_ll.setBackground(activity.getResources().getDrawable(R.drawable.bg_xs));
            holder.xsl_lt.setTextColor(Color.parseColor("#1F48E5"));
        }
    }

    /**
     * Returns true when at least one character in str falls in U+4E00..U+9FA5; find() searches the
     * whole string, so one such character anywhere is enough, and str must not be null.
     */
    public boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        } else {
            return false;
        }
    }

    // Long names get a smaller text size; Chinese names narrow sooner
    private Integer needNarrow(String name){
        // A 5-character Chinese name gives 5 > 4 and returns 1, and "abcdefg" gives 7 > 6 and
        // returns 1, while a 6-letter Latin name returns 0.
        if(isContainChinese(name) && name.length() > 4){
            return 1;
        }else if(!isContainChinese(name) && name.length() > 6){
            return 1;
        }else{
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return shopsList.size();
    }

}
