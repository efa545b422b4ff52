/*
 * Lists a user's coupons, showing the validity dates, a shop or platform prefix, the amount text
 * for category 1, and a stamp over used or expired ones. Tapping a coupon whose shopId is at least
 * 1 opens ShopDetailActivity for that shop. Every view that a bind changes is set in both branches
 * of its condition, so a reused row carries no state from the coupon it showed before.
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
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CouponBean;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.util.DateUtils;

import java.util.List;

public class CouponDataAdapter extends RecyclerView.Adapter<CouponDataAdapter.ViewHolder> {
    private List<CouponBean> couponBeans;
    private Activity context;

    public CouponDataAdapter(List<CouponBean> couponBeans, Activity context){
        this.couponBeans = couponBeans;
        this.context = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_coupon_item;
        TextView tv_coupon_price;
        TextView tv_coupon_title;
        TextView tv_coupon_mj;
        TextView tv_shop_name;
        TextView tv_coupon_time;
        TextView tv_coupon_tip;
        RelativeLayout ll_coupon_left;
        TextView tv_coupon_zk ;
        ImageView coupons_stutse;

        TextView tv_coupon_tips;
        public ViewHolder(View view) {
            super(view);
            ll_coupon_left = (RelativeLayout)view.findViewById(R.id.ll_coupon_left);
            rl_coupon_item = (RelativeLayout)view.findViewById(R.id.rl_coupon_item);
            tv_coupon_title = (TextView)view.findViewById(R.id.tv_coupon_title);
            tv_coupon_time = (TextView)view.findViewById(R.id.tv_coupon_time);
            tv_coupon_mj = (TextView)view.findViewById(R.id.tv_coupon_mj);
            tv_coupon_price = (TextView)view.findViewById(R.id.tv_coupon_price);
            tv_coupon_zk = (TextView)view.findViewById(R.id.tv_coupon_zk);
            tv_coupon_tip = (TextView)view.findViewById(R.id.tv_coupon_tip);
            tv_shop_name = (TextView)view.findViewById(R.id.tv_shop_name);
            coupons_stutse = (ImageView)view.findViewById(R.id.coupons_stutse);
            tv_coupon_tips = (TextView)view.findViewById(R.id.tv_coupon_tips);
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return couponBeans == null ? 0 : couponBeans.size();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_coupon_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouponBean bean = couponBeans.get(position);
        // Coupon type 0 gets the "(店铺)" prefix and any other type gets "(平台)".
        boolean isShopCoupon = bean.getCouponType() == 0;
        // Both dates use the same pattern, and each ends with a space before the dash that joins
        // them.
        holder.tv_coupon_time.setText(DateUtils.dateFormat(bean.getValidStartTime(), "yyyy年MM月dd日 ")+"—"+
                DateUtils.dateFormat(bean.getValidEndTime(), "yyyy年MM月dd日 "));

        holder.tv_shop_name.setText((isShopCoupon?("(店铺)"):("(平台)"))+bean.getCouponName());

        String title = bean.getCouponName();
        // Category 1 shows the mj label, the formatted discount and a threshold tip; for example,
        // amount 100 gives "满100可用". Other categories show zk instead and blank both texts.
        if(bean.getCouponCategory()==1){
            holder.tv_coupon_mj.setVisibility(View.VISIBLE);
            holder.tv_coupon_zk.setVisibility(View.GONE);
            holder.tv_coupon_price.setText(BaseLangUtil.getDoubleFormat(bean.getDiscount()+""));
            holder.tv_coupon_tip.setText("满"+bean.getAmount()+"可用");
        }else{
            holder.tv_coupon_mj.setVisibility(View.GONE);
            holder.tv_coupon_zk.setVisibility(View.VISIBLE);
            holder.tv_coupon_price.setText("");
            holder.tv_coupon_tip.setText("");
        }
        holder.tv_coupon_title.setText(title);
        // Status 1 and status 2 both use the grey background; 1 shows the icon_ysy stamp and 2
        // shows icon_ygq.
        if(bean.getStatus() ==2||bean.getStatus() ==1){
            holder.ll_coupon_left.setBackgroundResource(R.mipmap.icon_coupon_grey_left);
            holder.coupons_stutse.setVisibility(View.VISIBLE);
            if(bean.getStatus() ==1){
                holder.coupons_stutse.setImageResource(R.mipmap.icon_ysy);
            }else if(bean.getStatus() ==2){
                holder.coupons_stutse.setImageResource(R.mipmap.icon_ygq);
            }else{
                holder.coupons_stutse.setVisibility(View.INVISIBLE);
            }
        }else{
            // Any other status gets the normal background and an invisible stamp, which still
            // keeps its layout space.
            holder.ll_coupon_left.setBackgroundResource(R.mipmap.icon_coupon_left);
            holder.coupons_stutse.setVisibility(View.INVISIBLE);
        }
        // The listener is set again on each bind, so it captures the bean now shown in this row.
        holder.rl_coupon_item.setOnClickListener((view)->{
            // A shopId below 1, such as 0, means the tap does nothing.
            if(bean.getShopId() < 1){
                return;
            }
            Intent intent = new Intent(context, ShopDetailActivity.class);
            // The shop id is passed under the key "shopId".
            intent.putExtra("shopId", bean.getShopId());
            ActivityUtil.getInstance().start(context, intent);
        });
        if(bean.getUsedType() == 0){//全场可用
            // INVISIBLE rather than GONE, so the row layout stays the same whether or not the tip
            // shows.
            holder.tv_coupon_tips.setVisibility(View.INVISIBLE);
        }else{
            holder.tv_coupon_tips.setVisibility(View.VISIBLE);
        }
    }
}
