/*
 * Binds SetPwdActivity's two password fields, their tip texts and the submit button, and routes a
 * debounced click on btn_ok to clickOk(). unbind() nulls those fields and detaches the button's
 * listener, and it throws if the bindings were already cleared.
 */
package com.ellanor.caigou.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * Kept so unbind() can detach the click listener. It is the same view stored in target.btn_ok.
   */
  private View btnOkView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. A missing id, or a view of another class in a typed lookup, throws
    // here, so the layout must provide all five views.
    target.ce_findpwd_pwd = Utils.findRequiredViewAsType(source, R.id.ce_findpwd_pwd, "field 'ce_findpwd_pwd'", EditText.class);
    target.ce_findpwd_pwd2 = Utils.findRequiredViewAsType(source, R.id.ce_findpwd_pwd2, "field 'ce_findpwd_pwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'clickOk'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
    target.et_pwd_tips = Utils.findRequiredViewAsType(source, R.id.et_pwd_tips, "field 'et_pwd_tips'", TextView.class);
    target.et_pwd_tips2 = Utils.findRequiredViewAsType(source, R.id.et_pwd_tips2, "field 'et_pwd_tips2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // this.target is cleared right after this check, so only the first unbind() succeeds and a
    // repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ce_findpwd_pwd = null;
    target.ce_findpwd_pwd2 = null;
    target.btn_ok = null;
    target.et_pwd_tips = null;
    target.et_pwd_tips2 = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
