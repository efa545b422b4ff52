/*
 * Binds ShareUserInfoWebActivity's status bar view and WebView by resource id and clears them on
 * unbind. The one-argument constructor searches the activity's decor view, and a missing id makes
 * findRequiredView throw naming the field.
 */
package com.ellanor.caigou.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ShareUserInfoWebActivity_ViewBinding implements Unbinder {
  private ShareUserInfoWebActivity target;

  @UiThread
  public ShareUserInfoWebActivity_ViewBinding(ShareUserInfoWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareUserInfoWebActivity_ViewBinding(ShareUserInfoWebActivity target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.lj_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'lj_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareUserInfoWebActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.lj_content = null;
  }
}
