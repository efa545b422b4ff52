/*
 * Binds activity entries to adapter_luck_activity_shop rows. Each row gets a status label and
 * background from activityStatus, a start-to-end time text, a title, and an image loaded from a
 * URL or a placeholder. Clicks on layout_view are registered as child clicks, so the host handles
 * them through the adapter's item child click listener.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.LuckActivityShopBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LuckActivityShopAdapter extends BaseQuickAdapter<LuckActivityShopBean,BaseViewHolder> {
    public LuckActivityShopAdapter(@Nullable List<LuckActivityShopBean> data) {
        super(R.layout.adapter_luck_activity_shop,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LuckActivityShopBean item) {
        /*status 1进行中*/
        TextView statusView = helper.getView(R.id.status);
        // Capturing only when the tag is empty means a view recycled from the grey branch never
        // stores grey as its layout colour.
        if(statusView.getTag()==null){
            statusView.setTag(statusView.getTextColors());
        }
        // A null activityStatus or any value other than 1 falls to the "未开始" branch.
        if(item.getActivityStatus()!=null && item.getActivityStatus()==1){
            helper.setText(R.id.status,"进行中").setBackgroundRes(R.id.status,R.drawable.bg_activity_btn_2).setVisible(R.id.right_icon,true);
            statusView.setTextColor((ColorStateList) statusView.getTag());
        }else{
            // This branch sets the grey text colour. The running branch restores the colour
            // from the layout, kept on the view at its first bind.
            helper.setText(R.id.status,"未开始").setTextColor(R.id.status, mContext.getResources().getColor(R.color.colorBlackText6)).setBackgroundRes(R.id.status,R.drawable.bg_activity_btn2_2).setVisible(R.id.right_icon,false);
        }
        // Start and over times are concatenated as they are, so a null value prints as "null".
        helper.setText(R.id.time,"活动时间："+item.getStartTime()+"-"+item.getOverTime()).setText(R.id.title,item.getTitle());
        // isNotEmpty is false for null and "", and both show icon_good_def. This also replaces any
        // image a recycled row was still showing.
        if( StringUtils.isNotEmpty(item.getImgUrl())){
            ImageLoadUtils.doLoadImageUrl((ImageView) helper.getView(R.id.activity_shop_img),item.getImgUrl());
        }else{
            helper.setImageResource(R.id.activity_shop_img,R.mipmap.icon_good_def);
        }
        helper.addOnClickListener(R.id.layout_view);

    }
}
