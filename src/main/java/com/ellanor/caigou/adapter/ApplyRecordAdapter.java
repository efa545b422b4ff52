/*
 * Lists application records from ZqRecordBean items. Each row shows the creation time, shop name,
 * invoice type and a status text, plus a rejection reason only when one is present. Each row's
 * resubmit control passes the record id to the OnItemClickListener, and the control is hidden
 * while the status is 3.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ZqRecordBean;

import java.util.List;

public class ApplyRecordAdapter extends RecyclerView.Adapter<ApplyRecordAdapter.ViewHolder> {

    private List<ZqRecordBean> data;
    private OnItemClickListener listener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        // 重新申请
        TextView resubmit;
        // 创建时间
        TextView rt_create_time;
        // 拒绝原因
        TextView rt_contect;
        // 开票类型
        TextView lt_fp_type;
        // 店铺名称
        TextView rt_record_name;
        // 审核状态
        TextView rt_record_state;
        // 拒绝原因区域
        RelativeLayout lr_info;

        public ViewHolder(View view) {
            super(view);
            resubmit = (TextView) view.findViewById(R.id.resubmit);
            rt_create_time = (TextView) view.findViewById(R.id.rt_create_time);
            rt_contect = (TextView) view.findViewById(R.id.rt_contect);
            lt_fp_type = (TextView) view.findViewById(R.id.lt_fp_type);
            rt_record_name = (TextView) view.findViewById(R.id.rt_record_name);
            rt_record_state = (TextView) view.findViewById(R.id.rt_record_state);
            lr_info = (RelativeLayout) view.findViewById(R.id.lr_info);
        }

    }

    public ApplyRecordAdapter(Activity activity, List<ZqRecordBean> data, OnItemClickListener listener) {
        this.data = data;
        // The listener is called without a null check when resubmit is tapped, so it must not be
        // null.
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_apply_record, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ZqRecordBean zqRecordBean = data.get(position);
        holder.rt_create_time.setText(zqRecordBean.getCreateTime());

        // The reason area is hidden when the rejection is empty by BaseLangUtil.isEmpty, and shown
        // with its text otherwise. Setting visibility in both branches keeps reused rows from
        // showing a stale reason.
        if (BaseLangUtil.isEmpty(zqRecordBean.getRejection())) {
            holder.lr_info.setVisibility(View.GONE);
        } else {
            holder.lr_info.setVisibility(View.VISIBLE);
            holder.rt_contect.setText(zqRecordBean.getRejection());
        }

        // Only isInvoice 1 gives the invoiced label; any other value gives the not-invoiced label.
        holder.lt_fp_type.setText("开票类型：" + (1 == zqRecordBean.getIsInvoice() ? "开票" : "不开票"));

        holder.rt_record_name.setText("店铺：" + zqRecordBean.getShopName());

        // Statuses 1 to 4 map to not applied, under review, approved and rejected; values outside
        // 1 to 4 set no text here.
        switch (zqRecordBean.getStatus()) {
            case 1:
                holder.rt_record_state.setText("未申请");
                break;
            case 2:
                holder.rt_record_state.setText("审核中");
                break;
            case 3:
                holder.rt_record_state.setText("审核通过");
                break;
            case 4:
                holder.rt_record_state.setText("审核拒绝");
                break;
        }


        holder.resubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The record id captured at bind time is what the listener receives, as a long.
                listener.onClick(zqRecordBean.getId());

            }
        });

        // The status is compared as text with "3", so only the approved status makes resubmit
        // INVISIBLE, which keeps its layout space. Every other status shows it.
        if ("3".equals(zqRecordBean.getStatus() + "")) {
            holder.resubmit.setVisibility(View.INVISIBLE);
        } else {
            holder.resubmit.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Implemented by the screen that handles resubmitting; it receives the id of the record whose
     * resubmit control was tapped.
     */
    public interface OnItemClickListener {

        /**
         * 重新申请
         *
         * @param id 申请记录的Id
         */
        void onClick(long id);


    }
}
