/*
 * Connects the settlement activity to its layout: each annotated field is set to the view found by
 * its id, and three views get listeners that call the address, invoice and submit handlers. Each
 * listener extends DebouncingOnClickListener, so it ignores taps that arrive in quick succession.
 * unbind reverses all of this and may be called only once.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SettleDetailedGoodsActivity_ViewBinding implements Unbinder {
    private SettleDetailedGoodsActivity target;

    /**
     * Views that carry click listeners, kept so that unbind can detach them.
     */
    private View view7f09095c;
    private View view7f090772;
    private View view7f090139;

    @UiThread
    public SettleDetailedGoodsActivity_ViewBinding(SettleDetailedGoodsActivity target) {
        // Binds against the activity's decor view, so every bound view must exist somewhere in the
        // inflated window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettleDetailedGoodsActivity_ViewBinding(final SettleDetailedGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each Required lookup fails at bind time if the id is absent or has a different type, and
        // the description string names the field in that error.
        target.tv_addr_name = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'tv_addr_name'", TextView.class);
        target.tv_addr_address = Utils.findRequiredViewAsType(source, R.id.tv_addr_address, "field 'tv_addr_address'", TextView.class);
        target.tv_addr_mobile = Utils.findRequiredViewAsType(source, R.id.tv_addr_mobile, "field 'tv_addr_mobile'", TextView.class);
        target.rl_remarke = Utils.findRequiredViewAsType(source, R.id.rl_remarke, "field 'rl_remarke'", LinearLayout.class);
        target.et_settle_remarke = Utils.findRequiredViewAsType(source, R.id.et_settle_remarke, "field 'et_settle_remarke'", EditText.class);
        target.add_goods_info = Utils.findRequiredViewAsType(source, R.id.add_goods_info, "field 'add_goods_info'", LinearLayout.class);
        target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
        target.estimate_integralnums = Utils.findRequiredViewAsType(source, R.id.estimate_integralnums, "field 'estimate_integralnums'", TextView.class);
        target.fp_type = Utils.findRequiredViewAsType(source, R.id.fp_type, "field 'fp_type'", TextView.class);
        target.fp_title = Utils.findRequiredViewAsType(source, R.id.fp_title, "field 'fp_title'", TextView.class);
        target.fp_code = Utils.findRequiredViewAsType(source, R.id.fp_code, "field 'fp_code'", TextView.class);
        target.fp_info = Utils.findRequiredViewAsType(source, R.id.fp_info, "field 'fp_info'", LinearLayout.class);
        target.consigneeInfo = Utils.findRequiredViewAsType(source, R.id.consigneeInfo, "field 'consigneeInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cart_jiesuan, "method 'clickJiesuan'");
        view7f09095c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickJiesuan();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_settle_addr, "method 'clickSettleAddr'");
        view7f090772 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSettleAddr();
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_fp, "method 'clickSettleFp'");
        view7f090139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSettleFp();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettleDetailedGoodsActivity target = this.target;
        // A second call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_addr_name = null;
        target.tv_addr_address = null;
        target.tv_addr_mobile = null;
        target.rl_remarke = null;
        target.et_settle_remarke = null;
        target.add_goods_info = null;
        target.tv_all_price = null;
        target.estimate_integralnums = null;

        target.fp_type = null;
        target.fp_title = null;
        target.fp_code = null;
        target.fp_info = null;
        target.consigneeInfo = null;

        // Removing the listeners means the views no longer hold callbacks that reach the activity
        // after unbinding.
        view7f09095c.setOnClickListener(null);
        view7f09095c = null;
        view7f090772.setOnClickListener(null);
        view7f090772 = null;
        view7f090139.setOnClickListener(null);
        view7f090139 = null;
    }
}
