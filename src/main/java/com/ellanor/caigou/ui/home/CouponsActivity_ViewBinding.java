/*
 * Wires CouponsActivity to its layout. The constructor looks up each annotated view by id and
 * stores it in the matching field, and it sends clicks on ll_plat, ll_shop and rt_go_pay to
 * clickPlat, clickShop and goPay. unbind later removes those listeners and nulls every field.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class CouponsActivity_ViewBinding<T extends CouponsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listeners from the same views.
   */
  private View viewLlPlat;
  private View viewLlShop;
  private View viewRtGoPay;

  @UiThread
  public CouponsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message. The layout must therefore contain every one of these
    // ids.
    target.rt_order_code = Utils.findRequiredViewAsType(source, R.id.rt_order_code, "field 'rt_order_code'", TextView.class);
    target.rt_order_time = Utils.findRequiredViewAsType(source, R.id.rt_order_time, "field 'rt_order_time'", TextView.class);
    target.pay_total = Utils.findRequiredViewAsType(source, R.id.pay_total, "field 'pay_total'", TextView.class);
    target.rt_order_total = Utils.findRequiredViewAsType(source, R.id.rt_order_total, "field 'rt_order_total'", TextView.class);
    target.rt_goods_count = Utils.findRequiredViewAsType(source, R.id.rt_goods_count, "field 'rt_goods_count'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_plat_coupon = Utils.findRequiredViewAsType(source, R.id.tv_plat_coupon, "field 'tv_plat_coupon'", TextView.class);
    target.ll_activity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    target.tv_discount_coupon = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon, "field 'tv_discount_coupon'", TextView.class);
    target.tv_shop_coupon = Utils.findRequiredViewAsType(source, R.id.tv_shop_coupon, "field 'tv_shop_coupon'", TextView.class);
    target.tv_shop_discount = Utils.findRequiredViewAsType(source, R.id.tv_shop_discount, "field 'tv_shop_discount'", TextView.class);
    target.tv_slt_tips = Utils.findRequiredViewAsType(source, R.id.tv_slt_tips, "field 'tv_slt_tips'", TextView.class);
    target.hint_msg = Utils.findRequiredViewAsType(source, R.id.hint_msg, "field 'hint_msg'", TextView.class);
    target.ll_plat_icon = Utils.findRequiredViewAsType(source, R.id.ll_plat_icon, "field 'll_plat_icon'", ImageView.class);
    target.ll_shop_icon = Utils.findRequiredViewAsType(source, R.id.ll_shop_icon, "field 'll_shop_icon'", ImageView.class);
    target.ll_activity_icon = Utils.findRequiredViewAsType(source, R.id.ll_activity_icon, "field 'll_activity_icon'", ImageView.class);
    viewLlPlat = Utils.findRequiredView(source, R.id.ll_plat, "method 'clickPlat'");
    // DebouncingOnClickListener drops repeat taps that come in quick succession, so a fast double
    // tap does not fire the handler twice.
    viewLlPlat.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlat();
      }
    });
    viewLlShop = Utils.findRequiredView(source, R.id.ll_shop, "method 'clickShop'");
    viewLlShop.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShop();
      }
    });
    viewRtGoPay = Utils.findRequiredView(source, R.id.rt_go_pay, "method 'goPay'");
    // Tapping the pay button calls goPay, which starts PayOrderActivity with the current
    // selections.
    viewRtGoPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rt_order_code = null;
    target.rt_order_time = null;
    target.pay_total = null;
    target.rt_order_total = null;
    target.rt_goods_count = null;
    target.tv_freight = null;
    target.tv_discount = null;
    target.tv_plat_coupon = null;
    target.ll_activity = null;
    target.tv_discount_coupon = null;
    target.tv_shop_coupon = null;
    target.tv_shop_discount = null;
    target.tv_slt_tips = null;
    target.hint_msg = null;
    target.ll_plat_icon = null;
    target.ll_shop_icon = null;
    target.ll_activity_icon = null;

    // The listeners are removed before the references are dropped, so the views no longer hold the
    // activity through them.
    viewLlPlat.setOnClickListener(null);
    viewLlPlat = null;
    viewLlShop.setOnClickListener(null);
    viewLlShop = null;
    viewRtGoPay.setOnClickListener(null);
    viewRtGoPay = null;

    this.target = null;
  }
}
