/*
 * Lists membership purchase records in a RecyclerView, each row with an optional period header,
 * the payment date and the amount paid. onBindViewHolder reads one UserOpenVipBean from the
 * constructor's list and reformats its pay time through DateUtils. The adapter holds the caller's
 * list directly, so getItemCount follows it.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.UserOpenVipBean;
import com.ellanor.caigou.util.DateUtils;

import java.util.Date;
import java.util.List;

public class UserOpenVipDetailAdapter extends RecyclerView.Adapter<UserOpenVipDetailAdapter.ViewHolder> {
    private List<UserOpenVipBean> dataList;

    public UserOpenVipDetailAdapter(List<UserOpenVipBean> dataList) {
        this.dataList = dataList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_openvip_item, parent, false);
        return new UserOpenVipDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserOpenVipBean userOpenVipBean = dataList.get(position);
        // The header is hidden first on every bind because holders are recycled. Only records
        // whose isShow equals 1 show it again, labelled with the bean's time name.
        holder.now_month.setVisibility(View.GONE);
        if (userOpenVipBean.getIsShow() == 1) {
            holder.now_month.setVisibility(View.VISIBLE);
            holder.now_month.setText(userOpenVipBean.getTimeName());
        }
        // The pay time is parsed with a dash pattern and printed with a dot pattern, so only the
        // date separators change.
        Date payTime = DateUtils.dateFormat(userOpenVipBean.getPayTime(), "yyyy-MM-dd");
        holder.data_time.setText(DateUtils.dateFormatEn(payTime, "yyyy.MM.dd"));
        // Every row shows its amount as a deduction by putting a minus sign in front of the value.
        holder.data_amount.setText("-" + userOpenVipBean.getAmount());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView now_month;
        TextView data_time;
        TextView data_amount;

        public ViewHolder(View view) {
            super(view);
            now_month = (TextView) view.findViewById(R.id.now_month);
            data_time = (TextView) view.findViewById(R.id.data_time);
            data_amount = (TextView) view.findViewById(R.id.data_amount);
        }
    }
}
