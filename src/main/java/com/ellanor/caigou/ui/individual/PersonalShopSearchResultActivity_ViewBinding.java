/*
 * Connects PersonalShopSearchResultActivity's bound fields and click handlers to the views in its
 * layout, using ButterKnife's Utils lookups. The constructor finds each id in the source view and
 * casts it to the field's type. For clickable ids it also sets a DebouncingOnClickListener that
 * forwards to the matching activity method. Clickable views are kept in their own fields so that
 * unbind can later remove those listeners and null every bound field. unbind may run only once per
 * binding.
 */
package com.ellanor.caigou.ui.individual;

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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PersonalShopSearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private PersonalShopSearchResultActivity target;

  /**
   * Each of these fields holds one clicked view set in the constructor. They are kept only so
   * unbind can detach that view's listener.
   */
  private View view2131298180;

  private View view2131297383;

  private View view2131297373;

  private View view2131298387;

  private View view2131298388;

  private View view2131296667;

  private View view2131298311;

  private View view2131296440;

  @UiThread
  public PersonalShopSearchResultActivity_ViewBinding(PersonalShopSearchResultActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's content resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalShopSearchResultActivity_ViewBinding(final PersonalShopSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to be present and of the given type. The quoted text names the
    // field or method in the failure message when that check fails.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ldl_dl, "field 'drawerLayout'", DrawerLayout.class);
    target.goods_info = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goods_info'", SwipeRecyclerView.class);
    target.no_search = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'no_search'", RelativeLayout.class);
    target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", EditText.class);
    // rl_xs needs both a typed field and a listener, so the view is found untyped first, then cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_xs, "field 'rl_xs' and method 'clickXs'");
    target.rl_xs = Utils.castView(view, R.id.rl_xs, "field 'rl_xs'", LinearLayout.class);
    view2131298180 = view;
    // The debouncing listener filters rapid repeat clicks before they reach the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXs();
      }
    });
    // default_choose and shop_xs_reset both forward to reset, so either one clears the sort and
    // picker flags.
    view = Utils.findRequiredView(source, R.id.default_choose, "field 'default_choose' and method 'reset'");
    target.default_choose = Utils.castView(view, R.id.default_choose, "field 'default_choose'", TextView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_popularity, "field 'll_popularity' and method 'setPopularityVolume'");
    target.ll_popularity = Utils.castView(view, R.id.ll_popularity, "field 'll_popularity'", LinearLayout.class);
    view2131297373 = view;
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
    target.brand_view = Utils.findRequiredViewAsType(source, R.id.brand_view, "field 'brand_view'", RecyclerView.class);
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
    // search_btn and back have no field on the activity. Only their listeners are set, and their
    // views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'searchContent'");
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchContent();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'comeBack'");
    view2131296440 = view;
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
    PersonalShopSearchResultActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.drawerLayout = null;
    target.goods_info = null;
    target.no_search = null;
    target.search_content = null;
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
    target.brand_view = null;
    target.shop_xs_reset = null;
    target.shop_xs_confirm = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    view2131298180.setOnClickListener(null);
    view2131298180 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131298388.setOnClickListener(null);
    view2131298388 = null;
    view2131298387.setOnClickListener(null);
    view2131298387 = null;
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
  }
}
