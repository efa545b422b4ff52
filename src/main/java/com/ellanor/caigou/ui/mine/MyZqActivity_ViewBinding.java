/*
 * Attaches MyZqActivity's list, apply button, empty panel and tip text to views under a root view.
 * It forwards clicks on the apply button and the record-list view to applyInvoice and applyRecond
 * through debounced listeners. unbind clears those fields and listeners and may run only once.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class MyZqActivity_ViewBinding implements Unbinder {
  private MyZqActivity target;

  private View view7f0904c6;

  private View view7f0903e2;

  /**
   * Uses the window's decor view as root, so the content view must be set before this runs.
   */
  @UiThread
  public MyZqActivity_ViewBinding(MyZqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZqActivity_ViewBinding(final MyZqActivity target, View source) {
    this.target = target;

    View view;
    target.lv_shop = Utils.findRequiredViewAsType(source, R.id.lv_shop, "field 'lv_shop'", ListView.class);
    view = Utils.findRequiredView(source, R.id.lt_go_apply, "field 'lt_go_apply' and method 'applyInvoice'");
    target.lt_go_apply = Utils.castView(view, R.id.lt_go_apply, "field 'lt_go_apply'", TextView.class);
    view7f0904c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyInvoice();
      }
    });
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.contentTips = Utils.findRequiredViewAsType(source, R.id.contentTips, "field 'contentTips'", TextView.class);
    // The record-list view is needed only as a click source, so it is kept here but not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.li_record_list, "method 'applyRecond'");
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyRecond();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZqActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_shop = null;
    target.lt_go_apply = null;
    target.layoutNoData = null;
    target.contentTips = null;

    // Listeners are detached from both saved views before the references are dropped.
    view7f0904c6.setOnClickListener(null);
    view7f0904c6 = null;
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
  }
}
