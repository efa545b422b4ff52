/*
 * Binds cart SKU rows into a list and keeps each row's count, remark and check state on its
 * TradeCarSku object, then works out totals over that same list. Edits come from the minus and
 * plus buttons, from the number field losing focus and from the check box. Each edit changes the
 * item and then posts empty message 0 to the handler, when one was given. Two flags shape the
 * rows: isFromOrder switches counts and prices to the sell fields, and isFromSettle makes every
 * row read-only. getAllBuyCount, computerFee and getTradeCarSkuList read the items as they are
 * after those edits.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.presenter.CartPresenter;
import com.ellanor.caigou.ui.good.GoodDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class CartSkuAdapter extends BaseLangAdapter<TradeCarSku> {

    /**
     * Set only through setFromOrder and false by default. When true, rows show sellCount in a
     * locked field, and the totals use sellCount and sellPrice.
     */
    private boolean isFromOrder;
    /**
     * Set only by the first two constructors. When true, every row becomes read-only in convert.
     */
    private boolean isFromSettle;
    /**
     * May be null. Every edit posts message 0 only when it is non-null.
     */
    private Handler handler;
    private CartPresenter presenter;


    /**
     * The same list that is handed to the base adapter. The totals walk it, so edits made to its
     * items show up there.
     */
    private List<TradeCarSku> data;

    public List<TradeCarSku> getData() {
        return data;
    }
    private boolean isZd = false;

    /**
     * The first two constructors choose settle mode. The third takes a presenter and leaves
     * isFromSettle false, so its rows stay editable.
     */
    public CartSkuAdapter(Activity context, List<TradeCarSku> data, boolean isFromSettle, Handler handler) {
        super(context, R.layout.listview_cartitem_item, data);
        this.isFromSettle = isFromSettle;
        this.handler = handler;
        this.data = data;
    }
    public CartSkuAdapter(Activity context, List<TradeCarSku> data, boolean isFromSettle, Handler handler,boolean isZd) {
        super(context, R.layout.listview_cartitem_item, data);
        this.isFromSettle = isFromSettle;
        this.handler = handler;
        this.data = data;
        this.isZd = isZd;

    }
    public CartSkuAdapter(Activity context, List<TradeCarSku> data, CartPresenter presenter, Handler handler) {
        super(context, R.layout.listview_cartitem_item, data);
        this.presenter = presenter;
        this.handler = handler;
        this.data = data;

    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, TradeCarSku item) {
        LinearLayout llCartjjItem = holder.getView(R.id.ll_cartjj_item);
        RelativeLayout rlCargoodItem = holder.getView(R.id.rl_cargood_item);
        ImageView ivGoodimgItem = holder.getView(R.id.iv_goodimg_item);
        TextView tvGoodbrandItem = holder.getView(R.id.tv_goodbrand_item);
        TextView tvGoodskuItem = holder.getView(R.id.tv_goodsku_item);
        TextView tvGoodggItem = holder.getView(R.id.tv_goodgg_item);
        TextView tvSkunameItme = holder.getView(R.id.tv_skuname_itme);
        TextView tvGoodpriceItem = holder.getView(R.id.tv_goodprice_item);
        TextView tvGoodJian = holder.getView(R.id.tv_good_jian);
        EditText etGoodcarNum = holder.getView(R.id.et_goodcar_num);
        EditText goodsRemarks = holder.getView(R.id.goods_remarks);
        TextView tvGoodJia = holder.getView(R.id.tv_good_jia);
        CheckBox rbCheckoneItem = holder.getView(R.id.rb_checkone_item);
        final TextView tv_cart_canshu = holder.getView(R.id.tv_cart_canshu);

        View viewCarlineItem = holder.getView(R.id.view_carline_item);

        // Clearing the text in the else branch stops a reused row from showing the previous item's
        // remark.
        if (!BaseLangUtil.isEmpty(item.getCustomerRemark())){
            goodsRemarks.setText(item.getCustomerRemark());
        }else {
            goodsRemarks.setText("");
        }
        // The remark is written back only when the field loses focus, so text typed without
        // leaving the field never reaches the item. Blank input is stored as an empty string.
        goodsRemarks.setOnFocusChangeListener((view, b) -> {
            if (!b){
                item.setCustomerRemark(BaseLangUtil.isEmpty(goodsRemarks.getText().toString()) ? "" : goodsRemarks.getText().toString());
            }
        });

        if(!BaseLangUtil.isEmpty(item.getGoodsName())){     // 有商品名称时显示商品栏
            rlCargoodItem.setVisibility(View.VISIBLE);
            if (!BaseLangUtil.isEmpty(item.getGoodsImgUrl())){
                ImageLoadUtils.doLoadImageUrl(ivGoodimgItem, item.getGoodsImgUrl());
            } else {
                ivGoodimgItem.setImageDrawable(null);
            }
            tvGoodbrandItem.setText(BaseLangUtil.setTextColor(item.getBrandName(), item.getGoodsName()));
            tvGoodskuItem.setText("单位：" + item.getUnit());
            if(!BaseLangUtil.isEmpty(item.getUnitCount())){
                tvGoodggItem.setText("规格：" + item.getUnitCount() + "种");
                tvGoodggItem.setVisibility(View.VISIBLE);
            }else{
                tvGoodggItem.setVisibility(View.INVISIBLE);
            }

            rlCargoodItem.setOnClickListener(new View.OnClickListener() {          // 跳转到商品详情
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,GoodDetailActivity.class);
                    intent.putExtra("goodId",item.getGoodsId());
                    ActivityUtil.getInstance().start(context,intent);
                }
            });
        }else {     // 否则隐藏商品栏
            rlCargoodItem.setVisibility(View.GONE);
        }

        // The divider shows only when the list holds more than one item and this item has a goods
        // name. When data is null, the divider keeps whatever state it had.
        if (data != null) {     // 商品有多个规格 ？ 就显示一条线区分开来
            if(data.size() > 1 && !BaseLangUtil.isEmpty(item.getCarId()+"") && !BaseLangUtil.isEmpty(item.getGoodsName())){
                viewCarlineItem.setVisibility(View.VISIBLE);
            }else{
                viewCarlineItem.setVisibility(View.GONE);
            }
        }

        tvSkunameItme.setText("规格：" + item.getSkuName());
        tvGoodpriceItem.setText(BaseLangUtil.getDoubleFormat2(item.getSellPrice()));

        // A negative count is shown as 0. For example, a count of -2 displays "0", and a count of
        // 4 displays "4".
        if (isFromOrder) {
            if (item.getSellCount() < 0) {
                etGoodcarNum.setText("0");
            } else {
                etGoodcarNum.setText(item.getSellCount() + "");
            }
            etGoodcarNum.setEnabled(false);
        } else {
            if (item.getCount() < 0) {
                etGoodcarNum.setText("0");
            } else {
                etGoodcarNum.setText(item.getCount() + "");
            }
            etGoodcarNum.setEnabled(true);
        }
        tvGoodJian.setOnClickListener(v -> {
            // The decrement is ignored while the field is empty or not a number, or while the
            // shown value is below sellCount.
            String shown = etGoodcarNum.getText().toString().trim();
            if (BaseLangUtil.isEmpty(shown) || !BaseLangUtil.isNumericStr(shown)
                    || Integer.parseInt(shown) < item.getSellCount()) {
                return;
            }
            // clickJian steps from item.getCount(), not from the shown text. The field is not
            // rewritten here; only the item changes.
            clickJian(item, etGoodcarNum, -1);
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        });
        tvGoodJia.setOnClickListener(v -> {
            clickJia(item, etGoodcarNum, 1);
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        });
        // The count is applied only when focus leaves the field. Empty, non-numeric, unchanged and
        // zero values are ignored. For example, with a stored count of 5, typing 8 calls
        // clickChange with 8 and posts message 0.
        etGoodcarNum.setOnFocusChangeListener((view,b) -> {
            if (!b) {
                String s = etGoodcarNum.getText().toString().trim();
                if (BaseLangUtil.isEmpty(s) || !BaseLangUtil.isNumericStr(s) || Integer.parseInt(s) == item.getCount()) {
                    return;
                }

                Log.d("数量", "clickChange: " + s);
                int count = Integer.parseInt(s);
                if (count != 0) {
                    if(count == item.getCount())return;
                    clickChange(item, etGoodcarNum, count);
                    if (handler != null) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

        });

        // The box reflects the item. A click flips the item's own flag rather than reading the
        // box, so the two stay in step when the row is bound again.
        rbCheckoneItem.setChecked(item.isChecked());
        rbCheckoneItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setChecked(!item.isChecked());
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }
        });

        if (!BaseLangUtil.isEmpty(item.getSkuDescribe())) {
            tv_cart_canshu.setVisibility(View.VISIBLE);
        }else{
            tv_cart_canshu.setVisibility(View.GONE);
        }
        tv_cart_canshu.setVisibility(View.GONE);

        tv_cart_canshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }
        });

        // On Android, setOnClickListener makes a view clickable. That is why setClickable(false)
        // has to come after the listeners above. A later non-settle bind makes them clickable
        // again by attaching the listeners anew.
        if (isFromSettle) {
            etGoodcarNum.setEnabled(false);
            rbCheckoneItem.setVisibility(View.GONE);
            tvGoodJian.setClickable(false);
            tvGoodJia.setClickable(false);
            rlCargoodItem.setClickable(false);
        } else {
            rbCheckoneItem.setVisibility(View.VISIBLE);
            tvGoodJian.setVisibility(View.VISIBLE);
            tvGoodJia.setVisibility(View.VISIBLE);
        }

    }


    /**
     * A null item only shows a toast. A count of zero or less is dropped when it is below
     * orderStock; any other value is stored as it is. For example, -1 with orderStock 0 returns
     * early, while 0 with orderStock 0 is stored.
     */
    public void clickChange(TradeCarSku item, TextView num, int count) {
        if (item == null) {
            ToastUtil.show(context, "请先选择规格");
        } else {
            if (count <= 0) {
                if(count<item.getOrderStock())
                return;
            }
            item.setCount(count);
        }
    }

    /**
     * The new count is count plus i. It is dropped when it falls below orderStock, and a result of
     * zero or less is replaced by sellCount. For example, a count of 3 with orderStock 2 becomes
     * 2, and a count of 1 with orderStock 0 gives 0, so sellCount is stored.
     */
    public void clickJian(TradeCarSku sku, TextView countT, int i) {
        if (sku == null) {
            ToastUtil.show(context, "请先选择规格");
        } else {

            int count = sku.getCount() + i;
            if (count < sku.getOrderStock()) {
                return;
            }
            sku.setCount(count > 0 ? count : sku.getSellCount());   // 商品数量
        }
    }

    /**
     * Adds i to the stored count with no upper limit and no stock check.
     */
    public void clickJia(TradeCarSku sku, TextView countT, int i) {
        if (sku == null) {
            ToastUtil.show(context, "请先选择规格");
        } else {
            int count = sku.getCount() + i;

            sku.setCount(count);
        }
    }

    /**
     * Sums the counts of items whose isDelete is not "1". For example, counts 2 and 3 with the
     * second item deleted give 2. In order mode, sellCount is used instead.
     */
    public int getAllBuyCount() {
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            TradeCarSku sku = data.get(i);
            if (!"1".equals(sku.getIsDelete())) {
                count += (isFromOrder) ? sku.getSellCount() : sku.getCount();   // 商品数量
            }
        }

        return count;
    }

    /**
     * When type is 0, items marked deleted keep their state. Any other type sets every item. The
     * refresh afterwards redraws the check boxes.
     */
    public void setCheckShopAll(boolean b, int type) {
        for (int i = 0; i < data.size(); i++) {
            TradeCarSku item = data.get(i);
            if ("1".equals(item.getIsDelete()) && type == 0) {
                continue;
            }
            item.setChecked(b);
        }
        notifyDataSetChanged();
    }


    /**
     * Adds price times count for checked items only, and a price of zero or less counts as 0. For
     * example, in cart mode, origPrice 12.5 with count 2 adds 25.0. In order mode, sellPrice and
     * sellCount are used.
     */
    public double computerFee() {
        double totalFee = 0f;

        for (int i = 0; i < data.size(); i++) {
            TradeCarSku item = data.get(i);
            if (item.isChecked()) {     //勾选了某个商品
                double fee = isFromOrder ? item.getSellPrice() : item.getOrigPrice();   // 商品价钱
                if (fee <= 0) {
                    fee = 0f;
                }
                int count = isFromOrder ? item.getSellCount() : item.getCount();   // 商品数量
                totalFee += fee * count;    // 购物车商品的总金额
            }
        }

        return totalFee;
    }

    /**
     * Returns a new list of the checked items in list order, deleted ones included. An empty
     * result means nothing is checked.
     */
    public ArrayList<TradeCarSku> getTradeCarSkuList() {
        ArrayList<TradeCarSku> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            TradeCarSku item = data.get(i);
            if (item.isChecked()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Does not refresh the rows. Call it before they are bound, or call notifyDataSetChanged
     * afterwards, so the rows and the totals agree.
     */
    public void setFromOrder(boolean b) {
        this.isFromOrder = b;
    }
}
