/*
 * Connects SettleActivity's views from an inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the target. It also routes clicks on
 * tv_cart_jiesuan to clickJiesuan. unbind reverses all of this and may run only once; a second
 * call throws because target is already null.
 */
package com.ellanor.caigou.ui.settle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SettleActivity_ViewBinding<T extends SettleActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still detach the click listener after the target's own field has been
   * set to null.
   */
  private View tvCartJiesuanView;

  @UiThread
  public SettleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv_settle = Utils.findRequiredViewAsType(source, R.id.lv_settle, "field 'lv_settle'", ListView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_dpshyf = Utils.findRequiredViewAsType(source, R.id.tv_dpshyf, "field 'tv_dpshyf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cart_jiesuan, "field 'tv_cart_jiesuan' and method 'clickJiesuan'");
    target.tv_cart_jiesuan = Utils.castView(view, R.id.tv_cart_jiesuan, "field 'tv_cart_jiesuan'", TextView.class);
    tvCartJiesuanView = view;
    // The debounced listener drops a click that arrives right after another, so one double tap
    // does not run clickJiesuan twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJiesuan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_settle = null;
    target.tv_all_price = null;
    target.tv_dpshyf = null;
    target.tv_cart_jiesuan = null;

    tvCartJiesuanView.setOnClickListener(null);
    tvCartJiesuanView = null;

    this.target = null;
  }
}
