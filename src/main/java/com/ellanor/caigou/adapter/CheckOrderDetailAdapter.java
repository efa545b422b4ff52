/*
 * Binds account-check detail rows as either a bill or an order. A tradeType of 2 marks a bill: it
 * gets the bill icon and label, and its goods block is hidden. A null tradeType or any other value
 * is drawn as an order, with the goods block showing the item count and goods info. Both kinds
 * then share the number, amount, check state and creation time, and the check image is registered
 * as a child click.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CheckOrderDetailBean;

import java.util.List;

public class CheckOrderDetailAdapter extends BaseQuickAdapter<CheckOrderDetailBean, BaseViewHolder> {
    public CheckOrderDetailAdapter(@Nullable List<CheckOrderDetailBean> data) {
        super(R.layout.adapter_check_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckOrderDetailBean item) {
        // The null test comes first so that comparing with 2 never unboxes a null Integer.
        if (item.getTradeType() != null && 2==item.getTradeType()) {
            // 账单
            helper.setBackgroundRes(R.id.text_type_icon, R.mipmap.icon_zq_order)
                    .setText(R.id.text_type_icon, "账单")
                    .setText(R.id.text_order_type, "账单号：")
                    .setGone(R.id.layout_goods_info, false);
        } else {
            // 订单
            helper.setBackgroundRes(R.id.text_type_icon, R.mipmap.icon_order)
                    .setText(R.id.text_type_icon, "订单")
                    .setText(R.id.text_order_type, "订单号：")
                    .setGone(R.id.layout_goods_info, true)
                    .setText(R.id.goods_num, "共" + item.getGoodsNum() + "件")
                    .setText(R.id.goods_content, item.getGoodsInfo());
        }
        helper.setText(R.id.business_no, item.getOrderNo())//订单号
                .setText(R.id.amount, item.getAmount().toString())//订单金额
                .setChecked(R.id.check_img, item.isChecked())// 多选
                .setText(R.id.pay_time, item.getCreateTime());//创建时间
        helper.addOnClickListener(R.id.check_img);
    }
}
