/*
 * Connects ShopSearchActivity's fields to its layout views and wires three click handlers:
 * delete-all, cancel and search. Each listener is a DebouncingOnClickListener that forwards to the
 * matching activity method. The clicked views are kept so unbind can remove their listeners and
 * drop every reference.
 */
package com.ellanor.caigou.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.PredicateLayout;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  private View viewDeleteAll;
  private View viewCancel;
  private View viewSearch;

  @UiThread
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    // Used when no root is given: the window's decor view serves as the root, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.pl_history_search = Utils.findRequiredViewAsType(source, R.id.pl_history_search, "field 'pl_history_search'", PredicateLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", CleanableEditText.class);
    // ll_deleteall is both a bound field and a click target, so it is looked up once, cast for the
    // field and given the delete-all listener.
    view = Utils.findRequiredView(source, R.id.ll_deleteall, "field 'll_deleteAll' and method 'clickDeleteAll'");
    target.ll_deleteAll = Utils.castView(view, R.id.ll_deleteall, "field 'll_deleteAll'", LinearLayout.class);
    viewDeleteAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteAll();
      }
    });
    // iv_cancel and iv_search are bound only for their click methods and have no matching field in
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'clickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'clickGoSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearchActivity target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.pl_history_search = null;
    target.et_search = null;
    target.ll_deleteAll = null;

    // Listeners are removed before the views are dropped, so a later click cannot reach an
    // activity that has already been unbound.
    viewDeleteAll.setOnClickListener(null);
    viewDeleteAll = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
