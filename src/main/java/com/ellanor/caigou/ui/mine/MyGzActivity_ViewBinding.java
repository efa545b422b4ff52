/*
 * Connects MyGzActivity's fields to views in a root view and sends clicks on the two tab headers
 * to clickGoods and clickShops through debounced listeners. Each header is both stored on the
 * activity and kept here, so unbind can detach its listener after nulling every field it set.
 * Binding must finish before the activity's handlers touch these fields, and unbind may run only
 * once.
 */
package com.ellanor.caigou.ui.mine;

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

public class MyGzActivity_ViewBinding implements Unbinder {
  private MyGzActivity target;

  private View view7f090749;

  private View view7f090775;

  /**
   * Searches from the window's decor view, so the activity's layout must already be inflated.
   */
  @UiThread
  public MyGzActivity_ViewBinding(MyGzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGzActivity_ViewBinding(final MyGzActivity target, View source) {
    this.target = target;

    View view;
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.rv_shops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rv_shops'", RecyclerView.class);
    // findRequiredView throws if the id is missing, and castView checks that the header is a
    // RelativeLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.rl_good_list, "field 'rl_good_list' and method 'clickGoods'");
    target.rl_good_list = Utils.castView(view, R.id.rl_good_list, "field 'rl_good_list'", RelativeLayout.class);
    view7f090749 = view;
    // DebouncingOnClickListener ignores a click that follows another one too quickly, so a fast
    // double tap runs clickGoods once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_list, "field 'rl_shop_list' and method 'clickShops'");
    target.rl_shop_list = Utils.castView(view, R.id.rl_shop_list, "field 'rl_shop_list'", RelativeLayout.class);
    view7f090775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShops();
      }
    });
    target.tv_good_list = Utils.findRequiredViewAsType(source, R.id.tv_good_list, "field 'tv_good_list'", TextView.class);
    // The underline views are bound as plain View, with no type cast.
    target.good_list_line = Utils.findRequiredView(source, R.id.good_list_line, "field 'good_list_line'");
    target.tv_shop_list = Utils.findRequiredViewAsType(source, R.id.tv_shop_list, "field 'tv_shop_list'", TextView.class);
    target.shop_list_line = Utils.findRequiredView(source, R.id.shop_list_line, "field 'shop_list_line'");
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
    target.contentTips = Utils.findRequiredViewAsType(source, R.id.contentTips, "field 'contentTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGzActivity target = this.target;
    // Calling unbind twice throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_goods = null;
    target.rv_shops = null;
    target.rl_good_list = null;
    target.rl_shop_list = null;
    target.tv_good_list = null;
    target.good_list_line = null;
    target.tv_shop_list = null;
    target.shop_list_line = null;
    target.layoutNoData = null;
    target.imgNoData = null;
    target.contentTips = null;

    // Listeners are removed from the saved header views, which stay in the layout after the
    // activity's references are cleared.
    view7f090749.setOnClickListener(null);
    view7f090749 = null;
    view7f090775.setOnClickListener(null);
    view7f090775 = null;
  }
}
