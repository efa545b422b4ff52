/*
 * Shows one row per shop in a purchase list, and each row holds a nested list of that shop's SKUs;
 * it also gathers the checked SKUs for totals and checkout. onBindViewHolder fills the shop header
 * and creates or reuses a PurchaseDetailedSkuListAdapter for the shop id, cached in shopAdapter.
 * It then sets the shop's all-checked flag from that adapter. Shop and SKU beans are shared with
 * the nested adapters, so check and count changes made there are seen by computerFee,
 * getChooseGoodsInfo, getCheckedSkuIds and getChoosedSkuList. Changes are reported to the host as
 * empty Handler messages 0 and 1, and the same Handler is passed to every nested adapter.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodsIntegralVO;
import com.ellanor.caigou.model.api.OftenBuyListShopBean;
import com.ellanor.caigou.model.api.OftenBuyListSkuBean;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PurchaseDetailedListAdapter extends RecyclerView.Adapter<PurchaseDetailedListAdapter.ViewHolder> {
    private Activity activity;
    private List<OftenBuyListShopBean> data;
    /**
     * Receives empty message 0 after check-box changes and message 1 from the refresh methods. The
     * same instance is given to each nested SKU adapter.
     */
    private Handler handler;

    /**
     * Cache of nested SKU adapters keyed by shop id, filled on first bind. Once a shop has an
     * entry, its adapter is reused and only notified, and it keeps the SKU list it was built with.
     * clearMapData is needed before replaced SKU lists are picked up.
     */
    public Map<Long, PurchaseDetailedSkuListAdapter> shopAdapter = new HashMap<>();

    public PurchaseDetailedListAdapter(Activity activity, @Nullable List<OftenBuyListShopBean> data, Handler handler) {
        this.data = data;
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * Rebinds every shop row, which also recomputes each shop's all-checked flag, then sends
     * message 1.
     */
    public void refreshData() {
        notifyDataSetChanged();
        handler.sendEmptyMessage(1);
    }

    /**
     * Sends message 1 without rebinding rows, so shop all-checked flags are not recomputed here,
     * unlike refreshData.
     */
    public void refreshData2(){
        handler.sendEmptyMessage(1);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_purchase_detailed_list, parent,
                false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OftenBuyListShopBean oftenBuyListShopBean = data.get(position);

        // A null or empty URL falls back to the default goods icon.
        if (StringUtils.isNotEmpty(oftenBuyListShopBean.getShopHeardImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(holder.shopImg, oftenBuyListShopBean.getShopHeardImgUrl());
        } else {
            holder.shopImg.setImageResource(R.mipmap.icon_good_def);
        }

        // A null or empty collect count is displayed as 0.
        if (StringUtils.isNotEmpty(oftenBuyListShopBean.getCollectStr())) {
            holder.textCollectStr.setText("收藏数量 " + oftenBuyListShopBean.getCollectStr());
        } else {
            holder.textCollectStr.setText("收藏数量 " + "0");
        }

        holder.shopName.setText(oftenBuyListShopBean.getShopName());

        // The badge shows if either flag equals 1, and null flags count as unset. When both flags
        // are 1, the paying-merchant icon is set second and wins.
        if ((oftenBuyListShopBean.getBrandAllianceFlg() != null && oftenBuyListShopBean.getBrandAllianceFlg() == 1)
                || (oftenBuyListShopBean.getPayingMerchantFlg() != null && oftenBuyListShopBean.getPayingMerchantFlg() == 1)) {
            holder.imgBrandUnion.setVisibility(View.VISIBLE);

            if (oftenBuyListShopBean.getBrandAllianceFlg() != null && oftenBuyListShopBean.getBrandAllianceFlg() == 1) {
                holder.imgBrandUnion.setImageResource(R.mipmap.icon_brand_union);
            }

            if (oftenBuyListShopBean.getPayingMerchantFlg() != null && oftenBuyListShopBean.getPayingMerchantFlg() == 1) {
                holder.imgBrandUnion.setImageResource(R.mipmap.icon_pay_shop);
            }
        } else {
            holder.imgBrandUnion.setVisibility(View.GONE);
        }

        List<OftenBuyListSkuBean> oftenBuyListSkuBeans = oftenBuyListShopBean.getOftenBuyListSkuVoList();

        // A shop with a null or empty SKU list hides the nested list and is forced unchecked,
        // which also makes isAllCheck return false.
        if (oftenBuyListSkuBeans != null && oftenBuyListSkuBeans.size() > 0) {
            holder.customAddView.setVisibility(View.VISIBLE);

            PurchaseDetailedSkuListAdapter purchaseDetailedSkuListAdapter;
            // The first bind of a shop id builds the nested adapter and attaches it to this
            // holder's RecyclerView. Later binds take the cached adapter and only notify it,
            // without reattaching it.
            if (shopAdapter.isEmpty() || shopAdapter.get(oftenBuyListShopBean.getShopId()) == null) {
                purchaseDetailedSkuListAdapter = new PurchaseDetailedSkuListAdapter(activity,
                        oftenBuyListSkuBeans, handler);
                holder.customAddView.setLayoutManager(new LinearLayoutManager(activity));
                holder.customAddView.setAdapter(purchaseDetailedSkuListAdapter);
                shopAdapter.put(oftenBuyListShopBean.getShopId(), purchaseDetailedSkuListAdapter);
            } else {
                purchaseDetailedSkuListAdapter = shopAdapter.get(oftenBuyListShopBean.getShopId());
                purchaseDetailedSkuListAdapter.notifyDataSetChanged();
            }

            // The shop box mirrors its SKUs: true only if every SKU bean is checked. For example,
            // 3 SKUs with 2 checked gives false.
            boolean isAllChecked = chooseAllChecked(shopAdapter.get(oftenBuyListShopBean.getShopId()));

            oftenBuyListShopBean.setAllChecked(isAllChecked);
        } else {
            holder.customAddView.setVisibility(View.GONE);
            oftenBuyListShopBean.setAllChecked(false);
        }

        holder.cb_check_all.setChecked(oftenBuyListShopBean.isAllChecked());
        // Flips the shop flag, pushes it down to every SKU bean and sends message 0. The nested
        // adapter is not notified here, so SKU check boxes change on screen only when that list is
        // next rebound.
        holder.cb_check_all.setOnClickListener((View v) -> {
            oftenBuyListShopBean.setAllChecked(!oftenBuyListShopBean.isAllChecked());
            holder.cb_check_all.setChecked(oftenBuyListShopBean.isAllChecked());
            setCheckShopSkuAll(oftenBuyListShopBean);
            handler.sendEmptyMessage(0);
        });

        holder.goShop.setOnClickListener((View v) -> {
            Intent intent = new Intent(activity, ShopDetailActivity.class);
            // The shop id is passed as extra "shopId" to the shop detail screen.
            intent.putExtra("shopId", oftenBuyListShopBean.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Delegates to the nested adapter's scan of its whole SKU list, including rows hidden while
     * collapsed. The adapter must not be null, which onBindViewHolder ensures by filling the cache
     * first.
     */
    public boolean chooseAllChecked(PurchaseDetailedSkuListAdapter adapter) {
        return adapter.checkedShopAll();
    }

    /**
     * Holds the shop row's views, looked up once per inflated layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView shopImg, imgBrandUnion;
        TextView textCollectStr, shopName, goShop;
        RecyclerView customAddView;
        CheckBox cb_check_all;

        public ViewHolder(View view) {
            super(view);
            shopImg = (ImageView) view.findViewById(R.id.shopImg);
            textCollectStr = (TextView) view.findViewById(R.id.textCollectStr);
            shopName = (TextView) view.findViewById(R.id.shopName);
            customAddView = (RecyclerView) view.findViewById(R.id.customAddView);
            imgBrandUnion = (ImageView) view.findViewById(R.id.imgBrandUnion);
            cb_check_all = (CheckBox) view.findViewById(R.id.cb_check_all);
            goShop = view.findViewById(R.id.goShop);
        }
    }

    /**
     * Sums count × original price over the checked SKUs of every shop, then formats the result
     * with BaseLangUtil.getDoubleFormat2. For example, 2 × 10.0 plus 3 × 2.5 gives 27.5. With
     * nothing checked, 0 is formatted.
     */
    public String computerFee() {
        Iterator<OftenBuyListShopBean> iterator = data.iterator();
        double totalFee = 0;
        String totalFeeStr = "0";
        while (iterator.hasNext()) {
            List<OftenBuyListSkuBean> bean = iterator.next().getOftenBuyListSkuVoList();
            for (OftenBuyListSkuBean skuBean : bean) {
                if (skuBean.isChecked()) {
                    totalFee = totalFee + skuBean.getCount() * skuBean.getOrigPrice();
                }
            }
        }
        totalFeeStr = BaseLangUtil.getDoubleFormat2(totalFee);
        return totalFeeStr;
    }

    /**
     * Builds one GoodsIntegralVO per checked SKU, in shop then SKU order, with the amount set to
     * that line's count × original price (for example, 4 × 5.0 gives 20.0). Unchecked SKUs are
     * skipped.
     */
    public List<GoodsIntegralVO> getChooseGoodsInfo() {
        List<GoodsIntegralVO> goodsInfo = new ArrayList<>();
        Iterator<OftenBuyListShopBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            List<OftenBuyListSkuBean> bean = iterator.next().getOftenBuyListSkuVoList();
            for (OftenBuyListSkuBean skuBean : bean) {
                if (skuBean.isChecked()) {
                    GoodsIntegralVO goodsIntegralVO = new GoodsIntegralVO();
                    goodsIntegralVO.setGoodsId(skuBean.getGoodsId());
                    goodsIntegralVO.setGoodsAmount(skuBean.getCount()*skuBean.getOrigPrice());
                    goodsInfo.add(goodsIntegralVO);
                }
            }
        }
        return goodsInfo;
    }

    /**
     * True only if every shop's stored flag is set, and an empty list yields true. Toggling a
     * single SKU does not update its shop's flag until that shop is rebound, so the result
     * reflects the last bind or shop-level change.
     */
    public boolean isAllCheck() {
        boolean isCheck = true;
        Iterator<OftenBuyListShopBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isAllChecked()) {
                isCheck = false;
            }
        }
        return isCheck;
    }

    /**
     * Pools the SKUs of shops that have a non-empty list, then appends the id of each checked one
     * followed by a comma. Ids 11 and 12 give "11,12,", and no checked SKU gives an empty string.
     */
    public String getCheckedSkuIds() {
        StringBuilder skuItemsId = new StringBuilder("");
        List<OftenBuyListSkuBean> mSkuList = new ArrayList<>();
        Iterator<OftenBuyListShopBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            List<OftenBuyListSkuBean> bean = iterator.next().getOftenBuyListSkuVoList();
            if (null != bean && bean.size() > 0) {
                mSkuList.addAll(bean);
            }
        }

        Iterator<OftenBuyListSkuBean> iteratorSku = mSkuList.iterator();
        while (iteratorSku.hasNext()) {
            OftenBuyListSkuBean bean = iteratorSku.next();
            if (bean.isChecked()) {
                skuItemsId.append(bean.getId()).append(",");
            }
        }
        return skuItemsId.toString();
    }

    /**
     * Sets every shop flag and cascades it to all SKU beans, without notifying any adapter or
     * sending a message. Views change only after a later refresh such as refreshData.
     */
    public void setCheckShopAll(boolean allCheck) {
        Iterator<OftenBuyListShopBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            OftenBuyListShopBean bean = iterator.next();
            bean.setAllChecked(allCheck);
            setCheckShopSkuAll(bean);
        }
    }

    /**
     * Maps each checked SKU to a new TradeCarSku. Both id and skuId take the SKU's skuId,
     * sellPrice takes the original price, and skuNameUrl takes the SKU image URL.
     */
    public ArrayList<TradeCarSku> getChoosedSkuList() {
        List<OftenBuyListSkuBean> mSkuList = new ArrayList<>();
        ArrayList<TradeCarSku> skuArrayList = new ArrayList<>();
        Iterator<OftenBuyListShopBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            List<OftenBuyListSkuBean> bean = iterator.next().getOftenBuyListSkuVoList();
            if (null != bean && bean.size() > 0) {
                mSkuList.addAll(bean);
            }
        }

        Iterator<OftenBuyListSkuBean> iteratorSku = mSkuList.iterator();
        while (iteratorSku.hasNext()) {
            OftenBuyListSkuBean oftenBuyListSkuBean = iteratorSku.next();
            if (oftenBuyListSkuBean.isChecked()) {
                TradeCarSku sku = new TradeCarSku();
                sku.setId(oftenBuyListSkuBean.getSkuId());
                sku.setSkuId(oftenBuyListSkuBean.getSkuId());
                sku.setBrandName(oftenBuyListSkuBean.getBrandName());
                sku.setGoodsName(oftenBuyListSkuBean.getGoodsName());
                sku.setSkuName(oftenBuyListSkuBean.getSkuName());
                sku.setSkuNameUrl(oftenBuyListSkuBean.getSkuImgUrl());
                sku.setCount(oftenBuyListSkuBean.getCount());
                sku.setSellPrice(oftenBuyListSkuBean.getOrigPrice());
                sku.setIsShowPrice(oftenBuyListSkuBean.getIsShowPrice());
                sku.setPriceShowValue(oftenBuyListSkuBean.getPriceShowValue());
                skuArrayList.add(sku);
            }
        }
        return skuArrayList;
    }

    /**
     * Copies the shop's allChecked flag onto each of its SKU beans. A null shop or a null SKU list
     * leaves everything unchanged.
     */
    public void setCheckShopSkuAll(OftenBuyListShopBean bean) {
        if (null != bean && bean.getOftenBuyListSkuVoList() != null) {
            Iterator<OftenBuyListSkuBean> iterator = bean.getOftenBuyListSkuVoList().iterator();
            while (iterator.hasNext()) {
                OftenBuyListSkuBean bean1 = iterator.next();
                bean1.setChecked(bean.isAllChecked());
            }
        }
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a recycled holder for the
     * same position index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Returns null for a shop id not yet bound, or after clearMapData.
     */
    public PurchaseDetailedSkuListAdapter getShopAdapter(Long id) {
        return this.shopAdapter.get(id);
    }

    /**
     * Drops every cached SKU adapter, so the next bind of each shop builds a fresh one over its
     * current SKU list.
     */
    public void clearMapData(){
        this.shopAdapter.clear();
    }

    public void setSkuNum() {
    }
}
