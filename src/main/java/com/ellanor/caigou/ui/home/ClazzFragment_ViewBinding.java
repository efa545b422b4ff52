/*
 * Connects ClazzFragment's five view fields and its two tab click handlers to a root view in the
 * constructor, and undoes both in unbind. Each id is looked up once; where a field needs a
 * narrower type the found view is cast. The two clickable views are also kept in fields here, so
 * that unbind can detach their listeners after it has cleared the target's fields. unbind may run
 * only once per binding, because a second call finds target already null and throws.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of ClazzFragment to the fragment's root view. Every lookup is required, so a missing id
 * or a wrong view type throws.
 */
public class ClazzFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is what marks the bindings as
   * cleared.
   */
  private ClazzFragment target;

  /**
   * Held apart from target.tv_tab_classify because unbind nulls that field before it removes the
   * listener from this view.
   */
  private View viewTvTabClassify;
  private View viewTvTabBrand;

  @UiThread
  public ClazzFragment_ViewBinding(final ClazzFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both and
    // appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_tab_classify, "field 'tv_tab_classify' and method 'clickClassify'");
    target.tv_tab_classify = Utils.castView(view, R.id.tv_tab_classify, "field 'tv_tab_classify'", TextView.class);
    viewTvTabClassify = view;
    // The anonymous listener captures the final target, which is why unbind must remove it to drop
    // that reference from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClassify();
      }
    });
    // The underline views are plain View fields, so no cast is needed.
    target.line_tab_classify = Utils.findRequiredView(source, R.id.line_tab_classify, "field 'line_tab_classify'");
    view = Utils.findRequiredView(source, R.id.tv_tab_brand, "field 'tv_tab_brand' and method 'clickBrand'");
    target.tv_tab_brand = Utils.castView(view, R.id.tv_tab_brand, "field 'tv_tab_brand'", TextView.class);
    viewTvTabBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBrand();
      }
    });
    target.line_tab_brand = Utils.findRequiredView(source, R.id.line_tab_brand, "field 'line_tab_brand'");
    target.container_clazz = Utils.findRequiredViewAsType(source, R.id.container_clazz, "field 'container_clazz'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClazzFragment target = this.target;
    // Guards against a double unbind; the second call would otherwise hit the listener fields
    // after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tab_classify = null;
    target.line_tab_classify = null;
    target.tv_tab_brand = null;
    target.line_tab_brand = null;
    target.container_clazz = null;

    // Clearing the listeners releases the fragment captured by the click callbacks.
    viewTvTabClassify.setOnClickListener(null);
    viewTvTabClassify = null;
    viewTvTabBrand.setOnClickListener(null);
    viewTvTabBrand = null;
  }
}
