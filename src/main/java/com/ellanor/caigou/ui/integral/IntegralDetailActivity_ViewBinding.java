/*
 * Copies the activity's three annotated views into its fields when constructed, and clears them
 * again in unbind. The two constructors share one body: the one-argument form searches the
 * activity's whole window. The target field doubles as a guard, so unbind can run once per
 * binding.
 */
package com.ellanor.caigou.ui.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // LinearLayout, so a layout without these ids fails here.
    target.layout_sign_rules = Utils.findRequiredViewAsType(source, R.id.layout_sign_rules, "field 'layout_sign_rules'", LinearLayout.class);
    target.layout_integral_rules = Utils.findRequiredViewAsType(source, R.id.layout_integral_rules, "field 'layout_integral_rules'", LinearLayout.class);
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // The target is nulled on the first unbind, so a second call finds null and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_sign_rules = null;
    target.layout_integral_rules = null;
    target.lang_tv_title = null;
  }
}
