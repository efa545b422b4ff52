/*
 * Binds one list row per shop on a settlement screen. Each row shows the shop name, hides the
 * select-all checkbox, and fills a nested ListView with a CartSkuAdapter over that shop's skus.
 * getTradeCarSkuList flattens the shop's goods into one sku list and copies the goods-level fields
 * onto the first sku of each goods. The isFromOrder flag picks which sku list of each goods is
 * read and is also passed on to the nested adapter. getDataList runs the same flattening for every
 * shop.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CartBean;
import com.ellanor.caigou.model.api.TradeCarGoods;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SettleAdapter extends BaseLangAdapter<CartBean> {
    /**
     * Replaced on every convert call, so it holds only the adapter of the row bound last.
     */
    CartSkuAdapter cartSkuAdapter;
    private boolean isFromOrder;//是否来自下单
    private boolean isZD;//是否是自动采货单
    /**
     * Not used here itself; it is handed to each nested CartSkuAdapter.
     */
    private Handler handler;

    public SettleAdapter(Activity activity, List<CartBean> datas, Handler handler) {
        super(activity, R.layout.listview_cart_item, datas);
        this.handler = handler;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int position, final CartBean item) {
        RelativeLayout cartopLayout = helper.getView(R.id.rl_cartop_item);
        CheckBox checkAllBox = helper.getView(R.id.rb_checkall_item);
        TextView shopNameView = helper.getView(R.id.tv_shopname_itme);

        // The header is always shown and the checkbox always hidden, because rows on this screen
        // are not selectable.
        cartopLayout.setVisibility(View.VISIBLE);
        shopNameView.setText(item.getShopName());
        checkAllBox.setVisibility(View.GONE);

        ArrayList<TradeCarGoods> shopCartList = item.getShopCartList();
        if (shopCartList != null) {
            ListView listView = helper.getView(R.id.lv_cart_sku);
            // When isZD is set, the five-argument constructor is used with an extra trailing true;
            // otherwise the four-argument one is used.
            if (isZD) {
                cartSkuAdapter = new CartSkuAdapter(context, getTradeCarSkuList(shopCartList), true, handler, true);
            }else {
                cartSkuAdapter = new CartSkuAdapter(context, getTradeCarSkuList(shopCartList), true, handler);
            }
            cartSkuAdapter.setFromOrder(isFromOrder);
            listView.setAdapter(cartSkuAdapter);
            // Called after setAdapter, because the height is computed from the rows the adapter
            // now supplies.
            BaseLangUtil.setListViewHeightBasedOnChildren(listView);
        }

        // The listener captures this row's item, so a tap opens the detail screen of the shop
        // shown in this row, passed as the "shopId" extra.
        shopNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//跳转店铺详情
                Intent i =new Intent(context,ShopDetailActivity.class);
                i.putExtra("shopId", item.getShopId());
                ActivityUtil.getInstance().start(context,i);

            }
        });
    }

    /**
     * 组装数据
     */
    private List<TradeCarSku> getTradeCarSkuList(List<TradeCarGoods> shopCartList) {
        List<TradeCarSku> tradeCarSkuList = new ArrayList<>();
        // A shop with no goods yields an empty list rather than null, so callers can add it to
        // other lists without a check.
        if (shopCartList == null) return tradeCarSkuList;
        for (int i = 0; i < shopCartList.size(); i++) {
            TradeCarGoods tradeCarGoods = shopCartList.get(i);
            List<TradeCarSku> tradeCartSkuList = tradeCarGoods.getTradeCartList();//获取一个货品中的所有Sku数据
            // When coming from an order, skuGoodsList replaces tradeCartList as the source of this
            // goods' skus.
            if (isFromOrder) {
                tradeCartSkuList = tradeCarGoods.getSkuGoodsList();
            }
            if (tradeCartSkuList == null) continue;
            for (int j = 0; j < tradeCartSkuList.size(); j++) {
                TradeCarSku tradeCarSku = tradeCartSkuList.get(j);
                // Goods info goes only onto index 0 of each goods. For example, goods A with 3
                // skus and goods B with 2 give a list of 5 in which positions 0 and 3 carry the
                // names and images. The bean skus are changed in place, so calling this again sets
                // the same values again.
                if (j == 0) {//组装商品信息到第一个sku
                    tradeCarSku.setBrandName(tradeCarGoods.getBrandName());
                    tradeCarSku.setGoodsImgUrl(tradeCarGoods.getGoodsImgUrl());
                    tradeCarSku.setGoodsName(tradeCarGoods.getGoodsName());
                    tradeCarSku.setUnit(tradeCarGoods.getUnit());
                    tradeCarSku.setUnitCount(tradeCarGoods.getUnitCount());
                    tradeCarSku.setGoodsId(tradeCarGoods.getGoodsId());
                }
                tradeCarSkuList.add(tradeCarSku);
            }
        }
        return tradeCarSkuList;
    }

    /**
     * 获取所有店铺的sku列表数据
     */
    public List<TradeCarSku> getDataList() {
        // The skus of every shop (the same objects the rows show and edit), not only those of the
        // row bound last: an order of several shops needs them all.
        List<TradeCarSku> tradeCarSkuList = new ArrayList<>();
        // Walks every shop in the adapter, not just the bound rows, so skus of rows that are off
        // screen are included too.
        for (int i = 0; i < getCount(); i++) {
            tradeCarSkuList.addAll(getTradeCarSkuList(getItem(i).getShopCartList()));
        }
        return tradeCarSkuList;
    }

    /**
     * Returns a list of two default-constructed skus that hold no goods data.
     */
    private List<TradeCarSku> getGoodSkuBeanList() {
        List<TradeCarSku> tradeCarSkuList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            TradeCarSku sku = new TradeCarSku();
            tradeCarSkuList.add(sku);
        }
        return tradeCarSkuList;
    }
}
