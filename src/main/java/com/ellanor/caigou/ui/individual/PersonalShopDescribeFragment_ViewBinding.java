/*
 * Connects a PersonalShopDescribeFragment to the views inside a given root view through
 * ButterKnife. The constructor looks up each required id, casts it to the expected widget type and
 * stores it in the fragment's fields, and it wires the goto_goods row to call goAllGoods. unbind
 * reverses this once, nulling every field and removing the click listener, so the expected order
 * is construct, then unbind, and never unbind twice.
 */
package com.ellanor.caigou.ui.individual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class PersonalShopDescribeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PersonalShopDescribeFragment target;

  /**
   * Keeps the goto_goods view so unbind can detach its listener even after the fragment's own
   * field has been cleared.
   */
  private View view7f0902a3;

  @UiThread
  public PersonalShopDescribeFragment_ViewBinding(final PersonalShopDescribeFragment target,
      View source) {
    this.target = target;

    View view;
    // Stops binding with an error built from this description if the layout has no goto_goods
    // view, instead of handing back null.
    view = Utils.findRequiredView(source, R.id.goto_goods, "field 'goto_goods' and method 'goAllGoods'");
    target.goto_goods = Utils.castView(view, R.id.goto_goods, "field 'goto_goods'", LinearLayout.class);
    view7f0902a3 = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled, so a fast double tap does not call goAllGoods twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAllGoods();
      }
    });
    // Each remaining view is looked up and type-checked in one step; a missing id or a widget of
    // another class stops binding with an exception.
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.open_shop_time = Utils.findRequiredViewAsType(source, R.id.open_shop_time, "field 'open_shop_time'", TextView.class);
    target.brand_data = Utils.findRequiredViewAsType(source, R.id.brand_data, "field 'brand_data'", RecyclerView.class);
    target.shop_business = Utils.findRequiredViewAsType(source, R.id.shop_business, "field 'shop_business'", ImageView.class);
    target.ll_all_shop_promises = Utils.findRequiredViewAsType(source, R.id.ll_all_shop_promises, "field 'll_all_shop_promises'", LinearLayout.class);
    target.shop_promises = Utils.findRequiredViewAsType(source, R.id.shop_promises, "field 'shop_promises'", LinearLayout.class);
    target.shop_promises_img = Utils.findRequiredViewAsType(source, R.id.shop_promises_img, "field 'shop_promises_img'", ImageView.class);
    target.shop_promises_title = Utils.findRequiredViewAsType(source, R.id.shop_promises_title, "field 'shop_promises_title'", TextView.class);
    target.shop_promises_info = Utils.findRequiredViewAsType(source, R.id.shop_promises_info, "field 'shop_promises_info'", TextView.class);
    target.shop_promises2 = Utils.findRequiredViewAsType(source, R.id.shop_promises2, "field 'shop_promises2'", LinearLayout.class);
    target.shop_promises_img2 = Utils.findRequiredViewAsType(source, R.id.shop_promises_img2, "field 'shop_promises_img2'", ImageView.class);
    target.shop_promises_title2 = Utils.findRequiredViewAsType(source, R.id.shop_promises_title2, "field 'shop_promises_title2'", TextView.class);
    target.shop_promises_info2 = Utils.findRequiredViewAsType(source, R.id.shop_promises_info2, "field 'shop_promises_info2'", TextView.class);
    target.shop_promises3 = Utils.findRequiredViewAsType(source, R.id.shop_promises3, "field 'shop_promises3'", LinearLayout.class);
    target.shop_promises_img3 = Utils.findRequiredViewAsType(source, R.id.shop_promises_img3, "field 'shop_promises_img3'", ImageView.class);
    target.shop_promises_title3 = Utils.findRequiredViewAsType(source, R.id.shop_promises_title3, "field 'shop_promises_title3'", TextView.class);
    target.shop_promises_info3 = Utils.findRequiredViewAsType(source, R.id.shop_promises_info3, "field 'shop_promises_info3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalShopDescribeFragment target = this.target;
    // Guards against a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goto_goods = null;
    target.shop_name = null;
    target.open_shop_time = null;
    target.brand_data = null;
    target.shop_business = null;
    target.ll_all_shop_promises = null;
    target.shop_promises = null;
    target.shop_promises_img = null;
    target.shop_promises_title = null;
    target.shop_promises_info = null;
    target.shop_promises2 = null;
    target.shop_promises_img2 = null;
    target.shop_promises_title2 = null;
    target.shop_promises_info2 = null;
    target.shop_promises3 = null;
    target.shop_promises_img3 = null;
    target.shop_promises_title3 = null;
    target.shop_promises_info3 = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which it
    // captured as target.
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
  }
}
