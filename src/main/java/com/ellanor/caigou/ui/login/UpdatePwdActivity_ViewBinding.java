/*
 * Connects UpdatePwdActivity's annotated fields and its tv_next button to views in the layout, and
 * undoes this in unbind. Each view is looked up by id and must exist with the expected type, or
 * the lookup fails with a message that names the field. A click on tv_next goes to clickNext
 * through a debouncing listener that drops rapid repeat clicks.
 */
package com.ellanor.caigou.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  /**
   * Kept so that unbind can remove the click listener from tv_next.
   */
  private View view;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.ce_old_pwd = Utils.findRequiredViewAsType(source, R.id.ce_old_pwd, "field 'ce_old_pwd'", CleanableEditText.class);
    target.ce_new_pwd = Utils.findRequiredViewAsType(source, R.id.ce_new_pwd, "field 'ce_new_pwd'", CleanableEditText.class);
    target.ce_new_pwd2 = Utils.findRequiredViewAsType(source, R.id.ce_new_pwd2, "field 'ce_new_pwd2'", CleanableEditText.class);
    target.ll_pwd_tips = Utils.findRequiredViewAsType(source, R.id.ll_pwd_tips, "field 'll_pwd_tips'", LinearLayout.class);
    target.ll_pwd_tips2 = Utils.findRequiredViewAsType(source, R.id.ll_pwd_tips2, "field 'll_pwd_tips2'", LinearLayout.class);
    target.ll_pwd_tips3 = Utils.findRequiredViewAsType(source, R.id.ll_pwd_tips3, "field 'll_pwd_tips3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'clickNext'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ce_old_pwd = null;
    target.ce_new_pwd = null;
    target.ce_new_pwd2 = null;
    target.ll_pwd_tips = null;
    target.ll_pwd_tips2 = null;
    target.ll_pwd_tips3 = null;

    view.setOnClickListener(null);
    view = null;
  }
}
