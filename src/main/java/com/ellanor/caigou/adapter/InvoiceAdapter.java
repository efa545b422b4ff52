/*
 * Lists the user's saved invoice titles and hands edit, delete and select actions out of the
 * adapter. Each row shows the taxpayer name, the taxpayer number, a default marker and the invoice
 * type label. Editing launches MyfpEditActivity for a result, deletion goes to MinePresenter, and
 * tapping a row reports its position through ClickItem. The adapter itself never changes the list,
 * so the host must refresh it and notify the adapter after these actions.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.InvoiceBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.mine.MyfpEditActivity;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHolder> {

    Activity activity;
    List<InvoiceBean> data;
    MinePresenter presenter;
    /**
     * Receives the bound position when a row is tapped.
     */
    ClickItem clickItem;

    /**
     * 选择回调
     */
    public interface ClickItem {
        void choose(int position);
    }


    public InvoiceAdapter(Activity activity, List<InvoiceBean> data, MinePresenter presenter, ClickItem clickItem) {
        this.presenter = presenter;
        this.activity = activity;
        this.data = data;
        this.clickItem = clickItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_fp_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InvoiceBean item = data.get(position);
        holder.tv_fp_name.setText(item.getTaxPayerName());
        holder.tv_fp_sh.setText(item.getTaxPayerNumber());
        // Only the value 1 marks the default invoice; any other value hides the marker.
        if (item.getIsDefault() == 1)
            holder.tv_fp_default.setVisibility(View.VISIBLE);
        else
            holder.tv_fp_default.setVisibility(View.GONE);

        holder.rr_content.setTag(item.getId());
        // Types 1 and 2 get a label. Any other value clears the text, so a recycled row does not
        // keep an old label.
        switch (item.getInvoiceType()) {
            case 1:
                holder.invoice_type.setText("普通发票");
                break;
            case 2:
                holder.invoice_type.setText("增值税专用发票");
                break;
            default:
                holder.invoice_type.setText("");
        }

        // The taxpayer number is hidden only for a type 2 invoice with invoiceFlag 1; every other
        // combination shows it.
        if (item.getInvoiceType() == 2 && item.getInvoiceFlag() == 1) {
            holder.tv_fp_sh.setVisibility(View.GONE);
        } else {
            holder.tv_fp_sh.setVisibility(View.VISIBLE);
        }

        // Sends the whole bean as a Serializable extra with isEditFp set. Request code 100 lets
        // the host's onActivityResult recognise this result.
        holder.edit_btn.setOnClickListener(v -> {
            Intent intent = new Intent(activity, MyfpEditActivity.class);
            intent.putExtra("isEditFp", true);
            Bundle bundle = new Bundle();
            bundle.putSerializable("InvoiceBean", item);
            intent.putExtras(bundle);
            ActivityUtil.getInstance().startResult(activity, intent, 100);
        });

        // Deletes by id through the presenter; the row stays on screen until the host updates the
        // data and notifies the adapter.
        holder.del_btn.setOnClickListener(v -> presenter.reqDelInvoice(item.getId()));

        holder.rr_content.setOnClickListener(v -> {
            if ((long) holder.rr_content.getTag() != item.getId()) {
                return;
            }
            // Reports the position captured when this row was bound.
            clickItem.choose(position);
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_fp_name;
        ImageView tv_fp_default;
        TextView tv_fp_sh, edit_btn, del_btn, invoice_type;
        RelativeLayout rr_content;

        public ViewHolder(View view) {
            super(view);
            tv_fp_name = (TextView) view.findViewById(R.id.tv_fp_name);
            tv_fp_default = (ImageView) view.findViewById(R.id.tv_fp_default);
            tv_fp_sh = (TextView) view.findViewById(R.id.tv_fp_sh);
            edit_btn = (TextView) view.findViewById(R.id.edit_btn);
            del_btn = (TextView) view.findViewById(R.id.del_btn);
            invoice_type = (TextView) view.findViewById(R.id.invoice_type);
            rr_content = (RelativeLayout) view.findViewById(R.id.rr_content);
        }
    }
}
