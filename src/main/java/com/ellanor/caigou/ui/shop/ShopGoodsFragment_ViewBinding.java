/*
 * Connects ShopGoodsFragment's views. The constructor finds each required view by id, casts it and
 * stores it on the fragment. It also attaches debounced click listeners that call clickXs,
 * cutList, reset and confirm. unbind clears those fields and listeners and may run only once,
 * since it throws once target is null.
 */
package com.ellanor.caigou.ui.shop;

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

public class ShopGoodsFragment_ViewBinding<T extends ShopGoodsFragment> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are held here so unbind can detach their listeners. shop_xs_resetl
   * and ll_confirm have no field on the fragment, so these are their only references.
   */
  private View rlXsView;

  private View lrCutListimgView;

  private View shopXsResetView;

  private View llConfirmView;

  /**
   * Must run on the UI thread, after the layout containing every bound id has been inflated into
   * source.
   */
  @UiThread
  public ShopGoodsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ldl_dl, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_xs, "field 'rl_xs' and method 'clickXs'");
    target.rl_xs = Utils.castView(view, R.id.rl_xs, "field 'rl_xs'", LinearLayout.class);
    rlXsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXs();
      }
    });
    target.search_two_xsdata = Utils.findRequiredViewAsType(source, R.id.search_two_xsdata, "field 'search_two_xsdata'", RecyclerView.class);
    target.lr_search_goods = Utils.findRequiredViewAsType(source, R.id.lr_search_goods, "field 'lr_search_goods'", RecyclerView.class);
    target.ll_rec_left = Utils.findRequiredViewAsType(source, R.id.ll_rec_left, "field 'll_rec_left'", LinearLayout.class);
    target.ll_rec_right = Utils.findRequiredViewAsType(source, R.id.ll_rec_right, "field 'll_rec_right'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lr_cut_listimg, "field 'lr_cut_listimg' and method 'cutList'");
    target.lr_cut_listimg = Utils.castView(view, R.id.lr_cut_listimg, "field 'lr_cut_listimg'", ImageView.class);
    lrCutListimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cutList();
      }
    });
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
    // Only the click method is bound for this id, but a missing view still throws, because
    // findRequiredView fails when the id is absent.
    view = Utils.findRequiredView(source, R.id.shop_xs_resetl, "method 'reset'");
    shopXsResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm, "method 'confirm'");
    llConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing makes a double unbind visible instead of
    // silently touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawerLayout = null;
    target.rl_xs = null;
    target.search_two_xsdata = null;
    target.lr_search_goods = null;
    target.ll_rec_left = null;
    target.ll_rec_right = null;
    target.lr_cut_listimg = null;
    target.goods_num = null;

    // The listeners are removed so the views stop holding the fragment through the anonymous
    // classes that capture target.
    rlXsView.setOnClickListener(null);
    rlXsView = null;
    lrCutListimgView.setOnClickListener(null);
    lrCutListimgView = null;
    shopXsResetView.setOnClickListener(null);
    shopXsResetView = null;
    llConfirmView.setOnClickListener(null);
    llConfirmView = null;

    this.target = null;
  }
}
