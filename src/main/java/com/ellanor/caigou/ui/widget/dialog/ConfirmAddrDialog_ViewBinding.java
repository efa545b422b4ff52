/*
 * Finds the three views that ConfirmAddrDialog marks with BindView and assigns them to its fields,
 * failing if any is missing, and clears them again on unbind.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ConfirmAddrDialog_ViewBinding implements Unbinder {
  private ConfirmAddrDialog target;

  @UiThread
  public ConfirmAddrDialog_ViewBinding(ConfirmAddrDialog target) {
    // Uses the dialog window's decor view as the search root, so it must run after setContentView
    // has put the layout into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmAddrDialog_ViewBinding(ConfirmAddrDialog target, View source) {
    this.target = target;

    target.textTips = Utils.findRequiredViewAsType(source, R.id.textTips, "field 'textTips'", TextView.class);
    target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", TextView.class);
    target.confirm_btn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirm_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmAddrDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.textTips = null;
    target.cancel_btn = null;
    target.confirm_btn = null;
  }
}
