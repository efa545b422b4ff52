package com.ellanor.caigou.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of ShopBrandGoodsFragment to the fragment's root view. Every lookup is required, so a
 * missing id or a wrong view type throws.
 */
public class ShopBrandGoodsFragment_ViewBinding implements Unbinder {
  private ShopBrandGoodsFragment target;

  @UiThread
  public ShopBrandGoodsFragment_ViewBinding(ShopBrandGoodsFragment target, View source) {
    this.target = target;

    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBrandGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
  }
}
