/*
 * Connects a RechargeActivity's views to its fields and two click actions, and undoes that link
 * again. The constructor looks up each view by resource id under the source view and casts it to
 * the field's type. It also attaches debouncing listeners that call the target's clickOpenPay and
 * payOrder. unbind is meant to run once after construction: it nulls the target's fields, removes
 * both listeners and drops the kept views, and a second call throws IllegalStateException.
 */
package com.ellanor.caigou.ui.order;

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

/**
 * RechargeActivity_ViewBinding
 * 充值
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays set until unbind, where null marks the bindings as already
   * cleared.
   */
  private RechargeActivity target;

  /**
   * The two clickable views have no field on the activity, so they are kept here for unbind to
   * remove their listeners.
   */
  private View rtBtnInfoView;
  private View bottomPayTotalView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window; the content view must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type; the quoted text names the field in that message.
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

    View view;
    // Looked up without a cast because only setOnClickListener is needed; the quoted text names
    // the handler method if the id is missing.
    view = Utils.findRequiredView(source, R.id.rt_btn_info, "method 'clickOpenPay'");
    this.rtBtnInfoView = view;
    // Butter Knife's debouncing listener drops further clicks on any debounced view until a posted
    // re-enable runs, so a quick double tap triggers clickOpenPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOpenPay();
      }
    });

    // Same debounce as above, so a repeated tap on the total bar within one frame starts payOrder
    // only once.
    view = Utils.findRequiredView(source, R.id.bottom_pay_total, "method 'payOrder'");
    this.bottomPayTotalView = view;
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
    // Read into a local so the binding can be marked cleared before the fields are reset; a
    // repeated unbind fails fast instead of touching a released activity.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting the fields lets the views be freed with the activity; any access after unbind sees
    // null.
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

    // Each anonymous listener captures the target, so it must be removed or the views would keep
    // the activity reachable.
    this.rtBtnInfoView.setOnClickListener(null);
    this.rtBtnInfoView = null;
    this.bottomPayTotalView.setOnClickListener(null);
    this.bottomPayTotalView = null;
  }
}
