/*
 * Shows brand names in a single-selection list whose selected position is held in currentPosition,
 * which starts at 0. Tapping a row that is not selected stores its position, redraws every row and
 * then calls clickItem.choose. Tapping the selected row again does nothing. Names longer than a
 * limit are drawn at 11 sp instead of 13 sp: the limit is four characters when the name holds a
 * CJK ideograph and six otherwise.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ShopBrandBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChooseAttrInfoAdapter extends RecyclerView.Adapter<ChooseAttrInfoAdapter.ViewHolder>{

    private List<ShopBrandBean> shopsList;
    private int currentPosition;
    Activity activity;
    ClickItem clickItem;

    public ChooseAttrInfoAdapter(List<ShopBrandBean> shopsList, Activity activity, ClickItem clickItem) {
        this.shopsList = shopsList;
        items = new HashMap<>();
        this.activity = activity;
        this.clickItem = clickItem;
    }

    //首先引入局部布局
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // The click listener is attached once per holder and reads the holder's current position
        // when tapped, rather than using the position from creation time.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_attrinfo_lists,parent,false);
        final ViewHolder holder = new ViewHolder(itemView);
        holder.setIsRecyclable(false);
        holder.rl_class.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION means the row is no longer bound to an item, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ShopBrandBean shopsBean = shopsList.get(position);
            if (position == currentPosition) {
                return;
            } else {
                currentPosition = position;
                notifyDataSetChanged();

            }
            // Runs only after a real change of selection, and only after the redraw has been
            // requested.
            clickItem.choose(position);

        });

        return holder;
    }

    //绑定数据，设置选中状态
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        ShopBrandBean shopsBean = shopsList.get(position);

        holder.tv_category.setText(shopsBean.getBrandName());
        holder.setIsRecyclable(false);

        // For example, "ABCDEFG" has seven Latin characters, which is over six, so it gets 11 sp.
        // A four-ideograph name stays at 13 sp.
        if (needNarrow(shopsBean.getBrandName()) == 1) {
            holder.tv_category.setTextSize(11f);
        } else {
            holder.tv_category.setTextSize(13f);
        }

        if (position == currentPosition) {

            // The text colour and the icon visibility are set in both branches.
            holder.tv_category.setTextColor(Color.parseColor("#1F48E5"));
            holder.rl_class.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.rl_class.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.rl_class.setBackgroundColor(Color.parseColor("#F5F5F5"));
            // defaultTextColors was taken from the layout when the holder was created, so
            // unselected rows go back to the layout's own colours.
            holder.tv_category.setTextColor(holder.defaultTextColors);
            holder.selectedIcon.setVisibility(View.GONE);

        }

    }



    /**
     * 判断字符串是否包含汉字
     * @param content
     * @return
     */
    public boolean isContainChinese(String content) {
        // Looks for any character in the U+4E00 to U+9FA5 range. A single match is enough.
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * 判断字符串的字符数，
     * 包含汉字：字符串超过4个时缩小
     * 不包含汉字：字符串超过6个时缩小
     * @param str
     * @return
     */
    private  Integer needNarrow(String str){
        // Returns 1 when the name should be narrowed, otherwise 0. The length here is the count of
        // UTF-16 chars.
        if(isContainChinese(str)&&str.length()>4){
            return 1;
        }else if (!isContainChinese(str) && str.length()>6){
            return 1;
        }
        return 0;
    }


    public Map<String, String> items;

    @Override
    public int getItemCount() {
        return shopsList.size();
    }

    //声明控件
    static  class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_class;
        TextView tv_category;
        View selectedIcon;
        ColorStateList defaultTextColors;
        public ViewHolder(View itemView) {
            super(itemView);

            rl_class = itemView.findViewById(R.id.rl_class);
            tv_category = itemView.findViewById(R.id.tv_category);
            // The colours are read before any binding changes them, which keeps the layout's
            // original state list for unselected rows.
            defaultTextColors = tv_category.getTextColors();
            selectedIcon = itemView.findViewById(R.id.selectedIcon);

        }
    }

    /**
     * Implemented by the owner to learn the newly selected position.
     */
    public interface ClickItem {
        void choose(int position);
    }



}
