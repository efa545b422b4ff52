/*
 * Binds MyZdOrderListActivity's annotated view fields to views found by resource id and attaches
 * debounced click listeners for the five tab methods and toMinePage. The constructor must run
 * after the layout is set, since every lookup is required and fails on a missing view. unbind
 * clears the activity's fields and detaches each listener, and a second call throws.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class MyZdOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null marks the binding as already cleared.
   */
  private MyZdOrderListActivity target;

  /**
   * The six viewNNN fields keep the clickable views so unbind can remove their listeners; each
   * holds the same view as the matching field, or the back layout for the last one.
   */
  private View view2131298636;

  private View view2131298870;

  private View view2131298868;

  private View view2131298682;

  private View view2131298775;

  private View view2131297273;

  @UiThread
  public MyZdOrderListActivity_ViewBinding(MyZdOrderListActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZdOrderListActivity_ViewBinding(final MyZdOrderListActivity target, View source) {
    this.target = target;

    View view;
    // The description string only goes into the error raised when the view is missing.
    target.mStatusBar = Utils.findRequiredView(source, R.id.lv_statusBar, "field 'mStatusBar'");
    view = Utils.findRequiredView(source, R.id.tv_all_bills, "field 'tv_all_bills' and method 'clickAllOrders'");
    target.tv_all_bills = Utils.castView(view, R.id.tv_all_bills, "field 'tv_all_bills'", TextView.class);
    view2131298636 = view;
    // Debounced so a rapid double tap reaches clickAllOrders once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAllOrders();
      }
    });
    target.all_bills_line = Utils.findRequiredView(source, R.id.all_bills_line, "field 'all_bills_line'");
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "field 'tv_wait_pay' and method 'clickWaitPay'");
    target.tv_wait_pay = Utils.castView(view, R.id.tv_wait_pay, "field 'tv_wait_pay'", TextView.class);
    view2131298870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWaitPay();
      }
    });
    target.wait_pay_line = Utils.findRequiredView(source, R.id.wait_pay_line, "field 'wait_pay_line'");
    view = Utils.findRequiredView(source, R.id.tv_wait_confirm_invoice, "field 'tv_wait_confirm_invoice' and method 'clickWaitConfirmInvoice'");
    target.tv_wait_confirm_invoice = Utils.castView(view, R.id.tv_wait_confirm_invoice, "field 'tv_wait_confirm_invoice'", TextView.class);
    view2131298868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWaitConfirmInvoice();
      }
    });
    target.wait_confirm_invoice_line = Utils.findRequiredView(source, R.id.wait_confirm_invoice_line, "field 'wait_confirm_invoice_line'");
    view = Utils.findRequiredView(source, R.id.tv_dispute_bill, "field 'tv_dispute_bill' and method 'clickDisputeBill'");
    target.tv_dispute_bill = Utils.castView(view, R.id.tv_dispute_bill, "field 'tv_dispute_bill'", TextView.class);
    view2131298682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDisputeBill();
      }
    });
    target.dispute_bill_line = Utils.findRequiredView(source, R.id.dispute_bill_line, "field 'dispute_bill_line'");
    view = Utils.findRequiredView(source, R.id.tv_not_generated, "field 'tv_not_generated' and method 'clickNotGenerated'");
    target.tv_not_generated = Utils.castView(view, R.id.tv_not_generated, "field 'tv_not_generated'", TextView.class);
    view2131298775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNotGenerated();
      }
    });
    target.not_generated_line = Utils.findRequiredView(source, R.id.not_generated_line, "field 'not_generated_line'");
    // Typed lookups cast and fail if the view has a different class.
    target.rv_bills_list = Utils.findRequiredViewAsType(source, R.id.rv_bills_list, "field 'rv_bills_list'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.contentTips = Utils.findRequiredViewAsType(source, R.id.contentTips, "field 'contentTips'", TextView.class);
    // ll_back has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'toMinePage'");
    view2131297273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMinePage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZdOrderListActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.tv_all_bills = null;
    target.all_bills_line = null;
    target.tv_wait_pay = null;
    target.wait_pay_line = null;
    target.tv_wait_confirm_invoice = null;
    target.wait_confirm_invoice_line = null;
    target.tv_dispute_bill = null;
    target.dispute_bill_line = null;
    target.tv_not_generated = null;
    target.not_generated_line = null;
    target.rv_bills_list = null;
    target.layoutNoData = null;
    target.contentTips = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous callbacks.
    view2131298636.setOnClickListener(null);
    view2131298636 = null;
    view2131298870.setOnClickListener(null);
    view2131298870 = null;
    view2131298868.setOnClickListener(null);
    view2131298868 = null;
    view2131298682.setOnClickListener(null);
    view2131298682 = null;
    view2131298775.setOnClickListener(null);
    view2131298775 = null;
    view2131297273.setOnClickListener(null);
    view2131297273 = null;
  }
}
