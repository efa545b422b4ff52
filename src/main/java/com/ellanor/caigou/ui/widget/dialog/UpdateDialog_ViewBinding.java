/*
 * Assigns four view fields of an UpdateDialog from its layout: two TextViews, a RelativeLayout and
 * an ImageView. It sets no listeners. unbind nulls those fields and the target, and may run only
 * once.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class UpdateDialog_ViewBinding<T extends UpdateDialog> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so a layout
    // change shows up at bind time rather than later as a null field.
    target.ll_update_ms = Utils.findRequiredViewAsType(source, R.id.ll_update_ms, "field 'll_update_ms'", TextView.class);
    target.rt_update_ms = Utils.findRequiredViewAsType(source, R.id.rt_update_ms, "field 'rt_update_ms'", TextView.class);
    target.lr_bottom = Utils.findRequiredViewAsType(source, R.id.lr_bottom, "field 'lr_bottom'", RelativeLayout.class);
    target.ri_img_icon = Utils.findRequiredViewAsType(source, R.id.ri_img_icon, "field 'ri_img_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind after the bindings were cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_update_ms = null;
    target.rt_update_ms = null;
    target.lr_bottom = null;
    target.ri_img_icon = null;

    this.target = null;
  }
}
