/*
 * Connects SearchResultActivity's view fields and click handlers to its layout, and later
 * disconnects them. The constructor looks up each required id under a root view, stores it in the
 * matching field of the activity, and attaches click listeners that call the activity's handler
 * methods. Every view that gets a listener is also kept in a field of this binding, so unbind can
 * detach the listener later. Binding must finish before the activity uses its fields. unbind may
 * run only once; after it, the activity's bound fields are null.
 */
package com.ellanor.caigou.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * One saved view per listener attached in the constructor, so unbind can set that view's
   * listener to null without looking the id up again.
   */
  private View ltShopClickView;
  private View lvShopLineClickView;
  private View ltGoodClickView;
  private View lvGoodLineClickView;
  private View telNeedClickView;
  private View langTvImgClickView;
  private View rlGoodClickView;
  private View rlShopClickView;
  private View rlXsClickView;
  private View langLlBackClickView;
  private View shopXsConfirmClickView;
  private View shopXsResetClickView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the root, so an id is found anywhere in the activity's
    // window, not only inside its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    // Utils.findRequiredView throws IllegalStateException when an id is not under source, and the
    // quoted description goes into that message. A layout that lacks any id below therefore fails
    // here, not later with a null field.
    this.target = target;

    // Scratch holder for each view that needs both a field and a listener, or only a listener, so
    // the same instance is cast and then given its listener.
    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ldl_dl, "field 'drawerLayout'", DrawerLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.lr_search_goods = Utils.findRequiredViewAsType(source, R.id.lr_search_goods, "field 'lr_search_goods'", RecyclerView.class);
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", EditText.class);
    target.lr_search_shops = Utils.findRequiredViewAsType(source, R.id.lr_search_shops, "field 'lr_search_shops'", RecyclerView.class);
    target.lt_total = Utils.findRequiredViewAsType(source, R.id.lt_total, "field 'lt_total'", TextView.class);
    // Looked up once as a plain View, then castView checks that it is a TextView before assigning
    // it. The uncast view is what gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.lt_shop, "field 'lt_shop' and method 'showShopInfo'");
    target.lt_shop = Utils.castView(view, R.id.lt_shop, "field 'lt_shop'", TextView.class);
    ltShopClickView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one quick double tap does
    // not run showShopInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShopInfo();
      }
    });
    // lv_shop_line is the second of three views (with lt_shop and rl_shop) that all call
    // showShopInfo. It is stored as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.lv_shop_line, "field 'lv_shop_line' and method 'showShopInfo'");
    target.lv_shop_line = view;
    lvShopLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShopInfo();
      }
    });
    // The goods side mirrors the shop side: lt_good, lv_good_line and rl_good all call
    // showGoodInfo.
    view = Utils.findRequiredView(source, R.id.lt_good, "field 'lt_good' and method 'showGoodInfo'");
    target.lt_good = Utils.castView(view, R.id.lt_good, "field 'lt_good'", TextView.class);
    ltGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGoodInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_good_line, "field 'lv_good_line' and method 'showGoodInfo'");
    target.lv_good_line = view;
    lvGoodLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGoodInfo();
      }
    });
    target.rl_brand_pl = Utils.findRequiredViewAsType(source, R.id.rl_brand_pl, "field 'rl_brand_pl'", LinearLayout.class);
    target.attr_goods_brand_ll = Utils.findRequiredViewAsType(source, R.id.attr_goods_brand_ll, "field 'attr_goods_brand_ll'", LinearLayout.class);
    target.choose_titles = Utils.findRequiredViewAsType(source, R.id.choose_titles, "field 'choose_titles'", RecyclerView.class);
    target.search_goods_banner = Utils.findRequiredViewAsType(source, R.id.search_good_banner, "field 'search_goods_banner'", RecyclerView.class);
    target.search_shops_banner = Utils.findRequiredViewAsType(source, R.id.search_shops_banner, "field 'search_shops_banner'", RecyclerView.class);
    target.lrt_default = Utils.findRequiredViewAsType(source, R.id.lrt_default, "field 'lrt_default'", TextView.class);
    target.no_search = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'no_search'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.manual_add_view = Utils.findRequiredViewAsType(source, R.id.manual_add_view, "field 'manual_add_view'", RecyclerView.class);
    target.goods_list_title = Utils.findRequiredViewAsType(source, R.id.goods_list_title, "field 'goods_list_title'", TextView.class);
    // tel_need is both a TextView field and the trigger for sumbitDemand.
    view = Utils.findRequiredView(source, R.id.tel_need, "field 'tel_need' and method 'sumbitDemand'");
    target.tel_need = Utils.castView(view, R.id.tel_need, "field 'tel_need'", TextView.class);
    telNeedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumbitDemand();
      }
    });
    target.common_about_layout = Utils.findRequiredViewAsType(source, R.id.common_about_layout, "field 'common_about_layout'", LinearLayout.class);
    // From here on, views get only a listener and no field on the activity, so unbind only
    // detaches their listeners.
    view = Utils.findRequiredView(source, R.id.lang_tv_img, "method 'searchDatas'");
    langTvImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchDatas();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_good, "method 'showGoodInfo'");
    rlGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGoodInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "method 'showShopInfo'");
    rlShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShopInfo();
      }
    });
    // rl_xs opens showBannerList; it has no field of its own.
    view = Utils.findRequiredView(source, R.id.rl_xs, "method 'showBannerList'");
    rlXsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBannerList();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'back'");
    langLlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // confirm and reset are separate listeners on shop_xs_confirm and shop_xs_reset, each calling
    // its own handler.
    view = Utils.findRequiredView(source, R.id.shop_xs_confirm, "method 'confirm'");
    shopXsConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_xs_reset, "method 'reset'");
    shopXsResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field. A second unbind throws here, which stops
    // the null saved views below from being dereferenced.
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor assigned, so the activity no longer holds its views
    // after unbinding.
    target.drawerLayout = null;
    target.content_layout = null;
    target.mStatusBar = null;
    target.lr_search_goods = null;
    target.lang_tv_title = null;
    target.lr_search_shops = null;
    target.lt_total = null;
    target.lt_shop = null;
    target.lv_shop_line = null;
    target.lt_good = null;
    target.lv_good_line = null;
    target.rl_brand_pl = null;
    target.attr_goods_brand_ll = null;
    target.choose_titles = null;
    target.search_goods_banner = null;
    target.search_shops_banner = null;
    target.lrt_default = null;
    target.no_search = null;
    target.sv = null;
    target.manual_add_view = null;
    target.goods_list_title = null;
    target.tel_need = null;
    target.common_about_layout = null;

    // Removing each listener drops the anonymous listener's reference to the activity. Nulling the
    // saved view then releases the view from this binding.
    ltShopClickView.setOnClickListener(null);
    ltShopClickView = null;
    lvShopLineClickView.setOnClickListener(null);
    lvShopLineClickView = null;
    ltGoodClickView.setOnClickListener(null);
    ltGoodClickView = null;
    lvGoodLineClickView.setOnClickListener(null);
    lvGoodLineClickView = null;
    telNeedClickView.setOnClickListener(null);
    telNeedClickView = null;
    langTvImgClickView.setOnClickListener(null);
    langTvImgClickView = null;
    rlGoodClickView.setOnClickListener(null);
    rlGoodClickView = null;
    rlShopClickView.setOnClickListener(null);
    rlShopClickView = null;
    rlXsClickView.setOnClickListener(null);
    rlXsClickView = null;
    langLlBackClickView.setOnClickListener(null);
    langLlBackClickView = null;
    shopXsConfirmClickView.setOnClickListener(null);
    shopXsConfirmClickView = null;
    shopXsResetClickView.setOnClickListener(null);
    shopXsResetClickView = null;
  }
}
