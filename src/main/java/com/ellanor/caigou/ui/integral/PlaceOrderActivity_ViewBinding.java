/*
 * Binds PlaceOrderActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each view by id, assigns it to the activity field, and attaches click
 * listeners to four views that forward to reduceGoodNum, addGoodNum, chooseAddr and placeOrder.
 * unbind undoes all of this, and the class can be unbound only once.
 */
package com.ellanor.caigou.ui.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and its null value marks a second unbind as an error.
   */
  private PlaceOrderActivity target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener even after the
   * activity fields are cleared.
   */
  private View reduceGoodNumClickView;
  private View addGoodNumClickView;
  private View chooseAddrClickView;
  private View placeOrderClickView;

  @UiThread
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    // Without an explicit root, lookups search the activity's whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    // A "required" lookup fails with an error that names the given field description if the id is
    // missing from the layout, so a layout change that drops one of these views fails here.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.tv_no_addr = Utils.findRequiredViewAsType(source, R.id.tv_no_addr, "field 'tv_no_addr'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.send_to = Utils.findRequiredViewAsType(source, R.id.send_to, "field 'send_to'", TextView.class);
    target.good_img = Utils.findRequiredViewAsType(source, R.id.good_img, "field 'good_img'", ImageView.class);
    target.good_title = Utils.findRequiredViewAsType(source, R.id.good_title, "field 'good_title'", TextView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_good_jian, "field 'tv_good_jian' and method 'reduceGoodNum'");
    target.tv_good_jian = Utils.castView(view, R.id.tv_good_jian, "field 'tv_good_jian'", TextView.class);
    reduceGoodNumClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach the activity
    // method. placeOrder adds its own fast-double-click check on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reduceGoodNum();
      }
    });
    target.et_goodcar_num = Utils.findRequiredViewAsType(source, R.id.et_goodcar_num, "field 'et_goodcar_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_good_jia, "field 'tv_good_jia' and method 'addGoodNum'");
    target.tv_good_jia = Utils.castView(view, R.id.tv_good_jia, "field 'tv_good_jia'", TextView.class);
    addGoodNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addGoodNum();
      }
    });
    target.integral_nums = Utils.findRequiredViewAsType(source, R.id.integral_nums, "field 'integral_nums'", TextView.class);
    target.integral_count = Utils.findRequiredViewAsType(source, R.id.integral_count, "field 'integral_count'", TextView.class);
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_addr, "field 'choose_addr' and method 'chooseAddr'");
    target.choose_addr = Utils.castView(view, R.id.choose_addr, "field 'choose_addr'", RelativeLayout.class);
    chooseAddrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAddr();
      }
    });
    target.lr_required = Utils.findRequiredViewAsType(source, R.id.lr_required, "field 'lr_required'", RelativeLayout.class);
    target.ed_required = Utils.findRequiredViewAsType(source, R.id.ed_required, "field 'ed_required'", EditText.class);
    target.layout_goods_price = Utils.findRequiredViewAsType(source, R.id.layout_goods_price, "field 'layout_goods_price'", LinearLayout.class);
    target.text_goods_price = Utils.findRequiredViewAsType(source, R.id.text_goods_price, "field 'text_goods_price'", TextView.class);
    target.layout_price = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layout_price'", LinearLayout.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cart_jiesuan, "field 'tv_cart_jiesuan' and method 'placeOrder'");
    target.tv_cart_jiesuan = Utils.castView(view, R.id.tv_cart_jiesuan, "field 'tv_cart_jiesuan'", TextView.class);
    placeOrderClickView = view;
    // Every click handler forwards to the target captured at construction, so it needs unbind to
    // detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.placeOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // A second unbind is treated as an error and not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after it is unbound.
    target.mStatusBar = null;
    target.tv_no_addr = null;
    target.mobile = null;
    target.tv_addr = null;
    target.send_to = null;
    target.good_img = null;
    target.good_title = null;
    target.goods_num = null;
    target.tv_good_jian = null;
    target.et_goodcar_num = null;
    target.tv_good_jia = null;
    target.integral_nums = null;
    target.integral_count = null;
    target.lang_tv_title = null;
    target.choose_addr = null;
    target.lr_required = null;
    target.ed_required = null;
    target.layout_goods_price = null;
    target.text_goods_price = null;
    target.layout_price = null;
    target.text_price = null;
    target.tv_cart_jiesuan = null;

    // Detaching the listeners removes the last references from the views to the activity, because
    // each listener holds the target.
    reduceGoodNumClickView.setOnClickListener(null);
    reduceGoodNumClickView = null;
    addGoodNumClickView.setOnClickListener(null);
    addGoodNumClickView = null;
    chooseAddrClickView.setOnClickListener(null);
    chooseAddrClickView = null;
    placeOrderClickView.setOnClickListener(null);
    placeOrderClickView = null;
  }
}
