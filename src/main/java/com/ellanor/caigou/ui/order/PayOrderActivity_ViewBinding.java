/*
 * Looks up the payment screen's views once, when the binding is built, and stores them in
 * PayOrderActivity's fields. It also wires seven clickable views to the activity's handler
 * methods. A lookup that finds its view hands it to both the field and the listener. unbind
 * reverses this in two passes: it first nulls the fields on the activity, then detaches each
 * stored listener view. Construction must come before unbind, and unbind may run only once.
 */
package com.ellanor.caigou.ui.order;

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
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of PayOrderActivity to the activity's window. Every lookup is required, so a missing id
 * or a wrong view type throws.
 */
public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to tell that the bindings
   * are already gone.
   */
  private PayOrderActivity target;

  /**
   * Only views that carry a click listener are kept here, so unbind can detach them; views that
   * are only assigned to fields need no reference.
   */
  private View viewZqzfXy;
  private View viewLtAgreement;
  private View viewClickOpenPay;
  private View viewClickIcon;
  private View viewZqzfWxXy;
  private View viewPayOrder;
  private View viewGetBack;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Searching from the decor view finds ids anywhere in the window, not just inside the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    // Reused as a scratch holder for every view that gets a listener, so each such view is looked
    // up once.
    View view;
    target.ri_bk_pay = Utils.findRequiredViewAsType(source, R.id.ri_bk_pay, "field 'ri_bk_pay'", ImageView.class);
    target.ri_pay_hint = Utils.findRequiredViewAsType(source, R.id.ri_pay_hint, "field 'ri_pay_hint'", ImageView.class);
    target.ri_zqzf_icon = Utils.findRequiredViewAsType(source, R.id.ri_zqzf_icon, "field 'ri_zqzf_icon'", ImageView.class);
    target.rt_balance_amount = Utils.findRequiredViewAsType(source, R.id.rt_balance_amount, "field 'rt_balance_amount'", TextView.class);
    target.wbk = Utils.findRequiredViewAsType(source, R.id.wbk, "field 'wbk'", RelativeLayout.class);
    target.ybk = Utils.findRequiredViewAsType(source, R.id.ybk, "field 'ybk'", RelativeLayout.class);
    target.zqzf_ll = Utils.findRequiredViewAsType(source, R.id.zqzf_ll, "field 'zqzf_ll'", LinearLayout.class);
    // A view that is both a field and a click target is found untyped first; castView then checks
    // its type for the field, and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.zqzf_xy, "field 'zqzf_xy' and method 'clickXy'");
    target.zqzf_xy = Utils.castView(view, R.id.zqzf_xy, "field 'zqzf_xy'", ImageView.class);
    viewZqzfXy = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so fast repeat taps do not run clickXy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXy();
      }
    });
    target.rl_zg = Utils.findRequiredViewAsType(source, R.id.rl_zg, "field 'rl_zg'", RelativeLayout.class);
    target.click_zg = Utils.findRequiredViewAsType(source, R.id.click_zg, "field 'click_zg'", ImageView.class);
    target.rl_zs = Utils.findRequiredViewAsType(source, R.id.rl_zs, "field 'rl_zs'", RelativeLayout.class);
    target.click_zs = Utils.findRequiredViewAsType(source, R.id.click_zs, "field 'click_zs'", ImageView.class);
    target.rl_js = Utils.findRequiredViewAsType(source, R.id.rl_js, "field 'rl_js'", RelativeLayout.class);
    target.click_js = Utils.findRequiredViewAsType(source, R.id.click_js, "field 'click_js'", ImageView.class);
    target.rl_gs = Utils.findRequiredViewAsType(source, R.id.rl_gs, "field 'rl_gs'", RelativeLayout.class);
    target.click_gs = Utils.findRequiredViewAsType(source, R.id.click_gs, "field 'click_gs'", ImageView.class);
    target.rl_pa = Utils.findRequiredViewAsType(source, R.id.rl_pa, "field 'rl_pa'", RelativeLayout.class);
    target.click_pa = Utils.findRequiredViewAsType(source, R.id.click_pa, "field 'click_pa'", ImageView.class);
    target.lt_bkzf_code = Utils.findRequiredViewAsType(source, R.id.lt_bkzf_code, "field 'lt_bkzf_code'", TextView.class);
    target.lt_bkzf_number = Utils.findRequiredViewAsType(source, R.id.lt_bkzf_number, "field 'lt_bkzf_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_agreement, "field 'lt_agreement' and method 'ViewAgreement'");
    target.lt_agreement = Utils.castView(view, R.id.lt_agreement, "field 'lt_agreement'", TextView.class);
    viewLtAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewAgreement();
      }
    });
    target.top_pay_total = Utils.findRequiredViewAsType(source, R.id.top_pay_total, "field 'top_pay_total'", TextView.class);
    target.bottom_pay_total = Utils.findRequiredViewAsType(source, R.id.bottom_pay_total, "field 'bottom_pay_total'", TextView.class);
    target.lr_pingan = Utils.findRequiredViewAsType(source, R.id.lr_pingan, "field 'lr_pingan'", RelativeLayout.class);
    target.ri_pingan_icon = Utils.findRequiredViewAsType(source, R.id.ri_pingan_icon, "field 'ri_pingan_icon'", ImageView.class);
    target.pingan_pay = Utils.findRequiredViewAsType(source, R.id.pingan_pay, "field 'pingan_pay'", LinearLayout.class);
    target.tr_bt_info = Utils.findRequiredViewAsType(source, R.id.tr_bt_info, "field 'tr_bt_info'", TextView.class);
    target.ri_balance_icon = Utils.findRequiredViewAsType(source, R.id.ri_balance_icon, "field 'ri_balance_icon'", ImageView.class);
    target.lr_balance = Utils.findRequiredViewAsType(source, R.id.lr_balance, "field 'lr_balance'", RelativeLayout.class);
    target.click_wechat = Utils.findRequiredViewAsType(source, R.id.click_wechat, "field 'click_wechat'", ImageView.class);
    target.wechat_div = Utils.findRequiredViewAsType(source, R.id.wechat_div, "field 'wechat_div'", RelativeLayout.class);
    target.click_alipay = Utils.findRequiredViewAsType(source, R.id.click_alipay, "field 'click_alipay'", ImageView.class);
    target.alipay_div = Utils.findRequiredViewAsType(source, R.id.alipay_div, "field 'alipay_div'", RelativeLayout.class);
    // Bound as a plain View with no type check, so any widget with this id is accepted.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    // Bound for its click only; the activity has no field for this view, so it is reachable
    // afterwards only through viewClickOpenPay.
    view = Utils.findRequiredView(source, R.id.clickOpenPay, "method 'clickOpenPay'");
    viewClickOpenPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOpenPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.clickIcon, "method 'clickIcon'");
    viewClickIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIcon();
      }
    });
    // A second view routes to clickXy as well; the handler gets no View argument, so it cannot
    // tell this view from zqzf_xy.
    view = Utils.findRequiredView(source, R.id.zqzf_wx_xy, "method 'clickXy'");
    viewZqzfWxXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXy();
      }
    });
    view = Utils.findRequiredView(source, R.id.payOrder, "method 'payOrder'");
    viewPayOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.getBack, "method 'getBack'");
    viewGetBack = view;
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
    PayOrderActivity target = this.target;
    // A second unbind call throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields are nulled puts the binding into its finished
    // state, even if a later step throws.
    this.target = null;

    // After this block any activity code that still reads these fields gets null, so field access
    // must stop once unbinding starts.
    target.ri_bk_pay = null;
    target.ri_pay_hint = null;
    target.ri_zqzf_icon = null;
    target.rt_balance_amount = null;
    target.wbk = null;
    target.ybk = null;
    target.zqzf_ll = null;
    target.zqzf_xy = null;
    target.rl_zg = null;
    target.click_zg = null;
    target.rl_zs = null;
    target.click_zs = null;
    target.rl_js = null;
    target.click_js = null;
    target.rl_gs = null;
    target.click_gs = null;
    target.rl_pa = null;
    target.click_pa = null;
    target.lt_bkzf_code = null;
    target.lt_bkzf_number = null;
    target.lt_agreement = null;
    target.top_pay_total = null;
    target.bottom_pay_total = null;
    target.lr_pingan = null;
    target.ri_pingan_icon = null;
    target.pingan_pay = null;
    target.tr_bt_info = null;
    target.ri_balance_icon = null;
    target.lr_balance = null;
    target.click_wechat = null;
    target.wechat_div = null;
    target.click_alipay = null;
    target.alipay_div = null;
    target.mStatusBar = null;

    // The anonymous listeners capture target, so detaching them means the views no longer hold the
    // activity through them.
    viewZqzfXy.setOnClickListener(null);
    viewZqzfXy = null;
    viewLtAgreement.setOnClickListener(null);
    viewLtAgreement = null;
    viewClickOpenPay.setOnClickListener(null);
    viewClickOpenPay = null;
    viewClickIcon.setOnClickListener(null);
    viewClickIcon = null;
    viewZqzfWxXy.setOnClickListener(null);
    viewZqzfWxXy = null;
    viewPayOrder.setOnClickListener(null);
    viewPayOrder = null;
    viewGetBack.setOnClickListener(null);
    viewGetBack = null;
  }
}
