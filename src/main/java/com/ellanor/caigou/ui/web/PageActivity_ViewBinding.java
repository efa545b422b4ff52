/*
 * Binds PageActivity's WebView, status bar and title TextView by resource id and routes clicks on
 * the title bar's back area to clickBack(). Binding from the activity uses its window decor view
 * as the search root. Any missing view makes findRequiredView throw with the field or method name
 * in the message.
 */
package com.ellanor.caigou.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class PageActivity_ViewBinding implements Unbinder {
  private PageActivity target;

  /**
   * Kept so unbind() can remove the click listener it installed on this view.
   */
  private View langLlBackView;

  @UiThread
  public PageActivity_ViewBinding(PageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageActivity_ViewBinding(final PageActivity target, View source) {
    this.target = target;

    View view;
    target.lj_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'lj_content'", WebView.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'clickBack'");
    langLlBackView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so one
    // double tap does not run clickBack() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lj_content = null;
    target.mStatusBar = null;
    target.title = null;

    langLlBackView.setOnClickListener(null);
    langLlBackView = null;
  }
}
