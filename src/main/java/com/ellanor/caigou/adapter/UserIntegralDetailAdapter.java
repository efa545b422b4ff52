/*
 * Lists points-change records in a RecyclerView, each row showing an optional month header, the
 * change date, a signed amount and a type label. onBindViewHolder reads one UserIntegralDetailBean
 * and decides the header from its isShow flag and month. It reformats the date through DateUtils
 * and uses getNowMonth and getShowType to turn numeric fields into text. The header is compared
 * with the current month at bind time, so the same record can be labelled as this month or by its
 * month number depending on when it is bound.
 */
package com.ellanor.caigou.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.UserIntegralDetailBean;
import com.ellanor.caigou.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UserIntegralDetailAdapter extends RecyclerView.Adapter<UserIntegralDetailAdapter.ViewHolder> {

    private List<UserIntegralDetailBean> dataList;

    public UserIntegralDetailAdapter(List<UserIntegralDetailBean> dataList) {
        this.dataList = dataList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_consume_item, parent, false);
        return new UserIntegralDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserIntegralDetailBean userIntegralBean = dataList.get(position);
        // Both views are reset on every bind because holders are recycled. Without the reset, a
        // row would keep a header that its previous item made visible.
        holder.data_detail.setVisibility(View.INVISIBLE);
        holder.now_month.setVisibility(View.GONE);
        if (userIntegralBean.getIsShow() == 1) {
            holder.now_month.setVisibility(View.VISIBLE);
            // The current month is formatted as a yyyyMM number, the same shape as
            // pointsChangeMonth, so the two are compared as strings. A match shows the this-month
            // label, and any other value goes through getNowMonth.
            Long now_month = DateUtils.dateFormatToLong(new Date(), "yyyyMM");
            if (StringUtils.equals(userIntegralBean.getPointsChangeMonth().toString(), now_month.toString())) {
                holder.now_month.setText("本月");
            }
            if (!StringUtils.equals(userIntegralBean.getPointsChangeMonth().toString(), now_month.toString())) {
                holder.now_month.setText(getNowMonth(userIntegralBean.getPointsChangeMonth()));
            }
        }
        // The change time is parsed with a dash pattern and printed with a dot pattern, so only
        // the separators between year, month and day change.
        Date pointsChangeTime = DateUtils.dateFormat(userIntegralBean.getPointsChangeTime(), "yyyy-MM-dd");
        holder.data_time.setText(DateUtils.dateFormatEn(pointsChangeTime, "yyyy.MM.dd"));
        // Type 1 is a gain, shown with a plus sign in red. Type 2 below is a deduction, shown with
        // a minus sign in green.
        if (userIntegralBean.getType() == 1) {
            holder.data_num.setText("+" + userIntegralBean.getChangePoints());
            holder.data_num.setTextColor(Color.parseColor("#E41F1F"));
        }
        if (userIntegralBean.getType() == 2) {
            holder.data_num.setText("-" + userIntegralBean.getChangePoints());
            holder.data_num.setTextColor(Color.parseColor("#25CDAB"));
        }
        holder.data_type.setText(getShowType(userIntegralBean.getDetailType()));
    }

    /**
     * Drops the first four characters of a yyyyMM value and parses the rest as an Integer. For
     * example, a month part of 03 becomes 3 and the label becomes 3月, without the leading zero.
     */
    private String getNowMonth(Integer pointsChangeMonth) {
        String monthDate = pointsChangeMonth.toString().substring(4);
        Integer month = Integer.valueOf(monthDate);
        return month.toString() + "月";
    }


    /**
     * Maps the detail type code to its label. Codes 15 and 16 share one label, as do 6 and 21. A
     * code without a case, such as 0 or 22, yields an empty string.
     */
    private String getShowType(Integer type) {
        String showType = "";
        switch (type) {
            case 1:
                showType = "订单付款";
                break;
            case 2:
                showType = "账单付款";
                break;
            case 3:
                showType = "18节活动赠送";
                break;
            case 4:
                showType = "实名认证";
                break;
            case 5:
                showType = "赠送";
                break;
            case 6:
                showType = "签到获取";
                break;
            case 7:
                showType = "现金券兑换";
                break;
            case 8:
                showType = "扣除";
                break;
            case 9:
                showType = "过期";
                break;
            case 10:
                showType = "活动抽奖获得";
                break;
            case 11:
                showType = "完善信息";
                break;
            case 12:
                showType = "首次开单";
                break;
            case 13:
                showType = "多店铺交易";
                break;
            case 14:
                showType = "开通账期";
                break;
            case 15:
                showType = "提交需求";
                break;
            case 16:
                showType = "提交需求";
                break;
            case 17:
                showType = "月累计开单";
                break;
            case 18:
                showType = "月累计确认收货";
                break;
            case 19:
                showType = "店铺转盘消耗";
                break;
            case 20:
                showType = "店铺转盘获取";
                break;
            case 21:
                showType = "签到获取";
                break;
        }
        return showType;
    }


    @Override
    public int getItemCount() {
        // Reads the size of the constructor's list on every call, so the count follows changes to
        // that list.
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView now_month;
        TextView data_detail;
        TextView data_type;
        TextView data_time;
        TextView data_num;

        public ViewHolder(View view) {
            super(view);
            now_month = (TextView) view.findViewById(R.id.now_month);
            data_detail = (TextView) view.findViewById(R.id.data_detail);
            data_type = (TextView) view.findViewById(R.id.data_type);
            data_time = (TextView) view.findViewById(R.id.data_time);
            data_num = (TextView) view.findViewById(R.id.data_num);
        }
    }
}
