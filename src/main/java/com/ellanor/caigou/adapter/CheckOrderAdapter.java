/*
 * Binds account-check rows with a serial number, shop name, amount, check time and the check box
 * state. Clicks on the check image and the check button are registered as child clicks for the
 * adapter's owner to handle.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CheckOrderBean;

import java.util.List;

public class CheckOrderAdapter extends BaseQuickAdapter<CheckOrderBean, BaseViewHolder> {
    public CheckOrderAdapter(@Nullable List<CheckOrderBean> data) {
        super(R.layout.adapter_check_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckOrderBean item) {
        // getAmount must not be null, because toString is called on it.
        helper.setText(R.id.business_no, item.getBusinessNo())//流水号
                .setText(R.id.shop_name, item.getShopName())//店铺名称
                .setText(R.id.amount, item.getAmount().toString())//订单金额
                .setText(R.id.pay_time, item.getBackTime())//对账时间
                .setChecked(R.id.check_img, item.isChecked());// 多选
        helper.addOnClickListener(R.id.check_img, R.id.check_btn);
    }
}
