/*
 * Shows a shop's goods in a list and pages in more as the user scrolls. Each bind fills the name,
 * brand, unit and price, shows one of two image views depending on position, and wires a tap that
 * opens GoodDetailActivity. When the second-to-last row is bound and the presenter reports more
 * data, the adapter asks SearchPresenter for more of that shop's goods. ShopHomeVH's views are
 * assigned through ButterKnife.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.MainPresenter;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopHomeAdapter extends RecyclerView.Adapter<ShopHomeAdapter.ShopHomeVH> {
    private LayoutInflater inflater;
    private Activity context;
    private List<GoodBean> goodBeanList;
    private SearchPresenter searchPresenter;
    private MainPresenter mainPresenter;
    private String shopId;
    /**
     * When true, onBindViewHolder never sends the paging request, however far the list is
     * scrolled.
     */
    private boolean isShopTJGood;

    public ShopHomeAdapter(BaseLangActivity context, List<GoodBean> goodBeanList, String shopId, boolean isShopTJGood, SearchPresenter searchPresenter) {
        this.context = context;
        this.goodBeanList = goodBeanList;
        // The inflater comes from the activity passed in, and every row is inflated with it.
        inflater = LayoutInflater.from(context);
        this.searchPresenter = searchPresenter;
        this.shopId = shopId;
        this.isShopTJGood = isShopTJGood;
    }

    @Override
    public ShopHomeVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopHomeVH(inflater.inflate(R.layout.layout_shophome_good, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ShopHomeVH holder, int position) {
        GoodBean entity = goodBeanList.get(position);
        if (entity != null) {
            // Even positions show iv_good_img1 and odd ones show iv_good_img2, and both views are
            // loaded with the same URL. For example, position 3 shows only the second view.
            if (position % 2 == 0) {
                holder.iv_good_img1.setVisibility(View.VISIBLE);
                holder.iv_good_img2.setVisibility(View.GONE);
            } else {
                holder.iv_good_img1.setVisibility(View.GONE);
                holder.iv_good_img2.setVisibility(View.VISIBLE);
            }
            // An empty URL loads nothing, so both image views keep whatever they held before.
            if (!BaseLangUtil.isEmpty(entity.getGoodsImgUrl())) {
                ImageLoadUtils.doLoadImageUrl(holder.iv_good_img1, entity.getGoodsImgUrl());
                ImageLoadUtils.doLoadImageUrl(holder.iv_good_img2, entity.getGoodsImgUrl());
            }
            holder.tv_shop_rx_brand.setText(entity.getBrandName());
            holder.iv_shop_rx_name.setText(entity.getGoodsName());
            holder.tv_shop_rx_unit.setText("单位：" + entity.getUnit());
            holder.tv_shop_rx_unitnum.setText("规格：" + entity.getUnit() + "种");

            com.ellanor.caigou.util.GoodsInfoUtils.setGoodsPrice(context, holder.iv_shop_rx_price, entity.getMinPrice(),
                    entity.getIsShowPrice(), entity.getPriceShowValue());
            // The price suffix shows only for a logged-in user and a minimum price above zero;
            // GONE removes its space otherwise.
            if(CGUtil.isLogin(context) && entity.getMinPrice()>0){
                holder.price_suffix.setVisibility(View.VISIBLE);
            }else{
                holder.price_suffix.setVisibility(View.GONE);
            }
            holder.ll_content.setOnClickListener(v -> {
                Intent intent = new Intent(context, GoodDetailActivity.class);
                // The goods id here comes from getId and is passed under the goodId key.
                intent.putExtra("goodId", entity.getId());
                intent.putExtra("shopId", entity.getShopId());
                ActivityUtil.getInstance().start(context, intent);
            });
        }

        // With 20 rows, this fires when position 18 is bound, one row before the end. It runs even
        // when that row's bean is null, and it fires again each time the row is re-bound while
        // haveMore stays true. The params carry only shopId, so which goods come next is decided
        // by the presenter.
        if (position == getItemCount() - 2) {
            if (searchPresenter != null && searchPresenter.haveMore && !isShopTJGood) {
                Map<String, Object> params = new HashMap<>();
                params.put("shopId", shopId);
                searchPresenter.reqSearchGood(params, false);
            }
        }
    }


    @Override
    public int getItemCount() {
        // goodBeanList is used without a null check, so the constructor must be given a list.
        return goodBeanList.size();
    }

    public class ShopHomeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        RelativeLayout ll_content;
        @BindView(R.id.iv_good_img1)
        ImageView iv_good_img1;
        @BindView(R.id.iv_good_img2)
        ImageView iv_good_img2;
        @BindView(R.id.tv_shop_rx_brand)
        TextView tv_shop_rx_brand;
        @BindView(R.id.iv_shop_rx_name)
        TextView iv_shop_rx_name;
        @BindView(R.id.tv_shop_rx_unit)
        TextView tv_shop_rx_unit;
        @BindView(R.id.tv_shop_rx_unitnum)
        TextView tv_shop_rx_unitnum;
        @BindView(R.id.iv_shop_rx_price)
        TextView iv_shop_rx_price;
        @BindView(R.id.price_suffix)
        TextView price_suffix;


        public ShopHomeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
