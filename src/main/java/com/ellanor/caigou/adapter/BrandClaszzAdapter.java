/*
 * Shows brand tiles from BrandBean items, each with a logo image and a name. Tapping a tile opens
 * HotGoodsSearchActivity for that brand. The optional shopId switches mode: above 0 it hides the
 * names and adds shopId to the search intent. The two-argument constructor leaves shopId at 0. The
 * image prefers the app image URL, then the brand logo, then a built-in placeholder.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.BrandBean;
import com.ellanor.caigou.ui.search.HotGoodsSearchActivity;

import java.util.List;

public class BrandClaszzAdapter extends RecyclerView.Adapter<BrandClaszzAdapter.ViewHolder> {

    private List<BrandBean> brandList;
    private Activity activity;
    /**
     * Stays 0 with the two-argument constructor; only a positive value turns on shop mode.
     */
    private long shopId;

    public BrandClaszzAdapter(List<BrandBean> brandList, Activity activity) {
        this.brandList = brandList;
        this.activity = activity;
    }

    public BrandClaszzAdapter(List<BrandBean> brandList, Activity activity, long shopId) {
        this.brandList = brandList;
        this.activity = activity;
        this.shopId = shopId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_brand_name1;

        ImageView iv_brand_img1;

        View brandView;

        public ViewHolder(View view) {
            super(view);
            brandView = view;
            tv_brand_name1 = (TextView) view.findViewById(R.id.tv_brand_name1);
            iv_brand_img1 = (ImageView) view.findViewById(R.id.iv_brand_img1);
        }

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_topclazz, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BrandBean brand = brandList.get(position);
        // In shop mode the name is hidden but still set below, so the text is current if the tile
        // is later shown outside that mode.
        if (shopId > 0) {
            holder.tv_brand_name1.setVisibility(View.GONE);
        } else {
            holder.tv_brand_name1.setVisibility(View.VISIBLE);
        }
        holder.tv_brand_name1.setText(brand.getBrandName());

        // Either URL goes through BaseLangUtil.imgZoom with the same arguments, 85.5f and 40,
        // before loading. When both URLs are empty the placeholder mipmap is set, so a reused tile
        // does not keep an earlier brand's logo.
        if (!BaseLangUtil.isEmpty(brand.getAppImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(holder.iv_brand_img1, BaseLangUtil.imgZoom(activity, brand.getAppImgUrl(),
                    85.5f, 40));
        } else if (!BaseLangUtil.isEmpty(brand.getBrandLogo())) {
            ImageLoadUtils.doLoadImageUrl(holder.iv_brand_img1, BaseLangUtil.imgZoom(activity, brand.getBrandLogo(),
                    85.5f, 40));
        } else {
            holder.iv_brand_img1.setImageResource(R.mipmap.icon_good_def);
        }

        holder.brandView.setOnClickListener((View view) -> {
            Intent i = new Intent(activity, HotGoodsSearchActivity.class);
            i.putExtra("title", brand.getBrandName());
            // brandId is used when it is non-null and positive; otherwise the string id is parsed
            // as a long. For example, brandId null with id "42" sends 42. A non-numeric id makes
            // parseLong throw NumberFormatException on tap.
            i.putExtra("brandId", brand.getBrandId() != null && brand.getBrandId() > 0 ? brand.getBrandId() : Long.parseLong(brand.getId()));
            // shopId is added only in shop mode, so outside a shop the search intent carries no
            // shopId extra.
            if (shopId > 0) {
                i.putExtra("shopId", shopId);
            }
            // Every tap from this adapter sends isBrand as 1.
            i.putExtra("isBrand", 1);
            ActivityUtil.getInstance().start(activity, i);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder, which reads the list without a check,
        // is never reached in that case.
        return brandList == null ? 0 : brandList.size();
    }
}
