/*
 * Looks up the list, empty-state panel and tip text of AddrListActivity in the given root, and
 * routes the add button's taps to addAddr. unbind nulls those three fields and removes the
 * button's listener.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of AddrListActivity to the activity's window. Every lookup is required, so a missing id
 * or a wrong view type throws.
 */
public class AddrListActivity_ViewBinding implements Unbinder {
  private AddrListActivity target;

  /**
   * The add button is not a field of the activity. This reference exists only so unbind can remove
   * its listener.
   */
  private View viewTvAddAddr;

  @UiThread
  public AddrListActivity_ViewBinding(AddrListActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddrListActivity_ViewBinding(final AddrListActivity target, View source) {
    this.target = target;

    View view;
    target.lv_addr = Utils.findRequiredViewAsType(source, R.id.lv_addr, "field 'lv_addr'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.contentTips = Utils.findRequiredViewAsType(source, R.id.contentTips, "field 'contentTips'", TextView.class);
    // Found but not cast, because only its click is bound and no field stores it.
    view = Utils.findRequiredView(source, R.id.tv_add_addr, "method 'addAddr'");
    viewTvAddAddr = view;
    // The listener captures the final target parameter, so taps reach addAddr until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddr();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddrListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_addr = null;
    target.layoutNoData = null;
    target.contentTips = null;

    viewTvAddAddr.setOnClickListener(null);
    viewTvAddAddr = null;
  }
}
