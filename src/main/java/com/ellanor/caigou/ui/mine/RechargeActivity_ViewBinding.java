/*
 * Binds the views of a RechargeActivity layout into the activity's fields, wires two click
 * handlers, and undoes both in unbind. The constructor looks up each required view in the given
 * source view and assigns it to the target, failing if any view is missing or of the wrong type.
 * The two clickable views are also kept in this object so unbind can detach their listeners.
 * unbind clears every assigned field and both listeners, and it may run only once per binding.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  /**
   * Held until unbind, where a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * The rt_btn_info view is kept here only so unbind can remove its click listener, because the
   * activity has no field for it.
   */
  private View rtBtnInfoView;

  private View bottomPayTotalView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view cannot be cast to the given
    // class, and the quoted text names the field in that error.
    target.zqzf_ll = Utils.findRequiredViewAsType(source, R.id.zqzf_ll, "field 'zqzf_ll'", LinearLayout.class);
    target.ri_bk_pay = Utils.findRequiredViewAsType(source, R.id.ri_bk_pay, "field 'ri_bk_pay'", ImageView.class);
    target.ri_zqzf_icon = Utils.findRequiredViewAsType(source, R.id.ri_zqzf_icon, "field 'ri_zqzf_icon'", ImageView.class);
    target.click_zg = Utils.findRequiredViewAsType(source, R.id.click_zg, "field 'click_zg'", ImageView.class);
    target.click_zs = Utils.findRequiredViewAsType(source, R.id.click_zs, "field 'click_zs'", ImageView.class);
    target.click_js = Utils.findRequiredViewAsType(source, R.id.click_js, "field 'click_js'", ImageView.class);
    target.click_pa = Utils.findRequiredViewAsType(source, R.id.click_pa, "field 'click_pa'", ImageView.class);
    target.click_gs = Utils.findRequiredViewAsType(source, R.id.click_gs, "field 'click_gs'", ImageView.class);
    target.wechat_div = Utils.findRequiredViewAsType(source, R.id.wechat_div, "field 'wechat_div'", RelativeLayout.class);
    target.click_wechat = Utils.findRequiredViewAsType(source, R.id.click_wechat, "field 'click_wechat'", ImageView.class);
    target.alipay_div = Utils.findRequiredViewAsType(source, R.id.alipay_div, "field 'alipay_div'", RelativeLayout.class);
    target.click_alipay = Utils.findRequiredViewAsType(source, R.id.click_alipay, "field 'click_alipay'", ImageView.class);
    target.ybk = Utils.findRequiredViewAsType(source, R.id.ybk, "field 'ybk'", RelativeLayout.class);
    target.wbk = Utils.findRequiredViewAsType(source, R.id.wbk, "field 'wbk'", RelativeLayout.class);
    target.lt_bkzf_code = Utils.findRequiredViewAsType(source, R.id.lt_bkzf_code, "field 'lt_bkzf_code'", TextView.class);
    target.lt_bkzf_number = Utils.findRequiredViewAsType(source, R.id.lt_bkzf_number, "field 'lt_bkzf_number'", TextView.class);
    target.rl_zg = Utils.findRequiredViewAsType(source, R.id.rl_zg, "field 'rl_zg'", RelativeLayout.class);
    target.rl_zs = Utils.findRequiredViewAsType(source, R.id.rl_zs, "field 'rl_zs'", RelativeLayout.class);
    target.rl_js = Utils.findRequiredViewAsType(source, R.id.rl_js, "field 'rl_js'", RelativeLayout.class);
    target.rl_gs = Utils.findRequiredViewAsType(source, R.id.rl_gs, "field 'rl_gs'", RelativeLayout.class);
    target.rl_pa = Utils.findRequiredViewAsType(source, R.id.rl_pa, "field 'rl_pa'", RelativeLayout.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    target.hint_msg = Utils.findRequiredViewAsType(source, R.id.hint_msg, "field 'hint_msg'", TextView.class);
    target.hk_info = Utils.findRequiredViewAsType(source, R.id.hk_info, "field 'hk_info'", TextView.class);
    // Views bound only to a method are found without a cast, since only setOnClickListener is
    // called on them.
    view = Utils.findRequiredView(source, R.id.rt_btn_info, "method 'clickOpenPay'");
    rtBtnInfoView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so one tap leads to one clickOpenPay call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOpenPay();
      }
    });
    // The bottom_pay_total view drives payOrder, and a quick second click is filtered out in the
    // same way.
    view = Utils.findRequiredView(source, R.id.bottom_pay_total, "method 'payOrder'");
    bottomPayTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check and the field clearing use one reference, and a second
    // unbind call throws here.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.zqzf_ll = null;
    target.ri_bk_pay = null;
    target.ri_zqzf_icon = null;
    target.click_zg = null;
    target.click_zs = null;
    target.click_js = null;
    target.click_pa = null;
    target.click_gs = null;
    target.wechat_div = null;
    target.click_wechat = null;
    target.alipay_div = null;
    target.click_alipay = null;
    target.ybk = null;
    target.wbk = null;
    target.lt_bkzf_code = null;
    target.lt_bkzf_number = null;
    target.rl_zg = null;
    target.rl_zs = null;
    target.rl_js = null;
    target.rl_gs = null;
    target.rl_pa = null;
    target.amount = null;
    target.hint_msg = null;
    target.hk_info = null;

    // Removing the listeners drops the anonymous classes that hold the target, so these views no
    // longer reference the activity through them.
    rtBtnInfoView.setOnClickListener(null);
    rtBtnInfoView = null;
    bottomPayTotalView.setOnClickListener(null);
    bottomPayTotalView = null;

    this.target = null;
  }
}
