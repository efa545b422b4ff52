/*
 * Lists shops by name. When a row's selected view is tapped, a shop whose trade settlement value
 * is 1 shows a ZqTipsDialog. Any other shop has its id and name reported to the
 * OnItemClickListener.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.ui.widget.dialog.ZqTipsDialog;

import java.util.List;

public class ShopNameAdapter extends RecyclerView.Adapter<ShopNameAdapter.ViewHolder>{
    private OnItemClickListener listener;
    private Activity activity;
    /**
     * Created on the first tap on a settlement-1 shop and reused for later ones.
     */
    private ZqTipsDialog zqTipsDialog;
    private List<ShopBean> shopBeanList;
    public ShopNameAdapter(Activity activity,List<ShopBean> shopBeanList,OnItemClickListener listener) {
        this.shopBeanList = shopBeanList;
        this.listener = listener;
        this.activity = activity;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shop_name,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopBean shopBean = shopBeanList.get(position);
        holder.shop_name.setText(shopBean.getShopName());
        holder.selected.setOnClickListener(v->{
            // A settlement value of 1 blocks the selection, so the listener is not called for that
            // shop.
            if(shopBean.getTradeSettlement() == 1){
                if (zqTipsDialog == null) {
                    zqTipsDialog = new ZqTipsDialog(activity, 2);
                }
                zqTipsDialog.setCanceledOnTouchOutside(false);
                zqTipsDialog.show();
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                // The dialog's width is set to 70% of the screen width, for example 1080 px gives
                // 7 * 1080 / 10 = 756 px, while the height keeps its current value.
                zqTipsDialog.getWindow().setLayout(7 * (dm.widthPixels) / 10, zqTipsDialog.getWindow().getAttributes().height);
            }else{
                listener.onClick(shopBean.getId(),shopBean.getShopName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return shopBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView shop_name,selected,shop_account;
        public ViewHolder(View itemView) {
            super(itemView);
            selected = itemView.findViewById(R.id.selected);
            shop_account = itemView.findViewById(R.id.shop_account);
            shop_name = itemView.findViewById(R.id.shop_name);
        }
    }

    /**
     * Receives the id and name of a tapped shop whose settlement value is not 1.
     */
    public interface OnItemClickListener {
        void onClick(long shopId,String shopName);
    }
}
