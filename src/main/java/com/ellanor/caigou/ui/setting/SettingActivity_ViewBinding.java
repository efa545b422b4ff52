/*
 * Connects SettingActivity's layout to its fields and click methods. The constructor looks up each
 * required view in the source view, assigns the nine view fields and attaches listeners that
 * forward clicks to the matching activity methods. It keeps the eight clickable views so that
 * unbind can detach their listeners. unbind then nulls the fields and listeners and works only
 * once.
 */
package com.ellanor.caigou.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as cleared.
   */
  private SettingActivity target;

  /**
   * Clickable views held only so that unbind can remove their listeners.
   */
  private View view2131298755;

  private View view2131298160;

  private View view2131298159;

  private View view2131298157;

  private View view2131298158;

  private View view2131298161;

  private View view2131298155;

  private View view2131298156;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the source, naming the field and method
    // from this description string.
    view = Utils.findRequiredView(source, R.id.tv_loginout, "field 'tv_loginout' and method 'clickLoginOut'");
    target.tv_loginout = Utils.castView(view, R.id.tv_loginout, "field 'tv_loginout'", TextView.class);
    view2131298755 = view;
    // DebouncingOnClickListener drops a second click that arrives before the previous one has been
    // released on the main thread, across all listeners bound this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_xgmm, "field 'rl_setting_xgmm' and method 'clickXGMM'");
    target.rl_setting_xgmm = Utils.castView(view, R.id.rl_setting_xgmm, "field 'rl_setting_xgmm'", LinearLayout.class);
    view2131298160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXGMM();
      }
    });
    // Views without click methods are looked up and cast in one step.
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.cache_nums = Utils.findRequiredViewAsType(source, R.id.cache_nums, "field 'cache_nums'", TextView.class);
    target.unlogining = Utils.findRequiredViewAsType(source, R.id.unlogining, "field 'unlogining'", TextView.class);
    target.icon_settinginfo = Utils.findRequiredViewAsType(source, R.id.icon_settinginfo, "field 'icon_settinginfo'", ImageView.class);
    target.icon_settingauth = Utils.findRequiredViewAsType(source, R.id.icon_settingauth, "field 'icon_settingauth'", ImageView.class);
    // Bound for clicks only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_setting_wdzl, "method 'clickWDZL'");
    view2131298159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWDZL();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_feedback, "method 'clickFeedback'");
    view2131298157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_qchc, "method 'clickQCHC'");
    view2131298158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQCHC();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_yszc, "method 'clickYszc'");
    view2131298161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYszc();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_about, "method 'clickAbout'");
    view2131298155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_common, "method 'goCommonSetting'");
    view2131298156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCommonSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_loginout = null;
    target.rl_setting_xgmm = null;
    target.user_head = null;
    target.user_name = null;
    target.tv_user_phone = null;
    target.cache_nums = null;
    target.unlogining = null;
    target.icon_settinginfo = null;
    target.icon_settingauth = null;

    // Each listener references the activity, so removing it lets the views drop that reference.
    view2131298755.setOnClickListener(null);
    view2131298755 = null;
    view2131298160.setOnClickListener(null);
    view2131298160 = null;
    view2131298159.setOnClickListener(null);
    view2131298159 = null;
    view2131298157.setOnClickListener(null);
    view2131298157 = null;
    view2131298158.setOnClickListener(null);
    view2131298158 = null;
    view2131298161.setOnClickListener(null);
    view2131298161 = null;
    view2131298155.setOnClickListener(null);
    view2131298155 = null;
    view2131298156.setOnClickListener(null);
    view2131298156 = null;
  }
}
