/*
 * Binds HomeGoldShopActivity's two views. The two-argument constructor looks up goods_info and
 * goods_bg by id in source and assigns them, throwing if either is missing or of the wrong type.
 * unbind nulls both fields and throws on a second call.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeGoldShopActivity_ViewBinding implements Unbinder {
  private HomeGoldShopActivity target;

  @UiThread
  public HomeGoldShopActivity_ViewBinding(HomeGoldShopActivity target) {
    // Searches from the window's decor view, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeGoldShopActivity_ViewBinding(HomeGoldShopActivity target, View source) {
    this.target = target;

    target.goods_info = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goods_info'", SwipeRecyclerView.class);
    target.goods_bg = Utils.findRequiredViewAsType(source, R.id.goods_bg, "field 'goods_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoldShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_info = null;
    target.goods_bg = null;
  }
}
