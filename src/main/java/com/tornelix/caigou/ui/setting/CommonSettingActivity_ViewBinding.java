/*
 * Binds the switch from the layout into CommonSettingActivity.switchButton, using the window's
 * decor view when only the activity is given. unbind() nulls the field and throws
 * IllegalStateException if it is called again after the bindings are cleared.
 */
package com.tornelix.caigou.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornelix.caigou.R;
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

    // If the layout has no switch_button view, the lookup fails with an error naming switchButton.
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
