/*
 * Binds a list of point-exchange records to rows showing the good's image, brand and name,
 * exchanged count, exchange time and points spent, and routes taps to a detail screen or a
 * logistics screen. onBindViewHolder fills each recycled ViewHolder from the GoodBean at that
 * position and attaches new click listeners that capture that bean. The logistics route depends on
 * goodsSourceType: 1 opens LogisticsInfoActivity and 2 opens JuheLogisticsInfoActivity. Every
 * launch goes through ActivityUtil with the Activity passed to the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.ui.integral.IntegralOrderDetailActivity;
import com.ellanor.caigou.ui.order.JuheLogisticsInfoActivity;
import com.ellanor.caigou.ui.order.LogisticsInfoActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

// 积分兑换适配器
public class IntegralExchangeAdapter extends RecyclerView.Adapter<IntegralExchangeAdapter.ViewHolder> {
    /**
     * Backing data: the item count and every row are read straight from this list, so a caller
     * that changes it must notify the adapter afterwards.
     */
    private List<GoodBean> goodsList;
    /**
     * Serves as the Context for every Intent that the row listeners start.
     */
    private Activity activity;

    public IntegralExchangeAdapter(Activity activity, List<GoodBean> goodsList) {
        this.goodsList = goodsList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_integral_exchange, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodBean good = goodsList.get(position);
        // Rows without an image URL get the bundled default icon, so a recycled view never keeps
        // the previous item's picture.
        if (StringUtils.isNotEmpty(good.getGoodImgUrl())) {
            ImageLoadUtils.doLoadByImageLoader(holder.img_good, good.getGoodImgUrl());
        } else {
            holder.img_good.setImageResource(R.mipmap.icon_good_def);
        }
        // Brand and name are joined with a slash, e.g. brand A and name B show as A/B.
        holder.good_title.setText(good.getIntegralGoodBrand() + "/" + good.getIntegralGoodName());
        // The count gets a leading asterisk, e.g. 3 shows as *3.
        holder.exchange_nums.setText("*"+good.getGoodCount().toString());
        holder.exchange_time.setText("兑换时间："+good.getExchangeTime());
        // Points spent get a leading minus, e.g. 200 shows as -200.
        holder.exchange_integral.setText("-"+good.getConsumeIntegral());
        // The id tag is written at bind time and read back by the row's click listener before the
        // detail screen opens.
        holder.ll_good.setTag(good.getId());
        holder.ll_good.setOnClickListener(v -> {
            if(v.getTag() != good.getId())
                return;
            Intent i = new Intent(activity, IntegralOrderDetailActivity.class);
            // The detail screen receives the record id as a Long under the key recordId.
            i.putExtra("recordId", Long.valueOf(good.getId()));
            ActivityUtil.getInstance().start(activity, i);
        });

        // Source type 1 shows the logistics entry only when shipping text exists, and source type
        // 2 only when state is 5. State is null-checked first, so a missing state hides the entry
        // instead of failing on unboxing. The icon and the label always switch together.
        if((StringUtils.isNotEmpty(good.getShippingInfo()) && good.getGoodsSourceType() == 1) || (good.getGoodsSourceType() == 2 && good.getState() != null && good.getState() == 5)) {
            holder.img_wuliu_info.setVisibility(View.VISIBLE);
            holder.tv_wuliu_info.setVisibility(View.VISIBLE);
        } else {
            holder.img_wuliu_info.setVisibility(View.GONE);
            holder.tv_wuliu_info.setVisibility(View.GONE);
        }

        // Type 1 opens the shipping screen keyed by record id, with type set to 2. Type 2 opens
        // the other screen keyed by exchange number and SKU id. Any other source type does
        // nothing.
        holder.img_wuliu_info.setOnClickListener(v -> {
            if(good.getGoodsSourceType() == 1){
                Intent intent = new Intent(activity, LogisticsInfoActivity.class);
                intent.putExtra("dataId", Long.valueOf(good.getId()));
                intent.putExtra("type", 2);
                ActivityUtil.getInstance().start(activity, intent);
            }

            if(good.getGoodsSourceType() == 2){
                Intent intent = new Intent(activity, JuheLogisticsInfoActivity.class);
                intent.putExtra("orderSn", good.getExchangeNo());
                intent.putExtra("sku", good.getStbzGoodsSkuId());
                ActivityUtil.getInstance().start(activity, intent);
            }
        });

        // Repeats the icon's routing so that tapping the label opens the same logistics screen.
        holder.tv_wuliu_info.setOnClickListener(v -> {
            if(good.getGoodsSourceType() == 1){
                Intent intent = new Intent(activity, LogisticsInfoActivity.class);
                intent.putExtra("dataId", Long.valueOf(good.getId()));
                intent.putExtra("type", 2);
                ActivityUtil.getInstance().start(activity, intent);
            }

            if(good.getGoodsSourceType() == 2){
                Intent intent = new Intent(activity, JuheLogisticsInfoActivity.class);
                intent.putExtra("orderSn", good.getExchangeNo());
                intent.putExtra("sku", good.getStbzGoodsSkuId());
                ActivityUtil.getInstance().start(activity, intent);
            }

        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding never repeats
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_good, icon_more;
        TextView exchange_time, good_title, exchange_nums, exchange_integral;
        LinearLayout ll_good;
        ImageView img_wuliu_info;
        TextView tv_wuliu_info;
        public ViewHolder(View view) {
            super(view);
            img_good = (ImageView) view.findViewById(R.id.img_good);
            icon_more = (ImageView) view.findViewById(R.id.icon_more);
            exchange_time = (TextView) view.findViewById(R.id.exchange_time);
            good_title = (TextView) view.findViewById(R.id.good_title);
            exchange_nums = (TextView) view.findViewById(R.id.exchange_nums);
            exchange_integral = (TextView) view.findViewById(R.id.exchange_integral);
            ll_good = (LinearLayout) view.findViewById(R.id.ll_good);
            img_wuliu_info = (ImageView) view.findViewById(R.id.img_wuliu_info);
            tv_wuliu_info = (TextView) view.findViewById(R.id.tv_wuliu_info);
        }
    }
}
