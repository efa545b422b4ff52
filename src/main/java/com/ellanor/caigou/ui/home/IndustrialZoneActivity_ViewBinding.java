/*
 * Connects IndustrialZoneActivity's view fields and click handlers to the views under a root view.
 * The constructor finds each view by id, casts it to the field's type and stores it on the
 * activity. For clickable views it also attaches a listener that calls the matching handler
 * method, and keeps the view so that unbind can detach that listener later. unbind nulls every
 * view field and listener. It may run only once, and a second call throws.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class IndustrialZoneActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null in unbind, which is how a repeated unbind is detected.
   */
  private IndustrialZoneActivity target;

  /**
   * The eight views that got click listeners are kept here only so unbind can remove those
   * listeners.
   */
  private View rlXsClickView;
  private View defaultChooseClickView;
  private View shopXsResetClickView;
  private View shopXsConfirmClickView;
  private View llSalesVolumeClickView;
  private View llFreeShippingClickView;
  private View llGoodsStockClickView;
  private View llFuturesClickView;

  @UiThread
  public IndustrialZoneActivity_ViewBinding(IndustrialZoneActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustrialZoneActivity_ViewBinding(IndustrialZoneActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type causes an exception, and the quoted text names the
    // field in that error.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ldl_dl, "field 'drawerLayout'", DrawerLayout.class);
    View view;
    // One lookup serves both the field assignment and the listener, so the field and its click
    // handler always refer to the same view.
    view = Utils.findRequiredView(source, R.id.rl_xs, "field 'rl_xs' and method 'clickXs'");
    target.rl_xs = Utils.castView(view, R.id.rl_xs, "field 'rl_xs'", LinearLayout.class);
    rlXsClickView = view;
    // The ButterKnife debouncing listener passes a click to doClick and drops a rapid repeat
    // click, so a handler does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickXs();
      }
    });
    // The "default" label is both a field and the trigger for clickDefaultChoose, which clears all
    // filters.
    view = Utils.findRequiredView(source, R.id.default_choose, "field 'default_choose' and method 'clickDefaultChoose'");
    target.default_choose = Utils.castView(view, R.id.default_choose, "field 'default_choose'", TextView.class);
    defaultChooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDefaultChoose();
      }
    });
    // The two drawer grids and the product list are fields only; their scroll and item handling
    // are set up by the activity.
    target.cls_view = Utils.findRequiredViewAsType(source, R.id.cls_view, "field 'cls_view'", RecyclerView.class);
    target.brand_view = Utils.findRequiredViewAsType(source, R.id.brand_view, "field 'brand_view'", RecyclerView.class);
    // The drawer's reset and confirm buttons are wired to reset and confirm.
    view = Utils.findRequiredView(source, R.id.shop_xs_reset, "field 'shop_xs_reset' and method 'reset'");
    target.shop_xs_reset = Utils.castView(view, R.id.shop_xs_reset, "field 'shop_xs_reset'", TextView.class);
    shopXsResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_xs_confirm, "field 'shop_xs_confirm' and method 'confirm'");
    target.shop_xs_confirm = Utils.castView(view, R.id.shop_xs_confirm, "field 'shop_xs_confirm'", TextView.class);
    shopXsConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    target.goods_info = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goods_info'", SwipeRecyclerView.class);
    // The sales-volume row cycles the sort order, and its label and two arrow icons are bound
    // right after it.
    view = Utils.findRequiredView(source, R.id.ll_sales_volume, "field 'll_sales_volume' and method 'setSalesVolume'");
    target.ll_sales_volume = Utils.castView(view, R.id.ll_sales_volume, "field 'll_sales_volume'", LinearLayout.class);
    llSalesVolumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSalesVolume();
      }
    });
    target.tv_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tv_sales_volume'", TextView.class);
    target.img_sales_volume_up = Utils.findRequiredViewAsType(source, R.id.img_sales_volume_up, "field 'img_sales_volume_up'", ImageView.class);
    target.img_sales_volume_down = Utils.findRequiredViewAsType(source, R.id.img_sales_volume_down, "field 'img_sales_volume_down'", ImageView.class);
    // The free-shipping, stock and futures rows each get a toggle handler, followed by their label
    // and icon.
    view = Utils.findRequiredView(source, R.id.ll_free_shipping, "field 'll_free_shipping' and method 'chooseFreeShipping'");
    target.ll_free_shipping = Utils.castView(view, R.id.ll_free_shipping, "field 'll_free_shipping'", LinearLayout.class);
    llFreeShippingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseFreeShipping();
      }
    });
    target.tv_free_shipping = Utils.findRequiredViewAsType(source, R.id.tv_free_shipping, "field 'tv_free_shipping'", TextView.class);
    target.img_free_shipping = Utils.findRequiredViewAsType(source, R.id.img_free_shipping, "field 'img_free_shipping'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_stock, "field 'll_goods_stock' and method 'chooseGoodsStock'");
    target.ll_goods_stock = Utils.castView(view, R.id.ll_goods_stock, "field 'll_goods_stock'", LinearLayout.class);
    llGoodsStockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseGoodsStock();
      }
    });
    target.tv_goods_stock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'tv_goods_stock'", TextView.class);
    target.img_goods_stock = Utils.findRequiredViewAsType(source, R.id.img_goods_stock, "field 'img_goods_stock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_futures, "field 'll_futures' and method 'chooseFutures'");
    target.ll_futures = Utils.castView(view, R.id.ll_futures, "field 'll_futures'", LinearLayout.class);
    llFuturesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseFutures();
      }
    });
    target.tv_futures = Utils.findRequiredViewAsType(source, R.id.tv_futures, "field 'tv_futures'", TextView.class);
    target.img_futures = Utils.findRequiredViewAsType(source, R.id.img_futures, "field 'img_futures'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first, so any later unbind fails
    // the null check.
    IndustrialZoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the activity no longer holds these views after unbind.
    target.drawerLayout = null;
    target.rl_xs = null;
    target.default_choose = null;
    target.cls_view = null;
    target.brand_view = null;
    target.shop_xs_reset = null;
    target.shop_xs_confirm = null;
    target.goods_info = null;
    target.ll_sales_volume = null;
    target.tv_sales_volume = null;
    target.img_sales_volume_up = null;
    target.img_sales_volume_down = null;
    target.ll_free_shipping = null;
    target.tv_free_shipping = null;
    target.img_free_shipping = null;
    target.ll_goods_stock = null;
    target.tv_goods_stock = null;
    target.img_goods_stock = null;
    target.ll_futures = null;
    target.tv_futures = null;
    target.img_futures = null;

    // Detaching each listener means the views no longer reach the activity through their click
    // handlers. The stored references are then dropped.
    rlXsClickView.setOnClickListener(null);
    rlXsClickView = null;
    defaultChooseClickView.setOnClickListener(null);
    defaultChooseClickView = null;
    shopXsResetClickView.setOnClickListener(null);
    shopXsResetClickView = null;
    shopXsConfirmClickView.setOnClickListener(null);
    shopXsConfirmClickView = null;
    llSalesVolumeClickView.setOnClickListener(null);
    llSalesVolumeClickView = null;
    llFreeShippingClickView.setOnClickListener(null);
    llFreeShippingClickView = null;
    llGoodsStockClickView.setOnClickListener(null);
    llGoodsStockClickView = null;
    llFuturesClickView.setOnClickListener(null);
    llFuturesClickView = null;
  }
}
