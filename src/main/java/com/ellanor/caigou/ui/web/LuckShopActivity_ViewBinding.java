/*
 * Wires a LuckShopActivity's status bar view and WebView from its layout by resource id, and
 * clears both references on unbind. The one-argument constructor searches the activity's window
 * decor view, and findRequiredView throws if an id is missing, naming the field in the message.
 */
package com.ellanor.caigou.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class LuckShopActivity_ViewBinding implements Unbinder {
  private LuckShopActivity target;

  @UiThread
  public LuckShopActivity_ViewBinding(LuckShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckShopActivity_ViewBinding(LuckShopActivity target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckShopActivity target = this.target;
    // Unbinding twice is rejected: the first call sets target to null, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.wv_content = null;
  }
}
