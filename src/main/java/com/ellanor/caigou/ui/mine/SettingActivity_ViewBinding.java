/*
 * Binds the SettingActivity layout, putting two text views into the activity's fields and giving
 * six rows click listeners that call the matching click methods. Each clickable view is kept in
 * its own field here, since the activity holds no reference to it, so unbind can detach the
 * listener. unbind nulls the fields, removes all six listeners and throws if called again.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these six views holds a listener that calls back into the target.
   */
  private View wdzlView;

  private View xgmmView;

  private View qchcView;

  private View yszcView;

  private View yhxyView;

  private View loginOutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups throw when a view is missing or of another type, naming the field or method in the
    // message.
    target.tv_setting_wdzl_tip = Utils.findRequiredViewAsType(source, R.id.tv_setting_wdzl_tip, "field 'tv_setting_wdzl_tip'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_wdzl, "method 'clickWDZL'");
    wdzlView = view;
    // The debouncing listener filters a quick second click, separately from the fast-click check
    // inside clickWDZL itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWDZL();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_xgmm, "method 'clickXGMM'");
    xgmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXGMM();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_qchc, "method 'clickQCHC'");
    qchcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQCHC();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_yszc, "method 'clickYszc'");
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYszc();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_yhxy, "method 'clickYhxy'");
    yhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYhxy();
      }
    });
    // The logout text view only opens the confirm dialog, so no logout happens on this click
    // alone.
    view = Utils.findRequiredView(source, R.id.tv_loginout, "method 'clickLoginOut'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_setting_wdzl_tip = null;
    target.tv_version = null;

    // Listeners are removed before the fields are nulled, since the views are reachable only
    // through these fields.
    wdzlView.setOnClickListener(null);
    wdzlView = null;
    xgmmView.setOnClickListener(null);
    xgmmView = null;
    qchcView.setOnClickListener(null);
    qchcView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;

    this.target = null;
  }
}
