/*
 * Connects HomeFragment to its layout. The constructor looks up each view by id inside source,
 * casts it to the type of the matching fragment field and stores it there, then attaches click
 * listeners that forward to the fragment's no-argument handler methods. Every lookup is required,
 * so a layout that lacks one of these ids, or holds one under an incompatible widget type, makes
 * the constructor throw an IllegalStateException whose message names the field or method. Each
 * view that gets a listener is also kept in a private field here so that unbind can detach it
 * later. unbind clears every fragment field and listener, and it can run only once.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.CustomViewPager;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.swipe.ObservableScrollView;
import com.ellanor.caigou.ui.widget.swipe.RefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {

  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each ...ClickView field holds a view that received a click listener. unbind uses it to clear
   * that listener even after it has nulled the fragment's own field for the same view.
   */
  private View editSearchClickView;

  private View refreshNewHotDataClickView;

  private View layout18ViewClickView;

  private View layout18View2ClickView;

  private View layoutBrandCartClickView;

  private View layoutShowMoreClickView;

  private View layoutGoldShopClickView;

  private View layoutIntegralShopClickView;

  private View layoutShopActivityClickView;

  private View layoutIndustrialZoneClickView;

  private View toTopBtnClickView;

  /**
   * From rl_messageIv through home_vip the views are bound only for clicks, so these fields are
   * the only references this class keeps to them.
   */
  private View rlMessageIvClickView;

  private View messageIv2ClickView;

  private View searchContentClickView;

  private View editSearch2ClickView;

  private View brandChooseClickView;

  private View clazzChooseClickView;

  private View homeApplyZqClickView;

  private View layoutHotGoodsMoreClickView;

  private View homeIntegralClickView;

  private View homeVipClickView;

  /**
   * Touches views and sets listeners, so it is meant for the UI thread. Binding runs top to
   * bottom, so if a later id is missing, the fields already assigned stay set on the fragment when
   * the exception propagates.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs a listener, whether or not it also fills a
    // fragment field.
    View view;
    // findRequiredViewAsType combines the id lookup with a cast to RefreshLayout. The quoted text
    // is used only in the error message.
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", RefreshLayout.class);
    // status_bar is kept as a plain View, so no cast is made and any widget under that id is
    // accepted.
    target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
    target.show_ll_top = Utils.findRequiredViewAsType(source, R.id.show_ll_top, "field 'show_ll_top'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.activity_banner = Utils.findRequiredViewAsType(source, R.id.activity_banner, "field 'activity_banner'", Banner.class);
    target.new_good_view = Utils.findRequiredViewAsType(source, R.id.new_good_view, "field 'new_good_view'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // The description names both the field and the method, so an error for a missing edit_search
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'edit_search' and method 'clickSearch'");
    // castView takes the id and description only for its error message; the cast is the step that
    // can fail here.
    target.edit_search = Utils.castView(view, R.id.edit_search, "field 'edit_search'", LinearLayout.class);
    // Kept apart from target.edit_search because unbind nulls that field before it removes this
    // listener.
    editSearchClickView = view;
    // The DebouncingOnClickListener guard is shared by every instance. After any debounced click,
    // further clicks on these views are ignored until the re-enable posted to the view's message
    // queue has run, so a quick double tap calls clickSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the constructor parameter captured by this listener, so the view keeps the
        // fragment reachable until unbind removes the listener.
        target.clickSearch();
      }
    });
    // The field name scrollView differs from the id sv; the lookup uses the id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scrollView'", ObservableScrollView.class);
    target.messageIv = Utils.findRequiredViewAsType(source, R.id.messageIv, "field 'messageIv'", ImageView.class);
    target.banner_bg = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'banner_bg'", RelativeLayout.class);
    target.ll_clazz_choose = Utils.findRequiredViewAsType(source, R.id.ll_clazz_choose, "field 'll_clazz_choose'", LinearLayout.class);
    target.unmsg = Utils.findRequiredViewAsType(source, R.id.unmsg, "field 'unmsg'", TextView.class);
    target.unmsg2 = Utils.findRequiredViewAsType(source, R.id.unmsg2, "field 'unmsg2'", TextView.class);
    target.banner_bottom_img = Utils.findRequiredViewAsType(source, R.id.banner_bottom_img, "field 'banner_bottom_img'", ImageView.class);
    target.new_good_layout = Utils.findRequiredViewAsType(source, R.id.new_good_layout, "field 'new_good_layout'", LinearLayout.class);
    // Tapping this text view calls refreshNewGoodData. The refresh_new_hot_data_line view bound
    // just after it gets no listener.
    view = Utils.findRequiredView(source, R.id.refresh_new_hot_data, "field 'refresh_new_hot_data' and method 'refreshNewGoodData'");
    target.refresh_new_hot_data = Utils.castView(view, R.id.refresh_new_hot_data, "field 'refresh_new_hot_data'", TextView.class);
    refreshNewHotDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshNewGoodData();
      }
    });
    target.refresh_new_hot_data_line = Utils.findRequiredView(source, R.id.refresh_new_hot_data_line, "field 'refresh_new_hot_data_line'");
    target.brand_tab = Utils.findRequiredViewAsType(source, R.id.brand_tab, "field 'brand_tab'", TabLayout.class);
    target.brand_good_content = Utils.findRequiredViewAsType(source, R.id.brand_good_content, "field 'brand_good_content'", CustomViewPager.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    // layout18View and layout18View2 share the showLayout18View handler, but each has its own
    // listener and its own ...ClickView field.
    view = Utils.findRequiredView(source, R.id.layout18View, "field 'layout18View' and method 'showLayout18View'");
    target.layout18View = Utils.castView(view, R.id.layout18View, "field 'layout18View'", LinearLayout.class);
    layout18ViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLayout18View();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout18View2, "field 'layout18View2' and method 'showLayout18View'");
    target.layout18View2 = Utils.castView(view, R.id.layout18View2, "field 'layout18View2'", LinearLayout.class);
    layout18View2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLayout18View();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBrandCart, "field 'layoutBrandCart' and method 'showLayoutBrandCart'");
    target.layoutBrandCart = Utils.castView(view, R.id.layoutBrandCart, "field 'layoutBrandCart'", LinearLayout.class);
    layoutBrandCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLayoutBrandCart();
      }
    });
    target.textBrandCart = Utils.findRequiredViewAsType(source, R.id.textBrandCart, "field 'textBrandCart'", TextView.class);
    target.home18Tab = Utils.findRequiredViewAsType(source, R.id.home18Tab, "field 'home18Tab'", TextView.class);
    target.home18Tab2 = Utils.findRequiredViewAsType(source, R.id.home18Tab2, "field 'home18Tab2'", TextView.class);
    target.textGoldShop = Utils.findRequiredViewAsType(source, R.id.textGoldShop, "field 'textGoldShop'", TextView.class);
    target.textIntegralShop = Utils.findRequiredViewAsType(source, R.id.textIntegralShop, "field 'textIntegralShop'", TextView.class);
    target.textShopActivity = Utils.findRequiredViewAsType(source, R.id.textShopActivity, "field 'textShopActivity'", TextView.class);
    target.textIndustrialZone = Utils.findRequiredViewAsType(source, R.id.textIndustrialZone, "field 'textIndustrialZone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutShowMore, "field 'layoutShowMore' and method 'goHomeMainMore'");
    target.layoutShowMore = Utils.castView(view, R.id.layoutShowMore, "field 'layoutShowMore'", LinearLayout.class);
    layoutShowMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHomeMainMore();
      }
    });
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", RecyclerView.class);
    target.layoutBrandCartInfo = Utils.findRequiredViewAsType(source, R.id.layoutBrandCartInfo, "field 'layoutBrandCartInfo'", LinearLayout.class);
    target.homeMainView = Utils.findRequiredViewAsType(source, R.id.homeMainView, "field 'homeMainView'", LinearLayout.class);
    // From here through toTopBtn the same pattern repeats: store the typed view on the fragment,
    // keep it for unbind, and forward clicks to one handler.
    view = Utils.findRequiredView(source, R.id.layoutGoldShop, "field 'layoutGoldShop' and method 'showLayoutGoldShop'");
    target.layoutGoldShop = Utils.castView(view, R.id.layoutGoldShop, "field 'layoutGoldShop'", LinearLayout.class);
    layoutGoldShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLayoutGoldShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutIntegralShop, "field 'layoutIntegralShop' and method 'showLayoutIntegralShop'");
    target.layoutIntegralShop = Utils.castView(view, R.id.layoutIntegralShop, "field 'layoutIntegralShop'", LinearLayout.class);
    layoutIntegralShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLayoutIntegralShop();
      }
    });
    // The handler name begins with set, unlike its neighbours. The call inside doClick decides
    // what runs; the description string does not.
    view = Utils.findRequiredView(source, R.id.layoutShopActivity, "field 'layoutShopActivity' and method 'setShowLayoutShopActivity'");
    target.layoutShopActivity = Utils.castView(view, R.id.layoutShopActivity, "field 'layoutShopActivity'", LinearLayout.class);
    layoutShopActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShowLayoutShopActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutIndustrialZone, "field 'layoutIndustrialZone' and method 'showLayoutIndustrialZone'");
    target.layoutIndustrialZone = Utils.castView(view, R.id.layoutIndustrialZone, "field 'layoutIndustrialZone'", LinearLayout.class);
    layoutIndustrialZoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLayoutIndustrialZone();
      }
    });
    view = Utils.findRequiredView(source, R.id.toTopBtn, "field 'toTopBtn' and method 'topView'");
    target.toTopBtn = Utils.castView(view, R.id.toTopBtn, "field 'toTopBtn'", ImageView.class);
    toTopBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topView();
      }
    });
    // From here on, views are found only to receive listeners. The description mentions just the
    // method and no fragment field is set, so the id must still exist in the layout, but the
    // fragment cannot reach the view through this binding.
    view = Utils.findRequiredView(source, R.id.rl_messageIv, "method 'goMessage'");
    rlMessageIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMessage();
      }
    });
    // messageIv2 is a different id from the messageIv field bound above. Both rl_messageIv and
    // messageIv2 lead to goMessage.
    view = Utils.findRequiredView(source, R.id.messageIv2, "method 'goMessage'");
    messageIv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMessage();
      }
    });
    // search_content and edit_search2, together with edit_search, give clickSearch three separate
    // views that trigger it.
    view = Utils.findRequiredView(source, R.id.search_content, "method 'clickSearch'");
    searchContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search2, "method 'clickSearch'");
    editSearch2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_choose, "method 'brandChoose'");
    brandChooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brandChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.clazz_choose, "method 'clazzChoose'");
    clazzChooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clazzChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_apply_zq, "method 'clickMineZq'");
    homeApplyZqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineZq();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutHotGoodsMore, "method 'clickHotGoodsMore'");
    layoutHotGoodsMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHotGoodsMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_integral, "method 'clickMineYhq'");
    homeIntegralClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineYhq();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_vip, "method 'toSvipPage'");
    homeVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSvipPage();
      }
    });
  }

  /**
   * Releases what the constructor set up. CallSuper requires an override to call this version.
   * Views are not changed beyond having their listeners removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // After the first call target is null, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared at once; the local copy keeps the fragment for the rest of the method.
    this.target = null;

    // Every fragment field the constructor assigned is nulled, so the fragment no longer holds its
    // views. Views bound only for clicks have no field to clear.
    target.sw_refresh = null;
    target.status_bar = null;
    target.show_ll_top = null;
    target.banner = null;
    target.activity_banner = null;
    target.new_good_view = null;
    target.ll_top = null;
    target.edit_search = null;
    target.scrollView = null;
    target.messageIv = null;
    target.banner_bg = null;
    target.ll_clazz_choose = null;
    target.unmsg = null;
    target.unmsg2 = null;
    target.banner_bottom_img = null;
    target.new_good_layout = null;
    target.refresh_new_hot_data = null;
    target.refresh_new_hot_data_line = null;
    target.brand_tab = null;
    target.brand_good_content = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.layout18View = null;
    target.layout18View2 = null;
    target.layoutBrandCart = null;
    target.textBrandCart = null;
    target.home18Tab = null;
    target.home18Tab2 = null;
    target.textGoldShop = null;
    target.textIntegralShop = null;
    target.textShopActivity = null;
    target.textIndustrialZone = null;
    target.layoutShowMore = null;
    target.dataLayout = null;
    target.layoutBrandCartInfo = null;
    target.homeMainView = null;
    target.layoutGoldShop = null;
    target.layoutIntegralShop = null;
    target.layoutShopActivity = null;
    target.layoutIndustrialZone = null;
    target.toTopBtn = null;

    // Removing each listener breaks the link from the view back to the fragment that the anonymous
    // listener holds. The field is then nulled, so this binding stops holding the view too.
    editSearchClickView.setOnClickListener(null);
    editSearchClickView = null;
    refreshNewHotDataClickView.setOnClickListener(null);
    refreshNewHotDataClickView = null;
    layout18ViewClickView.setOnClickListener(null);
    layout18ViewClickView = null;
    layout18View2ClickView.setOnClickListener(null);
    layout18View2ClickView = null;
    layoutBrandCartClickView.setOnClickListener(null);
    layoutBrandCartClickView = null;
    layoutShowMoreClickView.setOnClickListener(null);
    layoutShowMoreClickView = null;
    layoutGoldShopClickView.setOnClickListener(null);
    layoutGoldShopClickView = null;
    layoutIntegralShopClickView.setOnClickListener(null);
    layoutIntegralShopClickView = null;
    layoutShopActivityClickView.setOnClickListener(null);
    layoutShopActivityClickView = null;
    layoutIndustrialZoneClickView.setOnClickListener(null);
    layoutIndustrialZoneClickView = null;
    toTopBtnClickView.setOnClickListener(null);
    toTopBtnClickView = null;
    rlMessageIvClickView.setOnClickListener(null);
    rlMessageIvClickView = null;
    messageIv2ClickView.setOnClickListener(null);
    messageIv2ClickView = null;
    searchContentClickView.setOnClickListener(null);
    searchContentClickView = null;
    editSearch2ClickView.setOnClickListener(null);
    editSearch2ClickView = null;
    brandChooseClickView.setOnClickListener(null);
    brandChooseClickView = null;
    clazzChooseClickView.setOnClickListener(null);
    clazzChooseClickView = null;
    homeApplyZqClickView.setOnClickListener(null);
    homeApplyZqClickView = null;
    layoutHotGoodsMoreClickView.setOnClickListener(null);
    layoutHotGoodsMoreClickView = null;
    homeIntegralClickView.setOnClickListener(null);
    homeIntegralClickView = null;
    homeVipClickView.setOnClickListener(null);
    homeVipClickView = null;
  }
}
