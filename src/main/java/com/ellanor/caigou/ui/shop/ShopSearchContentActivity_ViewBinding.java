/*
 * Connects ShopSearchContentActivity's two view fields to views found by id under a root view, and
 * sets them back to null in unbind, which may run only once.
 */
package com.ellanor.caigou.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ShopSearchContentActivity_ViewBinding implements Unbinder {
  private ShopSearchContentActivity target;

  @UiThread
  public ShopSearchContentActivity_ViewBinding(ShopSearchContentActivity target) {
    // Uses the window's decor view as the root; findRequiredViewAsType throws if an id is absent
    // or of another type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchContentActivity_ViewBinding(ShopSearchContentActivity target, View source) {
    this.target = target;

    target.lr_search_goods = Utils.findRequiredViewAsType(source, R.id.lr_search_goods, "field 'lr_search_goods'", RecyclerView.class);
    target.no_search = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'no_search'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearchContentActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr_search_goods = null;
    target.no_search = null;
  }
}
