/*
 * Binds a list of GoodBean items into RecyclerView rows, using one of two row layouts chosen by
 * the adapter-wide type flag (1 picks the list layout, any other value the other layout). On each
 * bind, tapping the row opens the goods detail screen with the goods id and shop id. The bind also
 * loads the image or a default icon and fills in the brand, title and price. In type 1 it also
 * builds a brand-prefixed title and a spec line, and wires a button that sends the goods id to
 * SearchPresenter. onCreateViewHolder reads type, so set it before rows are created; holders
 * created earlier keep the other layout. setGoodsList only swaps the reference, so the caller must
 * notify the adapter afterwards.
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

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder>{

    /**
     * Starts empty so getItemCount works before any data arrives; the constructor replaces it with
     * the caller's list.
     */
    private List<GoodBean> goodsList = new ArrayList<>();

    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Read both when inflating and when binding, so the layout and the bind branches must agree: 1
     * means the list layout, anything else means the other layout.
     */
    private Integer type = 0;

    public void setType(Integer type) {
        this.type = type;
    }

    private Activity activity;
    /**
     * One map shared by every row; each button tap clears it before filling it, so only the tapped
     * goods id is sent.
     */
    private Map<String,Object> params = new HashMap<>();
    private SearchPresenter presenter;

    public GoodsAdapter(List<GoodBean> goodsList, Activity activity,SearchPresenter presenter) {
        this.goodsList = goodsList;
        this.activity = activity;
        this.presenter = presenter;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        View bindView;
        LinearLayout ll_good_item;
        TextView tv_good_brand;
        TextView tv_good_title;
        TextView tv_good_price;
        TextView tv_good_spec;
        ImageView iv_good_img;
        LinearLayout rl_brand_layout;
        LinearLayout open_good_detail;
        LinearLayout ll_good_brand_title;
        TextView price_suffix;
        public ViewHolder(View bindView) {
            super(bindView);
            this.bindView = bindView;
            ll_good_item = bindView.findViewById(R.id.ll_good_item);
            tv_good_brand = bindView.findViewById(R.id.tv_good_brand);
            tv_good_title = bindView.findViewById(R.id.tv_good_title);
            tv_good_price = bindView.findViewById(R.id.tv_good_price);
            tv_good_spec = bindView.findViewById(R.id.tv_good_spec);
            iv_good_img = bindView.findViewById(R.id.iv_good_img);
            rl_brand_layout = bindView.findViewById(R.id.rl_brand_layout);
            open_good_detail = bindView.findViewById(R.id.open_good_detail);
            ll_good_brand_title = bindView.findViewById(R.id.ll_good_brand_title);
            price_suffix = bindView.findViewById(R.id.price_suffix);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View bindView;
        if (type == 1) {
            bindView = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_search_goodslist, parent, false);
        } else {
            bindView = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_search_goods, parent, false);
        }
        return new ViewHolder(bindView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodBean item = goodsList.get(position);

        // Set again on every bind, so a recycled holder opens the item it currently shows, not the
        // one it was first bound to.
        holder.bindView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, GoodDetailActivity.class);
            intent.putExtra("goodId",item.getGoodsId());
            intent.putExtra("shopId",item.getShopId());

            ActivityUtil.getInstance().start(activity,intent);
        });
        // A non-empty URL is passed through imgZoom with 128 and 94 before loading; an empty one
        // falls back to the bundled default icon.
        if (!BaseLangUtil.isEmpty(item.getGoodsImgUrl()))
        {
            ImageLoadUtils.doLoadImageUrl(holder.iv_good_img,BaseLangUtil.imgZoom(activity, item.getGoodsImgUrl(), 128f, 94f));
        }else {
            holder.iv_good_img.setImageResource(R.mipmap.icon_good_def);
        }
        // Both branches set a visibility, so a recycled row never keeps the previous item's brand
        // state; for type 1 the block further down sets the brand layout again.
        if (!BaseLangUtil.isEmpty(item.getBrandName())) {
            holder.tv_good_brand.setText(item.getBrandName());
            if (type != 1) {
                holder.ll_good_brand_title.setVisibility(View.VISIBLE);
            }
        }else {
            if (type == 1) {
                holder.rl_brand_layout.setVisibility(View.INVISIBLE);
            } else {
                holder.ll_good_brand_title.setVisibility(View.INVISIBLE);
            }
        }
        holder.tv_good_title.setText(item.getGoodsName());
        // GoodsInfoUtils decides the price text from the minimum price, the show-price flag and
        // the display value.
        GoodsInfoUtils.setGoodsPrice(activity,holder.tv_good_price, item.getMinPrice(), item.getIsShowPrice(), item.getPriceShowValue());

        // The suffix appears only when the user is logged in and the minimum price is positive; a
        // price of 0 hides it even after login.
        if (CGUtil.isLogin((Activity) activity)&&item.getMinPrice() > 0) {
            holder.price_suffix.setVisibility(View.VISIBLE);
        } else {
            holder.price_suffix.setVisibility(View.GONE);
        }

        // List layout: the brand is prefixed to the title with spacing by brand length. Lengths
        // 1–3 get four spaces, 4–6 get two, 7–12 drop the last character, and 13 or more keep the
        // first 13 characters. For example, "ABCDEFGH" (8 characters) gives "ABCDEFG    " plus the
        // goods name.
        if (type == 1) {
            if (!BaseLangUtil.isEmpty(item.getBrandName())) {
                holder.tv_good_brand.setText(item.getBrandName());
                holder.rl_brand_layout.setVisibility(View.VISIBLE);
                // 正常长度
                if (item.getBrandName().length() > 0 && item.getBrandName().length() < 4){
                    holder.tv_good_title.setText(item.getBrandName() + "    " + item.getGoodsName());
                }
                else if (item.getBrandName().length() > 3 && item.getBrandName().length() < 7){
                    holder.tv_good_title.setText(item.getBrandName() + "  " + item.getGoodsName());

                }else if (item.getBrandName().length() > 6 && item.getBrandName().length() < 13){
                    String  brandName = item.getBrandName().substring(0, item.getBrandName().length() -1);
                    holder.tv_good_title.setText(brandName + "    " + item.getGoodsName());
                }else if(item.getBrandName().length() >= 13) {
                    String  brandName = item.getBrandName().substring(0, 13);
                    holder.tv_good_title.setText(brandName + "    " + item.getGoodsName());
                }
            }else {
                holder.rl_brand_layout.setVisibility(View.INVISIBLE);
                holder.tv_good_title.setText(item.getGoodsName());
            }
            // Shows the item's unit value after the spec label.
            holder.tv_good_spec.setText("规格数：" + item.getUnit());
            // Refills the shared params with this row's goods id and calls reqSearchCar with
            // false.
            holder.open_good_detail.setOnClickListener(v -> {
                params.clear();
                params.put("goodsId", item.getGoodsId());
                presenter.reqSearchCar(params,false);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Uses the current list reference, which must not be null.
        return goodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always returns the default type, so the adapter has a single view type and the layout
        // choice depends only on the type field.
        return super.getItemViewType(position);

    }
}
