/*
 * Wires UserSecurityListActivity's auth_info field and its three click handlers to views under a
 * root, and undoes this in unbind. auth_info is both stored in the activity and made clickable,
 * while the password and logout rows are bound only for clicks. Each clickable view is kept here
 * so that unbind can remove its listener, and unbind throws if it is called a second time.
 */
package com.ellanor.caigou.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class UserSecurityListActivity_ViewBinding implements Unbinder {
  private UserSecurityListActivity target;

  private View authInfoView;

  private View llSettingXgmmView;

  private View llLogoutView;

  @UiThread
  public UserSecurityListActivity_ViewBinding(UserSecurityListActivity target) {
    // Searching from the decor view requires the content layout to be in place already; a missing
    // id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSecurityListActivity_ViewBinding(final UserSecurityListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.auth_info, "field 'auth_info' and method 'authInfo'");
    target.auth_info = Utils.castView(view, R.id.auth_info, "field 'auth_info'", LinearLayout.class);
    authInfoView = view;
    // Debounced, so a rapid repeat tap runs authInfo only once and does not open the info screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_xgmm, "method 'clickXGMM'");
    llSettingXgmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXGMM();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'clickLogout'");
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSecurityListActivity target = this.target;
    // The target is cleared before the views are touched, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auth_info = null;

    authInfoView.setOnClickListener(null);
    authInfoView = null;
    llSettingXgmmView.setOnClickListener(null);
    llSettingXgmmView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
  }
}
