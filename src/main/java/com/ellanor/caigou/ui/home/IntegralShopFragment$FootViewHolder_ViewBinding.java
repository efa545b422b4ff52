/*
 * Looks up the footer's submit_info TextView inside the given view and stores it in a
 * FootViewHolder, then clears that reference again when unbind() runs.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class IntegralShopFragment$FootViewHolder_ViewBinding implements Unbinder {
  private IntegralShopFragment.FootViewHolder target;

  @UiThread
  public IntegralShopFragment$FootViewHolder_ViewBinding(IntegralShopFragment.FootViewHolder target, View source) {
    this.target = target;

    target.submit_info = Utils.findRequiredViewAsType(source, R.id.submit_info, "field 'submit_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShopFragment.FootViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit_info = null;
  }
}
