/*
 * Binds the activity's view fields to views found by id in a source view, and wires eight click
 * listeners to the activity's handler methods. unbind undoes both. Every clickable view is also
 * kept in a private field so unbind can remove its listener. The one-argument constructor uses the
 * window's decor view as the source, so the layout must already be set when it runs. Clicks go
 * through ButterKnife's DebouncingOnClickListener, which ignores a click that comes too soon after
 * the previous one.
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

public class ShopStandingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses a null target to reject a second call.
   */
  private ShopStandingActivity target;

  /**
   * Each View field holds one clicked view so unbind can remove its listener.
   */
  private View view2131298180;

  private View view2131296667;

  private View view2131298388;

  private View view2131298387;

  private View view2131297383;

  private View view2131297318;

  private View view2131297332;

  private View view2131297319;

  @UiThread
  public ShopStandingActivity_ViewBinding(ShopStandingActivity target) {
    // Searches the whole window, so every id must be present in the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopStandingActivity_ViewBinding(final ShopStandingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type. The quoted text names the
    // field in that error.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ldl_dl, "field 'drawerLayout'", DrawerLayout.class);
    // Clickable views are found first and cast afterwards, so the raw view can be kept for its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_xs, "field 'rl_xs' and method 'clickXs'");
    target.rl_xs = Utils.castView(view, R.id.rl_xs, "field 'rl_xs'", LinearLayout.class);
    view2131298180 = view;
    // Each listener only calls the matching method on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXs();
      }
    });
    // Clicking the reset text calls clickDefaultChoose, which clears every filter and queries
    // again.
    view = Utils.findRequiredView(source, R.id.default_choose, "field 'default_choose' and method 'clickDefaultChoose'");
    target.default_choose = Utils.castView(view, R.id.default_choose, "field 'default_choose'", TextView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDefaultChoose();
      }
    });
    // Views without a handler are found and cast in one step.
    target.cls_view = Utils.findRequiredViewAsType(source, R.id.cls_view, "field 'cls_view'", RecyclerView.class);
    target.brand_view = Utils.findRequiredViewAsType(source, R.id.brand_view, "field 'brand_view'", RecyclerView.class);
    // shop_xs_reset goes to reset, which only clears grid choices, while shop_xs_confirm goes to
    // confirm, which queries.
    view = Utils.findRequiredView(source, R.id.shop_xs_reset, "field 'shop_xs_reset' and method 'reset'");
    target.shop_xs_reset = Utils.castView(view, R.id.shop_xs_reset, "field 'shop_xs_reset'", TextView.class);
    view2131298388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_xs_confirm, "field 'shop_xs_confirm' and method 'confirm'");
    target.shop_xs_confirm = Utils.castView(view, R.id.shop_xs_confirm, "field 'shop_xs_confirm'", TextView.class);
    view2131298387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // The goods list is a SwipeRecyclerView, and the activity attaches its scroll-to-load listener
    // once results arrive.
    target.goods_info = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goods_info'", SwipeRecyclerView.class);
    // Each of the four filter bars (sales, free shipping, stock, futures) gets a click listener,
    // and the label and icon views beside it are bound after it.
    view = Utils.findRequiredView(source, R.id.ll_sales_volume, "field 'll_sales_volume' and method 'setSalesVolume'");
    target.ll_sales_volume = Utils.castView(view, R.id.ll_sales_volume, "field 'll_sales_volume'", LinearLayout.class);
    view2131297383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSalesVolume();
      }
    });
    target.tv_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tv_sales_volume'", TextView.class);
    target.img_sales_volume_up = Utils.findRequiredViewAsType(source, R.id.img_sales_volume_up, "field 'img_sales_volume_up'", ImageView.class);
    target.img_sales_volume_down = Utils.findRequiredViewAsType(source, R.id.img_sales_volume_down, "field 'img_sales_volume_down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_free_shipping, "field 'll_free_shipping' and method 'chooseFreeShipping'");
    target.ll_free_shipping = Utils.castView(view, R.id.ll_free_shipping, "field 'll_free_shipping'", LinearLayout.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFreeShipping();
      }
    });
    target.tv_free_shipping = Utils.findRequiredViewAsType(source, R.id.tv_free_shipping, "field 'tv_free_shipping'", TextView.class);
    target.img_free_shipping = Utils.findRequiredViewAsType(source, R.id.img_free_shipping, "field 'img_free_shipping'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_stock, "field 'll_goods_stock' and method 'chooseGoodsStock'");
    target.ll_goods_stock = Utils.castView(view, R.id.ll_goods_stock, "field 'll_goods_stock'", LinearLayout.class);
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGoodsStock();
      }
    });
    target.tv_goods_stock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'tv_goods_stock'", TextView.class);
    target.img_goods_stock = Utils.findRequiredViewAsType(source, R.id.img_goods_stock, "field 'img_goods_stock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_futures, "field 'll_futures' and method 'chooseFutures'");
    target.ll_futures = Utils.castView(view, R.id.ll_futures, "field 'll_futures'", LinearLayout.class);
    view2131297319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFutures();
      }
    });
    target.tv_futures = Utils.findRequiredViewAsType(source, R.id.tv_futures, "field 'tv_futures'", TextView.class);
    target.img_futures = Utils.findRequiredViewAsType(source, R.id.img_futures, "field 'img_futures'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopStandingActivity target = this.target;
    // A second unbind throws instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard above holds even if a later step throws.
    this.target = null;

    // Nulling the fields leaves the activity holding no views from the layout.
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

    // Each listener refers to the activity, so it is removed before the view reference is dropped.
    view2131298180.setOnClickListener(null);
    view2131298180 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131298388.setOnClickListener(null);
    view2131298388 = null;
    view2131298387.setOnClickListener(null);
    view2131298387 = null;
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
  }
}
