/*
 * Connects WithdrawalActivity's annotated fields to views found by id under a root view, and
 * routes four views' clicks to getCode, goAuth, setAvailableAmount and confirmInfo; unbind
 * reverses this. The constructor must run after the layout is set, and unbind may be called only
 * once.
 */
package com.ellanor.caigou.ui.mine;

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

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private WithdrawalActivity target;

  /**
   * Each of these four fields keeps a clickable view so unbind can remove its listener.
   */
  private View view2131296843;

  private View view2131297275;

  private View view2131297464;

  private View view2131296507;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.lt_bank_name = Utils.findRequiredViewAsType(source, R.id.lt_bank_name, "field 'lt_bank_name'", TextView.class);
    target.lt_mobile = Utils.findRequiredViewAsType(source, R.id.lt_mobile, "field 'lt_mobile'", TextView.class);
    // get_code_btn is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'get_code_btn' and method 'getCode'");
    target.get_code_btn = Utils.castView(view, R.id.get_code_btn, "field 'get_code_btn'", TextView.class);
    view2131296843 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not call
    // getCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.le_code = Utils.findRequiredViewAsType(source, R.id.le_code, "field 'le_code'", EditText.class);
    target.lr_amount = Utils.findRequiredViewAsType(source, R.id.lr_amount, "field 'lr_amount'", EditText.class);
    target.bank_more = Utils.findRequiredViewAsType(source, R.id.bank_more, "field 'bank_more'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_name, "method 'goAuth'");
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_available_amount, "method 'setAvailableAmount'");
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAvailableAmount();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmInfo'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws instead of touching fields that are already
    // nulled.
    this.target = null;

    target.lt_bank_name = null;
    target.lt_mobile = null;
    target.get_code_btn = null;
    target.le_code = null;
    target.lr_amount = null;
    target.bank_more = null;

    // Removing each listener drops the reference it held back to the activity, and the stored view
    // is then released.
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
  }
}
