/*
 * Binds the switch_button view to CommonSettingActivity's switchButton field and clears that field
 * again on unbind, which throws if called twice.
 */
package com.ellanor.caigou.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.suke.widget.SwitchButton;

public class CommonSettingActivity_ViewBinding implements Unbinder {
  private CommonSettingActivity target;

  @UiThread
  public CommonSettingActivity_ViewBinding(CommonSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSettingActivity_ViewBinding(CommonSettingActivity target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or the view found there is not a SwitchButton.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
  }
}
