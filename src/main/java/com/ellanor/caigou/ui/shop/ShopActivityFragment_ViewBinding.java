/*
 * Binds goods_info from the source view into the fragment, and clears it again in unbind, which
 * can run only once because a second call finds target null and throws.
 */
package com.ellanor.caigou.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ShopActivityFragment_ViewBinding implements Unbinder {
  private ShopActivityFragment target;

  @UiThread
  public ShopActivityFragment_ViewBinding(ShopActivityFragment target, View source) {
    this.target = target;

    // Throws if goods_info is missing from source or is not a SwipeRecyclerView.
    target.goods_info = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goods_info'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_info = null;
  }
}
