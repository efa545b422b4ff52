/*
 * Shows balance transactions in a RecyclerView, one row per BalanceBean from the list given to the
 * constructor. onCreateViewHolder inflates the row layout, and ViewHolder looks up its text views
 * once. onBindViewHolder then fills in a title from getName, the launch time, and a signed,
 * coloured amount. The adapter keeps a reference to the caller's list rather than a copy, so the
 * caller must notify the adapter after changing that list.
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
import com.ellanor.caigou.model.api.BalanceBean;

import java.util.List;

public class TransactionRecordsAdapter extends RecyclerView.Adapter<TransactionRecordsAdapter.ViewHolder> {

    int type;

    List<BalanceBean> depositTradeBeans;

    public TransactionRecordsAdapter(List<BalanceBean> depositTradeBeans, int type) {
        this.depositTradeBeans = depositTradeBeans;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_records_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView passes a position in the range 0 to getItemCount()-1, so it indexes the
        // same list whose size getItemCount reports.
        BalanceBean depositTradeBean = depositTradeBeans.get(position);
        holder.rt_type_title.setText(getName(depositTradeBean.getTransactionType()));
        holder.rt_record_time.setText(depositTradeBean.getLaunchTime());
        //入账
        if (depositTradeBean.getType() == 1) {
            holder.amount.setText("+" + depositTradeBean.getAmount());
            holder.amount.setTextColor(Color.parseColor("#E51F1F"));
        } else {
            holder.amount.setText("-" + depositTradeBean.getAmount());
            holder.amount.setTextColor(Color.parseColor("#666666"));

        }
    }

    @Override
    public int getItemCount() {
        return depositTradeBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView rt_bank_info;
        TextView amount;
        TextView rt_record_time;
        TextView rt_service_charge;
        TextView rt_type_title;

        public ViewHolder(View view) {
            super(view);
            rt_bank_info = (TextView) view.findViewById(R.id.rt_bank_info);
            amount = (TextView) view.findViewById(R.id.amount);
            rt_record_time = (TextView) view.findViewById(R.id.rt_record_time);
            rt_service_charge = (TextView) view.findViewById(R.id.rt_service_charge);
            rt_type_title = (TextView) view.findViewById(R.id.rt_type_title);
        }
    }

    /**
     * Maps the numeric transaction type to its display label through a switch. A code with no
     * case, such as 15, 16 or anything above 17, leaves the name as the empty string, so the title
     * shows blank instead of failing.
     */
    private String getName(int transactionType) {
        String name = "";
        switch (transactionType) {
            case 1:
                name = "线上充值";
                break;
            case 2:
                name = "订单付款";
                break;
            case 3:
                name = "订单收款";
                break;
            case 4:
                name = "账期收款";
                break;
            case 5:
                name = "账期付款";
                break;
            case 6:
                name = "平台优惠券";
                break;
            case 7:
                name = "平台账期补贴";
                break;
            case 8:
                name = "提现";
                break;
            case 9:
                name = "线下充值";
                break;
            case 10:
                name = "退款";
                break;
            case 11:
                name = "订单代付";
                break;
            case 12:
                name = "账单代付";
                break;
            case 13:
                name = "订单被代付";
                break;
            case 14:
                name = "账单被代付";
                break;
            case 17:
                name = "会员充值";
                break;
        }
        return name;
    }
}
