/*
 * Binds SearchIntegralGoodActivity's seventeen view fields and ten click handlers to a root view.
 * For two clickable views, toTopBtn and tv_search, a single lookup fills the activity's field and
 * sets the click handler. The other eight click targets are only stored in this binding. The order
 * of steps is: look up by id, cast to the field's type where it is narrower than View, then attach
 * a listener that calls the activity's method. unbind nulls all seventeen fields, then detaches
 * and drops the ten stored views, and a second call throws. Several fields and handlers are named
 * differently from their ids, so a layout id should be traced here rather than guessed from the
 * field name.
 */
package com.ellanor.caigou.ui.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of SearchIntegralGoodActivity to the activity's window. Every lookup is required, so a
 * missing id or a wrong view type throws.
 */
public class SearchIntegralGoodActivity_ViewBinding implements Unbinder {
  private SearchIntegralGoodActivity target;

  /**
   * One stored view per click handler, ten in all; unbind uses them to remove the listeners.
   */
  private View viewToTopBtn;
  private View viewTvSearch;
  private View viewAddBtn;
  private View viewConfirm;
  private View viewComeToActivity;
  private View viewRlCanBuy;
  private View viewReset;
  private View viewViewDefaultLayout;
  private View viewViewVipLayout;
  private View viewViewOrdinaryLayout;

  @UiThread
  public SearchIntegralGoodActivity_ViewBinding(SearchIntegralGoodActivity target) {
    // The root is the whole window, so this constructor works only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchIntegralGoodActivity_ViewBinding(final SearchIntegralGoodActivity target, View source) {
    this.target = target;

    View view;
    // The field mStatusBar comes from the id lv_statusBar; renaming either side means changing
    // this lookup.
    target.mStatusBar = Utils.findRequiredView(source, R.id.lv_statusBar, "field 'mStatusBar'");
    target.no_search = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'no_search'", RelativeLayout.class);
    // A cast to SwipeRecyclerView, so the layout must use that widget; a plain RecyclerView under
    // this id would throw here.
    target.good_datas = Utils.findRequiredViewAsType(source, R.id.good_datas, "field 'good_datas'", SwipeRecyclerView.class);
    // One lookup both fills toTopBtn as an ImageView and routes its clicks to toViewTop.
    view = Utils.findRequiredView(source, R.id.toTopBtn, "field 'toTopBtn' and method 'toViewTop'");
    target.toTopBtn = Utils.castView(view, R.id.toTopBtn, "field 'toTopBtn'", ImageView.class);
    viewToTopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toViewTop();
      }
    });
    // The drawer is bound from the id ldl_dl; the same fields and handlers drive the filter panel
    // inside it.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ldl_dl, "field 'drawerLayout'", DrawerLayout.class);
    // The two EditTexts hold the lower and upper bounds of the points range; both must be EditText
    // in the layout.
    target.minIntegralNums = Utils.findRequiredViewAsType(source, R.id.minIntegralNums, "field 'minIntegralNums'", EditText.class);
    target.maxIntegralNums = Utils.findRequiredViewAsType(source, R.id.maxIntegralNums, "field 'maxIntegralNums'", EditText.class);
    target.icon_can_choose = Utils.findRequiredViewAsType(source, R.id.icon_can_choose, "field 'icon_can_choose'", ImageView.class);
    // The brand and category lists are both plain RecyclerView, unlike good_datas.
    target.brand_view = Utils.findRequiredViewAsType(source, R.id.brand_view, "field 'brand_view'", RecyclerView.class);
    target.cls_view = Utils.findRequiredViewAsType(source, R.id.cls_view, "field 'cls_view'", RecyclerView.class);
    target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", EditText.class);
    // The search label is both a field and the trigger for searchData.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'searchData'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchData();
      }
    });
    // viewVip, viewDefault and viewOrdinary are bound as plain views without clicks; their taps
    // come from the separate *Layout ids bound below.
    target.viewVip = Utils.findRequiredView(source, R.id.viewVip, "field 'viewVip'");
    target.viewDefault = Utils.findRequiredView(source, R.id.viewDefault, "field 'viewDefault'");
    target.viewOrdinary = Utils.findRequiredView(source, R.id.viewOrdinary, "field 'viewOrdinary'");
    target.textDefault = Utils.findRequiredViewAsType(source, R.id.textDefault, "field 'textDefault'", TextView.class);
    target.textOrdinary = Utils.findRequiredViewAsType(source, R.id.textOrdinary, "field 'textOrdinary'", TextView.class);
    // From here on each lookup is click-only; for example add_btn calls showBannerList, so the id
    // and the method name do not match.
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'showBannerList'");
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBannerList();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.comeToActivity, "method 'comeToActivity'");
    viewComeToActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comeToActivity();
      }
    });
    // The tap area rl_can_buy calls chooseUserCan, while icon_can_choose above is bound only as a
    // field.
    view = Utils.findRequiredView(source, R.id.rl_can_buy, "method 'chooseUserCan'");
    viewRlCanBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUserCan();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'reset'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    // Each of the three sort layouts calls its own method: viewDefaultLayout calls getAllGood,
    // viewVipLayout calls getVipGood and viewOrdinaryLayout calls getOrdinaryGood.
    view = Utils.findRequiredView(source, R.id.viewDefaultLayout, "method 'getAllGood'");
    viewViewDefaultLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAllGood();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewVipLayout, "method 'getVipGood'");
    viewViewVipLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVipGood();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewOrdinaryLayout, "method 'getOrdinaryGood'");
    viewViewOrdinaryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOrdinaryGood();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchIntegralGoodActivity target = this.target;
    // Once target is null the bindings are gone; a repeat call stops here rather than failing on
    // the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so after unbind the activity no longer holds
    // its views.
    target.mStatusBar = null;
    target.no_search = null;
    target.good_datas = null;
    target.toTopBtn = null;
    target.drawerLayout = null;
    target.minIntegralNums = null;
    target.maxIntegralNums = null;
    target.icon_can_choose = null;
    target.brand_view = null;
    target.cls_view = null;
    target.search_content = null;
    target.tv_search = null;
    target.viewVip = null;
    target.viewDefault = null;
    target.viewOrdinary = null;
    target.textDefault = null;
    target.textOrdinary = null;

    // Each stored view loses its listener before it is dropped, which releases the activity
    // captured by the click callbacks.
    viewToTopBtn.setOnClickListener(null);
    viewToTopBtn = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewComeToActivity.setOnClickListener(null);
    viewComeToActivity = null;
    viewRlCanBuy.setOnClickListener(null);
    viewRlCanBuy = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewViewDefaultLayout.setOnClickListener(null);
    viewViewDefaultLayout = null;
    viewViewVipLayout.setOnClickListener(null);
    viewViewVipLayout = null;
    viewViewOrdinaryLayout.setOnClickListener(null);
    viewViewOrdinaryLayout = null;
  }
}
