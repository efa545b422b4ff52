/*
 * Lists the SKUs of an order trade, each row showing the spec name, the goods amount after a ￥
 * sign, the sold count after a * sign, and the remark.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.OrderTradeGoodsBean;

import java.util.List;

public class SkuDetailRemakeAdapter extends RecyclerView.Adapter<SkuDetailRemakeAdapter.ViewHolder> {
    /**
     * Held by reference, and getItemCount and onBindViewHolder read it directly, so changes to the
     * caller's list appear once the adapter is notified.
     */
    private List<OrderTradeGoodsBean> tradeSkuList;

    public SkuDetailRemakeAdapter(List<OrderTradeGoodsBean> tradeSkuList) {
        this.tradeSkuList = tradeSkuList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_skudetail_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderTradeGoodsBean tradeSkuListBean = tradeSkuList.get(position);
        holder.sku_name.setText("规格："+tradeSkuListBean.getSkuName());
        // The amount is concatenated as returned, and no decimal formatting is applied here.
        holder.sku_price.setText("￥"+tradeSkuListBean.getGoodsAmount());
        // A sell count of 3 shows as *3.
        holder.sku_num.setText("*"+tradeSkuListBean.getSellCount());
        holder.sku_remake.setText(tradeSkuListBean.getRemark());
    }

    @Override
    public int getItemCount() {
        return tradeSkuList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView sku_name,sku_price,sku_num,sku_remake;
        public ViewHolder(View itemView) {
            super(itemView);
            sku_name=itemView.findViewById(R.id.sku_name);
            sku_price=itemView.findViewById(R.id.sku_price);
            sku_num=itemView.findViewById(R.id.sku_num);
            sku_remake=itemView.findViewById(R.id.sku_remake);
        }
    }
}
