/*
 * Binds UserVipCenterActivity's six view fields and wires five clickable views to its handler
 * methods, then undoes both in unbind. Views are looked up by id under the decor view or a given
 * root. Each click listener is a DebouncingOnClickListener that forwards to one activity method
 * and drops clicks arriving too close together. The clicked views are kept in private fields so
 * unbind can remove their listeners.
 */
package com.ellanor.caigou.ui.svip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class UserVipCenterActivity_ViewBinding implements Unbinder {
  private UserVipCenterActivity target;

  /**
   * Each of these five fields holds one clickable view, kept only so unbind can detach its
   * listener.
   */
  private View view7f090497;

  private View view7f090439;

  private View view7f0903f9;

  private View view7f090257;

  private View view7f090496;

  @UiThread
  public UserVipCenterActivity_ViewBinding(UserVipCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVipCenterActivity_ViewBinding(UserVipCenterActivity target, View source) {
    this.target = target;

    // Reused for every click-target lookup before being saved into its own field.
    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.use_amount_title = Utils.findRequiredViewAsType(source, R.id.use_amount_title, "field 'use_amount_title'", TextView.class);
    target.use_time = Utils.findRequiredViewAsType(source, R.id.use_time, "field 'use_time'", TextView.class);
    target.use_amount = Utils.findRequiredViewAsType(source, R.id.use_amount, "field 'use_amount'", TextView.class);
    // go_next_page is both a field and a click target, so it is found once as a plain View, cast
    // to TextView for the field and given the goPage listener.
    view = Utils.findRequiredView(source, R.id.go_next_page, "field 'go_next_page' and method 'goPage'");
    target.go_next_page = Utils.castView(view, R.id.go_next_page, "field 'go_next_page'", TextView.class);
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPage();
      }
    });
    target.rule_two = Utils.findRequiredViewAsType(source, R.id.rule_two, "field 'rule_two'", TextView.class);
    // look_record, ll_back, ll_integral and lookVipRules are click targets only; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.look_record, "method 'lookRecord'");
    view7f090497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'comeBack'");
    view7f0903f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'goIntegralActivity'");
    view7f090439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goIntegralActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lookVipRules, "method 'lookVipRules'");
    view7f090496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookVipRules();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVipCenterActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.use_amount_title = null;
    target.use_time = null;
    target.use_amount = null;
    target.go_next_page = null;
    target.rule_two = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // activity.
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090497.setOnClickListener(null);
    view7f090497 = null;
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
    view7f090496.setOnClickListener(null);
    view7f090496 = null;
  }
}
