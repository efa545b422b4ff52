/*
 * Connects PayOrderActivity's view fields to the views of its payment layout and sends taps on
 * seven views to the activity's handler methods; unbind undoes all of it. The constructor looks up
 * each view by id in the source hierarchy, casts it and stores it on the target. For each
 * clickable view it also keeps the View in a private field of its own, so unbind can detach the
 * listener later. Construct once per source and call unbind at most once: a second call throws
 * IllegalStateException. zqzf_xy and zqzf_info both lead to clickXy.
 */
package com.ellanor.caigou.ui.home;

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

public class PayOrderActivity_ViewBinding<T extends PayOrderActivity> implements Unbinder {
  /**
   * The activity being filled in; it is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * The seven View fields keep every view that received a listener, because three of them
   * (rt_btn_info, zqzf_info, lang_ll_back) have no target field and the rest are nulled on the
   * target before their listeners are removed.
   */
  private View view2131298529;

  private View view2131296436;

  private View view2131297732;

  private View view2131297212;

  private View view2131297868;

  private View view2131298527;

  private View view2131296943;

  /**
   * Runs on the UI thread. Utils.findRequiredView throws if an id is absent from source, and the
   * message includes the description string naming the field and method, so a layout missing any
   * of these ids fails here.
   */
  @UiThread
  public PayOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    // zqzf_xy needs both a field and a listener, so it is found as a plain View first, then cast,
    // and the same View is saved for unbind.
    view = Utils.findRequiredView(source, R.id.zqzf_xy, "field 'zqzf_xy' and method 'clickXy'");
    target.zqzf_xy = Utils.castView(view, R.id.zqzf_xy, "field 'zqzf_xy'", ImageView.class);
    view2131298529 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls clickXy only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXy();
      }
    });
    // Views without listeners are looked up and cast in one step; a view of a different class than
    // the one named throws instead of being assigned.
    target.ri_bk_pay = Utils.findRequiredViewAsType(source, R.id.ri_bk_pay, "field 'ri_bk_pay'", ImageView.class);
    target.ri_zqzf_icon = Utils.findRequiredViewAsType(source, R.id.ri_zqzf_icon, "field 'ri_zqzf_icon'", ImageView.class);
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
    target.zqzf_ll = Utils.findRequiredViewAsType(source, R.id.zqzf_ll, "field 'zqzf_ll'", LinearLayout.class);
    target.wbk = Utils.findRequiredViewAsType(source, R.id.wbk, "field 'wbk'", RelativeLayout.class);
    target.ybk = Utils.findRequiredViewAsType(source, R.id.ybk, "field 'ybk'", RelativeLayout.class);
    target.lt_bkzf_code = Utils.findRequiredViewAsType(source, R.id.lt_bkzf_code, "field 'lt_bkzf_code'", TextView.class);
    target.lt_bkzf_number = Utils.findRequiredViewAsType(source, R.id.lt_bkzf_number, "field 'lt_bkzf_number'", TextView.class);
    target.top_pay_total = Utils.findRequiredViewAsType(source, R.id.top_pay_total, "field 'top_pay_total'", TextView.class);
    // bottom_pay_total shows a total and is also the pay button: taps go to payOrder.
    view = Utils.findRequiredView(source, R.id.bottom_pay_total, "field 'bottom_pay_total' and method 'payOrder'");
    target.bottom_pay_total = Utils.castView(view, R.id.bottom_pay_total, "field 'bottom_pay_total'", TextView.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ri_pay_hint, "field 'ri_pay_hint' and method 'clickIcon'");
    target.ri_pay_hint = Utils.castView(view, R.id.ri_pay_hint, "field 'ri_pay_hint'", ImageView.class);
    view2131297732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIcon();
      }
    });
    target.tr_bt_info = Utils.findRequiredViewAsType(source, R.id.tr_bt_info, "field 'tr_bt_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_agreement, "field 'lt_agreement' and method 'ViewAgreement'");
    target.lt_agreement = Utils.castView(view, R.id.lt_agreement, "field 'lt_agreement'", TextView.class);
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewAgreement();
      }
    });
    target.rt_balance_amount = Utils.findRequiredViewAsType(source, R.id.rt_balance_amount, "field 'rt_balance_amount'", TextView.class);
    target.wechat_div = Utils.findRequiredViewAsType(source, R.id.wechat_div, "field 'wechat_div'", RelativeLayout.class);
    target.click_wechat = Utils.findRequiredViewAsType(source, R.id.click_wechat, "field 'click_wechat'", ImageView.class);
    target.alipay_div = Utils.findRequiredViewAsType(source, R.id.alipay_div, "field 'alipay_div'", RelativeLayout.class);
    target.click_alipay = Utils.findRequiredViewAsType(source, R.id.click_alipay, "field 'click_alipay'", ImageView.class);
    // From here on the views are click sources only, which is why the description strings name
    // just the method and nothing is assigned to the target.
    view = Utils.findRequiredView(source, R.id.rt_btn_info, "method 'clickOpenPay'");
    view2131297868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOpenPay();
      }
    });
    // This is a second route to clickXy, so tapping zqzf_info has the same effect as tapping
    // zqzf_xy.
    view = Utils.findRequiredView(source, R.id.zqzf_info, "method 'clickXy'");
    view2131298527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXy();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'getBack'");
    view2131296943 = view;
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
    // The target is copied to a local and the field cleared before any other work, so a repeated
    // call hits the guard and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the layout's views.
    target.mStatusBar = null;
    target.zqzf_xy = null;
    target.ri_bk_pay = null;
    target.ri_zqzf_icon = null;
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
    target.zqzf_ll = null;
    target.wbk = null;
    target.ybk = null;
    target.lt_bkzf_code = null;
    target.lt_bkzf_number = null;
    target.top_pay_total = null;
    target.bottom_pay_total = null;
    target.ri_pay_hint = null;
    target.tr_bt_info = null;
    target.lt_agreement = null;
    target.rt_balance_amount = null;
    target.wechat_div = null;
    target.click_wechat = null;
    target.alipay_div = null;
    target.click_alipay = null;

    // Listeners are detached through the saved View fields, because the target's fields were
    // already set to null above.
    view2131298529.setOnClickListener(null);
    view2131298529 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131297732.setOnClickListener(null);
    view2131297732 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131297868.setOnClickListener(null);
    view2131297868 = null;
    view2131298527.setOnClickListener(null);
    view2131298527 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
  }
}
