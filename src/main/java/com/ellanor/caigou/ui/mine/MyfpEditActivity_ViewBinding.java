/*
 * Connects MyfpEditActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's matching field, and attaches click listeners that forward to
 * showVatInvoice, showInvoice and saveInvoice. The three view-prefixed fields keep the clickable
 * views so that unbind can detach their listeners. unbind reverses the constructor by clearing the
 * activity fields and listeners, and it may run only once per binding.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class MyfpEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MyfpEditActivity target;

  private View view2131297411;

  private View view2131297338;

  private View view2131296392;

  @UiThread
  public MyfpEditActivity_ViewBinding(MyfpEditActivity target) {
    // Binds against the window's decor view, so every id is searched for in the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyfpEditActivity_ViewBinding(final MyfpEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent, so
    // a renamed layout id breaks here at bind time rather than later on a click.
    view = Utils.findRequiredView(source, R.id.ll_vat_invoice_list, "field 'll_vat_invoice_list' and method 'showVatInvoice'");
    target.ll_vat_invoice_list = Utils.castView(view, R.id.ll_vat_invoice_list, "field 'll_vat_invoice_list'", LinearLayout.class);
    view2131297411 = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // it calls the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVatInvoice();
      }
    });
    target.lt_vat_invoice = Utils.findRequiredViewAsType(source, R.id.lt_vat_invoice, "field 'lt_vat_invoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice_list, "field 'll_invoice_list' and method 'showInvoice'");
    target.ll_invoice_list = Utils.castView(view, R.id.ll_invoice_list, "field 'll_invoice_list'", LinearLayout.class);
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInvoice();
      }
    });
    target.lt_invoice = Utils.findRequiredViewAsType(source, R.id.lt_invoice, "field 'lt_invoice'", TextView.class);
    target.tax_payer_name = Utils.findRequiredViewAsType(source, R.id.tax_payer_name, "field 'tax_payer_name'", EditText.class);
    target.tax_payer_number = Utils.findRequiredViewAsType(source, R.id.tax_payer_number, "field 'tax_payer_number'", EditText.class);
    target.register_address = Utils.findRequiredViewAsType(source, R.id.register_address, "field 'register_address'", EditText.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", EditText.class);
    target.bank_account = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'bank_account'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.good_check_item = Utils.findRequiredViewAsType(source, R.id.good_check_item, "field 'good_check_item'", CheckBox.class);
    // The save button has no field in the activity, so this binding holds the only reference to
    // it, kept for unbind.
    view = Utils.findRequiredView(source, R.id.add_invoice, "method 'saveInvoice'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveInvoice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyfpEditActivity target = this.target;
    // A second unbind throws instead of running, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_vat_invoice_list = null;
    target.lt_vat_invoice = null;
    target.ll_invoice_list = null;
    target.lt_invoice = null;
    target.tax_payer_name = null;
    target.tax_payer_number = null;
    target.register_address = null;
    target.bank_name = null;
    target.bank_account = null;
    target.phone = null;
    target.good_check_item = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the
    // released views no longer keep it reachable.
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
