/*
 * Shows keyword chips and lets the user toggle each keyword's selected flag. With more than six
 * keywords the list collapses to six slots, and the last slot becomes an expand or collapse
 * control. showType holds the mode: 0 shows every keyword, 1 shows six with a show-more icon in
 * the sixth slot, and 2 shows all with a hide-more control in the last slot. getItemCount reads
 * the mode through getShowItemNum. The click listener set in onCreateViewHolder switches the mode
 * and calls notifyDataSetChanged. setNewData clears every flag and recomputes the mode. Selection
 * is stored in each SearchRightPageBean's flag, which onBindViewHolder reads to pick colors.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.SearchRightPageBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IntegralNewBrandAdapter extends RecyclerView.Adapter<IntegralNewBrandAdapter.ViewHolder> {

    private List<SearchRightPageBean> datas;
    Activity activity;
    /**
     * Starts at 0 and becomes 1 only for more than six items: 10 keywords start collapsed, 6 do
     * not.
     */
    int showType = 0;


    public IntegralNewBrandAdapter(Activity activity, List<SearchRightPageBean> datas) {
        this.datas = datas;
        this.activity = activity;
        if (datas.size() > 6)
            showType = 1;
    }

    /**
     * Returns the same list the adapter reads, so callers see the flags that taps have set.
     */
    public List<SearchRightPageBean> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_integral_brand, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Marking the holder non-recyclable keeps detached rows out of the recycle pool;
        // onBindViewHolder sets this again.
        holder.setIsRecyclable(false);
        holder.xsl_ll.setOnClickListener(v -> {
            // The position is read at tap time rather than captured, so a listener set once per
            // holder stays correct after notifyDataSetChanged. NO_POSITION means the holder is no
            // longer bound.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            SearchRightPageBean searchRightPageBean = datas.get(position);
            // A tap on the last visible slot switches the mode instead of selecting. With 10
            // keywords, tapping position 5 in mode 1 expands the list to 10 rows, and tapping
            // position 9 in mode 2 collapses it back to 6.
            if (showType == 1 && position == getShowItemNum() - 1) {
                showType = 2;
                notifyDataSetChanged();
                return;
            }
            if (showType == 2 && position == getShowItemNum() - 1) {
                showType = 1;
                notifyDataSetChanged();
                return;
            }
            // Any other tap flips the bean's flag and recolors this holder directly, without a
            // rebind.
            if (searchRightPageBean.isFlag()) {
                holder.xsl_lt.setTextColor(v.getResources().getColor(R.color.colorBlackText2));
                holder.xsl_ll.setBackgroundColor(v.getResources().getColor(R.color.xs_black_color));
                searchRightPageBean.setFlag(false);
            } else {
                holder.xsl_lt.setTextColor(v.getResources().getColor(R.color.xs_color));
                holder.xsl_ll.setBackground(v.getResources().getDrawable(R.drawable.bg_xs));
                searchRightPageBean.setFlag(true);
            }
        });

        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchRightPageBean searchRightPageBean = datas.get(position);
        // Both controls are hidden first, so a rebound holder starts out as a plain chip.
        holder.hide_more.setVisibility(View.GONE);
        holder.show_more.setVisibility(View.GONE);
        holder.xsl_lt.setText(searchRightPageBean.getKeyWord());
        // Long keywords get 11sp text and the rest get 13sp.
        if (needNarrow(searchRightPageBean.getKeyWord()) == 1) {
            holder.xsl_lt.setTextSize(11);
        } else {
            holder.xsl_lt.setTextSize(13);
        }
        holder.setIsRecyclable(false);
        if (searchRightPageBean.isFlag()) {
            holder.xsl_ll.setBackground(activity.getResources().getDrawable(R.drawable.bg_xs));
            holder.xsl_lt.setTextColor(Color.parseColor("#1F48E5"));
        } else {
            holder.xsl_lt.setTextColor(Color.parseColor("#666666"));
            holder.xsl_ll.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }

        // In the last slot of modes 1 and 2 the keyword text is blanked and the unselected colors
        // are forced, so the slot reads as a control whatever its bean's flag.
        if (showType == 1 && position == getShowItemNum() - 1) {
            holder.xsl_lt.setText("");
            holder.show_more.setVisibility(View.VISIBLE);
            holder.xsl_lt.setTextColor(Color.parseColor("#666666"));
            holder.xsl_ll.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }

        if (showType == 2 && position == getShowItemNum() - 1) {
            holder.xsl_lt.setText("");
            holder.hide_more.setVisibility(View.VISIBLE);
            holder.xsl_lt.setTextColor(Color.parseColor("#666666"));
            holder.xsl_ll.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
    }

    /**
     * Clears every flag, recomputes the mode from the list's current size and redraws all rows.
     */
    public void setNewData() {
        showType = 0;
        for (SearchRightPageBean item : datas) {
            item.setFlag(false);
        }
        if (datas.size() > 6)
            showType = 1;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout xsl_ll;
        TextView xsl_lt;
        ImageView show_more;
        LinearLayout hide_more;

        public ViewHolder(View view) {
            super(view);
            xsl_ll = view.findViewById(R.id.xsl_ll);
            xsl_lt = view.findViewById(R.id.xsl_lt);
            show_more = view.findViewById(R.id.show_more);
            hide_more = view.findViewById(R.id.hide_more);
        }
    }


    //是否包含汉字
    public boolean isContainChinese(String str) {
        // Matches any character from U+4E00 to U+9FA5; a single match is enough to return true.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    //判断是否需要缩小tv字体
    private Integer needNarrow(String targetString) {
        // Returns 1 when the text should shrink: over 4 characters if it contains such a
        // character, and over 6 otherwise. E.g. a 5-character Chinese keyword gives 1, ABCDEF
        // gives 0 and ABCDEFG gives 1.
        boolean b = this.isContainChinese(targetString);
        if (b) {
            if (targetString.length() > 4) {
                return 1;
            }
        }
        if (!this.isContainChinese(targetString)) {
            if (targetString.length() > 6) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return getShowItemNum();
    }


    /**
     * Mode 1 caps the visible count at 6; modes 0 and 2 show the whole list.
     */
    private int getShowItemNum() {
        if (showType == 1) return 6;
        else return datas.size();
    }

}
