/*
 * Shows a list of brand names that the user can select and deselect, and collapses it when there
 * are more than six brands. The showType field drives both getItemCount and binding. In state 1
 * only six cells exist and the sixth becomes a "show more" control. In state 2 every brand is laid
 * out and the last cell becomes a "hide more" control. Selection is kept in each ShopBrandBean's
 * flag, so onBindViewHolder redraws from that flag, and setNewData clears every flag and restores
 * the collapsed state.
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

public class CustomBrandAdapter extends RecyclerView.Adapter<CustomBrandAdapter.ViewHolder> {

   /**
    * The caller's list instance is used directly, so flags set here are visible through
    * getDataLists, and setNewData works on whatever the list holds at that moment.
    */
   private List<ShopBrandBean> dataLists;
   //设置当前type，0-默认原有列表；1-展示部分列表；2-正常显示列表
   private int showType = 0;
   private Activity activity;

    /**
     * A list longer than six starts collapsed. For example, 10 brands give showType 1, so only 6
     * cells are laid out until the user expands the list.
     */
    public CustomBrandAdapter(Activity activity, List<ShopBrandBean> dataLists){
        this.dataLists = dataLists;
        this.activity = activity;
        if(dataLists.size() > 6){
            showType = 1;
        }
    }

    /**
     * Returns the same list the adapter renders, so a caller can read which beans have their flag
     * set.
     */
    public List<ShopBrandBean> getDataLists(){
        return this.dataLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_brand_lists, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
        // position.
        viewHolder.setIsRecyclable(false);
        viewHolder.xsl_ll.setOnClickListener(v -> {
            // The position is read at click time rather than captured at creation. NO_POSITION
            // means the holder currently has no adapter position, and the click is ignored.
            int position = viewHolder.getAdapterPosition();
            if(position == RecyclerView.NO_POSITION){
                return;
            }
            ShopBrandBean shopBrandBean = dataLists.get(position);
            // The last laid-out cell is the toggle control in states 1 and 2. With 10 brands,
            // tapping position 5 in state 1 expands the list to 10 cells, and tapping position 9
            // in state 2 collapses it back to 6. A full rebind is needed because the item count
            // changes.
            if(showType == 1 && position == getShowItemNum()-1){
                showType = 2;
                notifyDataSetChanged();
            }else if(showType == 2 && position == getShowItemNum()-1){
                showType = 1;
                notifyDataSetChanged();
            }else{
                if(shopBrandBean.isFlag()){
                    viewHolder.xsl_lt.setTextColor(v.getResources().getColor(R.color.colorBlackText2));
                    viewHolder.xsl_ll.setBackgroundColor(v.getResources().getColor(R.color.xs_black_color));
                    shopBrandBean.setFlag(false);
                }else{
                    viewHolder.xsl_lt.setTextColor(v.getResources().getColor(R.color.xs_color));
                    viewHolder.xsl_ll.setBackground(v.getResources().getDrawable(R.drawable.bg_xs));
                    shopBrandBean.setFlag(true);
                }
            }
        });
        return viewHolder;
    }

    //刷新整个页面
    public void setNewData(){
        showType = 0;
        for(ShopBrandBean shopBrandBean : dataLists){
            shopBrandBean.setFlag(false);
        }
        if(dataLists.size() > 6){
            showType = 1;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopBrandBean shopBrandBean = dataLists.get(position);
        holder.xsl_lt.setText(shopBrandBean.getBrandName());
        // Text visibility and both toggle layouts are reset on every bind, because the same layout
        // serves both plain brand cells and the toggle cell.
        holder.setIsRecyclable(false);
        //默认显示
        holder.ll_hide_more.setVisibility(View.GONE);
        holder.ll_show_more.setVisibility(View.GONE);
        holder.xsl_lt.setVisibility(View.VISIBLE);

        // Long names get size 11 and all others get 13. For example, a five-character Chinese name
        // or a seven-letter Latin name is shrunk.
        if(needNarrow(shopBrandBean.getBrandName()) == 1){
            holder.xsl_lt.setTextSize(11);
        }else{
            holder.xsl_lt.setTextSize(13);
        }

        if(shopBrandBean.isFlag()){
            holder.xsl_ll.setBackground(activity.getResources().getDrawable(R.drawable.bg_xs));
            holder.xsl_lt.setTextColor(Color.parseColor("#1F48E5"));
        }else{
            holder.xsl_lt.setTextColor(Color.parseColor("#666666"));
            holder.xsl_ll.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }

        // On the toggle cell the brand text is hidden and the cell is forced to the unselected
        // colors, whatever its bean's flag says. In state 0 this cell is drawn as a normal brand.
        if(position == getShowItemNum()-1){
            if(showType == 1){
                holder.xsl_lt.setVisibility(View.GONE);
                holder.ll_show_more.setVisibility(View.VISIBLE);
                holder.xsl_lt.setTextColor(Color.parseColor("#666666"));
                holder.xsl_ll.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
            if(showType == 2){
                holder.xsl_lt.setVisibility(View.GONE);
                holder.ll_hide_more.setVisibility(View.VISIBLE);
                holder.xsl_lt.setTextColor(Color.parseColor("#666666"));
                holder.xsl_ll.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
        }
    }

    private boolean isContainChinese(String str) {
        // Matches any character in the CJK unified ideograph range, and a single such character
        // anywhere in the string makes find succeed.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * @return 中文超过4个字或者英文超过6个字时需要显示缩小字体
     */
    private Integer needNarrow(String brandName){
        if(isContainChinese(brandName) && brandName.length() > 4){
            return 1;
        }
        if(!isContainChinese(brandName) && brandName.length() > 6){
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return getShowItemNum();
    }

    /**
     * State 1 caps the count at 6, while states 0 and 2 both expose the whole list.
     */
    private int getShowItemNum(){
        if(showType == 1){
            return 6;
        }else if(showType == 2){
            return dataLists.size();
        }else {
            return dataLists.size();
        }
    }

    /**
     * Holds the cell container, the brand text, and the two layouts shown when the cell acts as
     * the expand or collapse control.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout xsl_ll,ll_hide_more,ll_show_more;
        TextView xsl_lt;

        public ViewHolder(View view) {
            super(view);
            xsl_ll = (LinearLayout) view.findViewById(R.id.xsl_ll);
            xsl_lt = (TextView) view.findViewById(R.id.xsl_lt);
            ll_hide_more = (LinearLayout) view.findViewById(R.id.ll_hide_more);
            ll_show_more = (LinearLayout) view.findViewById(R.id.ll_show_more);
        }
    }

}
