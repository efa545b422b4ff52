/*
 * Lists purchase demands, each showing its apply time and description, plus a message row when the
 * audit status is "3". When demandType is not 2 the row also gets delete and modify buttons.
 * Delete asks the presenter to remove the demand by id and drops the row locally at once. Modify
 * opens AddDemandActivity in modify mode with the demand's id, time range and description. The
 * delete handler captures the position from bind time, which is why removeItem also rebinds the
 * rows after the removed one.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.DemandBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.mine.AddDemandActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DemandAdapter extends RecyclerView.Adapter<DemandAdapter.ViewHolder> {

    // SimpleDateFormat设置格式
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
    /**
     * The pattern used to parse the string returned by getApplyTime.
     */
    private static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private List<DemandBean> demandLists;
    //我的需求传：1；被采购需求传：2
    private Integer demandType;
    private MinePresenter presenter;
    private Activity activity;
    /**
     * Holds the apply time parsed during the most recent bind.
     */
    private Date date ;

    public DemandAdapter(List<DemandBean> demandLists, Integer demandType, MinePresenter presenter,Activity activity){
        this.demandLists = demandLists;
        this.demandType = demandType;
        this.presenter = presenter;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.demand_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DemandBean dlb = demandLists.get(position);
        // On a parse failure only a debug log is written and date keeps its previous value. The
        // raw string is still displayed below.
        try {
            date = sdf2.parse(dlb.getApplyTime());
        } catch (ParseException e) {
            Log.d("日期转换", "onBindViewHolder: " + e.getMessage());
        }

        holder.demandDate.setText(dlb.getApplyTime());
        holder.demandInfo.setText(dlb.getDescription());

        // The audit status is compared as a string: only "3" shows the message row, and any other
        // value, including null, hides it.
        if("3".equals(dlb.getAuditStatus())){
            holder.rl_fail.setVisibility(View.VISIBLE);
            holder.lt_fail_date.setText(dlb.getMessage());
        }else{
            holder.rl_fail.setVisibility(View.GONE);
        }

        // For demandType 2 this method does not touch the button bar's visibility, so the bar
        // keeps whatever the layout sets.
        if(demandType != 2){
            holder.rl_demand_btns.setVisibility(View.VISIBLE);
            holder.viewX.setVisibility(View.VISIBLE);

            holder.ll_demand_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is removed right after the request is issued, without waiting for
                    // its result.
                    presenter.reqDelDemandById(String.valueOf(dlb.getId()));
                    removeItem(position);
                }
            });

            holder.ll_demand_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, AddDemandActivity.class);
                    intent.putExtra("modify",true);
                    // The extras carry the modify flag, the id as a string, the start and end
                    // times and the description for the edit screen.
                    intent.putExtra("startTime",dlb.getDemandStartTime());
                    intent.putExtra("id",String.valueOf(dlb.getId()));
                    intent.putExtra("endTime",dlb.getDemandEndTime());
                    intent.putExtra("description",dlb.getDescription());
                    ActivityUtil.getInstance().start(activity,intent);
                }
            });

        }
    }

    // 刪除
    public void removeItem(int position) {
        // The item is removed from the list before notifying, so getItemCount already reflects the
        // new size. The range change rebinds the following rows so their delete handlers capture
        // their new positions. For example, removing position 1 of 4 rebinds the former rows 2 and
        // 3 as 1 and 2.
        demandLists.remove(position);
        // 一定要手动刷新数据，显示动画效果
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return demandLists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout rl_demand_btns,rl_fail;
        TextView  demandInfo,demandDate,lt_fail_date;
        RelativeLayout ll_demand_del,ll_demand_add;
        View viewX;

        public ViewHolder(View view) {
            super(view);
            demandInfo = (TextView) view.findViewById(R.id.rt_demand_info);
            demandDate = (TextView) view.findViewById(R.id.lt_demand_date);
            ll_demand_del = (RelativeLayout) view.findViewById(R.id.ll_demand_del);
            ll_demand_add = (RelativeLayout) view.findViewById(R.id.ll_demand_add);
            viewX = (View) view.findViewById(R.id.fgx);
            rl_demand_btns = (LinearLayout) view.findViewById(R.id.rl_demand_btns);
            rl_fail = (LinearLayout) view.findViewById(R.id.rl_fail);
            lt_fail_date = (TextView) view.findViewById(R.id.lt_fail_date);
        }
    }
}
