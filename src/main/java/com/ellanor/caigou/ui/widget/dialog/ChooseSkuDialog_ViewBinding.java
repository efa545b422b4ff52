/*
 * Wires a ChooseSkuDialog to its views. The constructor looks up each required view under the
 * given source, stores it in the dialog's fields, and attaches debounced click listeners that
 * forward to the dialog's clickOk, clickAddCar, clickBuyNow, clickJian, clickJia and cancelDialog
 * methods. The six clickable views are also kept in fields here so that unbind can detach their
 * listeners later. unbind reverses the whole setup and may run only once per binding; a second
 * call throws.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.PredicateLayout;

public class ChooseSkuDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ChooseSkuDialog target;

  /**
   * Each View field of this kind holds one clicked view, here tv_ok_sku, so that unbind can remove
   * the listener set on it.
   */
  private View view2131231889;

  /**
   * Holds the tv_add_car view for listener removal.
   */
  private View view2131231836;

  /**
   * Holds the buy_now_btn view for listener removal.
   */
  private View view2131232014;

  private View view2131232078;

  private View view2131232077;

  private View view2131231040;

  @UiThread
  public ChooseSkuDialog_ViewBinding(final ChooseSkuDialog target, View source) {
    this.target = target;

    View view;
    target.pl_skulist = Utils.findRequiredViewAsType(source, R.id.pl_skulist, "field 'pl_skulist'", PredicateLayout.class);
    target.et_good_num = Utils.findRequiredViewAsType(source, R.id.et_good_num, "field 'et_good_num'", EditText.class);
    target.tv_sku_price = Utils.findRequiredViewAsType(source, R.id.tv_sku_price, "field 'tv_sku_price'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.attr_layout_ll = Utils.findRequiredViewAsType(source, R.id.attr_layout_ll, "field 'attr_layout_ll'", LinearLayout.class);
    target.scroll_view2 = Utils.findRequiredViewAsType(source, R.id.scroll_view2, "field 'scroll_view2'", ScrollView.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, and kept in a listener field. The same object therefore gets the listener and later
    // loses it in unbind.
    view = Utils.findRequiredView(source, R.id.tv_ok_sku, "field 'tv_ok_sku' and method 'clickOk'");
    target.tv_ok_sku = Utils.castView(view, R.id.tv_ok_sku, "field 'tv_ok_sku'", TextView.class);
    view2131231889 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls clickOk only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by the listener, so the listener
        // keeps the dialog reachable until unbind clears it.
        target.clickOk();
      }
    });
    target.ll_add_canshu = Utils.findRequiredViewAsType(source, R.id.ll_add_canshu, "field 'll_add_canshu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tv_add_car' and method 'clickAddCar'");
    target.tv_add_car = Utils.castView(view, R.id.tv_add_car, "field 'tv_add_car'", TextView.class);
    view2131231836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_now_btn, "field 'buy_now_btn' and method 'clickBuyNow'");
    target.buy_now_btn = Utils.castView(view, R.id.buy_now_btn, "field 'buy_now_btn'", TextView.class);
    view2131232014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBuyNow();
      }
    });
    target.sku_unit = Utils.findRequiredViewAsType(source, R.id.sku_unit, "field 'sku_unit'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.sku_stock = Utils.findRequiredViewAsType(source, R.id.sku_stock, "field 'sku_stock'", TextView.class);
    target.ri_sku_img = Utils.findRequiredViewAsType(source, R.id.ri_sku_img, "field 'ri_sku_img'", ImageView.class);
    target.ll_search_attr = Utils.findRequiredViewAsType(source, R.id.ll_search_attr, "field 'll_search_attr'", LinearLayout.class);
    target.search_attr = Utils.findRequiredViewAsType(source, R.id.search_attr, "field 'search_attr'", RecyclerView.class);
    // tv_good_jian, tv_good_jia and iv_close_sku have no dialog field; their View is kept here
    // only so the listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_good_jian, "method 'clickJian'");
    view2131232078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJian();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_jia, "method 'clickJia'");
    view2131232077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJia();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_sku, "method 'cancelDialog'");
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSkuDialog target = this.target;
    // target was already nulled by an earlier unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's fields drops its references to the view tree; any dialog code that
    // touches these fields after unbind sees null.
    target.pl_skulist = null;
    target.et_good_num = null;
    target.tv_sku_price = null;
    target.scroll_view = null;
    target.attr_layout_ll = null;
    target.scroll_view2 = null;
    target.tv_ok_sku = null;
    target.ll_add_canshu = null;
    target.tv_add_car = null;
    target.buy_now_btn = null;
    target.sku_unit = null;
    target.tv_integral = null;
    target.sku_stock = null;
    target.ri_sku_img = null;
    target.ll_search_attr = null;
    target.search_attr = null;

    // Removing the listeners breaks the link from each view back to the dialog through the
    // captured target, so the views no longer keep the dialog reachable.
    view2131231889.setOnClickListener(null);
    view2131231889 = null;
    view2131231836.setOnClickListener(null);
    view2131231836 = null;
    view2131232014.setOnClickListener(null);
    view2131232014 = null;
    view2131232078.setOnClickListener(null);
    view2131232078 = null;
    view2131232077.setOnClickListener(null);
    view2131232077 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
  }
}
