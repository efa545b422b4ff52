/*
 * Binds the m_statusBar view into CartActivity.mStatusBar when it is built, holds the activity
 * until unbind, and unbind clears that field.
 */
package com.ellanor.caigou.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class CartActivity_ViewBinding<T extends CartActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CartActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;

    this.target = null;
  }
}
