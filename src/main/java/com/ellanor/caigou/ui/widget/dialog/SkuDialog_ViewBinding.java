/*
 * Connects SkuDialog's annotated view fields and click methods to an inflated layout. The
 * constructor looks up each id in source, casts it to the field's type and assigns it, and for six
 * clickable ids installs a listener that forwards to the matching SkuDialog method. unbind
 * reverses this by nulling the target's fields, detaching the listeners and forgetting the target,
 * so a second unbind throws.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.PredicateLayout;

public class SkuDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone.
   */
  private SkuDialog target;

  /**
   * Kept only so unbind can remove their listeners; three of these views have no matching field in
   * SkuDialog and are held only here.
   */
  private View tvOkSkuView;
  private View tvAddCarView;
  private View buyNowBtnView;
  private View tvGoodJianView;
  private View tvGoodJiaView;
  private View ivCloseSkuView;

  @UiThread
  public SkuDialog_ViewBinding(SkuDialog target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type; the quoted string names the
    // field in that error message.
    target.pl_skulist = Utils.findRequiredViewAsType(source, R.id.pl_skulist, "field 'pl_skulist'", PredicateLayout.class);
    target.et_good_num = Utils.findRequiredViewAsType(source, R.id.et_good_num, "field 'et_good_num'", EditText.class);
    target.tv_sku_price = Utils.findRequiredViewAsType(source, R.id.tv_sku_price, "field 'tv_sku_price'", TextView.class);
    target.rl_sku_bottom = Utils.findRequiredViewAsType(source, R.id.rl_sku_bottom, "field 'rl_sku_bottom'", RelativeLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    View view;
    // This view is both a field and a click source, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_ok_sku, "field 'tv_ok_sku' and method 'clickOk'");
    target.tv_ok_sku = Utils.castView(view, R.id.tv_ok_sku, "field 'tv_ok_sku'", TextView.class);
    tvOkSkuView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // clickOk twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOk();
      }
    });
    target.ll_add_canshu = Utils.findRequiredViewAsType(source, R.id.ll_add_canshu, "field 'll_add_canshu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tv_add_car' and method 'clickAddCar'");
    target.tv_add_car = Utils.castView(view, R.id.tv_add_car, "field 'tv_add_car'", TextView.class);
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_now_btn, "field 'buy_now_btn' and method 'clickBuyNow'");
    target.buy_now_btn = Utils.castView(view, R.id.buy_now_btn, "field 'buy_now_btn'", TextView.class);
    buyNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBuyNow();
      }
    });
    target.sku_unit = Utils.findRequiredViewAsType(source, R.id.sku_unit, "field 'sku_unit'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.sku_stock = Utils.findRequiredViewAsType(source, R.id.sku_stock, "field 'sku_stock'", TextView.class);
    target.ri_sku_img = Utils.findRequiredViewAsType(source, R.id.ri_sku_img, "field 'ri_sku_img'", ImageView.class);
    // Only a method is bound to this id, so the view is not stored in any SkuDialog field.
    view = Utils.findRequiredView(source, R.id.tv_good_jian, "method 'clickJian'");
    tvGoodJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickJian();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_jia, "method 'clickJia'");
    tvGoodJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickJia();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_sku, "method 'cancelDialog'");
    ivCloseSkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuDialog target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pl_skulist = null;
    target.et_good_num = null;
    target.tv_sku_price = null;
    target.rl_sku_bottom = null;
    target.scroll_view = null;
    target.tv_ok_sku = null;
    target.ll_add_canshu = null;
    target.tv_add_car = null;
    target.buy_now_btn = null;
    target.sku_unit = null;
    target.tv_integral = null;
    target.sku_stock = null;
    target.ri_sku_img = null;

    // Removing the listeners stops these views from holding on to the target through the anonymous
    // listener classes.
    tvOkSkuView.setOnClickListener(null);
    tvOkSkuView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    buyNowBtnView.setOnClickListener(null);
    buyNowBtnView = null;
    tvGoodJianView.setOnClickListener(null);
    tvGoodJianView = null;
    tvGoodJiaView.setOnClickListener(null);
    tvGoodJiaView = null;
    ivCloseSkuView.setOnClickListener(null);
    ivCloseSkuView = null;
  }
}
