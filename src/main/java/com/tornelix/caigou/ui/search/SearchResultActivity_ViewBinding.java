/*
 * Connects a SearchResultActivity to its layout. The constructor finds each required view under a
 * root view, casts it to the type of the matching activity field and stores it there. It also
 * attaches debounced click listeners that call six activity methods, and keeps those six clicked
 * views in private fields so unbind can detach them later. The binding is built once on the UI
 * thread, and every listed id must already exist under the root, because each lookup is required.
 * Afterwards unbind may be called only once.
 */
package com.tornelix.caigou.ui.search;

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

import com.tornelix.caigou.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how a second unbind call is
   * detected.
   */
  private SearchResultActivity target;

  /**
   * Keeps the tel_need view so unbind can remove its click listener. Each of the five fields below
   * does the same for one other clicked view.
   */
  private View view7f0908c3;

  private View view7f090393;

  private View view7f09077a;

  private View view7f090849;

  private View view7f090390;

  private View view7f09084a;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    // Scratch variable for views that get a listener. Each one is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // The description string names the field, so a failed lookup or cast reports which binding
    // went wrong.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ldl_dl, "field 'drawerLayout'", DrawerLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    // mStatusBar and the two line views are bound as plain View, so no type cast is applied to
    // them.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.lr_search_goods = Utils.findRequiredViewAsType(source, R.id.lr_search_goods, "field 'lr_search_goods'", RecyclerView.class);
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", EditText.class);
    target.rl_brand_pl = Utils.findRequiredViewAsType(source, R.id.rl_brand_pl, "field 'rl_brand_pl'", LinearLayout.class);
    target.attr_goods_brand_ll = Utils.findRequiredViewAsType(source, R.id.attr_goods_brand_ll, "field 'attr_goods_brand_ll'", LinearLayout.class);
    target.choose_titles = Utils.findRequiredViewAsType(source, R.id.choose_titles, "field 'choose_titles'", RecyclerView.class);
    target.lt_total = Utils.findRequiredViewAsType(source, R.id.lt_total, "field 'lt_total'", TextView.class);
    target.lt_shop = Utils.findRequiredViewAsType(source, R.id.lt_shop, "field 'lt_shop'", TextView.class);
    target.lv_shop_line = Utils.findRequiredView(source, R.id.lv_shop_line, "field 'lv_shop_line'");
    target.lt_good = Utils.findRequiredViewAsType(source, R.id.lt_good, "field 'lt_good'", TextView.class);
    target.lv_good_line = Utils.findRequiredView(source, R.id.lv_good_line, "field 'lv_good_line'");
    target.search_goods_banner = Utils.findRequiredViewAsType(source, R.id.search_good_banner, "field 'search_goods_banner'", RecyclerView.class);
    target.search_shops_banner = Utils.findRequiredViewAsType(source, R.id.search_shops_banner, "field 'search_shops_banner'", RecyclerView.class);
    target.lrt_default = Utils.findRequiredViewAsType(source, R.id.lrt_default, "field 'lrt_default'", TextView.class);
    target.no_search = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'no_search'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.manual_add_view = Utils.findRequiredViewAsType(source, R.id.manual_add_view, "field 'manual_add_view'", RecyclerView.class);
    target.goods_list_title = Utils.findRequiredViewAsType(source, R.id.goods_list_title, "field 'goods_list_title'", TextView.class);
    // tel_need is both a field and a click target. It is found once, cast for the field, and kept
    // uncast for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tel_need, "field 'tel_need' and method 'sumbitDemand'");
    target.tel_need = Utils.castView(view, R.id.tel_need, "field 'tel_need'", TextView.class);
    view7f0908c3 = view;
    // The listener is debounced, so a burst of taps does not trigger sumbitDemand several times in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumbitDemand();
      }
    });
    target.common_about_layout = Utils.findRequiredViewAsType(source, R.id.common_about_layout, "field 'common_about_layout'", LinearLayout.class);
    // lang_tv_img has no matching field here and only receives a click handler, so no cast is
    // needed.
    view = Utils.findRequiredView(source, R.id.lang_tv_img, "method 'searchDatas'");
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchDatas();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xs, "method 'showBannerList'");
    view7f09077a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBannerList();
      }
    });
    // The back control on the layout is wired to the activity's back method.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'back'");
    view7f090390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The confirm and reset buttons below are bound in the same way as the other click targets.
    view = Utils.findRequiredView(source, R.id.shop_xs_confirm, "method 'confirm'");
    view7f090849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_xs_reset, "method 'reset'");
    view7f09084a = view;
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
    // The target is read into a local and the field is cleared first, so a repeated call fails at
    // the check instead of clearing twice.
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after the binding is released.
    target.drawerLayout = null;
    target.content_layout = null;
    target.mStatusBar = null;
    target.lr_search_goods = null;
    target.lang_tv_title = null;
    target.rl_brand_pl = null;
    target.attr_goods_brand_ll = null;
    target.choose_titles = null;
    target.lt_total = null;
    target.lt_shop = null;
    target.lv_shop_line = null;
    target.lt_good = null;
    target.lv_good_line = null;
    target.search_goods_banner = null;
    target.search_shops_banner = null;
    target.lrt_default = null;
    target.no_search = null;
    target.sv = null;
    target.manual_add_view = null;
    target.goods_list_title = null;
    target.tel_need = null;
    target.common_about_layout = null;

    // Each listener refers to the activity. Clearing it stops a view that outlives the binding
    // from calling back into the activity.
    view7f0908c3.setOnClickListener(null);
    view7f0908c3 = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f09077a.setOnClickListener(null);
    view7f09077a = null;
    view7f090390.setOnClickListener(null);
    view7f090390 = null;
    view7f090849.setOnClickListener(null);
    view7f090849 = null;
    view7f09084a.setOnClickListener(null);
    view7f09084a = null;
  }
}
