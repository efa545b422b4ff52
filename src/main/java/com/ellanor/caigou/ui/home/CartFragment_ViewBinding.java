/*
 * Connects CartFragment's view fields and click handlers to views found under the fragment's root
 * view, and undoes this in unbind(). There is no one-argument constructor, so the caller must
 * supply the inflated root, and each id must be present in it or construction throws. Clickable
 * views are also stored privately so unbind() can strip their listeners; a second unbind() throws.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of CartFragment to the fragment's root view. Every lookup is required, so a missing id
 * or a wrong view type throws.
 */
public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; cleared first in unbind() and used to detect a repeat call.
   */
  private CartFragment target;

  private View viewAllChoose;
  private View viewCartManager;
  private View viewCbCheckAll;
  private View viewPlaceOrder;
  private View viewGoNewsGoods;
  private View viewRlDeleteGoods;
  /**
   * The rl_delete_goods and rl_gz_car views are kept only here, since the fragment has no fields
   * for them.
   */
  private View viewRlGzCar;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in order; if one throws, the fields already set stay set and the listeners
    // already installed stay in place.
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
    // all_choose and cb_check_all both call chooseAllGoods, so tapping either the row or the
    // checkbox has the same effect.
    view = Utils.findRequiredView(source, R.id.all_choose, "field 'all_choose' and method 'chooseAllGoods'");
    target.all_choose = Utils.castView(view, R.id.all_choose, "field 'all_choose'", LinearLayout.class);
    viewAllChoose = view;
    // The debouncing listener drops a further click that arrives before its reset runs on the main
    // thread, so a quick double tap calls chooseAllGoods once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAllGoods();
      }
    });
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", LinearLayout.class);
    target.common_about_layout = Utils.findRequiredViewAsType(source, R.id.common_about_layout, "field 'common_about_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cart_manager, "field 'cart_manager' and method 'clickManager'");
    target.cart_manager = Utils.castView(view, R.id.cart_manager, "field 'cart_manager'", TextView.class);
    viewCartManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickManager();
      }
    });
    target.rl_manager = Utils.findRequiredViewAsType(source, R.id.rl_manager, "field 'rl_manager'", LinearLayout.class);
    target.rl_total_amount = Utils.findRequiredViewAsType(source, R.id.rl_total_amount, "field 'rl_total_amount'", LinearLayout.class);
    // A click listener does not stop CompoundButton from toggling itself, so the checkbox's
    // checked state has already flipped when chooseAllGoods runs.
    view = Utils.findRequiredView(source, R.id.cb_check_all, "field 'cb_check_all' and method 'chooseAllGoods'");
    target.cb_check_all = Utils.castView(view, R.id.cb_check_all, "field 'cb_check_all'", CheckBox.class);
    viewCbCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAllGoods();
      }
    });
    target.order_pay_amount = Utils.findRequiredViewAsType(source, R.id.order_pay_amount, "field 'order_pay_amount'", TextView.class);
    // place_order forwards to clickJieSuan with no argument; the clicked view is dropped.
    view = Utils.findRequiredView(source, R.id.place_order, "field 'place_order' and method 'clickJieSuan'");
    target.place_order = Utils.castView(view, R.id.place_order, "field 'place_order'", TextView.class);
    viewPlaceOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJieSuan();
      }
    });
    target.goods_list_title = Utils.findRequiredViewAsType(source, R.id.goods_list_title, "field 'goods_list_title'", TextView.class);
    // Two separate RecyclerViews; this binding sets no adapter or layout manager on either.
    target.shop_goods_data = Utils.findRequiredViewAsType(source, R.id.shop_goods_data, "field 'shop_goods_data'", RecyclerView.class);
    target.manual_add_view = Utils.findRequiredViewAsType(source, R.id.manual_add_view, "field 'manual_add_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_news_goods, "field 'go_news_goods' and method 'lookLook'");
    target.go_news_goods = Utils.castView(view, R.id.go_news_goods, "field 'go_news_goods'", TextView.class);
    viewGoNewsGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookLook();
      }
    });
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    // Bound only for its click; a missing id still throws even though no field receives the view.
    view = Utils.findRequiredView(source, R.id.rl_delete_goods, "method 'clickDeleteCar'");
    viewRlDeleteGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gz_car, "method 'clickGzCar'");
    viewRlGzCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGzCar();
      }
    });
  }

  /**
   * The fragment's fields are cleared first, then each stored view drops its listener; the
   * anonymous listeners hold the fragment, so views that outlive it no longer keep it reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_layout = null;
    target.all_choose = null;
    target.rl_nodata = null;
    target.common_about_layout = null;
    target.cart_manager = null;
    target.rl_manager = null;
    target.rl_total_amount = null;
    target.cb_check_all = null;
    target.order_pay_amount = null;
    target.place_order = null;
    target.goods_list_title = null;
    target.shop_goods_data = null;
    target.manual_add_view = null;
    target.go_news_goods = null;
    target.tv_integral = null;

    // No null checks are needed because the constructor set every one of these or threw before
    // returning.
    viewAllChoose.setOnClickListener(null);
    viewAllChoose = null;
    viewCartManager.setOnClickListener(null);
    viewCartManager = null;
    viewCbCheckAll.setOnClickListener(null);
    viewCbCheckAll = null;
    viewPlaceOrder.setOnClickListener(null);
    viewPlaceOrder = null;
    viewGoNewsGoods.setOnClickListener(null);
    viewGoNewsGoods = null;
    viewRlDeleteGoods.setOnClickListener(null);
    viewRlDeleteGoods = null;
    viewRlGzCar.setOnClickListener(null);
    viewRlGzCar = null;
  }
}
