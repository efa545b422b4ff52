/*
 * Lists followed shops, binding each CollectShopBean to a row with the head image, the shop name
 * and its main business category. Tapping the row opens the personal shop screen when the shop
 * type is 2, and the regular shop screen otherwise. Tapping delete passes the shop id, as a
 * string, to MinePresenter.reqDelFollowShops. The list is only read here; no notify method is
 * called after a delete.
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
import com.ellanor.caigou.model.api.CollectShopBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.individual.PersonalShopDetailActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;

import java.util.List;

/**
 * 关注店铺
 */
public class GzShopAdapter extends RecyclerView.Adapter<GzShopAdapter.ViewHolder> {
    Activity activity;
    List<CollectShopBean> data;
    MinePresenter presenter;

    public GzShopAdapter(@NonNull Context context, List<CollectShopBean> data, MinePresenter presenter) {
        // The context must be an Activity or this cast throws; it is used to start the shop
        // screens.
        this.activity = (Activity) context;
        this.data = data;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_gzshop_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollectShopBean shop = data.get(position);

        // Without a head image URL the goods default icon is used, which also clears the picture
        // on recycled rows.
        if (!BaseLangUtil.isEmpty(shop.getShopHeardImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(holder.iv_shopimg_item, shop.getShopHeardImgUrl());
        } else {
            holder.iv_shopimg_item.setImageResource(R.mipmap.icon_good_def);
        }
        holder.tv_shopname_item.setText(shop.getShopName());
        //主要经营具体内容
        String jyfw = "";
        if (!BaseLangUtil.isEmpty(shop.getShopOneCategoryName())) {
            jyfw += shop.getShopOneCategoryName();
        }

        holder.tv_shopjy_item.setText("主要经营：" + jyfw);

        //防止高速滑动引发的错位问题
        holder.rl_shop.setTag(shop.getShopId());
        // Both clickable views carry the shop id; the handlers compare it with the id captured at
        // bind time and drop clicks on a row that has been rebound.
        holder.delete.setTag(shop.getShopId());

        holder.rl_shop.setOnClickListener(v -> {
            if ((Long) holder.rl_shop.getTag() != shop.getShopId()) return;
            Intent intent;
            // Only type 2 selects the personal shop screen; any other value, for example 0 or 1,
            // opens ShopDetailActivity.
            if (shop.getShopType() == 2) {
                //跳转到个人店铺
                intent = new Intent(activity, PersonalShopDetailActivity.class);
            } else {
                //普通店铺
                intent = new Intent(activity, ShopDetailActivity.class);
            }
            // Both target screens receive the shop id under the same "shopId" key.
            intent.putExtra("shopId", shop.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });
        //删除事件
        holder.delete.setOnClickListener(v -> {
            if ((Long) holder.delete.getTag() != shop.getShopId()) return;
            // Unfollowing is keyed by the shop id, the same value used for the tag check.
            presenter.reqDelFollowShops(shop.getShopId() + "");
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_shop;
        ImageView iv_shopimg_item;//图片
        TextView tv_shopname_item;//标题
        TextView tv_shopjy_item;//主要经营内容
        Button delete;

        public ViewHolder(View view) {
            super(view);
            rl_shop=view.findViewById(R.id.rl_shop);
            iv_shopimg_item = view.findViewById(R.id.iv_shopimg_item);
            tv_shopname_item = view.findViewById(R.id.tv_shopname_item);
            tv_shopjy_item = view.findViewById(R.id.tv_shopjy_item);
            delete = view.findViewById(R.id.delete);
        }
    }
}
