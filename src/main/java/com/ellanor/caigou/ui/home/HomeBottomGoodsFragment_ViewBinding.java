/*
 * Finds the fragment's goods RecyclerView under the given root and stores it in bottom_good_view,
 * throwing if the layout lacks that view. unbind clears the field. It may run only once; a second
 * call throws.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class HomeBottomGoodsFragment_ViewBinding implements Unbinder {
  private HomeBottomGoodsFragment target;

  @UiThread
  public HomeBottomGoodsFragment_ViewBinding(HomeBottomGoodsFragment target, View source) {
    this.target = target;

    target.bottom_good_view = Utils.findRequiredViewAsType(source, R.id.bottom_good_view, "field 'bottom_good_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBottomGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_good_view = null;
  }
}
