/*
 * Shows one row per ShopBrandBean category of a single shop, displaying the category name. A tap
 * opens ShopClsDetailActivity with the category id, the category name and the shop id given to the
 * constructor. Row views are looked up once in ViewHolder and filled in onBindViewHolder.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.ui.shop.ShopClsDetailActivity;

import java.util.List;

public class ShopClsAdapter extends RecyclerView.Adapter<ShopClsAdapter.ViewHolder> {
    private List<ShopBrandBean> datas;
    private Activity activity;
    /**
     * The same shop id is sent with every row's click, so all listed categories are opened in the
     * context of this one shop.
     */
    private Long shopId;

    public ShopClsAdapter(Activity activity, List<ShopBrandBean> datas, Long shopId) {
        this.datas = datas;
        this.activity = activity;
        this.shopId = shopId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_integral_cls, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ShopBrandBean bean = datas.get(i);
        viewHolder.xsl_lt.setText(bean.getCategoryName());
        // The lambda captures the bound bean, so a recycled holder's listener always matches the
        // category it currently displays.
        viewHolder.xsl_ll.setOnClickListener((View v) -> {
            Intent intent = new Intent(activity, ShopClsDetailActivity.class);
            intent.putExtra("clsId", bean.getCategoryId());
            intent.putExtra("shopId", shopId);
            intent.putExtra("clsName", bean.getCategoryName());
            ActivityUtil.getInstance().start(activity, intent);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout xsl_ll;

        TextView xsl_lt;

        public ViewHolder(View itemView) {
            super(itemView);
            xsl_ll = (RelativeLayout)itemView.findViewById(R.id.xsl_ll);
            xsl_lt = (TextView)itemView.findViewById(R.id.xsl_lt);
        }
    }
}
