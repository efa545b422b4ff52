/*
 * Lists one shop's SKUs, each with a check box, a plus/minus stepper and an editable quantity, and
 * collapses to the first five rows with a toggle on the last visible row. Edits change the shared
 * OftenBuyListSkuBean objects and send empty message 0 to the handler so the host can recompute
 * totals. The quantity field and bean of the row that last changed focus are kept in fields, so
 * setSkuNum can validate and commit the typed value. setSkuNum runs on focus loss and can also be
 * called from outside.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.OftenBuyListSkuBean;
import com.ellanor.caigou.ui.good.GoodDetailActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PurchaseDetailedSkuListAdapter extends RecyclerView.Adapter<PurchaseDetailedSkuListAdapter.ViewHolder> {

    /**
     * Same list object as the owning shop bean's SKU list, so check and count edits made here are
     * seen by the parent adapter's totals.
     */
    private List<OftenBuyListSkuBean> data;
    private Activity activity;
    /**
     * Shared by all rows: in state 1 getShowItemNum caps the rows at 5, and in state 2 all rows
     * are shown.
     */
    int showType = 1; // 1：收缩 2：展开
    int clickType = 0;//1：+号  -1：-号 0：无事件
    /**
     * Receives empty message 0 whenever a check or count change may affect totals.
     */
    public Handler handler;

    /**
     * Holds the quantity field and bean of the row whose focus changed last, so setSkuNum can read
     * them outside the focus callback.
     */
    EditText editText;
    String startNum;
    OftenBuyListSkuBean buyListSkuBean;

    public PurchaseDetailedSkuListAdapter(Activity activity, @Nullable List<OftenBuyListSkuBean> data, Handler handler) {
        this.data = data;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_detailed_customview,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Acts only when the tapped row is the last visible one. A tap there switches between
        // collapsed and expanded and rebinds everything, which changes getItemCount: for example,
        // 8 SKUs go from 5 rows to 8.
        holder.layoutShowListData.setOnClickListener((View v) -> {

            int position = holder.getAdapterPosition();
            if (showType == 1 && (position == (getShowItemNum()) - 1)) {
                showType = 2;
                notifyDataSetChanged();
            } else if (showType == 2 && (position == (getShowItemNum()) - 1)) {
                showType = 1;
                notifyDataSetChanged();
            }
        });


        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OftenBuyListSkuBean oftenBuyListSkuBean = data.get(position);

        if (StringUtils.isNotEmpty(oftenBuyListSkuBean.getSkuImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(holder.shopSkuImg, oftenBuyListSkuBean.getSkuImgUrl());
        } else {
            holder.shopSkuImg.setImageResource(R.mipmap.icon_good_def);
        }

        holder.skuName.setText("规格：" + oftenBuyListSkuBean.getSkuName());
        // With isShowPrice 1, a positive original price is shown with a currency sign, and a null
        // or non-positive one shows the no-price text. Any other value shows priceShowValue as is.
        if (oftenBuyListSkuBean.getIsShowPrice() == 1) {
            if (oftenBuyListSkuBean.getOrigPrice() != null && oftenBuyListSkuBean.getOrigPrice()>0){
                holder.skuPrice.setText("￥" + oftenBuyListSkuBean.getOrigPrice() + "");
            } else {
                holder.skuPrice.setText("暂无价格");
            }
        } else {
            holder.skuPrice.setText(oftenBuyListSkuBean.getPriceShowValue());
        }
        holder.skuNum.setText(oftenBuyListSkuBean.getCount().toString());
        holder.buySkuNums.setText("购买次数" + oftenBuyListSkuBean.getBuyNum());
        holder.checkSku.setChecked(oftenBuyListSkuBean.isChecked());

        // Only the bean is toggled. The parent's shop box is recomputed on that shop's next bind.
        holder.checkSku.setOnClickListener((View v) -> {
            oftenBuyListSkuBean.setChecked(!oftenBuyListSkuBean.isChecked());
            handler.sendEmptyMessage(0);
        });

        // Applies no upper limit. The message is sent only for checked SKUs, since unchecked ones
        // do not enter the parent's totals.
        holder.textSkuJia.setOnClickListener((View v) -> {
            clickType = 1;
            oftenBuyListSkuBean.setCount(oftenBuyListSkuBean.getCount() + 1);
            holder.skuNum.setText(oftenBuyListSkuBean.getCount().toString());
            if (oftenBuyListSkuBean.isChecked()) {
                handler.sendEmptyMessage(0);
            }
        });

        String productName;
        if (oftenBuyListSkuBean.getNewProductsFlg()!=null&&oftenBuyListSkuBean.getNewProductsFlg()==1){
            holder.personal_icon.setVisibility(View.VISIBLE);
            productName = "        "+ StringUtils.defaultString(oftenBuyListSkuBean.getBrandName()) + oftenBuyListSkuBean.getGoodsName();
        }else{
            holder.personal_icon.setVisibility(View.GONE);
            productName = StringUtils.defaultString(oftenBuyListSkuBean.getBrandName()) + oftenBuyListSkuBean.getGoodsName();
        }
        holder.skuBrandName.setText(productName);
        holder.textSkuJian.setOnClickListener((View v) -> {
            clickType = -1;
            // Blocks going below the minimum order quantity. For example, count 10 with orderStock
            // 10 would give 9, so the toast shows and nothing changes. Unlike plus, a successful
            // minus sends the message even for unchecked SKUs.
            if (oftenBuyListSkuBean.getCount() - 1 < oftenBuyListSkuBean.getOrderStock()) {
                ToastUtil.show(activity, "购买数量不能低于起订量");
                return;
            }
            oftenBuyListSkuBean.setCount(oftenBuyListSkuBean.getCount() - 1);
            holder.skuNum.setText(oftenBuyListSkuBean.getCount().toString());
            handler.sendEmptyMessage(0);
        });

        // Both gaining and losing focus point the shared fields at this row. Losing focus then
        // commits the typed value through setSkuNum.
        holder.skuNum.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            editText = holder.skuNum;
            buyListSkuBean = oftenBuyListSkuBean;
            if (hasFocus) {
                clickType = 0;
                startNum = holder.skuNum.getText().toString().trim();
            } else {
                setSkuNum();
            }
        });

        // Reset first because holders are reused; only the last visible row may show the toggle.
        holder.layoutShowListData.setVisibility(View.GONE);

        if (showType == 1 && (position == (getShowItemNum() - 1))) {
            holder.layoutShowListData.setVisibility(View.VISIBLE);
            holder.textShowData.setText("查看更多");
            holder.imgShowData.setImageResource(R.mipmap.icon_detailed_open);
        }

        if (showType == 2 && (position == (getShowItemNum() - 1))) {
            holder.layoutShowListData.setVisibility(View.VISIBLE);
            holder.textShowData.setText("立即收起");
            holder.imgShowData.setImageResource(R.mipmap.icon_detailed_close);
        }

        // SKU lists of 5 or fewer never show the toggle, since collapsed and expanded states would
        // show the same rows.
        if (data.size() < 6) {
            holder.layoutShowListData.setVisibility(View.GONE);
        }

        holder.skuLayoutInfos.setOnClickListener((View v) -> {
            Intent intent = new Intent(activity, GoodDetailActivity.class);
            intent.putExtra("goodId", oftenBuyListSkuBean.getGoodsId());
            intent.putExtra("shopId", oftenBuyListSkuBean.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });

    }

    /**
     * Does nothing until some row has changed focus. Empty or non-numeric text restores the bean's
     * count. A value below orderStock rewrites the field to orderStock but leaves the bean's count
     * unchanged, and an unchanged value stops early. Only a new valid value is stored and reported
     * with message 0: for example, count 10 with orderStock 5 and 12 typed stores 12.
     */
    public void setSkuNum() {
        if (editText != null && buyListSkuBean != null) {
            String afterNum = editText.getText().toString().trim();
            if (BaseLangUtil.isEmpty(afterNum) || !BaseLangUtil.isNumericStr(afterNum)) {
                editText.setText(buyListSkuBean.getCount() + "");
                ToastUtil.show(activity, "请输入正确的购买数量");
                return;
            }
            int num = Integer.parseInt(afterNum);
            if (num < buyListSkuBean.getOrderStock()) {
                editText.setText(buyListSkuBean.getOrderStock() + "");
                ToastUtil.show(activity, "购买数不能低于起订量");
                return;
            }

            if (num == buyListSkuBean.getCount()) {
                return;
            }

            buyListSkuBean.setCount(num);
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Returns the visible row count rather than data.size(), so a collapsed list binds at most
        // 5 rows.
        return getShowItemNum();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView shopSkuImg, imgShowData;
        TextView skuBrandName, skuName, skuPrice, buySkuNums, textSkuJian, textSkuJia, textShowData, personal_icon;
        EditText skuNum;
        CheckBox checkSku;
        RelativeLayout layoutShowListData;
        LinearLayout skuLayoutInfos;

        public ViewHolder(View view) {
            super(view);
            shopSkuImg = (ImageView) view.findViewById(R.id.shopSkuImg);
            skuBrandName = (TextView) view.findViewById(R.id.skuBrandName);
            skuName = (TextView) view.findViewById(R.id.skuName);
            skuPrice = (TextView) view.findViewById(R.id.skuPrice);
            skuNum = (EditText) view.findViewById(R.id.skuNum);
            buySkuNums = (TextView) view.findViewById(R.id.buySkuNums);
            checkSku = (CheckBox) view.findViewById(R.id.checkSku);
            textSkuJian = (TextView) view.findViewById(R.id.textSkuJian);
            textSkuJia = (TextView) view.findViewById(R.id.textSkuJia);
            layoutShowListData = (RelativeLayout) view.findViewById(R.id.layoutShowListData);
            textShowData = (TextView) view.findViewById(R.id.textShowData);
            skuLayoutInfos = view.findViewById(R.id.skuLayoutInfos);
            imgShowData = (ImageView) view.findViewById(R.id.imgShowData);
            personal_icon = view.findViewById(R.id.personal_icon);
        }
    }

    /**
     * Scans the whole list, including rows hidden while collapsed. An empty list yields true.
     */
    public boolean checkedShopAll() {
        boolean isAllChecked = true;
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isChecked()) {
                isAllChecked = false;
            }
        }

        return isAllChecked;
    }

    /**
     * A null list gives 0 rows. Collapsed gives min(size, 5), so 3 SKUs give 3 and 8 give 5.
     * Expanded gives the full size.
     */
    public int getShowItemNum() {
        if (data == null) {
            return 0;
        }
        if (showType == 1) {
            return Math.min(data.size(), 5);
        }
        return data.size();
    }
}
