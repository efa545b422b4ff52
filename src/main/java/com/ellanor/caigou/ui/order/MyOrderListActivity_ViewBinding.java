/*
 * Connects the order list screen's views to fields of the activity and wires six clickable areas
 * to its tab and back methods. The constructor first looks up the list, status bar, five tab
 * labels and their underlines, two wait-status containers with icons, the tab strip and the
 * empty-state views. Then, for each clickable id, it stores the view in a private field and
 * attaches a debouncing listener that calls the matching activity method. unbind may run only
 * once. It nulls the activity fields, then removes each listener and drops the stored click views;
 * that is why those views are kept as fields.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means unbind has already run.
   */
  private MyOrderListActivity target;

  /**
   * Click source views are kept only so unbind can detach their listeners; the activity has no
   * fields for them.
   */
  private View viewAllOrders;

  private View viewWaitExamine;

  private View viewWaitPay;

  private View viewWaitReceived;

  private View viewRefundAfterSale;

  private View viewBack;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    // Searches the whole window hierarchy, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    // Reused for each click source in turn; each one is copied into its own field before its
    // listener is attached.
    View view;
    target.rv_order_data = Utils.findRequiredViewAsType(source, R.id.rv_order_data, "field 'rv_order_data'", RecyclerView.class);
    // Bound as a plain View, so no class check is made for the status bar or the underline views.
    target.mStatusBar = Utils.findRequiredView(source, R.id.lv_statusBar, "field 'mStatusBar'");
    target.tv_all_orders = Utils.findRequiredViewAsType(source, R.id.tv_all_orders, "field 'tv_all_orders'", TextView.class);
    target.all_orders_line = Utils.findRequiredView(source, R.id.all_orders_line, "field 'all_orders_line'");
    target.tv_wait_examine = Utils.findRequiredViewAsType(source, R.id.tv_wait_examine, "field 'tv_wait_examine'", TextView.class);
    target.wait_examine_line = Utils.findRequiredView(source, R.id.wait_examine_line, "field 'wait_examine_line'");
    target.tv_wait_pay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tv_wait_pay'", TextView.class);
    target.wait_pay_line = Utils.findRequiredView(source, R.id.wait_pay_line, "field 'wait_pay_line'");
    target.tv_wait_received = Utils.findRequiredViewAsType(source, R.id.tv_wait_received, "field 'tv_wait_received'", TextView.class);
    target.wait_received_line = Utils.findRequiredView(source, R.id.wait_received_line, "field 'wait_received_line'");
    target.tv_refund_after_sale = Utils.findRequiredViewAsType(source, R.id.tv_refund_after_sale, "field 'tv_refund_after_sale'", TextView.class);
    target.refund_after_sale_line = Utils.findRequiredView(source, R.id.refund_after_sale_line, "field 'refund_after_sale_line'");
    target.rv_wait_received = Utils.findRequiredViewAsType(source, R.id.rv_wait_received, "field 'rv_wait_received'", RelativeLayout.class);
    target.img_wait_received = Utils.findRequiredViewAsType(source, R.id.img_wait_received, "field 'img_wait_received'", ImageView.class);
    target.rv_wait_pay = Utils.findRequiredViewAsType(source, R.id.rv_wait_pay, "field 'rv_wait_pay'", RelativeLayout.class);
    target.img_wait_pay = Utils.findRequiredViewAsType(source, R.id.img_wait_pay, "field 'img_wait_pay'", ImageView.class);
    target.clazz_list = Utils.findRequiredViewAsType(source, R.id.clazz_list, "field 'clazz_list'", LinearLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.contentTips = Utils.findRequiredViewAsType(source, R.id.contentTips, "field 'contentTips'", TextView.class);
    // The string only names the method in the exception message thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.all_orders, "method 'clickAllOrders'");
    viewAllOrders = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been re-enabled on the main thread, so a fast double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAllOrders();
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_examine, "method 'clickWaitExamine'");
    viewWaitExamine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWaitExamine();
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_pay, "method 'chooseWaitPay'");
    viewWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseWaitPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_received, "method 'chooseWaitReceived'");
    viewWaitReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseWaitReceived();
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_after_sale, "method 'clickRefundAfterSale'");
    viewRefundAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRefundAfterSale();
      }
    });
    // The back area calls the activity's toMinePage.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'toMinePage'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMinePage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListActivity target = this.target;
    // A second unbind throws here, before it would touch the click view fields that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; after unbind, any access to them in the activity sees
    // null.
    target.rv_order_data = null;
    target.mStatusBar = null;
    target.tv_all_orders = null;
    target.all_orders_line = null;
    target.tv_wait_examine = null;
    target.wait_examine_line = null;
    target.tv_wait_pay = null;
    target.wait_pay_line = null;
    target.tv_wait_received = null;
    target.wait_received_line = null;
    target.tv_refund_after_sale = null;
    target.refund_after_sale_line = null;
    target.rv_wait_received = null;
    target.img_wait_received = null;
    target.rv_wait_pay = null;
    target.img_wait_pay = null;
    target.clazz_list = null;
    target.layoutNoData = null;
    target.contentTips = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners hold
    // the activity, so they no longer stay attached to the views.
    viewAllOrders.setOnClickListener(null);
    viewAllOrders = null;
    viewWaitExamine.setOnClickListener(null);
    viewWaitExamine = null;
    viewWaitPay.setOnClickListener(null);
    viewWaitPay = null;
    viewWaitReceived.setOnClickListener(null);
    viewWaitReceived = null;
    viewRefundAfterSale.setOnClickListener(null);
    viewRefundAfterSale = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
