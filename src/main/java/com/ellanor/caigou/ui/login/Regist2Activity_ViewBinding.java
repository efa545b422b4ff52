/*
 * Binds Regist2Activity's views by id at construction and attaches the resend-code click handler
 * that calls clickResendCode. The constructor assigns the target's package-visible fields from the
 * source view, and findRequired lookups fail if an id is absent. unbind() reverses every step and
 * may run once per binder.
 */
package com.ellanor.caigou.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.NumberCodeView;

public class Regist2Activity_ViewBinding<T extends Regist2Activity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener it attached.
   */
  private View tvResendCodeView;

  @UiThread
  public Regist2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.lang_iv_back = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
    target.tv_phone_tip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tv_phone_tip'", TextView.class);
    target.number_code_view = Utils.findRequiredViewAsType(source, R.id.number_code_view, "field 'number_code_view'", NumberCodeView.class);
    View view = Utils.findRequiredView(source, R.id.tv_resend_code, "method 'clickResendCode'");
    tvResendCodeView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap sends one resend
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickResendCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lang_iv_back = null;
    target.tv_phone_tip = null;
    target.number_code_view = null;

    // Clearing the listener removes the view's reference to the activity.
    tvResendCodeView.setOnClickListener(null);
    tvResendCodeView = null;

    this.target = null;
  }
}
