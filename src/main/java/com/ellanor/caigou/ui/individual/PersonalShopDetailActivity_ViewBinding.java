/*
 * Connects a PersonalShopDetailActivity to its layout. The constructor looks up fifteen views by
 * resource id and stores them in the activity's fields. It also wires six clickable views to
 * activity methods through debouncing listeners, keeping each of those views in a view-prefixed
 * field so unbind can detach it later. Lookups run against the given root as soon as the object is
 * built, so the activity's content view must already be set. unbind works once per binding.
 */
package com.ellanor.caigou.ui.individual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

public class PersonalShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PersonalShopDetailActivity target;

  /**
   * Keeps the come_back view so unbind can remove the click listener attached to it.
   */
  private View view2131296599;

  /**
   * Keeps the all_goods view for listener removal in unbind.
   */
  private View view2131296413;

  /**
   * Keeps the ll_shoucang view for listener removal in unbind.
   */
  private View view2131297397;

  /**
   * Keeps the rl_news view for listener removal in unbind.
   */
  private View view2131298142;

  /**
   * Keeps the more_choose view for listener removal in unbind.
   */
  private View view2131297560;

  /**
   * Keeps the ll_search view for listener removal in unbind.
   */
  private View view2131297384;

  @UiThread
  public PersonalShopDetailActivity_ViewBinding(PersonalShopDetailActivity target) {
    // Uses the window's decor view as the lookup root, so any view anywhere in the activity's
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalShopDetailActivity_ViewBinding(final PersonalShopDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // is not of the given class. A layout that drops or retypes one of these views therefore fails
    // here instead of leaving a null field.
    target.tablayout_person = Utils.findRequiredViewAsType(source, R.id.tablayout_person, "field 'tablayout_person'", TabLayout.class);
    target.pager_content = Utils.findRequiredViewAsType(source, R.id.pager_content, "field 'pager_content'", ViewPager.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_nodata_reload = Utils.findRequiredViewAsType(source, R.id.tv_nodata_reload, "field 'tv_nodata_reload'", TextView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.tv_shoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
    target.img_gz = Utils.findRequiredViewAsType(source, R.id.img_gz, "field 'img_gz'", ImageView.class);
    target.person_shop_head_img = Utils.findRequiredViewAsType(source, R.id.person_shop_head_img, "field 'person_shop_head_img'", ImageView.class);
    target.person_shop_name = Utils.findRequiredViewAsType(source, R.id.person_shop_name, "field 'person_shop_name'", TextView.class);
    target.rl_brand_list = Utils.findRequiredViewAsType(source, R.id.rl_brand_list, "field 'rl_brand_list'", LinearLayout.class);
    target.view_brand_list = Utils.findRequiredViewAsType(source, R.id.view_brand_list, "field 'view_brand_list'", RecyclerView.class);
    target.icon_all_goods = Utils.findRequiredViewAsType(source, R.id.icon_all_goods, "field 'icon_all_goods'", ImageView.class);
    target.all_goods_text = Utils.findRequiredViewAsType(source, R.id.all_goods_text, "field 'all_goods_text'", TextView.class);
    target.collect_str = Utils.findRequiredViewAsType(source, R.id.collect_str, "field 'collect_str'", TextView.class);
    // Each click target is stored in its field before its listener is set.
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap does not call
    // the activity method twice.
    view = Utils.findRequiredView(source, R.id.come_back, "method 'comeBack'");
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "method 'clickShouCang'");
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShouCang();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_news, "method 'goNews'");
    view2131298142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_goods, "method 'showBrandList'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBrandList();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_choose, "method 'showChooseMore'");
    view2131297560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChooseMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'toSearch'");
    view2131297384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalShopDetailActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released along with the window, even if the
    // activity object lives on.
    target.tablayout_person = null;
    target.pager_content = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.tv_nodata_reload = null;
    target.rl_nodata = null;
    target.tv_shoucang = null;
    target.img_gz = null;
    target.person_shop_head_img = null;
    target.person_shop_name = null;
    target.rl_brand_list = null;
    target.view_brand_list = null;
    target.icon_all_goods = null;
    target.all_goods_text = null;
    target.collect_str = null;

    // Listeners are removed before the view references are dropped. The anonymous listeners
    // capture target, so leaving them attached would keep the activity reachable from the views.
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
    view2131298142.setOnClickListener(null);
    view2131298142 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
  }
}
