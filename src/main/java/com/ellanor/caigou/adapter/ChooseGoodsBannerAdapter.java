/*
 * Shows selectable option chips whose selected state lives in each ChooseTitleDetailBean's flag,
 * so the state survives rebinding and can be read back through getShopsList. A tap flips that
 * flag, restyles the row at once and reports the row's position to the ClickItem callback.
 * onBindViewHolder chooses the highlight and text size from the bean each time a row is shown. The
 * holders are kept out of the recycle pool.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ChooseTitleDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChooseGoodsBannerAdapter
        extends RecyclerView.Adapter<ChooseGoodsBannerAdapter.ViewHolder> {
    private List<ChooseTitleDetailBean> shopsList;
    public Map<String, String> isClick;
    public Map<String, String> items;
    Activity activity;

    /**
     * clickItem must be non-null, because every tap calls it.
     */
    public ChooseGoodsBannerAdapter(List<ChooseTitleDetailBean> shopsList,
                                    Activity activity,
                                    ClickItem clickItem,
                                    int parentPosition) {
        this.shopsList = shopsList;
        this.isClick = new HashMap();
        items = new HashMap();
        this.activity = activity;
        this.clickItem = clickItem;
        this.parentPosition = parentPosition;
    }

    public List<ChooseTitleDetailBean> getShopsList() {
        return shopsList;
    }

    public Map<String, String> getItems() {
        return items;
    }

    private int parentPosition = 0;

    ClickItem clickItem;

    /**
     * Called after every toggle with the tapped row's adapter position; the bean's flag already
     * holds its new value by then.
     */
    public interface ClickItem {
        void choose(int position);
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
                .inflate(R.layout.recyclerview_choose_brand_lists, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.setIsRecyclable(false);
        holder.xsl_ll.setOnClickListener((View view1) -> {
                    // The position is read at click time, so the listener stays correct if rows
                    // move after the holder is created.
                    int positon = holder.getAdapterPosition();
                    ChooseTitleDetailBean pet = shopsList.get(positon);
                    // The flag drives the toggle: false means select and set it true, true means
                    // deselect and set it false.
                    if (!pet.isFlag()) {
                        holder.xsl_lt.setTextColor(view1.getResources().getColor(R.color.xs_color));
                        holder.xsl_ll.setBackground(view1.getResources().getDrawable(R.drawable.bg_xs));
                        pet.setFlag(true);
                    } else {
                        holder.xsl_lt.setTextColor(view1.getResources().getColor(R.color.colorBlackText2));
                        holder.xsl_ll.setBackgroundColor(view1.getResources().getColor(R.color.xs_black_color));
                        pet.setFlag(false);
                    }
                    // Runs for both selecting and deselecting, so the receiver must read the flag
                    // to know which one happened.
                    clickItem.choose(positon);
                }
        );
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChooseTitleDetailBean pet = shopsList.get(position);
        holder.xsl_lt.setText(pet.getName());
        holder.setIsRecyclable(false);
        // The name sets the size: long names get 11sp and the rest 13sp, using the same length
        // rule as needNarrow below.
        if(needNarrow(pet.getName())==1){
            holder.xsl_lt.setTextSize(11);
        }else{
            holder.xsl_lt.setTextSize(13);
        }
        // Because the state is read from the bean, a row that is rebound shows the same selection
        // the tap set.
        if (!pet.isFlag()) {
            holder.xsl_lt.setTextColor(Color.parseColor("#666666"));
            holder.xsl_ll.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            holder.xsl_ll.setBackground(activity.getResources().getDrawable(R.drawable.bg_xs));
            holder.xsl_lt.setTextColor(Color.parseColor("#1F48E5"));
        }
    }

    /**
     * Returns true if any character of str lies in U+4E00..U+9FA5; str must not be null.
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
        // A Chinese name narrows above 4 characters and any other name above 6; for example,
        // "abcdefg" is length 7 and returns 1.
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
