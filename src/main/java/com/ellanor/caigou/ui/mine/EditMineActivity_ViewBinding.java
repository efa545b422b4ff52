/*
 * Binds EditMineActivity's single input field from the source view by id; unbind() nulls it again
 * and throws if called twice.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;

public class EditMineActivity_ViewBinding<T extends EditMineActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditMineActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ce_mine_info = Utils.findRequiredViewAsType(source, R.id.ce_mine_info, "field 'ce_mine_info'", CleanableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ce_mine_info = null;

    this.target = null;
  }
}
