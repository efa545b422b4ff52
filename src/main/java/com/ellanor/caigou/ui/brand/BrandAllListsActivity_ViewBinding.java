/*
 * Binds BrandAllListsActivity's list view, letter TextView and LetterIndexView fields and attaches
 * click listeners: back_img calls comeBack, while tv_search and content_search both call goSearch.
 * The clickable views are kept in fields so that unbind can detach their listeners and drop every
 * reference. The one-argument constructor uses the window's decor view as its source.
 */
package com.ellanor.caigou.ui.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.LetterIndexView;
import com.ellanor.caigou.R;

public class BrandAllListsActivity_ViewBinding implements Unbinder {
  private BrandAllListsActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View backImg;

  private View tvSearch;

  private View contentSearch;

  @UiThread
  public BrandAllListsActivity_ViewBinding(BrandAllListsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandAllListsActivity_ViewBinding(final BrandAllListsActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_data, "field 'listView'", ListView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.show_letter_in_center, "field 'textView'", TextView.class);
    target.letterIndexView = Utils.findRequiredViewAsType(source, R.id.letter_index_view, "field 'letterIndexView'", LetterIndexView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'comeBack'");
    backImg = view;
    // ButterKnife's DebouncingOnClickListener passes the click to doClick and filters rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comeBack();
      }
    });
    // Two ids lead to the same goSearch method, each with its own listener and field.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'goSearch'");
    tvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.content_search, "method 'goSearch'");
    contentSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAllListsActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.textView = null;
    target.letterIndexView = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which capture
    // target, after unbind.
    backImg.setOnClickListener(null);
    backImg = null;
    tvSearch.setOnClickListener(null);
    tvSearch = null;
    contentSearch.setOnClickListener(null);
    contentSearch = null;
  }
}
