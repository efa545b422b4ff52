/*
 * Lists a shop's goods in search results in one of two layouts chosen by type. A type of 1
 * inflates content_search_goodslist, which has a brand badge, a spec line and a detail button; any
 * other value inflates content_search_goods. Tapping a row opens GoodDetailActivity with the goods
 * and shop ids. In the type 1 layout, the extra button instead sends the goods id to
 * SearchPresenter.reqSearchCar. setType only changes the layout of holders created afterwards,
 * because the layout is picked in onCreateViewHolder.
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
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 店铺搜索商品适配器
 */

public class ShopGoodsAdapter extends RecyclerView.Adapter<ShopGoodsAdapter.ViewHolder> {
    /**
     * Replaced by the constructor and by setGoodsList; getItemCount calls size() on it directly,
     * so it must not become null.
     */
    private List<GoodBean> goodsList = new ArrayList<>();
    private Activity activity;
    /**
     * Read both in onCreateViewHolder, to pick the layout, and in onBindViewHolder, to pick which
     * views to fill, so both must see the same value for a given holder.
     */
    private Integer type = 0;
    private SearchPresenter presenter;
    /**
     * One map reused by every detail button; it is cleared before each request so only the tapped
     * goods id is sent.
     */
    private Map<String,Object> params = new HashMap<>();

    public ShopGoodsAdapter(List<GoodBean> goodsList, Activity activity, SearchPresenter presenter) {
        this.goodsList = goodsList;
        this.activity = activity;
        this.presenter = presenter;
    }

    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Only swaps the list reference; RecyclerView is not told about the change, so the caller has
     * to trigger a refresh for rows to redraw.
     */
    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // type is unboxed for this comparison, so setType must not be given null.
        if(type == 1){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.content_search_goodslist, parent, false);
        }else{
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.content_search_goods, parent, false);

        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodBean bean = goodsList.get(position);
        // The detail screen is started from ActivityUtil's last activity rather than from the
        // activity field.
        holder.bindView.setOnClickListener(view -> {
            Intent intent = new Intent(ActivityUtil.getInstance().getLastActivity(), GoodDetailActivity.class);
            intent.putExtra("goodId", bean.getGoodsId());
            intent.putExtra("shopId", bean.getShopId());
            ActivityUtil.getInstance().start(ActivityUtil.getInstance().getLastActivity(), intent);
        });
        //设置内容
        if (!BaseLangUtil.isEmpty(bean.getGoodsImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(holder.iv_good_img,
                    BaseLangUtil.imgZoom(activity, bean.getGoodsImgUrl(), 128.0F, 94.0F));
        } else {
            holder.iv_good_img.setImageResource(R.mipmap.icon_good_def);
        }
        // In the default layout, the brand title bar is shown only when a brand exists. In layout
        // 1, an empty brand hides the badge here, and the type 1 block below sets the badge again.
        if (!BaseLangUtil.isEmpty(bean.getBrandName())) {
            holder.tv_good_brand.setText(bean.getBrandName());
            if(type !=1){
                holder.ll_good_brand_title.setVisibility(View.VISIBLE);
            }
        }else{
            if(type ==1){
                holder.rl_brand_layout.setVisibility(View.INVISIBLE);
            }else {
                holder.ll_good_brand_title.setVisibility(View.INVISIBLE);
            }
        }
        holder.tv_good_title.setText(bean.getGoodsName());
        com.ellanor.caigou.util.GoodsInfoUtils.setGoodsPrice(activity, holder.tv_good_price, bean.getGoodsMinPrice(), bean.getIsShowPrice(), bean.getPriceShowValue());
        // The suffix next to the price shows only for a logged-in user and a getMinPrice above
        // zero; otherwise GONE removes its space.
        if(CGUtil.isLogin(activity) && bean.getMinPrice()>0){
            holder.price_suffix.setVisibility(View.VISIBLE);
        }else{
            holder.price_suffix.setVisibility(View.GONE);
        }
        if(type==1){
            if (!BaseLangUtil.isEmpty(bean.getBrandName())) {
                holder.tv_good_brand.setText(bean.getBrandName());
                holder.rl_brand_layout.setVisibility(View.VISIBLE);
                //按品牌名长度在标题前留出空格
                if(bean.getBrandName().length()>0 && bean.getBrandName().length()<4){
                    holder.tv_good_title.setText(bean.getBrandName()+"    "+bean.getGoodsName());
                }else if(bean.getBrandName().length()>3 && bean.getBrandName().length()<7){
                    holder.tv_good_title.setText(bean.getBrandName()+"  "+bean.getGoodsName());
                }else if(bean.getBrandName().length()>6 && bean.getBrandName().length()<13){
                    String str=bean.getBrandName().substring(0,bean.getBrandName().length()-1);
                    holder.tv_good_title.setText(str+"    "+bean.getGoodsName());
                }else if(bean.getBrandName().length()>=13){
                    String str=bean.getBrandName().substring(0,13);
                    holder.tv_good_title.setText(str+"    "+bean.getGoodsName());
                }
            }else{
                holder.rl_brand_layout.setVisibility(View.INVISIBLE);
                holder.tv_good_title.setText(bean.getGoodsName());
            }
            // The spec line shows the unit value after the 规格数： label.
            holder.tv_good_spec.setText("规格数："+ bean.getUnit());
            // The detail button sends only goodsId, with false as the second argument to
            // reqSearchCar; it does not open the detail screen directly.
            holder.open_good_detail.setOnClickListener(view -> {
                //查看商品详情
                params.clear();
                params.put("goodsId",bean.getGoodsId());
                presenter.reqSearchCar(params,false);
            });
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Returns the default type for every position, so the layout depends only on the type field.
     */
    @Override
    public int getItemViewType(int position) {
        // 可以通过不同的viewType判断不同的条目展示哪种布局
        return super.getItemViewType(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_good_item;
        TextView tv_good_brand, tv_good_title, tv_good_price,tv_good_spec,price_suffix;
        ImageView iv_good_img;
        LinearLayout open_good_detail,ll_good_brand_title;
        LinearLayout rl_brand_layout;
        /**
         * The whole row view, which carries the tap that opens the detail screen.
         */
        View bindView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.bindView = itemView;
            ll_good_item = (LinearLayout) itemView.findViewById(R.id.ll_good_item);
            tv_good_brand = (TextView) itemView.findViewById(R.id.tv_good_brand);
            tv_good_title = (TextView) itemView.findViewById(R.id.tv_good_title);
            tv_good_price = (TextView) itemView.findViewById(R.id.tv_good_price);
            tv_good_spec  = (TextView) itemView.findViewById(R.id.tv_good_spec);
            iv_good_img = (ImageView) itemView.findViewById(R.id.iv_good_img);
            rl_brand_layout = (LinearLayout) itemView.findViewById(R.id.rl_brand_layout);
            open_good_detail = (LinearLayout) itemView.findViewById(R.id.open_good_detail);
            ll_good_brand_title = (LinearLayout) itemView.findViewById(R.id.ll_good_brand_title);
            price_suffix = (TextView) itemView.findViewById(R.id.price_suffix);
        }
    }
}
