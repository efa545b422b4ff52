/*
 * Lists TradeCarSku rows showing the SKU number, name, price and a quantity counter that lives
 * only in the row's quantity TextView. The minus and plus buttons parse that text, write the new
 * value back and swap the minus icon between its two images. The add button, when the quantity is
 * above zero and nobody is logged in, opens the login screen for a result. Every bind resets the
 * counter to "0", so quantities do not survive scrolling or rebinding.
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
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.util.CGUtil;

import java.util.List;

public class GoodsSkuAdapter extends RecyclerView.Adapter<GoodsSkuAdapter.ViewHolder> {

    private Activity activity;
    private List<TradeCarSku> dataList;
    private SearchPresenter presenter;

    public GoodsSkuAdapter(Activity context, List<TradeCarSku> dataList, SearchPresenter presenter) {
        this.activity = context;
        this.dataList = dataList;
        this.presenter = presenter;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView goods_model_details1;
        TextView goods_model_details2;
        TextView goods_model_details3;
        TextView goods_model_details4;
        ImageView goods_model_detailright;
        ImageView goods_model_detailleft;
        ImageView goods_model_details5;

        public ViewHolder(View view) {
            super(view);
            goods_model_details1 = (TextView) view.findViewById(R.id.goods_model_details1);
            goods_model_details2 = (TextView) view.findViewById(R.id.goods_model_details2);
            goods_model_details3 = (TextView) view.findViewById(R.id.goods_model_details3);
            goods_model_details4 = (TextView) view.findViewById(R.id.goods_model_details4);
            goods_model_detailright = (ImageView) view.findViewById(R.id.goods_model_detailright);
            goods_model_detailleft = (ImageView) view.findViewById(R.id.goods_model_detailleft);
            goods_model_details5 = (ImageView) view.findViewById(R.id.goods_model_details5);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_model_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TradeCarSku item = dataList.get(position);
        holder.goods_model_details1.setText(item.getSkuNo());
        holder.goods_model_details2.setText(item.getSkuName());
        // Resets the counter text and the minus icon each bind, so a recycled row does not show
        // another SKU's quantity.
        holder.goods_model_details4.setText("0");
        holder.goods_model_detailleft.setImageResource(R.mipmap.goods_detail_subb);
        // The price shows only after login; for example, an original price of 12.5 shows "12.5/个",
        // and otherwise the row shows the verification notice.
        if (CGUtil.isLogin(activity)) {
            holder.goods_model_details3.setText(item.getOrigPrice() + "/个");
        } else {
            holder.goods_model_details3.setText("认证后可见");
        }
        // Subtracts one from the displayed count. A result below 1 resets the text to "0" and
        // restores the idle minus icon, so 1 becomes 0 and 3 becomes 2.
        holder.goods_model_detailleft.setOnClickListener(v -> {
            int indexs = Integer.parseInt(holder.goods_model_details4.getText().toString().trim()) - 1;
            if (indexs < 1) {
                holder.goods_model_details4.setText("0");
                holder.goods_model_detailleft.setImageResource(R.mipmap.goods_detail_subb);
            } else {
                holder.goods_model_details4.setText(indexs + "");
            }
        });
        // Adds one to the displayed count and switches the minus icon to its active image whenever
        // the new value is positive.
        holder.goods_model_detailright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = Integer.parseInt(holder.goods_model_details4.getText().toString().trim());
                holder.goods_model_details4.setText((index + 1) + "");
                if (index + 1 > 0) {
                    holder.goods_model_detailleft.setImageResource(R.mipmap.goods_detail_subh);
                }
            }
        });
        // Acts only when the count is above zero and the user is not logged in. It then starts
        // LoginActivity from ActivityUtil's last activity with activityBack set to true and
        // request code 100. A logged-in tap does nothing here.
        holder.goods_model_details5.setOnClickListener(v -> {
            int indexs = Integer.parseInt(holder.goods_model_details4.getText().toString().trim());
            // 判断是否登录
            if (indexs > 0) {
                if (!CGUtil.isLogin(ActivityUtil.getInstance().getLastActivity())) {
                    Intent intent = new Intent(ActivityUtil.getInstance().getLastActivity(), LoginActivity.class);
                    intent.putExtra("activityBack",true);
                    ActivityUtil.getInstance().startResult(ActivityUtil.getInstance().getLastActivity(),intent,100);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // dataList must be non-null, since its size is read directly.
        return dataList.size();
    }
}
