/*
 * Connects MineDemandActivity's view fields to views found under a root view, and sends clicks on
 * the two tab layouts to showDemandList and showNoticeList. The constructor resolves and casts
 * each required view, failing if an id is absent, and attaches debounced click listeners to the
 * two tabs. unbind nulls every field and removes both listeners, and throws if it is called a
 * second time.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class MineDemandActivity_ViewBinding implements Unbinder {
  private MineDemandActivity target;

  /**
   * Holds the demand tab view separately, so its listener can still be cleared after unbind has
   * nulled the target's fields.
   */
  private View view2131297307;

  private View view2131297354;

  @UiThread
  public MineDemandActivity_ViewBinding(MineDemandActivity target) {
    // Uses the decor view as the search root, which requires the activity's layout to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDemandActivity_ViewBinding(final MineDemandActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, and findRequiredView puts it in
    // the exception it throws if the tab is missing.
    view = Utils.findRequiredView(source, R.id.ll_demand_list, "field 'll_demand_list' and method 'showDemandList'");
    target.ll_demand_list = Utils.castView(view, R.id.ll_demand_list, "field 'll_demand_list'", LinearLayout.class);
    view2131297307 = view;
    // Debouncing drops taps that arrive before the listener's main-thread reset, so repeated taps
    // call showDemandList once. The method's own tab-state check also ignores taps on the tab that
    // is already selected.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDemandList();
      }
    });
    target.lt_demand_content = Utils.findRequiredViewAsType(source, R.id.lt_demand_content, "field 'lt_demand_content'", TextView.class);
    target.lv_demand_underline = Utils.findRequiredView(source, R.id.lv_demand_underline, "field 'lv_demand_underline'");
    target.la_demand = Utils.findRequiredViewAsType(source, R.id.la_demand, "field 'la_demand'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_notice_list, "field 'll_notice_list' and method 'showNoticeList'");
    target.ll_notice_list = Utils.castView(view, R.id.ll_notice_list, "field 'll_notice_list'", LinearLayout.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNoticeList();
      }
    });
    target.lt_notice_content = Utils.findRequiredViewAsType(source, R.id.lt_notice_content, "field 'lt_notice_content'", TextView.class);
    target.lv_notice_underline = Utils.findRequiredView(source, R.id.lv_notice_underline, "field 'lv_notice_underline'");
    target.la_notice = Utils.findRequiredViewAsType(source, R.id.la_notice, "field 'la_notice'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
    target.contentTips = Utils.findRequiredViewAsType(source, R.id.contentTips, "field 'contentTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDemandActivity target = this.target;
    // Binding is single-use. After this check and the nulling below, the object cannot rebind or
    // unbind again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_demand_list = null;
    target.lt_demand_content = null;
    target.lv_demand_underline = null;
    target.la_demand = null;
    target.ll_notice_list = null;
    target.lt_notice_content = null;
    target.lv_notice_underline = null;
    target.la_notice = null;
    target.layoutNoData = null;
    target.imgNoData = null;
    target.contentTips = null;

    // Clears both tab listeners, so neither anonymous listener keeps the activity reachable after
    // unbind.
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
  }
}
