/*
 * Binds SkuAddDetailedDialog's annotated fields and click handlers to views in its inflated
 * layout, in the form ButterKnife's bind uses. The constructor fills the six view fields and
 * routes the OK and close views to clickOk and cancelDialog; unbind clears those fields and
 * detaches both listeners, and may run only once.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.PredicateLayout;

public class SkuAddDetailedDialog_ViewBinding implements Unbinder {
  private SkuAddDetailedDialog target;

  private View tvOkSkuView;
  private View ivCloseSkuView;

  @UiThread
  public SkuAddDetailedDialog_ViewBinding(final SkuAddDetailedDialog target, View view) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view is not of the stated
    // type, so a layout change breaks binding at construction.
    target.pl_skulist = Utils.findRequiredViewAsType(view, R.id.pl_skulist, "field 'pl_skulist'", PredicateLayout.class);
    target.tv_sku_price = Utils.findRequiredViewAsType(view, R.id.tv_sku_price, "field 'tv_sku_price'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.sku_unit = Utils.findRequiredViewAsType(view, R.id.sku_unit, "field 'sku_unit'", TextView.class);
    target.sku_stock = Utils.findRequiredViewAsType(view, R.id.sku_stock, "field 'sku_stock'", TextView.class);
    target.ri_sku_img = Utils.findRequiredViewAsType(view, R.id.ri_sku_img, "field 'ri_sku_img'", ImageView.class);
    View view2 = Utils.findRequiredView(view, R.id.tv_ok_sku, "method 'clickOk'");
    tvOkSkuView = view2;
    // DebouncingOnClickListener ignores further clicks within the same main-loop pass, so rapid
    // taps on OK do not call clickOk twice.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.iv_close_sku, "method 'cancelDialog'");
    ivCloseSkuView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuAddDetailedDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pl_skulist = null;
    target.tv_sku_price = null;
    target.scroll_view = null;
    target.sku_unit = null;
    target.sku_stock = null;
    target.ri_sku_img = null;

    tvOkSkuView.setOnClickListener(null);
    tvOkSkuView = null;
    ivCloseSkuView.setOnClickListener(null);
    ivCloseSkuView = null;
  }
}
