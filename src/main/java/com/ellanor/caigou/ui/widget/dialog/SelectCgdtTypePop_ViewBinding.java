/*
 * Connects SelectCgdtTypePop's ButterKnife annotations to views found in the popup's content view.
 * It assigns lv_cgtype, routes list item clicks to clickItem with the tapped position, and routes
 * view_other clicks to onViewClicked. unbind reverses this once, clearing the field, both
 * listeners and the held view references.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.CustomListView;
import com.ellanor.caigou.R;

public class SelectCgdtTypePop_ViewBinding<T extends SelectCgdtTypePop> implements Unbinder {
  protected T target;

  private View lvCgtypeView;

  private View viewOtherView;

  @UiThread
  public SelectCgdtTypePop_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the field and method in its
    // message.
    view = Utils.findRequiredView(source, R.id.lv_cgtype, "field 'lv_cgtype' and method 'clickItem'");
    target.lv_cgtype = Utils.castView(view, R.id.lv_cgtype, "field 'lv_cgtype'", CustomListView.class);
    lvCgtypeView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the row view and row id are dropped.
        target.clickItem(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_other, "method 'onViewClicked'");
    viewOtherView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on the outside area
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_cgtype = null;

    ((AdapterView<?>) lvCgtypeView).setOnItemClickListener(null);
    lvCgtypeView = null;
    viewOtherView.setOnClickListener(null);
    viewOtherView = null;

    this.target = null;
  }
}
