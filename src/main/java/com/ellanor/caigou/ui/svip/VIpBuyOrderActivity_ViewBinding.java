/*
 * Connects a VIpBuyOrderActivity to its layout. The constructor looks up each required view under
 * the given root, stores it in the activity's fields, and attaches click listeners that forward to
 * payOrder, clickOpenPay and getBack. unbind reverses this: it nulls every field it set and
 * detaches the three listeners, so the activity holds no views after teardown. The target and the
 * three clickable views are state shared between the two calls. The binding must be constructed
 * before unbind, and unbind may run only once.
 */
package com.ellanor.caigou.ui.svip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * One instance per bound activity. Its target field also records whether unbind has already run.
 */
public class VIpBuyOrderActivity_ViewBinding implements Unbinder {
  private VIpBuyOrderActivity target;

  /**
   * Kept only so unbind can remove the pay-total click listener; the two fields below do the same
   * for the open-pay and back views.
   */
  private View view7f0900e1;

  private View view7f0907aa;

  private View view7f090394;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups will fail.
   */
  @UiThread
  public VIpBuyOrderActivity_ViewBinding(VIpBuyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIpBuyOrderActivity_ViewBinding(final VIpBuyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing under source, and uses the quoted
    // description to name the field or method in the error. findRequiredViewAsType and castView
    // also check the view's class.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.ri_bk_pay = Utils.findRequiredViewAsType(source, R.id.ri_bk_pay, "field 'ri_bk_pay'", ImageView.class);
    target.click_zg = Utils.findRequiredViewAsType(source, R.id.click_zg, "field 'click_zg'", ImageView.class);
    target.click_zs = Utils.findRequiredViewAsType(source, R.id.click_zs, "field 'click_zs'", ImageView.class);
    target.click_js = Utils.findRequiredViewAsType(source, R.id.click_js, "field 'click_js'", ImageView.class);
    target.click_pa = Utils.findRequiredViewAsType(source, R.id.click_pa, "field 'click_pa'", ImageView.class);
    target.click_gs = Utils.findRequiredViewAsType(source, R.id.click_gs, "field 'click_gs'", ImageView.class);
    target.ri_balance_icon = Utils.findRequiredViewAsType(source, R.id.ri_balance_icon, "field 'ri_balance_icon'", ImageView.class);
    target.rl_zg = Utils.findRequiredViewAsType(source, R.id.rl_zg, "field 'rl_zg'", RelativeLayout.class);
    target.rl_zs = Utils.findRequiredViewAsType(source, R.id.rl_zs, "field 'rl_zs'", RelativeLayout.class);
    target.rl_js = Utils.findRequiredViewAsType(source, R.id.rl_js, "field 'rl_js'", RelativeLayout.class);
    target.rl_gs = Utils.findRequiredViewAsType(source, R.id.rl_gs, "field 'rl_gs'", RelativeLayout.class);
    target.rl_pa = Utils.findRequiredViewAsType(source, R.id.rl_pa, "field 'rl_pa'", RelativeLayout.class);
    target.lr_balance = Utils.findRequiredViewAsType(source, R.id.lr_balance, "field 'lr_balance'", RelativeLayout.class);
    target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    target.wbk = Utils.findRequiredViewAsType(source, R.id.wbk, "field 'wbk'", RelativeLayout.class);
    target.ybk = Utils.findRequiredViewAsType(source, R.id.ybk, "field 'ybk'", RelativeLayout.class);
    target.lt_bkzf_code = Utils.findRequiredViewAsType(source, R.id.lt_bkzf_code, "field 'lt_bkzf_code'", TextView.class);
    target.lt_bkzf_number = Utils.findRequiredViewAsType(source, R.id.lt_bkzf_number, "field 'lt_bkzf_number'", TextView.class);
    // The pay-total view is both a field and a click target. It is fetched untyped once, then cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.bottom_pay_total, "field 'bottom_pay_total' and method 'payOrder'");
    target.bottom_pay_total = Utils.castView(view, R.id.bottom_pay_total, "field 'bottom_pay_total'", TextView.class);
    view7f0900e1 = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls payOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrder();
      }
    });
    target.rt_balance_amount = Utils.findRequiredViewAsType(source, R.id.rt_balance_amount, "field 'rt_balance_amount'", TextView.class);
    target.wechat_div = Utils.findRequiredViewAsType(source, R.id.wechat_div, "field 'wechat_div'", RelativeLayout.class);
    target.click_wechat = Utils.findRequiredViewAsType(source, R.id.click_wechat, "field 'click_wechat'", ImageView.class);
    target.alipay_div = Utils.findRequiredViewAsType(source, R.id.alipay_div, "field 'alipay_div'", RelativeLayout.class);
    target.click_alipay = Utils.findRequiredViewAsType(source, R.id.click_alipay, "field 'click_alipay'", ImageView.class);
    target.show_buy_text = Utils.findRequiredViewAsType(source, R.id.show_buy_text, "field 'show_buy_text'", TextView.class);
    // The open-pay button has no field; it is looked up only to attach the clickOpenPay listener.
    view = Utils.findRequiredView(source, R.id.rt_btn_info, "method 'clickOpenPay'");
    view7f0907aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOpenPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'getBack'");
    view7f090394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VIpBuyOrderActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer references the activity.
    this.target = null;

    target.mStatusBar = null;
    target.ri_bk_pay = null;
    target.click_zg = null;
    target.click_zs = null;
    target.click_js = null;
    target.click_pa = null;
    target.click_gs = null;
    target.ri_balance_icon = null;
    target.rl_zg = null;
    target.rl_zs = null;
    target.rl_js = null;
    target.rl_gs = null;
    target.rl_pa = null;
    target.lr_balance = null;
    target.ll_balance = null;
    target.wbk = null;
    target.ybk = null;
    target.lt_bkzf_code = null;
    target.lt_bkzf_number = null;
    target.bottom_pay_total = null;
    target.rt_balance_amount = null;
    target.wechat_div = null;
    target.click_wechat = null;
    target.alipay_div = null;
    target.click_alipay = null;
    target.show_buy_text = null;

    // The listeners are removed as well as the references, because the anonymous listeners capture
    // target and would otherwise keep the activity reachable from the views.
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f0907aa.setOnClickListener(null);
    view7f0907aa = null;
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
  }
}
