/*
 * Attaches a BankCardActivity's views to its fields and wires two click handlers, then detaches
 * all of them on unbind. The constructor looks up each required view by id under the source view,
 * casts it to the field's type and assigns it. The two clickable views are also stored here so
 * that unbind can remove their listeners. unbind works once per binding, because it clears target
 * first and throws when target is already empty.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  /**
   * Holds the remove_bankcard view so unbind can detach its listener after the activity's field
   * has been cleared.
   */
  private View view2131298063;

  private View view2131296390;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.remove_bankcard, "field 'remove_bankcard' and method 'addRemoveCard'");
    target.remove_bankcard = Utils.castView(view, R.id.remove_bankcard, "field 'remove_bankcard'", LinearLayout.class);
    view2131298063 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so addRemoveCard is not called twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRemoveCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bankcard, "field 'add_bankcard' and method 'addBankCard'");
    target.add_bankcard = Utils.castView(view, R.id.add_bankcard, "field 'add_bankcard'", LinearLayout.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBankCard();
      }
    });
    target.bank_cart = Utils.findRequiredViewAsType(source, R.id.bank_cart, "field 'bank_cart'", RelativeLayout.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bank_code = Utils.findRequiredViewAsType(source, R.id.bank_code, "field 'bank_code'", TextView.class);
    target.bind_btn_text = Utils.findRequiredViewAsType(source, R.id.bind_btn_text, "field 'bind_btn_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a second unbind call fail at the check
    // above instead of touching views again.
    this.target = null;

    target.remove_bankcard = null;
    target.add_bankcard = null;
    target.bank_cart = null;
    target.bank_name = null;
    target.bank_code = null;
    target.bind_btn_text = null;

    view2131298063.setOnClickListener(null);
    view2131298063 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
