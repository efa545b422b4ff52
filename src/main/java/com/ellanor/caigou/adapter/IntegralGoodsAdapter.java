/*
 * Binds points-mall goods to rows showing image, title, required points, redeem limit, a
 * struck-through list price, redeemed and remaining counts, an optional extra cash price and a
 * member badge. Holders are recycled between goods, so onBindViewHolder sets each varying
 * attribute in both branches of its conditions. Two click paths capture the bound GoodBean.
 * Tapping the row opens the good's detail screen. The exchange button first requires login and
 * then complete user info before it opens the order screen. The Activity given to the constructor
 * supplies the Context, the drawables and the starting point for every launch.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.ui.integral.IntegralGoodDetailActivity;
import com.ellanor.caigou.ui.integral.PlaceOrderActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class IntegralGoodsAdapter extends RecyclerView.Adapter<IntegralGoodsAdapter.ViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder; the adapter never copies or changes it.
     */
    private List<GoodBean> goodsList;
    private Activity activity;

    public IntegralGoodsAdapter(List<GoodBean> goodsList, Activity activity) {
        this.goodsList = goodsList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_integral_good, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodBean good = goodsList.get(position);
        if (StringUtils.isNotEmpty(good.getGoodImgUrl())) {
            // The image loads with rounded corners through the shared loader; without a URL the
            // default good icon is set instead.
            ImageLoadUtils.doLoadRoundCircleImage(holder.img_good, good.getGoodImgUrl());
        } else {
            holder.img_good.setImageResource(R.mipmap.icon_good_def);
        }
        holder.tv_good_title.setText(good.getGoodBanner() + " " + good.getGoodName());
        // Appending an empty string turns the points into text, because setText with a bare int
        // would be treated as a resource id.
        holder.tv_integral_nums.setText(good.getNeedIntegral()+"");
        holder.tv_good_exchange_nums.setText("可兑换"+good.getRestrictNum()+"次");
        holder.tv_good_price.setText("￥"+good.getGoodPrice().toString()+"元");
        // The strike-through flag is ORed into the existing paint flags, which keeps the other
        // flags; it is reapplied on every bind.
        holder.tv_good_price.getPaint().setFlags(holder.tv_good_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Counts are capped for display: 1500 redeemed shows 已兑换999+ while 42 shows 已兑换42, and
        // remaining stock is capped at 99+ in the same way.
        holder.tv_converted_nums.setText("已兑换"+ (good.getCashCount() > 999 ? "999+" : good.getCashCount()));
        holder.tv_surplus_nums.setText("剩余"+ (good.getRealStock() > 99 ? "99+" : good.getRealStock()));

        // The extra cash price shows only when it is present and positive. INVISIBLE rather than
        // GONE keeps its space in the row layout.
        if(good.getNeedPrice() != null && good.getNeedPrice() > 0){
            holder.layout_price.setVisibility(View.VISIBLE);
            holder.text_price.setText(good.getNeedPrice().toString());
        } else {
            holder.layout_price.setVisibility(View.INVISIBLE);
        }

        holder.tv_go_exchange.setTag(good.getId());
        holder.ll_good.setTag(good.getId());
        holder.tv_go_exchange.setOnClickListener(v -> {
            // A user who is not logged in goes to login with activityBack set. Request code 200
            // sends the result to the host activity's onActivityResult, and the order screen is
            // not opened.
            if (!CGUtil.isLogin(activity)) {
                // 未登陆
                Intent i = new Intent(activity, LoginActivity.class);
                i.putExtra("activityBack", true);
                ActivityUtil.getInstance().startResult(activity, i, 200);
                return;
            }
            // A logged-in user whose info is incomplete only sees a toast, and nothing is
            // launched.
            if(!GoodsInfoUtils.getUserInfoStatus(activity)) {
                ToastUtil.show(activity, "亲，请先完善信息");
                return;
            }
            if(v.getTag() != good.getId())
                return;
            // The order screen receives the good id as a Long under the key goodId, the same key
            // the detail screen below uses.
            Intent i = new Intent(activity, PlaceOrderActivity.class);
            i.putExtra("goodId", Long.valueOf(good.getId()));
            ActivityUtil.getInstance().start(activity, i);
        });
        holder.ll_good.setOnClickListener(v -> {
           if(v.getTag() != good.getId())
                return;
           Intent i = new Intent(activity, IntegralGoodDetailActivity.class);
            i.putExtra("goodId", Long.valueOf(good.getId()));
            ActivityUtil.getInstance().start(activity, i);
        });

        // 根据类型设置颜色
        if(good.getGoodType() != null && good.getGoodType() == 1) {
            // Type 1 goods get a visible badge with dark text on the bg_integral_svip2 background.
            holder.textSvipIcon.setText("超级会员专享");
            holder.textSvipIcon.setVisibility(View.VISIBLE);
            holder.textSvipIcon.setTextColor(Color.parseColor("#333333"));
            holder.textSvipIcon.setBackground(activity.getDrawable(R.drawable.bg_integral_svip2));
        } else {
            // This branch also rewrites text, color and background even though the badge is
            // hidden, so a holder reused from a type 1 good loses the member styling.
            holder.textSvipIcon.setText("普通会员");
            holder.textSvipIcon.setVisibility(View.INVISIBLE);
            holder.textSvipIcon.setTextColor(Color.parseColor("#ffffffff"));
            holder.textSvipIcon.setBackground(activity.getDrawable(R.drawable.bg_integral_svip));
        }

    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Looks up the row's child views once per inflated layout; textSvipIcon relies on generic
     * findViewById inference instead of a cast.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_good;
        TextView tv_good_title, tv_integral_nums, tv_good_exchange_nums, tv_good_price, tv_converted_nums, tv_surplus_nums, tv_go_exchange;
        LinearLayout ll_good;
        TextView textSvipIcon;
        LinearLayout layout_price;
        TextView text_price;
        public ViewHolder(View view) {
            super(view);
            img_good = (ImageView) view.findViewById(R.id.img_good);
            tv_good_title = (TextView) view.findViewById(R.id.tv_good_title);
            tv_integral_nums = (TextView) view.findViewById(R.id.tv_integral_nums);
            tv_good_exchange_nums = (TextView) view.findViewById(R.id.tv_good_exchange_nums);
            tv_good_price = (TextView) view.findViewById(R.id.tv_good_price);
            tv_converted_nums = (TextView) view.findViewById(R.id.tv_converted_nums);
            tv_surplus_nums = (TextView) view.findViewById(R.id.tv_surplus_nums);
            tv_go_exchange = (TextView) view.findViewById(R.id.tv_go_exchange);
            ll_good = (LinearLayout) view.findViewById(R.id.ll_good);
            textSvipIcon = view.findViewById(R.id.textSvipIcon);
            layout_price = (LinearLayout) view.findViewById(R.id.layout_price);
            text_price = (TextView) view.findViewById(R.id.text_price);
        }

    }
}
