/*
 * Connects SearchShopActivity to its layout through ButterKnife. The constructor looks up each
 * view by id, stores it in the matching activity field and attaches click listeners that forward
 * to the activity's handler methods. Views that carry a click handler are also kept here so unbind
 * can remove their listeners. unbind nulls the activity's view fields and this object's
 * references, and a second call throws IllegalStateException.
 */
package com.ellanor.caigou.ui.search;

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

public class SearchShopActivity_ViewBinding<T extends SearchShopActivity> implements Unbinder {
  /**
   * Cleared in unbind. A null value marks the binding as already released.
   */
  protected T target;

  /**
   * Each of these fields holds one view whose click listener was set here. It is kept only so
   * unbind can detach that listener.
   */
  private View view2131296948;

  private View view2131297210;

  private View view2131297961;

  private View view2131298017;

  private View view2131298015;

  private View view2131297837;

  private View view2131296943;

  private View view2131296946;

  @UiThread
  public SearchShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the bound
    // layout, so every listed id must exist there.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    // The title is both a bound field and a click target, and its listener calls clickTitle.
    view = Utils.findRequiredView(source, R.id.lang_tv_title, "field 'lang_tv_title' and method 'clickTitle'");
    target.lang_tv_title = Utils.castView(view, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    view2131296948 = view;
    // DebouncingOnClickListener suppresses a click that follows another debounced click too
    // closely, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTitle();
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", LinearLayout.class);
    target.lll_dps = Utils.findRequiredViewAsType(source, R.id.lll_dps, "field 'lll_dps'", LinearLayout.class);
    target.lt_totalnum = Utils.findRequiredViewAsType(source, R.id.lt_totalnum, "field 'lt_totalnum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_search_shop, "field 'recyclerView'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ldl_dl, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.lrt_default, "field 'lrt_default' and method 'clickDefailt'");
    target.lrt_default = Utils.castView(view, R.id.lrt_default, "field 'lrt_default'", TextView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDefailt();
      }
    });
    target.search_two_xsdata = Utils.findRequiredViewAsType(source, R.id.search_two_xsdata, "field 'search_two_xsdata'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_two_xs, "field 'search_two_xs' and method 'pinchBrands'");
    target.search_two_xs = Utils.castView(view, R.id.search_two_xs, "field 'search_two_xs'", ImageView.class);
    view2131297961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pinchBrands();
      }
    });
    target.rl_brand_data = Utils.findRequiredViewAsType(source, R.id.rl_brand_data, "field 'rl_brand_data'", LinearLayout.class);
    target.mMenuTv = Utils.findRequiredViewAsType(source, R.id.search_clazz, "field 'mMenuTv'", TextView.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
    // shop_xs_resetl, shop_xs_conl, rl_xs, lang_ll_back and lang_tv_img are needed only for
    // clicks, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.shop_xs_resetl, "method 'reset'");
    view2131298017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_xs_conl, "method 'confirm'");
    view2131298015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xs, "method 'clickXs'");
    view2131297837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXs();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'clickBack'");
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_tv_img, "method 'clickSearchShop'");
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchShop();
      }
    });
  }

  /**
   * Fields are nulled before listeners are removed. The activity must not touch its bound views
   * after this call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;
    target.lang_tv_title = null;
    target.rl_top = null;
    target.lll_dps = null;
    target.lt_totalnum = null;
    target.recyclerView = null;
    target.drawerLayout = null;
    target.lrt_default = null;
    target.search_two_xsdata = null;
    target.search_two_xs = null;
    target.rl_brand_data = null;
    target.mMenuTv = null;
    target.search_img = null;

    // Removing each listener drops the reference that runs from the view back to the activity
    // through the anonymous listener.
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297961.setOnClickListener(null);
    view2131297961 = null;
    view2131298017.setOnClickListener(null);
    view2131298017 = null;
    view2131298015.setOnClickListener(null);
    view2131298015 = null;
    view2131297837.setOnClickListener(null);
    view2131297837 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;

    // Clearing target last makes any further unbind call fail the check above.
    this.target = null;
  }
}
