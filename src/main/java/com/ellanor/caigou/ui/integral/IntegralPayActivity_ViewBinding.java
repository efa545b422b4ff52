/*
 * Binds IntegralPayActivity's views and click handlers: six fields are filled from required ids,
 * and four views forward clicks to payTrade, payWxWag, payZfbWag and getBack. Each clickable view
 * is kept in its own field so that unbind can detach its listener after nulling the activity's
 * fields. unbind may run only once per binding, and a second call throws.
 */
package com.ellanor.caigou.ui.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class IntegralPayActivity_ViewBinding implements Unbinder {
  private IntegralPayActivity target;

  private View bottomPayTotalView;

  private View layoutWxView;

  private View layoutZfbView;

  private View langLlBackView;

  @UiThread
  public IntegralPayActivity_ViewBinding(IntegralPayActivity target) {
    // The decor view is the search root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralPayActivity_ViewBinding(final IntegralPayActivity target, View source) {
    this.target = target;

    View view;
    // mStatusBar is a plain View, so it is stored without a cast to a widget class.
    view = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.mStatusBar = view;
    target.text_integral_nums = Utils.findRequiredViewAsType(source, R.id.text_integral_nums, "field 'text_integral_nums'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.wx_check_img = Utils.findRequiredViewAsType(source, R.id.wx_check_img, "field 'wx_check_img'", ImageView.class);
    target.zfb_check_img = Utils.findRequiredViewAsType(source, R.id.zfb_check_img, "field 'zfb_check_img'", ImageView.class);
    // bottom_pay_total is both a field and the pay button, so a single lookup serves the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.bottom_pay_total, "field 'bottom_pay_total' and method 'payTrade'");
    target.bottom_pay_total = Utils.castView(view, R.id.bottom_pay_total, "field 'bottom_pay_total'", TextView.class);
    bottomPayTotalView = view;
    // Debouncing drops a rapid double tap before payTrade, in addition to the payingFlag check
    // inside it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payTrade();
      }
    });
    // layout_wx, layout_zfb and lang_ll_back have listeners but no field on the activity, so only
    // the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.layout_wx, "method 'payWxWag'");
    layoutWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payWxWag();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zfb, "method 'payZfbWag'");
    layoutZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payZfbWag();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'getBack'");
    langLlBackView = view;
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
    IntegralPayActivity target = this.target;
    // The first call nulls this.target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.text_integral_nums = null;
    target.text_price = null;
    target.wx_check_img = null;
    target.zfb_check_img = null;
    target.bottom_pay_total = null;

    // Each stored view has its listener removed, because the anonymous listeners hold the
    // activity.
    bottomPayTotalView.setOnClickListener(null);
    bottomPayTotalView = null;
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    layoutZfbView.setOnClickListener(null);
    layoutZfbView = null;
    langLlBackView.setOnClickListener(null);
    langLlBackView = null;
  }
}
