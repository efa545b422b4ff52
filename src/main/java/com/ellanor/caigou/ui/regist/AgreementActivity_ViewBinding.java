package com.ellanor.caigou.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of AgreementActivity to the activity's window. Every lookup is required, so a missing
 * id or a wrong view type throws.
 */
public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_content = null;
  }
}
