/*
 * Binds logistics entries to adapter_logistics_info2 as a timeline, showing each entry's message
 * and time. It picks which connector segments to show from the row's position and the list size.
 * It keeps its own list reference for counting and treats a null list as empty.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.LogisticsDetailBean;

import java.util.List;

public class LogisticsInfoAdapter2 extends BaseQuickAdapter<LogisticsDetailBean,BaseViewHolder> {
    List<LogisticsDetailBean> data;
    Activity activity;
    public LogisticsInfoAdapter2(Activity activity,@Nullable List<LogisticsDetailBean> data) {
        super(R.layout.adapter_logistics_info2, data);
        this.data = data;
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LogisticsDetailBean item) {
        int position = helper.getAdapterPosition();
        //下单,默认展示圆点和上下线条
        if(data.size()==1){
            helper.setGone(R.id.subsetLine,false);
            helper.setGone(R.id.line,false);
            //第一个,展示图片背景和上半截线条
        } else if(data.size()>1 && position==0){
            helper.setGone(R.id.subsetLine,false);
            helper.setGone(R.id.line,true);
            //最后一个,展示图片背景和下半截线条
        } else if(data.size()>1 && position==(data.size()-1)){
            helper.setGone(R.id.subsetLine,true);
            helper.setGone(R.id.line,false);
        } else {
            helper.setGone(R.id.subsetLine,true);
            helper.setGone(R.id.line,true);
        }
        helper.setText(R.id.content,item.getMessage());
        helper.setText(R.id.time,item.getTime());
    }



    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return data==null?0:data.size();
    }

}
