/*
 * Connects the activity's annotated fields and click handlers to the views under a given root. The
 * constructor looks up each required view by id and stores it in the target's field. Clickable
 * views get a debouncing listener that calls the matching handler and are kept in this class's own
 * fields. unbind later nulls the target's fields and removes those listeners. Every lookup is
 * required and raises an error on a missing or mistyped view, so the layout must already be set,
 * and unbind may run only once.
 */
package com.ellanor.caigou.ui.individual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PersonalShopBrandDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private PersonalShopBrandDetailActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them; default_choose and
   * shop_xs_reset both call reset.
   */
  private View rlXsView;
  private View defaultChooseView;
  private View llSalesVolumeView;
  private View llPopularityView;
  private View shopXsResetView;
  private View shopXsConfirmView;
  private View backView;

  @UiThread
  public PersonalShopBrandDetailActivity_ViewBinding(PersonalShopBrandDetailActivity target) {
    // Uses the window's decor view as the root so any view in the activity's content can be found;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalShopBrandDetailActivity_ViewBinding(final PersonalShopBrandDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description strings only name the field or method in the error raised when a view is
    // missing or has the wrong type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ldl_dl, "field 'drawerLayout'", DrawerLayout.class);
    target.goods_info = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goods_info'", SwipeRecyclerView.class);
    target.no_search = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'no_search'", RelativeLayout.class);
    // rl_xs is both a field and a click source, so it is found once as a plain View, cast for the
    // field, and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_xs, "field 'rl_xs' and method 'clickXs'");
    target.rl_xs = Utils.castView(view, R.id.rl_xs, "field 'rl_xs'", LinearLayout.class);
    rlXsView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the last accepted one and
    // passes the others to doClick, which calls the activity handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXs();
      }
    });
    view = Utils.findRequiredView(source, R.id.default_choose, "field 'default_choose' and method 'reset'");
    target.default_choose = Utils.castView(view, R.id.default_choose, "field 'default_choose'", TextView.class);
    defaultChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales_volume, "field 'll_sales_volume' and method 'setSalesVolume'");
    target.ll_sales_volume = Utils.castView(view, R.id.ll_sales_volume, "field 'll_sales_volume'", LinearLayout.class);
    llSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSalesVolume();
      }
    });
    target.tv_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tv_sales_volume'", TextView.class);
    target.img_sales_volume_up = Utils.findRequiredViewAsType(source, R.id.img_sales_volume_up, "field 'img_sales_volume_up'", ImageView.class);
    target.img_sales_volume_down = Utils.findRequiredViewAsType(source, R.id.img_sales_volume_down, "field 'img_sales_volume_down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_popularity, "field 'll_popularity' and method 'setPopularityVolume'");
    target.ll_popularity = Utils.castView(view, R.id.ll_popularity, "field 'll_popularity'", LinearLayout.class);
    llPopularityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPopularityVolume();
      }
    });
    target.tv_popularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tv_popularity'", TextView.class);
    target.img_popularity_up = Utils.findRequiredViewAsType(source, R.id.img_popularity_up, "field 'img_popularity_up'", ImageView.class);
    target.img_popularity_down = Utils.findRequiredViewAsType(source, R.id.img_popularity_down, "field 'img_popularity_down'", ImageView.class);
    target.cls_view = Utils.findRequiredViewAsType(source, R.id.cls_view, "field 'cls_view'", RecyclerView.class);
    target.brand_name = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brand_name'", TextView.class);
    // These three views have handlers but no field in the activity, so only this class holds them,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.shop_xs_reset, "method 'reset'");
    shopXsResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_xs_confirm, "method 'confirm'");
    shopXsConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'comeBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comeBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalShopBrandDetailActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields stops the activity from holding views after unbinding, so any
    // later use of them in the activity meets null.
    target.drawerLayout = null;
    target.goods_info = null;
    target.no_search = null;
    target.rl_xs = null;
    target.default_choose = null;
    target.ll_sales_volume = null;
    target.tv_sales_volume = null;
    target.img_sales_volume_up = null;
    target.img_sales_volume_down = null;
    target.ll_popularity = null;
    target.tv_popularity = null;
    target.img_popularity_up = null;
    target.img_popularity_down = null;
    target.cls_view = null;
    target.brand_name = null;

    // Each listener refers to the target activity, so it is removed before the view reference is
    // dropped.
    rlXsView.setOnClickListener(null);
    rlXsView = null;
    defaultChooseView.setOnClickListener(null);
    defaultChooseView = null;
    llSalesVolumeView.setOnClickListener(null);
    llSalesVolumeView = null;
    llPopularityView.setOnClickListener(null);
    llPopularityView = null;
    shopXsResetView.setOnClickListener(null);
    shopXsResetView = null;
    shopXsConfirmView.setOnClickListener(null);
    shopXsConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
