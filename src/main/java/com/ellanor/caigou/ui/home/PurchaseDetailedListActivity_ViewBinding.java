/*
 * Binds PurchaseDetailedListActivity's annotated fields and click handlers to views found under a
 * source view, and undoes that in unbind(). Each required lookup fails with the given field or
 * method description if the view is missing or has the wrong type. The three clickable views are
 * kept in fields so unbind() can remove their listeners. After unbind() the target's view fields
 * are null, and a second call throws IllegalStateException.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PurchaseDetailedListActivity_ViewBinding implements Unbinder {
  private PurchaseDetailedListActivity target;

  private View view7f09011e;

  private View view7f0901a3;

  private View view7f090180;

  @UiThread
  public PurchaseDetailedListActivity_ViewBinding(PurchaseDetailedListActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDetailedListActivity_ViewBinding(final PurchaseDetailedListActivity target,
      View source) {
    this.target = target;

    View view;
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.dataListView, "field 'dataListView'", SwipeRecyclerView.class);
    target.allSkuPrices = Utils.findRequiredViewAsType(source, R.id.allSkuPrices, "field 'allSkuPrices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_check_all, "field 'cb_check_all' and method 'chooseAllGoods'");
    target.cb_check_all = Utils.castView(view, R.id.cb_check_all, "field 'cb_check_all'", CheckBox.class);
    view7f09011e = view;
    // DebouncingOnClickListener drops a repeat click that arrives in quick succession, so a fast
    // double tap reaches chooseAllGoods once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAllGoods();
      }
    });
    target.detailedNoData = Utils.findRequiredViewAsType(source, R.id.detailedNoData, "field 'detailedNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.deleteSku, "field 'deleteSku' and method 'deleteSkuInfo'");
    target.deleteSku = Utils.castView(view, R.id.deleteSku, "field 'deleteSku'", TextView.class);
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteSkuInfo();
      }
    });
    target.tvIntegralNums = Utils.findRequiredViewAsType(source, R.id.tvIntegralNums, "field 'tvIntegralNums'", TextView.class);
    // createOrder has no field in the activity, only a click handler, so the only reference to it
    // is view7f090180.
    view = Utils.findRequiredView(source, R.id.createOrder, "method 'placeOrders'");
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.placeOrders();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseDetailedListActivity target = this.target;
    // target is cleared first, so a second call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListView = null;
    target.allSkuPrices = null;
    target.cb_check_all = null;
    target.detailedNoData = null;
    target.deleteSku = null;
    target.tvIntegralNums = null;

    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
  }
}
