/*
 * Binds the success screen's status bar spacer and routes clicks on its three buttons to comeBack,
 * goOrder and tvOver. Each button view is kept in its own field so unbind can detach its listener
 * after the target is cleared. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.ellanor.caigou.ui.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class IntegralExchangeSuccessActivity_ViewBinding implements Unbinder {
  private IntegralExchangeSuccessActivity target;

  /**
   * These three fields keep the back, order and finish button views so that unbind can remove
   * their listeners; the activity holds no fields for them.
   */
  private View view2131297172;

  private View view2131296856;

  private View view2131298801;

  @UiThread
  public IntegralExchangeSuccessActivity_ViewBinding(IntegralExchangeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExchangeSuccessActivity_ViewBinding(final IntegralExchangeSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Bound untyped, since the activity only passes it to the status bar helper.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    // findRequiredView throws if the id is missing, so the layout must contain all three buttons
    // for binding to succeed.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'comeBack'");
    view2131297172 = view;
    // ButterKnife's DebouncingOnClickListener drops a rapid second tap, so a double tap does not
    // open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comeBack();
      }
    });
    // Each button reuses the local view variable and then stores it in its own field, so all three
    // remain reachable after the constructor returns.
    view = Utils.findRequiredView(source, R.id.go_order, "method 'goOrder'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over, "method 'tvOver'");
    view2131298801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOver();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeSuccessActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;

    // Each stored button has its listener removed before its reference is dropped, so no button
    // keeps calling the unbound activity.
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131298801.setOnClickListener(null);
    view2131298801 = null;
  }
}
