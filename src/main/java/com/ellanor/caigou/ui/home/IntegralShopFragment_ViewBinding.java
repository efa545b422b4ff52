/*
 * Binds IntegralShopFragment's fields to views found by id in a source view and routes clicks on
 * nine views to the fragment's handler methods. The click listeners filter out rapid repeat
 * clicks. Each view given a listener is also kept in a field so unbind() can remove that listener.
 * unbind() then nulls the fragment's view fields and these fields, after which the fragment must
 * not use them.
 */
package com.ellanor.caigou.ui.home;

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

public class IntegralShopFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind(); a null value marks the binding as
   * released.
   */
  private IntegralShopFragment target;

  /**
   * These nine fields hold the clicked views between construction and unbind; each is set right
   * after its view is found.
   */
  private View view2131296966;

  private View view2131298822;

  private View view2131298578;

  private View view2131298180;

  private View view2131298387;

  private View view2131298388;

  private View view2131297184;

  private View view2131297200;

  private View view2131297191;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws, with the quoted
   * field and method names in the message. target is final because the anonymous click listeners
   * capture it.
   */
  @UiThread
  public IntegralShopFragment_ViewBinding(final IntegralShopFragment target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ldl_dl, "field 'drawerLayout'", DrawerLayout.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.icon_can_choose, "field 'icon_can_choose' and method 'chooseUserCan'");
    target.icon_can_choose = Utils.castView(view, R.id.icon_can_choose, "field 'icon_can_choose'", ImageView.class);
    view2131296966 = view;
    // doClick ignores its View argument and calls the handler on the captured fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUserCan();
      }
    });
    target.minIntegralNums = Utils.findRequiredViewAsType(source, R.id.minIntegralNums, "field 'minIntegralNums'", EditText.class);
    target.maxIntegralNums = Utils.findRequiredViewAsType(source, R.id.maxIntegralNums, "field 'maxIntegralNums'", EditText.class);
    target.good_datas = Utils.findRequiredViewAsType(source, R.id.good_datas, "field 'good_datas'", SwipeRecyclerView.class);
    target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'searchData'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131298822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchData();
      }
    });
    target.cls_view = Utils.findRequiredViewAsType(source, R.id.cls_view, "field 'cls_view'", RecyclerView.class);
    target.brand_view = Utils.findRequiredViewAsType(source, R.id.brand_view, "field 'brand_view'", RecyclerView.class);
    target.no_search = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'no_search'", RelativeLayout.class);
    target.textDefault = Utils.findRequiredViewAsType(source, R.id.textDefault, "field 'textDefault'", TextView.class);
    // These three are kept as plain View, so no cast is needed.
    target.viewDefault = Utils.findRequiredView(source, R.id.viewDefault, "field 'viewDefault'");
    target.viewVip = Utils.findRequiredView(source, R.id.viewVip, "field 'viewVip'");
    target.textOrdinary = Utils.findRequiredViewAsType(source, R.id.textOrdinary, "field 'textOrdinary'", TextView.class);
    target.viewOrdinary = Utils.findRequiredView(source, R.id.viewOrdinary, "field 'viewOrdinary'");
    view = Utils.findRequiredView(source, R.id.toTopBtn, "field 'toTopBtn' and method 'toViewTop'");
    target.toTopBtn = Utils.castView(view, R.id.toTopBtn, "field 'toTopBtn'", ImageView.class);
    view2131298578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toViewTop();
      }
    });
    // Views bound only for a method get no fragment field, only the stored reference needed to
    // detach the listener later.
    view = Utils.findRequiredView(source, R.id.rl_xs, "method 'showBannerList'");
    view2131298180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBannerList();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_xs_confirm, "method 'confirm'");
    view2131298387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_xs_reset, "method 'reset'");
    view2131298388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDefault, "method 'getAllGood'");
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAllGood();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutVip, "method 'getVipGood'");
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVipGood();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOrdinary, "method 'getOrdinaryGood'");
    view2131297191 = view;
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
    IntegralShopFragment target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.icon_can_choose = null;
    target.minIntegralNums = null;
    target.maxIntegralNums = null;
    target.good_datas = null;
    target.search_content = null;
    target.tv_search = null;
    target.cls_view = null;
    target.brand_view = null;
    target.no_search = null;
    target.textDefault = null;
    target.viewDefault = null;
    target.viewVip = null;
    target.textOrdinary = null;
    target.viewOrdinary = null;
    target.toTopBtn = null;

    // Removing each listener stops these views from calling into the fragment after unbind.
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131298822.setOnClickListener(null);
    view2131298822 = null;
    view2131298578.setOnClickListener(null);
    view2131298578 = null;
    view2131298180.setOnClickListener(null);
    view2131298180 = null;
    view2131298387.setOnClickListener(null);
    view2131298387 = null;
    view2131298388.setOnClickListener(null);
    view2131298388 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
  }
}
