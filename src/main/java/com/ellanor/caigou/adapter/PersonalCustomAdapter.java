/*
 * Shows ShopBrandBean categories as cells that collapse to six when there are more than six items.
 * In that case the sixth cell becomes a show-more toggle, and once the grid is expanded the last
 * cell becomes a hide toggle. showType holds the mode: 0 shows everything with no toggle, 1 is
 * collapsed and 2 is expanded. getShowItemNum turns the mode into the item count. Tapping an
 * ordinary cell flips its bean's flag and recolours the cell in place, and onBindViewHolder
 * redraws the colours from the same flag. setNewData clears every flag and picks the mode again.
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
import com.ellanor.caigou.model.api.ShopBrandBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersonalCustomAdapter extends RecyclerView.Adapter<PersonalCustomAdapter.ViewHolder> {
    private List<ShopBrandBean> dataLists;
    private Activity activity;
    private int showType = 0;

    public PersonalCustomAdapter(Activity activity, List<ShopBrandBean> dataLists) {
        this.dataLists = dataLists;
        this.activity = activity;
        // Six or fewer items stay in mode 0, where no cell acts as a toggle.
        if (dataLists.size() > 6) {
            //收起状态
            showType = 1;
        }
    }

    public List<ShopBrandBean> getDataLists() {
        return dataLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_brand_lists, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Holders are kept out of the recycled pool, so a holder's views are not handed to another
        // item after it scrolls away.
        holder.setIsRecyclable(false);
        holder.xsl_ll.setOnClickListener(view1 -> {
            // A tap can arrive while the item is being removed or rebound, and NO_POSITION then
            // means there is no current item to act on.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            int position = holder.getAdapterPosition();
            ShopBrandBean currentShopBean = dataLists.get(position);
            // The toggle cell is the last one shown. With eight items collapsed, position 5 (6 -
            // 1) expands the grid; once expanded, position 7 (8 - 1) collapses it. Both changes
            // alter the item count, so the whole list is notified.
            if (showType == 1 && position == getShowItemNum() - 1) {
                //展开全部
                showType = 2;
                notifyDataSetChanged();
            } else if (showType == 2 && position == getShowItemNum() - 1) {
                //收起
                showType = 1;
                notifyDataSetChanged();
            } else if (currentShopBean.isFlag()) {
                //选中
                holder.xsl_lt.setTextColor(view1.getResources().getColor(R.color.colorBlackText2));
                holder.xsl_ll.setBackgroundColor(view1.getResources().getColor(R.color.xs_black_color));
                currentShopBean.setFlag(false);
            } else {
                holder.xsl_lt.setTextColor(view1.getResources().getColor(R.color.xs_color));
                holder.xsl_ll.setBackground(view1.getResources().getDrawable(R.drawable.bg_xs));
                currentShopBean.setFlag(true);
            }
        });

        return holder;
    }

    /**
     * Clears every item's selection and picks the mode again from the current size, so an expanded
     * grid of more than six items returns to collapsed.
     */
    public void setNewData() {
        showType = 0;
        for (ShopBrandBean currentShopBean : dataLists) {
            currentShopBean.setFlag(false);
        }
        if (dataLists.size() > 6) {
            showType = 1;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopBrandBean currentShopBean = dataLists.get(position);
        holder.xsl_lt.setText(currentShopBean.getCategoryName());
        holder.setIsRecyclable(false);
        // Both toggle layouts are hidden and the text is shown first, so that only the toggle-cell
        // branch below turns a layout back on.
        holder.ll_hide_more.setVisibility(View.GONE);
        holder.ll_show_more.setVisibility(View.GONE);
        holder.xsl_lt.setVisibility(View.VISIBLE);

        if (needNarrow(currentShopBean.getCategoryName()) == 1) {
            holder.xsl_lt.setTextSize(11);
        } else {
            holder.xsl_lt.setTextSize(13);
        }

        // The colours come from the bean's flag, so a selection made by tapping survives a rebind.
        if (currentShopBean.isFlag()) {
            holder.xsl_ll.setBackground(activity.getResources().getDrawable(R.drawable.bg_xs));
            holder.xsl_lt.setTextColor(Color.parseColor("#1F48E5"));
        } else {
            holder.xsl_lt.setTextColor(Color.parseColor("#666666"));
            holder.xsl_ll.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }

        // In modes 1 and 2 the last shown cell hides its text and shows the matching more or less
        // layout in the unselected colours, whatever its bean's flag says. In mode 0 neither check
        // matches, so nothing changes.
        if (position == getShowItemNum() - 1) {
            if (showType == 1) {
                holder.xsl_lt.setVisibility(View.GONE);
                holder.ll_show_more.setVisibility(View.VISIBLE);
                holder.xsl_lt.setTextColor(Color.parseColor("#666666"));
                holder.xsl_ll.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
            if (showType == 2) {
                holder.xsl_lt.setVisibility(View.GONE);
                holder.ll_hide_more.setVisibility(View.VISIBLE);
                holder.xsl_lt.setTextColor(Color.parseColor("#666666"));
                holder.xsl_ll.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
        }
    }

    /**
     * 判断是否包含中文
     */
    private boolean isContainChinese(String str) {
        // Only characters from U+4E00 to U+9FA5 count, and one such character anywhere in the
        // string is enough.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }


    /**
     * Returns 1 for the smaller 11 size. For example, a five-character Chinese name gives 1, a
     * six-letter Latin name gives 0 and a seven-letter one gives 1.
     */
    private Integer needNarrow(String str) {
        //含中文，超过4个字就需要缩小字号
        if (isContainChinese(str) && str.length() > 4) {
            return 1;
        }
        //不含中文，超过6个字就需要缩小字号
        if (!isContainChinese(str) && str.length() > 6) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // The count follows the mode, so while collapsed the RecyclerView sees only the first six
        // items.
        return getShowItemNum();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout xsl_ll;
        TextView xsl_lt;
        LinearLayout ll_hide_more;
        LinearLayout ll_show_more;

        public ViewHolder(View itemView) {
            super(itemView);
            xsl_ll = itemView.findViewById(R.id.xsl_ll);
            xsl_lt = itemView.findViewById(R.id.xsl_lt);
            ll_hide_more = itemView.findViewById(R.id.ll_hide_more);
            ll_show_more = itemView.findViewById(R.id.ll_show_more);
        }
    }

    /**
     * Modes 0 and 2 both return the full size. Only mode 1 caps the count at six, and it is set
     * only when there are more than six items.
     */
    private int getShowItemNum() {
        if (showType == 1) {
            return 6;
        } else if (showType == 2) {
            return dataLists.size();
        }
        return dataLists.size();
    }
}
