/*
 * Lists followed goods in a RecyclerView, binding each CollectGoodBean to a row showing the image,
 * name and brand. Tapping the row opens the goods detail screen with the goods and shop ids.
 * Tapping delete passes the goods id, as a string, to the shared MinePresenter. The adapter itself
 * never changes its list or calls a notify method, so any refresh after a delete happens outside
 * this class.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CollectGoodBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.good.GoodDetailActivity;

import java.util.List;

/**
 * 关注商品
 */
public class GzGoodAdapter extends RecyclerView.Adapter<GzGoodAdapter.ViewHolder> {
    Activity activity;
    List<CollectGoodBean> data;
    MinePresenter presenter;

    public GzGoodAdapter(@NonNull Context context, List<CollectGoodBean> data, MinePresenter presenter) {
        // The context must be an Activity, otherwise this cast throws ClassCastException; the
        // activity is later used to start the detail screen.
        this.activity = (Activity) context;
        this.data = data;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_gzgood_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollectGoodBean good = data.get(position);

        // A missing URL falls back to the default goods icon, so a recycled row never keeps the
        // previous item's picture.
        if (!BaseLangUtil.isEmpty(good.getGoodsImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(holder.iv_goodimg_item, good.getGoodsImgUrl());
        } else {
            holder.iv_goodimg_item.setImageResource(R.mipmap.icon_good_def);
        }
        if (!BaseLangUtil.isEmpty(good.getGoodsName())) {
            holder.tv_goodshop_item.setText(good.getGoodsName());
        } else {
            // The name is cleared rather than left alone for the same recycling reason.
            holder.tv_goodshop_item.setText("");
        }
        //品牌
        holder.tv_goodbrand_item.setText("品牌: " + good.getBrandName());

        // The record id is stored as a tag on both clickable views; each click handler compares
        // the tag with the id captured at bind time and ignores the click if the row has since
        // been rebound to another record.
        holder.delete.setTag(good.getId());
        //防止高速滑动引发的错位问题
        holder.good_detail.setTag(good.getId());
        holder.good_detail.setOnClickListener(v -> {
            if ((Long) holder.good_detail.getTag() != good.getId()) return;
            //商品详情
            Intent intent = new Intent(activity, GoodDetailActivity.class);
            // The detail screen gets the goods id under "goodId" and the shop id under "shopId".
            intent.putExtra("goodId", good.getGoodsId());
            intent.putExtra("shopId", good.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });

        holder.delete.setOnClickListener(v -> {
            if ((Long) holder.delete.getTag() != good.getId()) return;

            // Deletion is keyed by the goods id, not by the record id used for the tag check.
            presenter.reqDeleteGoodCollect(good.getGoodsId() + "");
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    /**
     * Child views are looked up once per inflated row; note that the name view comes from
     * R.id.tv_gname_item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout good_detail;//条目
        ImageView iv_goodimg_item;//图片
        TextView tv_goodshop_item;//标题
        Button delete;            //删除按钮
        TextView tv_goodbrand_item;//品牌名称

        public ViewHolder(View view) {
            super(view);
            good_detail = view.findViewById(R.id.good_detail);
            iv_goodimg_item = view.findViewById(R.id.iv_goodimg_item);
            tv_goodshop_item = view.findViewById(R.id.tv_gname_item);
            delete = view.findViewById(R.id.delete);
            tv_goodbrand_item=view.findViewById(R.id.tv_goodbrand_item);
        }
    }
}
