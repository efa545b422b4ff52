/*
 * Connects SearchActivity's fields and click handlers to the views of its layout and later undoes
 * that. The constructor looks up each required view, stores it in the activity's fields, and
 * attaches debouncing click listeners for ll_deleteall, iv_cancel and iv_search that call
 * clickDeleteAll, clickCancel and clickGoSearch. Each clicked view is also kept here so unbind can
 * detach its listener. unbind nulls the activity's fields, removes the listeners and clears
 * target, so it can run only once.
 */
package com.ellanor.caigou.ui.search;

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

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View view2131296856;

  private View view2131297038;

  private View view2131296907;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is absent from the layout, so the layout
    // must keep every id used here.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.pl_history_search = Utils.findRequiredViewAsType(source, R.id.pl_history_search, "field 'pl_history_search'", PredicateLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_deleteall, "field 'll_deleteall' and method 'clickDeleteAll'");
    target.ll_deleteall = Utils.castView(view, R.id.ll_deleteall, "field 'll_deleteall'", LinearLayout.class);
    view2131297038 = view;
    // The debouncing listener drops repeat clicks in quick succession before calling the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'clickCancel'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'clickGoSearch'");
    view2131296907 = view;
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
    T target = this.target;
    // A second call throws because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;
    target.pl_history_search = null;
    target.et_search = null;
    target.ll_deleteall = null;

    // Removing the listeners drops their references to the activity.
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;

    this.target = null;
  }
}
