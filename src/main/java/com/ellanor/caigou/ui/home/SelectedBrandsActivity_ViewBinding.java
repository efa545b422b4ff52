/*
 * Looks up SelectedBrandsActivity's tab layout and view pager by id under the given view, failing
 * if either one is missing or has the wrong type. unbind() sets both fields back to null and
 * clears the target, so a second call throws IllegalStateException.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SelectedBrandsActivity_ViewBinding implements Unbinder {
  private SelectedBrandsActivity target;

  @UiThread
  public SelectedBrandsActivity_ViewBinding(SelectedBrandsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedBrandsActivity_ViewBinding(SelectedBrandsActivity target, View source) {
    this.target = target;

    target.brand_tab = Utils.findRequiredViewAsType(source, R.id.brand_tab, "field 'brand_tab'", TabLayout.class);
    target.brand_good_content = Utils.findRequiredViewAsType(source, R.id.brand_good_content, "field 'brand_good_content'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedBrandsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brand_tab = null;
    target.brand_good_content = null;
  }
}
