/*
 * Connects FastPaymentActivity's annotated fields to views in its layout and routes taps on the
 * code and confirm views to getCode and reqConfirm; unbind reverses all of it. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class FastPaymentActivity_ViewBinding implements Unbinder {
  private FastPaymentActivity target;

  /**
   * Kept only so unbind can remove the click listeners set here.
   */
  private View getCodeClickView;
  private View confirmClickView;

  @UiThread
  public FastPaymentActivity_ViewBinding(FastPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastPaymentActivity_ViewBinding(final FastPaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
    // description goes into the error message.
    target.rl_sfzhm = Utils.findRequiredViewAsType(source, R.id.rl_sfzhm, "field 'rl_sfzhm'", TextView.class);
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", TextView.class);
    View view;
    // The code view is found once, stored in the field and given the listener; the description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.lt_get_code, "field 'lt_get_code' and method 'getCode'");
    target.lt_get_code = Utils.castView(view, R.id.lt_get_code, "field 'lt_get_code'", TextView.class);
    getCodeClickView = view;
    // DebouncingOnClickListener drops repeat clicks until its re-enable post has run on the main
    // thread, so a fast double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_confirm, "field 'lt_confirm' and method 'reqConfirm'");
    target.lt_confirm = Utils.castView(view, R.id.lt_confirm, "field 'lt_confirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reqConfirm();
      }
    });
    target.ri_sfz_front = Utils.findRequiredViewAsType(source, R.id.ri_sfz_front, "field 'ri_sfz_front'", ImageView.class);
    target.ri_sfz_reverse = Utils.findRequiredViewAsType(source, R.id.ri_sfz_reverse, "field 'ri_sfz_reverse'", ImageView.class);
    target.lt_yhkh = Utils.findRequiredViewAsType(source, R.id.lt_yhkh, "field 'lt_yhkh'", EditText.class);
    target.lt_khyh = Utils.findRequiredViewAsType(source, R.id.lt_khyh, "field 'lt_khyh'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.le_yzm = Utils.findRequiredViewAsType(source, R.id.le_yzm, "field 'le_yzm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastPaymentActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_sfzhm = null;
    target.rl_name = null;
    target.lt_get_code = null;
    target.lt_confirm = null;
    target.ri_sfz_front = null;
    target.ri_sfz_reverse = null;
    target.lt_yhkh = null;
    target.lt_khyh = null;
    target.mobile = null;
    target.le_yzm = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the activity.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
