/*
 * Connects DemandFragment's title bar, tab rows, underlines and both RecyclerViews to views found
 * under the given root. Clicks on the right icon and on the two tab rows are sent to btnClick,
 * showDemandList and showNoticeList. The three clicked views are also kept here, so that unbind
 * can remove their listeners after nulling every bound field in the fragment.
 */
package com.ellanor.caigou.ui.home;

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

public class DemandFragment_ViewBinding implements Unbinder {
  private DemandFragment target;

  private View view2131297171;

  private View view2131297307;

  private View view2131297354;

  /**
   * Only a constructor with an explicit root exists, so the caller must pass the fragment's
   * inflated view. Each required lookup throws, naming the field, if the layout lacks that view.
   */
  @UiThread
  public DemandFragment_ViewBinding(final DemandFragment target, View source) {
    this.target = target;

    View view;
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    target.lang_ll_back = Utils.findRequiredViewAsType(source, R.id.lang_ll_back, "field 'lang_ll_back'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, cast to the field's type,
    // and then kept here so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.lang_iv_right, "field 'lang_iv_right' and method 'btnClick'");
    target.lang_iv_right = Utils.castView(view, R.id.lang_iv_right, "field 'lang_iv_right'", ImageView.class);
    view2131297171 = view;
    // The debounced listener drops repeat taps that arrive before the previous click has been
    // handled, so a burst of taps does not open several screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demand_list, "field 'll_demand_list' and method 'showDemandList'");
    target.ll_demand_list = Utils.castView(view, R.id.ll_demand_list, "field 'll_demand_list'", LinearLayout.class);
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDemandList();
      }
    });
    target.lt_demand_content = Utils.findRequiredViewAsType(source, R.id.lt_demand_content, "field 'lt_demand_content'", TextView.class);
    // The underlines are bound as plain Views, because the fragment only changes their visibility.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandFragment target = this.target;
    // A second call throws, so the fragment must drop this binder after unbinding it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lang_tv_title = null;
    target.lang_ll_back = null;
    target.lang_iv_right = null;
    target.ll_demand_list = null;
    target.lt_demand_content = null;
    target.lv_demand_underline = null;
    target.la_demand = null;
    target.ll_notice_list = null;
    target.lt_notice_content = null;
    target.lv_notice_underline = null;
    target.la_notice = null;

    // The listeners are removed so the views no longer reach the fragment through the anonymous
    // listener classes.
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
  }
}
