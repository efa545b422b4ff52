/*
 * Binds each logistics tracking entry to an adapter_logistics_info row through BaseQuickAdapter's
 * convert callback, showing status, time and content text. Rows flagged as big status
 * (isFlgBigStatus equal to 1) also show the status label and an icon chosen by getShowIcon. The
 * row at layout position 0 gets highlight colours and the _top icon variants. The adapter keeps
 * its own reference to the list passed to the constructor, and getItemCount counts that list
 * rather than asking the base class.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.LogisticsDetailBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LogisticsInfoAdapter extends BaseQuickAdapter<LogisticsDetailBean,BaseViewHolder> {
    /**
     * Holds the list given to the constructor; getItemCount reads its size, so the row count
     * follows whatever is added to or removed from this list.
     */
    List<LogisticsDetailBean> data;
    /**
     * Only used to resolve colour resources while binding.
     */
    Activity activity;
    public LogisticsInfoAdapter(Activity activity,@Nullable List<LogisticsDetailBean> data) {
        super(R.layout.adapter_logistics_info, data);
        this.data = data;
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LogisticsDetailBean item) {
        //下单长，其它的短
        if(StringUtils.equals("已下单",item.getStatus())){
            // setGone's boolean is visibility: true shows the view and false removes it from
            // layout. A status of exactly "已下单" hides the line, and any other status, including
            // null, shows it.
            helper.setGone(R.id.line,false);
        }else{
            helper.setGone(R.id.line,true);
        }
        helper.setText(R.id.state,item.getStatus());
        // The flag is boxed and may be null; the null check keeps the == 1 comparison from
        // unboxing null. Null or any value other than 1 hides both the status label and the icon.
        if(item.getIsFlgBigStatus()!=null&&item.getIsFlgBigStatus()==1){
            helper.setGone(R.id.state,true);
            helper.setGone(R.id.processIcon,true);
            // Example: statusCode 1 at position 0 gives icon_collect_top, and the same code at
            // position 3 gives icon_collect.
            helper.setImageResource(R.id.processIcon,getShowIcon(item.getStatusCode(),helper.getLayoutPosition()));
        }else{
            helper.setGone(R.id.state,false);
            helper.setGone(R.id.processIcon,false);
        }
        // Only the first row uses xs_color and colorBlackAuthText. Every other row sets all three
        // texts to colorBlackText6, so a recycled row never keeps the highlight.
        if(helper.getLayoutPosition()==0){
            helper.setTextColor(R.id.state, activity.getResources().getColor(R.color.xs_color));
            helper.setTextColor(R.id.time,activity.getResources().getColor(R.color.colorBlackAuthText));
            helper.setTextColor(R.id.content,activity.getResources().getColor(R.color.colorBlackAuthText));
        }else{
            helper.setTextColor(R.id.state, activity.getResources().getColor(R.color.colorBlackText6));
            helper.setTextColor(R.id.time,activity.getResources().getColor(R.color.colorBlackText6));
            helper.setTextColor(R.id.content,activity.getResources().getColor(R.color.colorBlackText6));
        }
        // subsetLine shows on every row except position 0, and also at position 0 when that row is
        // big status. So only a first row without the flag hides it: for example, position 0 with
        // the flag equal to 1 gives true and the line is shown.
        helper.setGone(R.id.subsetLine,helper.getLayoutPosition()!=0||(item.getIsFlgBigStatus()!=null&&item.getIsFlgBigStatus()==1));
        helper.setText(R.id.content,item.getContext());
        helper.setText(R.id.time,item.getTime());
        Log.d("LogisticsInfoAdapter", "convert:>>>>"+helper.getLayoutPosition());
    }



    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Maps a status code to a mipmap: position 0 uses the _top variants from the first switch and
     * every other position uses the plain ones. Code 97 gives icon_take_oneself in both switches.
     */
    private int getShowIcon(int statusCode, int position) {
        if (position==0){
            switch (statusCode) {
                case 99:
                    return R.mipmap.icon_place_order_top;
                case 1:
                    return R.mipmap.icon_collect_top;
                case 0:
                    return R.mipmap.icon_transport_top;
                case 98:
                    return R.mipmap.icon_order_shipped_top;
                case 3:
                    return R.mipmap.icon_order_end_top;
                case 14:
                    return R.mipmap.icon_deny_top;
                case 5:
                    return R.mipmap.icon_dispatch_top;
                case 8:
                    return R.mipmap.icon_clearance_top;
                case 6:
                    return R.mipmap.icon_order_returned_top;
                case 7:
                    return R.mipmap.icon_turn_around_top;
                case 2:
                    return R.mipmap.icon_difficult_top;
                case 4:
                    return R.mipmap.icon_return_top;
                case 97:
                    return R.mipmap.icon_take_oneself;
            }
        }

        // This is the complement of the first test, so exactly one switch runs for any call.
        if (position!=0){
            switch (statusCode) {
                case 99:
                    return R.mipmap.icon_place_order;
                case 1:
                    return R.mipmap.icon_collect;
                case 0:
                    return R.mipmap.icon_transport;
                case 98:
                    return R.mipmap.icon_order_shipped;
                case 3:
                    return R.mipmap.icon_order_end;
                case 14:
                    return R.mipmap.icon_deny;
                case 5:
                    return R.mipmap.icon_dispatch;
                case 8:
                    return R.mipmap.icon_clearance;
                case 6:
                    return R.mipmap.icon_order_returned;
                case 7:
                    return R.mipmap.icon_turn_around;
                case 2:
                    return R.mipmap.icon_difficult;
                case 4:
                    return R.mipmap.icon_return;
                case 97:
                    return R.mipmap.icon_take_oneself;
            }
        }
        return 1;

    }
}
