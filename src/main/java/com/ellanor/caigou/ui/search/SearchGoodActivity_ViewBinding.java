/*
 * Binds the search-goods screen's views to fields of the target activity and routes clicks on
 * eight views to its handler methods, then undoes both in unbind. The constructor looks up each
 * view in the source tree by ID and stores it on the target. For each clickable view it also keeps
 * a private reference here, so unbind can detach the listener later. The constructor must run
 * first, then unbind exactly once; a second unbind throws because target is already null.
 */
package com.ellanor.caigou.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SearchGoodActivity_ViewBinding<T extends SearchGoodActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * These private view references, one per click handler, exist so unbind can remove each
   * listener. The three views bound only to a method (reset, confirm, back) have no field on the
   * activity, so these are their only reference.
   */
  private View rlXsView;

  private View langTvImgView;

  private View lrtDefaultView;

  private View lrCutListimgView;

  private View searchTwoXsView;

  private View shopXsResetlView;

  private View shopXsConlView;

  private View langLlBackView;

  @UiThread
  public SearchGoodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", EditText.class);
    target.lr_shop_choose = Utils.findRequiredViewAsType(source, R.id.lr_shop_choose, "field 'lr_shop_choose'", RelativeLayout.class);
    target.lr_search_goods = Utils.findRequiredViewAsType(source, R.id.lr_search_goods, "field 'lr_search_goods'", RecyclerView.class);
    target.lll_dps = Utils.findRequiredViewAsType(source, R.id.lll_dps, "field 'lll_dps'", LinearLayout.class);
    target.lt_totalnum = Utils.findRequiredViewAsType(source, R.id.lt_totalnum, "field 'lt_totalnum'", TextView.class);
    target.ll_rec_left = Utils.findRequiredViewAsType(source, R.id.ll_rec_left, "field 'll_rec_left'", LinearLayout.class);
    target.ll_rec_right = Utils.findRequiredViewAsType(source, R.id.ll_rec_right, "field 'll_rec_right'", LinearLayout.class);
    View view;
    // A view bound to both a field and a click method is looked up once as a plain View and then
    // cast for the field, so the instance the activity holds is the same one that gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_xs, "field 'rl_xs' and method 'clickXs'");
    target.rl_xs = Utils.castView(view, R.id.rl_xs, "field 'rl_xs'", LinearLayout.class);
    rlXsView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a fast double tap calls clickXs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickXs();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_tv_img, "field 'lang_tv_img' and method 'searchGoods'");
    target.lang_tv_img = Utils.castView(view, R.id.lang_tv_img, "field 'lang_tv_img'", LinearLayout.class);
    langTvImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchGoods();
      }
    });
    target.ll_search_ipt = Utils.findRequiredViewAsType(source, R.id.ll_search_ipt, "field 'll_search_ipt'", LinearLayout.class);
    target.choose_shop = Utils.findRequiredViewAsType(source, R.id.choose_shop, "field 'choose_shop'", LinearLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lrt_default, "field 'lrt_default' and method 'clickDefault'");
    target.lrt_default = Utils.castView(view, R.id.lrt_default, "field 'lrt_default'", TextView.class);
    lrtDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDefault();
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_cut_listimg, "field 'lr_cut_listimg' and method 'cutList'");
    target.lr_cut_listimg = Utils.castView(view, R.id.lr_cut_listimg, "field 'lr_cut_listimg'", ImageView.class);
    lrCutListimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cutList();
      }
    });
    // Field and ID names differ here: drawerLayout comes from ldl_dl and mMenuTv from
    // search_clazz. Renaming either ID in the layout must be matched in these two calls.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ldl_dl, "field 'drawerLayout'", DrawerLayout.class);
    target.mMenuTv = Utils.findRequiredViewAsType(source, R.id.search_clazz, "field 'mMenuTv'", TextView.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
    target.search_two_xsdata = Utils.findRequiredViewAsType(source, R.id.search_two_xsdata, "field 'search_two_xsdata'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_two_xs, "field 'search_two_xs' and method 'pinchBrands'");
    target.search_two_xs = Utils.castView(view, R.id.search_two_xs, "field 'search_two_xs'", ImageView.class);
    searchTwoXsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pinchBrands();
      }
    });
    target.rl_brand_data = Utils.findRequiredViewAsType(source, R.id.rl_brand_data, "field 'rl_brand_data'", LinearLayout.class);
    // Reset, confirm and back have no field on the activity; only the listener is attached.
    view = Utils.findRequiredView(source, R.id.shop_xs_resetl, "method 'reset'");
    shopXsResetlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_xs_conl, "method 'confirm'");
    shopXsConlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'clickBack'");
    langLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  /**
   * The CallSuper annotation requires subclasses that override this to call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since after the first call this.target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Field references are cleared first, so the activity no longer holds views after teardown.
    target.mStatusBar = null;
    target.lang_tv_title = null;
    target.lr_shop_choose = null;
    target.lr_search_goods = null;
    target.lll_dps = null;
    target.lt_totalnum = null;
    target.ll_rec_left = null;
    target.ll_rec_right = null;
    target.rl_xs = null;
    target.lang_tv_img = null;
    target.ll_search_ipt = null;
    target.choose_shop = null;
    target.tv_title_name = null;
    target.lrt_default = null;
    target.lr_cut_listimg = null;
    target.drawerLayout = null;
    target.mMenuTv = null;
    target.search_img = null;
    target.search_two_xsdata = null;
    target.search_two_xs = null;
    target.rl_brand_data = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target and would otherwise keep the activity reachable from the view.
    rlXsView.setOnClickListener(null);
    rlXsView = null;
    langTvImgView.setOnClickListener(null);
    langTvImgView = null;
    lrtDefaultView.setOnClickListener(null);
    lrtDefaultView = null;
    lrCutListimgView.setOnClickListener(null);
    lrCutListimgView = null;
    searchTwoXsView.setOnClickListener(null);
    searchTwoXsView = null;
    shopXsResetlView.setOnClickListener(null);
    shopXsResetlView = null;
    shopXsConlView.setOnClickListener(null);
    shopXsConlView = null;
    langLlBackView.setOnClickListener(null);
    langLlBackView = null;

    // Cleared last; this is what makes a repeated call hit the guard above.
    this.target = null;
  }
}
