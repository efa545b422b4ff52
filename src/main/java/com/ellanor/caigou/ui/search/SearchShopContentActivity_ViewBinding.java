package com.ellanor.caigou.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of SearchShopContentActivity to the activity's window. Every lookup is required, so a
 * missing id or a wrong view type throws.
 */
public class SearchShopContentActivity_ViewBinding implements Unbinder {
  private SearchShopContentActivity target;

  @UiThread
  public SearchShopContentActivity_ViewBinding(SearchShopContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopContentActivity_ViewBinding(SearchShopContentActivity target, View source) {
    this.target = target;

    target.lr_search_goods = Utils.findRequiredViewAsType(source, R.id.lr_search_goods, "field 'lr_search_goods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr_search_goods = null;
  }
}
