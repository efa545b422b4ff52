/*
 * Shows a goods list in one of two row layouts, chosen by an integer type: 1 selects the alternate
 * layout and anything else selects the default one. The type is read when a holder is created and
 * again on every bind, so it should be set before rows are created. Existing holders keep the
 * layout they were inflated with. Tapping any row opens the goods detail screen with that goods'
 * id and shop id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.ui.good.GoodDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HotGoodAdapter extends RecyclerView.Adapter<HotGoodAdapter.ViewHolder> {
    private List<GoodBean> goodsList = new ArrayList<>();
    /**
     * Type 1 means content_hot_goodstwo with a "品牌: " brand prefix and no remote image. Type 0
     * means content_hot_goods with images loaded. Any other value, for example 2, gets the default
     * layout, an unprefixed brand and the default icon.
     */
    private Integer type = 0;
    private Activity activity;

    /**
     * The given list replaces the initial empty list; a null list is tolerated by getItemCount.
     */
    public HotGoodAdapter(List<GoodBean> goodsList, Activity activity) {
        this.goodsList = goodsList;
        this.activity = activity;
    }

    /**
     * Calls no notify method, and only holders created afterwards pick up the new layout. Null
     * must not be passed, because the comparisons with 1 and 0 unbox it.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Keeps the root view as the click target and caches each child view from a single lookup.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View bindView;
        ImageView iv_good_img;
        TextView tv_good_brand;
        TextView tv_good_title;
        TextView tv_good_spec;
        TextView tv_open_close;
        RelativeLayout rl_good2;

        public ViewHolder(View view) {
            super(view);
            bindView = view;
            iv_good_img = view.findViewById(R.id.iv_good_img);
            tv_good_brand = view.findViewById(R.id.tv_good_brand);
            tv_good_title = view.findViewById(R.id.tv_good_title);
            tv_good_spec = view.findViewById(R.id.tv_good_spec);
            tv_open_close = view.findViewById(R.id.tv_open_close);
            rl_good2 = view.findViewById(R.id.rl_good2);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The layout choice is made per holder, so one list can hold mixed layouts if the type
        // changes while rows exist.
        if (type == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_hot_goodstwo, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_hot_goods, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GoodBean goodBean = goodsList.get(position);
        // The listener is replaced on every bind so it captures the goods now in this row.
        holder.bindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodDetailActivity.class);
                intent.putExtra("goodId", goodBean.getGoodsId());
                intent.putExtra("shopId", goodBean.getShopId());
                ActivityUtil.getInstance().start(activity, intent);
            }
        });
        if (type == 1) {
            holder.tv_open_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        // The null check tolerates a layout that has no image view with this id.
        if (holder.iv_good_img != null) {
            // A remote image loads only for type 0 with a non-empty URL; every other case shows
            // the default icon.
            if (!BaseLangUtil.isEmpty(goodBean.getGoodsImgUrl()) && type == 0) {
                ImageLoadUtils.doLoadImageUrl(holder.iv_good_img, goodBean.getGoodsImgUrl());
            } else {
                holder.iv_good_img.setImageResource(R.mipmap.icon_good_def);
            }
        }

        //品牌
        if(type == 1) {
            holder.tv_good_brand.setText("品牌: " + goodBean.getBrandName());
        }else{
            holder.tv_good_brand.setText( goodBean.getBrandName());
        }
        //商品名
        holder.tv_good_title.setText(goodBean.getGoodsName());
        // The unit is shown with a "单位: " prefix, and is cleared when empty so recycled rows do
        // not keep a stale unit.
        if(!BaseLangUtil.isEmpty(goodBean.getUnit())) {
            holder.tv_good_spec.setText("单位: " + goodBean.getUnit());
        } else {
            holder.tv_good_spec.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return goodsList != null ? goodsList.size() : 0;
    }
}
