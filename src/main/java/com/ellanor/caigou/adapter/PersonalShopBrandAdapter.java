/*
 * Lists a shop's brands by name. Tapping a brand opens PersonalShopBrandDetailActivity, passing
 * the brand id as a long along with the shop id and brand name. A brand with an empty id is not
 * opened, and a toast is shown instead.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.ui.individual.PersonalShopBrandDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PersonalShopBrandAdapter extends RecyclerView.Adapter<PersonalShopBrandAdapter.ViewHolder> {
    private Activity activity;
    /**
     * The constructor always replaces this empty list with the list passed in.
     */
    private List<ShopBrandBean> shopBrandBeans = new ArrayList<>();
    /**
     * Passed unchanged to every detail screen opened from this list.
     */
    private Long shopId;

    public PersonalShopBrandAdapter(List<ShopBrandBean> shopBrandBeanList, Activity activity,Long shopId){
        this.shopBrandBeans = shopBrandBeanList;
        this.activity = activity;
        this.shopId = shopId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_shop_brand,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopBrandBean shopBrandBean = shopBrandBeans.get(position);
        holder.brand_name.setText(shopBrandBean.getBrandName());
        // The listener captures the bean bound in this call, so a tap acts on the row this holder
        // shows now.
        holder.ll_brand.setOnClickListener(view -> {
           // StringUtils.isEmpty is true for both null and an empty string, so in either case the
           // method returns before parseLong runs.
           if (StringUtils.isEmpty(shopBrandBean.getBrandId())) {
               ToastUtil.show(activity,"品牌不存在");
               return;
           }
           Intent intent = new Intent(activity, PersonalShopBrandDetailActivity.class);
           // The id is held as a String but sent as a long, so a non-numeric id makes parseLong
           // throw NumberFormatException.
           intent.putExtra("brandId",Long.parseLong(shopBrandBean.getBrandId()));
           intent.putExtra("shopId",shopId);
           intent.putExtra("brandName",shopBrandBean.getBrandName());
           ActivityUtil.getInstance().start(activity,intent);
        });

    }

    @Override
    public int getItemCount() {
        return shopBrandBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView brand_name;
        LinearLayout ll_brand;
        public ViewHolder(View itemView) {
            super(itemView);
            ll_brand = itemView.findViewById(R.id.ll_brand);
            brand_name = itemView.findViewById(R.id.brand_name);
        }
    }
}
