/*
 * Assigns the activity's eight view fields from a root view and sends clicks on the rl_refresh
 * view to refresh; unbind undoes both. The required finders throw when an id is absent or has
 * another view type, so the layout must hold all nine ids. Unbind nulls the fields, the listener
 * and target, so calling it twice throws IllegalStateException.
 */
package com.ellanor.caigou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ProductShopActivity_ViewBinding<T extends ProductShopActivity> implements Unbinder {
  protected T target;

  private View rlRefreshClick;

  @UiThread
  public ProductShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.li_more_shop_icon = Utils.findRequiredViewAsType(source, R.id.li_more_shop_icon, "field 'li_more_shop_icon'", ImageView.class);
    target.li_shop_refresh = Utils.findRequiredViewAsType(source, R.id.li_shop_refresh, "field 'li_shop_refresh'", ImageView.class);
    target.lt_more_shop = Utils.findRequiredViewAsType(source, R.id.lt_more_shop, "field 'lt_more_shop'", TextView.class);
    // The activity_date field is filled from the activity_shop_date id, so the field and id names
    // differ.
    target.activity_date = Utils.findRequiredViewAsType(source, R.id.activity_shop_date, "field 'activity_date'", TextView.class);
    target.rt_start_time = Utils.findRequiredViewAsType(source, R.id.rt_start_time, "field 'rt_start_time'", TextView.class);
    target.rv_shop_lists = Utils.findRequiredViewAsType(source, R.id.rv_shop_lists, "field 'rv_shop_lists'", RecyclerView.class);
    target.lr_activity_shop_info = Utils.findRequiredViewAsType(source, R.id.lr_activity_shop_info, "field 'lr_activity_shop_info'", RelativeLayout.class);
    target.ll_shop_rule_container = Utils.findRequiredViewAsType(source, R.id.ll_shop_rule_container, "field 'll_shop_rule_container'", LinearLayout.class);
    // rl_refresh has no field. Only its view is kept, so unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.rl_refresh, "method 'refresh'");
    rlRefreshClick = view;
    // The debouncing listener drops repeat clicks until the next frame, so a double tap requests
    // the shops once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag and is null once unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.li_more_shop_icon = null;
    target.li_shop_refresh = null;
    target.lt_more_shop = null;
    target.activity_date = null;
    target.rt_start_time = null;
    target.rv_shop_lists = null;
    target.lr_activity_shop_info = null;
    target.ll_shop_rule_container = null;

    // Detaching the listener stops the kept view from calling refresh after unbind.
    rlRefreshClick.setOnClickListener(null);
    rlRefreshClick = null;

    this.target = null;
  }
}
