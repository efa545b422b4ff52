/*
 * Shows the cart as a list of shop rows, each holding a nested list driven by its own
 * CartShopGoodsAdapter for that shop's goods. Checked state lives on the model objects (CartBean's
 * all-check flag and each TradeCarSku's checked flag), so both adapters read and write the same
 * beans rather than view state. A shop toggle is pushed down to its SKUs through setCheckShopAll.
 * The Handler gets message 0 after a checkbox change and message 1 after refreshData. computerFee
 * and getTradeCarSkuList walk the same bean tree to produce the price total and the SKU selection.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CartBean;
import com.ellanor.caigou.model.api.GoodsIntegralVO;
import com.ellanor.caigou.model.api.TradeCarGoods;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.presenter.CartPresenter;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
    private List<CartBean> data;
    private Activity activity;
    private Handler handler;
    private CartPresenter presenter;
    /**
     * Holds the adapter made by the most recent bind.
     */
    CartShopGoodsAdapter cartShopGoodsAdapter;
    /**
     * Every holder ever created is kept here and never removed, so click() can reach the inner
     * adapter of each row, not only the last bound one.
     */
    private final List<ViewHolder> holders = new ArrayList<>();
    List<GoodsIntegralVO> integralVOS = new ArrayList<>();
    // 0: 普通购物车， 1: 积分购物车
    int chooseType;

    /**
     * @param chooseType  0: 普通购物车， 1: 积分购物车
     */
    public CartAdapter(Activity activity, List<CartBean> data, CartPresenter presenter, Handler handler, int chooseType) {
        this.data = data;
        this.activity = activity;
        this.handler = handler;
        this.presenter = presenter;
        this.chooseType = chooseType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_cart_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final CartBean bean = data.get(position);
        holder.shop_name.setText(bean.getShopName());
        // A new inner adapter is built on every bind, and the field is overwritten, so it always
        // refers to the row bound most recently.
        cartShopGoodsAdapter = new CartShopGoodsAdapter(activity, bean.getShopCartList(), handler, presenter, chooseType);
        holder.shop_goods_list.setLayoutManager(new LinearLayoutManager(activity));
        holder.shop_goods_list.setAdapter(cartShopGoodsAdapter);
        // The shop flag is recomputed from its SKUs on each bind. It is true only when every SKU
        // of every goods in the shop is checked, including SKUs marked "1".
        bean.setAllCheck(checkedShopAll(cartShopGoodsAdapter));
        // getShopGoodsIsDelete is true only when no goods in the shop has isDelete "1". In the
        // normal cart, a shop with such a goods is shown and stored as unchecked even if all its
        // SKUs are checked. For example, a shop with one "1" goods and chooseType 0 gives an
        // unchecked box.
        if (getShopGoodsIsDelete(bean) || chooseType == 1) {
            holder.good_check_item.setChecked(bean.isAllCheck());
            bean.setAllCheck(bean.isAllCheck());
        } else {
            holder.good_check_item.setChecked(false);
            bean.setAllCheck(false);
        }
        holder.good_check_item.setOnClickListener(it -> {
            // The same rule is enforced on click. The CheckBox has already toggled itself, so it
            // is set back and the click is dropped.
            if (!getShopGoodsIsDelete(bean) && chooseType == 0) {
                holder.good_check_item.setChecked(false);
                bean.setAllCheck(false);
                return;
            }

            // Toggle the shop flag first, because setCheckShopAll copies bean.isAllCheck() onto
            // the SKUs. Message 0 then lets the handler's owner recompute.
            bean.setAllCheck(!bean.isAllCheck());
            holder.good_check_item.setChecked(bean.isAllCheck());
            setCheckShopAll(bean, chooseType);
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 判断商铺的所有的商品SKU是否被全部被选中
     *
     * @return true，所有商品被选中
     */
    public boolean checkedShopAll(CartShopGoodsAdapter cartShopGoodsAdapter) {
        // The inner adapter returns true for a shop with no goods.
        return cartShopGoodsAdapter.checkedShopAll();
    }

    /**
     * 判断所有的商铺商品SKU是否被全部被选中
     *
     * @return true，所有商铺商品被选中
     */
    public boolean isAllCheck(int showType) {
        // Returns true for an empty cart. In the normal cart, shops whose own isDelete is "1" are
        // ignored, so they cannot block the result.
        for (int i = 0; i < data.size(); i++) {
            CartBean bean = data.get(i);
            if (showType == 0 && "1".equals(bean.isDelete())) {
                continue;
            }
            if (!bean.isAllCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 改变购物车里面所有的商铺和商品的选中状态
     */
    public void setAllCheck(boolean ischeck, int showType) {
        for (int i = 0; i < data.size(); i++) {
            CartBean bean = data.get(i);
            //所有商品都失效了 商家依然不能选中
            if (getOnlyIsDelete(bean) && showType != 1) {
                bean.setAllCheck(false);
                continue;
            }
            bean.setAllCheck(ischeck);
            setCheckShopAll(bean, showType);

        }
        // The mode passed in replaces chooseType. refreshData then rebinds every row, which
        // recomputes each shop flag from its SKUs.
        this.chooseType = showType;
        refreshData();
    }

    /**
     * 刷新商铺中的所有商品SKU选中状态
     */
    public void setCheckShopAll(CartBean bean, int showType) {
        // If the bean carries a CartSkuAdapter, it is left to update the SKUs. Otherwise the goods
        // and SKUs are walked directly, and goods or SKUs marked "1" are skipped in the normal
        // cart.
        CartSkuAdapter cartSkuAdapter = bean.getCartSkuAdapter();
        if (cartSkuAdapter != null) {
            cartSkuAdapter.setCheckShopAll(bean.isAllCheck(), showType);
        } else {
            if (bean.getShopCartList() != null && bean.getShopCartList().size() > 0) {
                //先把sku选中修改掉
                List<TradeCarGoods> listGoods = bean.getShopCartList();
                for (TradeCarGoods tradeCarGoods : listGoods) {
                    if ("1".equals(tradeCarGoods.getIsDelete()) && showType == 0) {
                        continue;
                    }
                    List<TradeCarSku> listSku = tradeCarGoods.getTradeCartList();
                    // Each goods must have a non-null SKU list here.
                    for (TradeCarSku sku : listSku) {
                        if ("1".equals(sku.getIsDelete()) && showType == 0) {
                            continue;
                        }
                        sku.setChecked(bean.isAllCheck());
                    }
                }
            }
        }

    }

    /**
     * 刷新数据集
     */
    public void refreshData() {
        notifyDataSetChanged();
        // Unlike the click listener, this sends without a null check, so a Handler must be
        // supplied before refreshData is called.
        handler.sendEmptyMessage(1);
    }

    /**
     * 动态计算所有方案的价格
     */

    public String computerFee() {
        // Total of count × sellPrice over SKUs that are not marked "1", whether at goods or SKU
        // level, in either mode. When every shop is all-checked, every such SKU counts regardless
        // of its own flag; otherwise only checked SKUs count. isAllCheck is re-evaluated for each
        // SKU. Example: SKUs (2 × 3.5, checked) and (1 × 10, unchecked) with one shop not
        // all-checked give 7.0.
        double mul = 0;
        if (data != null) {
            for (CartBean bean : data) {
                if (bean != null) {
                    List<TradeCarGoods> listGoods = bean.getShopCartList();
                    for (TradeCarGoods tradeCarGoods : listGoods) {
                        if (tradeCarGoods == null || "1".equals(tradeCarGoods.getIsDelete())) {
                            continue;
                        }
                        List<TradeCarSku> listSku = tradeCarGoods.getTradeCartList();
                        for (TradeCarSku sku : listSku) {
                            if ("1".equals(sku.getIsDelete())) {
                                continue;
                            }
                            if (isAllCheck(chooseType)) {
                                mul = mul + sku.getCount() * sku.getSellPrice();
                            } else {
                                if (sku.isChecked()) {
                                    mul = mul + sku.getCount() * sku.getSellPrice();
                                }
                            }
                        }
                    }

                }
            }
        }
        // The result is the ¥ sign and a space, followed by the total formatted by
        // getDoubleFormat2.
        return "\u00a5 " + BaseLangUtil.getDoubleFormat2(mul);
    }

    /**
     * With isAll, every SKU of each goods is returned, checked or not and including SKUs marked
     * "1"; only goods marked "1" are skipped, and only in the normal cart. Without isAll, only
     * checked SKUs are returned, and goods or SKUs marked "1" are skipped in the normal cart. Null
     * shops and goods are tolerated only in the isAll branch.
     */
    public ArrayList<TradeCarSku> getTradeCarSkuList(boolean isAll, int showType) {
        ArrayList<TradeCarSku> list = new ArrayList<>();
        if (isAll) {
            if (data != null) {
                for (CartBean bean : data) {
                    if (bean != null) {
                        List<TradeCarGoods> listGoods = bean.getShopCartList();
                        for (TradeCarGoods tradeCarGoods : listGoods) {
                            if (tradeCarGoods != null) {
                                if ("1".equals(tradeCarGoods.getIsDelete()) && showType == 0) {
                                    continue;
                                }
                                list.addAll(tradeCarGoods.getTradeCartList());
                            }
                        }

                    }
                }
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                CartBean bean = data.get(i);
                List<TradeCarGoods> listGoods = bean.getShopCartList();
                for (TradeCarGoods tradeCarGoods : listGoods) {
                    if ("1".equals(tradeCarGoods.getIsDelete()) && showType == 0) {
                        continue;
                    }
                    List<TradeCarSku> listSku = tradeCarGoods.getTradeCartList();
                    for (TradeCarSku sku : listSku) {
                        if ("1".equals(sku.getIsDelete()) && showType == 0) {
                            continue;
                        }
                        if (sku.isChecked()) {
                            list.add(sku);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns false at the first goods marked "1". Returns true when the list is null or no goods
     * is marked.
     */
    public boolean getShopGoodsIsDelete(CartBean bean) {
        List<TradeCarGoods> listGoods = bean.getShopCartList();
        if (listGoods != null) {
            for (TradeCarGoods tradeCarGoods : listGoods) {
                if ("1".equals(tradeCarGoods.getIsDelete())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns false at the first SKU not marked "1". Returns true if every SKU is marked, or if
     * there are no goods.
     */
    public boolean getOnlyIsDelete(CartBean bean) {
        List<TradeCarGoods> listGoods = bean.getShopCartList();
        if (listGoods != null) {
            for (TradeCarGoods tradeCarGoods : listGoods) {
                List<TradeCarSku> listSku = tradeCarGoods.getTradeCartList();
                for (int i = 0; i < listSku.size(); i++) {
                    TradeCarSku tradeCarSku = listSku.get(i);
                    if (!"1".equals(tradeCarSku.getIsDelete())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Commits any quantity still being typed: each inner adapter validates and sends its last
     * focused quantity field via setSkuNum. The method does nothing until at least one row has
     * been bound.
     */
    public void click() {
        if (cartShopGoodsAdapter == null) return;
        for (ViewHolder holder : holders) {
            RecyclerView.Adapter<?> adapter = holder.shop_goods_list.getAdapter();
            if (adapter instanceof CartShopGoodsAdapter) {
                ((CartShopGoodsAdapter) adapter).setSkuNum();
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView shop_name;
        RecyclerView shop_goods_list;
        CheckBox good_check_item;

        public ViewHolder(View itemView) {
            super(itemView);
            shop_name = itemView.findViewById(R.id.shop_name);
            shop_goods_list = itemView.findViewById(R.id.shop_goods_list);
            good_check_item = itemView.findViewById(R.id.good_check_item);
        }
    }
}
