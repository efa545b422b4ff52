/*
 * Connects ConfirmOrderActivity's fields to views found by id under a root view, and wires six
 * clickable views to the activity's handlers. rl_settle_addr is both a field and a click target.
 * ll_plat, ll_shop, rt_go_pay, choose_fp and llShopInfo are click targets only, and the remaining
 * views become fields only. Each listener is a Butter Knife DebouncingOnClickListener, which drops
 * rapid repeat taps. unbind() nulls all 24 fields and removes all six listeners, and it throws if
 * called a second time.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Each view field stores a view that was given a click listener, so that unbind() can later
   * remove that listener.
   */
  private View view2131298162;

  private View view2131297372;

  private View view2131297390;

  private View view2131298235;

  private View view2131296569;

  private View view2131297264;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searches from the decor view, so any id in the activity's window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View, then cast to RelativeLayout for the field, so the field and the
    // click target are the same object.
    view = Utils.findRequiredView(source, R.id.rl_settle_addr, "field 'rl_settle_addr' and method 'clickSettleAddr'");
    target.rl_settle_addr = Utils.castView(view, R.id.rl_settle_addr, "field 'rl_settle_addr'", RelativeLayout.class);
    view2131298162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSettleAddr();
      }
    });
    // Each findRequiredViewAsType call throws if the id is absent or the view is not the given
    // class, so a layout change shows up here when binding.
    target.tv_addr_name = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'tv_addr_name'", TextView.class);
    // tv_addr_default is bound as an ImageView, so the activity field must have that type.
    target.tv_addr_default = Utils.findRequiredViewAsType(source, R.id.tv_addr_default, "field 'tv_addr_default'", ImageView.class);
    target.tv_addr_address = Utils.findRequiredViewAsType(source, R.id.tv_addr_address, "field 'tv_addr_address'", TextView.class);
    target.tv_addr_mobile = Utils.findRequiredViewAsType(source, R.id.tv_addr_mobile, "field 'tv_addr_mobile'", TextView.class);
    // consigneeInfo and fp_info are bound as LinearLayout containers rather than text views.
    target.consigneeInfo = Utils.findRequiredViewAsType(source, R.id.consigneeInfo, "field 'consigneeInfo'", LinearLayout.class);
    target.fp_type = Utils.findRequiredViewAsType(source, R.id.fp_type, "field 'fp_type'", TextView.class);
    target.fp_title = Utils.findRequiredViewAsType(source, R.id.fp_title, "field 'fp_title'", TextView.class);
    target.fp_code = Utils.findRequiredViewAsType(source, R.id.fp_code, "field 'fp_code'", TextView.class);
    target.fp_info = Utils.findRequiredViewAsType(source, R.id.fp_info, "field 'fp_info'", LinearLayout.class);
    target.pay_total = Utils.findRequiredViewAsType(source, R.id.pay_total, "field 'pay_total'", TextView.class);
    target.rt_order_total = Utils.findRequiredViewAsType(source, R.id.rt_order_total, "field 'rt_order_total'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_plat_coupon = Utils.findRequiredViewAsType(source, R.id.tv_plat_coupon, "field 'tv_plat_coupon'", TextView.class);
    target.tv_shop_coupon = Utils.findRequiredViewAsType(source, R.id.tv_shop_coupon, "field 'tv_shop_coupon'", TextView.class);
    target.hint_msg = Utils.findRequiredViewAsType(source, R.id.hint_msg, "field 'hint_msg'", TextView.class);
    target.estimate_integralnums = Utils.findRequiredViewAsType(source, R.id.estimate_integralnums, "field 'estimate_integralnums'", TextView.class);
    target.tvPlatDiscount = Utils.findRequiredViewAsType(source, R.id.tvPlatDiscount, "field 'tvPlatDiscount'", TextView.class);
    target.tvShopDiscount = Utils.findRequiredViewAsType(source, R.id.tvShopDiscount, "field 'tvShopDiscount'", TextView.class);
    // goodList is the only RecyclerView bound here.
    target.goodList = Utils.findRequiredViewAsType(source, R.id.goodList, "field 'goodList'", RecyclerView.class);
    target.viewShopName = Utils.findRequiredViewAsType(source, R.id.viewShopName, "field 'viewShopName'", TextView.class);
    target.imgBrandUnion = Utils.findRequiredViewAsType(source, R.id.imgBrandUnion, "field 'imgBrandUnion'", ImageView.class);
    // orderRemarks is the only EditText, and so the only editable view in this binding.
    target.orderRemarks = Utils.findRequiredViewAsType(source, R.id.orderRemarks, "field 'orderRemarks'", EditText.class);
    // ll_plat and ll_shop have no fields, so this class holds their only references, which
    // unbind() needs to remove their listeners.
    view = Utils.findRequiredView(source, R.id.ll_plat, "method 'clickPlat'");
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'clickShop'");
    view2131297390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShop();
      }
    });
    // rt_go_pay sends taps to goPay.
    view = Utils.findRequiredView(source, R.id.rt_go_pay, "method 'goPay'");
    view2131298235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPay();
      }
    });
    // choose_fp sends taps to clickSettleFp, and llShopInfo below sends taps to goShopInfo.
    view = Utils.findRequiredView(source, R.id.choose_fp, "method 'clickSettleFp'");
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSettleFp();
      }
    });
    view = Utils.findRequiredView(source, R.id.llShopInfo, "method 'goShopInfo'");
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShopInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A binding can be released only once, and target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views after unbinding.
    target.rl_settle_addr = null;
    target.tv_addr_name = null;
    target.tv_addr_default = null;
    target.tv_addr_address = null;
    target.tv_addr_mobile = null;
    target.consigneeInfo = null;
    target.fp_type = null;
    target.fp_title = null;
    target.fp_code = null;
    target.fp_info = null;
    target.pay_total = null;
    target.rt_order_total = null;
    target.tv_freight = null;
    target.tv_discount = null;
    target.tv_plat_coupon = null;
    target.tv_shop_coupon = null;
    target.hint_msg = null;
    target.estimate_integralnums = null;
    target.tvPlatDiscount = null;
    target.tvShopDiscount = null;
    target.goodList = null;
    target.viewShopName = null;
    target.imgBrandUnion = null;
    target.orderRemarks = null;

    // Listeners are removed in the same order they were attached, and each stored view is dropped
    // right after.
    view2131298162.setOnClickListener(null);
    view2131298162 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
    view2131298235.setOnClickListener(null);
    view2131298235 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
  }
}
