/*
 * Renders each CartBean as a shop block: the shop name opens the shop detail screen, and a badge
 * marks brand-alliance or paying merchants. A container is refilled with one inflated child row
 * per OrderTradeGoodsBean. Each child row opens the goods detail screen on tap, and its SKU area
 * opens a dialog listing that goods' trade SKUs. BaseLangAdapter supplies the holder, position and
 * item to convert.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CartBean;
import com.ellanor.caigou.model.api.OrderTradeGoodsBean;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.widget.dialog.OrderGoodsSkuDetailDialog;

import java.util.List;

public class GoodsDetailAdapter extends BaseLangAdapter<CartBean> {
    /**
     * Used as the context for inflating child rows, starting screens and creating the SKU dialog.
     */
    Activity activity;

    public GoodsDetailAdapter(Activity context, List<CartBean> datas) {
        super(context, R.layout.goods_detail_cart_item, datas);
        this.activity = context;
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int position, final CartBean item) {
        TextView shopName = holder.getView(R.id.shop_name);
        ImageView ImgBrand = holder.getView(R.id.img_brand_union);
        LinearLayout custom_view = holder.getView(R.id.custom_view);

        shopName.setText(item.getShopName());
        shopName.setOnClickListener(view -> {
            Intent intent = new Intent(activity,ShopDetailActivity.class);
            intent.putExtra("shopId",item.getShopId());

            ActivityUtil.getInstance().start(activity,intent);
        });

        // The badge shows when either flag equals 1; a null flag counts as not set. When both are
        // 1, the paying-merchant icon wins because it is applied last.
        if ((item.getBrandAllianceFlg()!=null&&item.getBrandAllianceFlg() == 1) ||
                (item.getPayingMerchantFlg()!=null&&item.getPayingMerchantFlg() == 1)) {
            ImgBrand.setVisibility(View.VISIBLE);
            if (item.getBrandAllianceFlg()!=null&&item.getBrandAllianceFlg() == 1) {
                ImgBrand.setImageResource(R.mipmap.icon_brand_union);
            }
            if (item.getPayingMerchantFlg()!=null&&item.getPayingMerchantFlg() == 1) {
                ImgBrand.setImageResource(R.mipmap.icon_pay_shop);
            }
        } else {
            ImgBrand.setVisibility(View.GONE);
        }

        List<OrderTradeGoodsBean> goodsList = item.getBizTradeGoodsList();

        // The holder may be reused, so children from a previously bound item are removed before
        // the goods rows are rebuilt.
        custom_view.removeAllViews();

        for (int i = 0; i < goodsList.size(); i++) {
            final OrderTradeGoodsBean goods = goodsList.get(i);
            // A null entry ends the whole bind, so goods after it in the list are not added.
            if (goods == null) {
                return;
            }
            // Stored in a field but replaced on each pass; the listeners below capture local
            // views, not this field.
            child_layout = View.inflate(activity, R.layout.goods_detail_custom_item, null);

            ImageView goodsImg = child_layout.findViewById(R.id.iv_goodimg_item);
            TextView goodsDw = child_layout.findViewById(R.id.company);
            TextView goodsGg = child_layout.findViewById(R.id.specifications);
            TextView goodsNum = child_layout.findViewById(R.id.goods_num);
            TextView goodsAmount = child_layout.findViewById(R.id.goods_clazz_amount);
            TextView order_info = child_layout.findViewById(R.id.tv_order_info);
            RelativeLayout btnGoodsSkuDetail = child_layout.findViewById(R.id.sku_detail);
            RelativeLayout goodItem = child_layout.findViewById(R.id.order_cargood_item);

            // The tag holds the goods id, and the click handler opens the detail screen only while
            // the tag matches this goods' id. It passes the shop id from the cart item and the
            // goods id.
            goodItem.setTag(goods.getGoodsId());

            goodItem.setOnClickListener(v -> {
                if (goods.getGoodsId() == (long) goodItem.getTag()) {
                    //点击进入商品详情
                    Intent intent = new Intent(activity, GoodDetailActivity.class);
                    intent.putExtra("shopId", item.getShopId());
                    intent.putExtra("goodId", goods.getGoodsId());
                    ActivityUtil.getInstance().start(activity, intent);
                }
            });

            if (!BaseLangUtil.isEmpty(goods.getGoodsImgUrl()))
            {
                ImageLoadUtils.doLoadImageUrl(goodsImg,goods.getGoodsImgUrl());
            }else {
                goodsImg.setImageResource(R.mipmap.icon_good_def);
            }

            // The title is brand, a space, then the goods name, with only the brand characters
            // coloured #1F48E5. For example, brand "AB" and name "Tea" give "AB Tea", with
            // characters 0–2 coloured.
            SpannableString sb = new SpannableString(goods.getBrandName()+" "+goods.getGoodsName());
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#1F48E5"));
            sb.setSpan(fcs, 0, goods.getBrandName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            order_info.setText(sb);

            // The spec line counts the goods' trade SKUs; for example, 3 SKUs show "规格：3种". The
            // sell count is prefixed with "*".
            goodsDw.setText("单位：" + goods.getUnit());
            goodsGg.setText("规格：" + goods.getTradeSkuList().size() + "种");
            goodsNum.setText("*" + goods.getSellCount());
            goodsAmount.setText("" + goods.getGoodsAmount());

            // The dialog receives this goods' own trade SKU list, captured per child row.
            btnGoodsSkuDetail.setOnClickListener(v -> {
                OrderGoodsSkuDetailDialog orderGoodsSkuDetailDialog = new OrderGoodsSkuDetailDialog(activity, goods.getTradeSkuList());
                orderGoodsSkuDetailDialog.show();
            });
            custom_view.addView(child_layout);
        }
    }

    /**
     * Holds the most recently inflated child row; it is only used inside convert.
     */
    View child_layout;

}
