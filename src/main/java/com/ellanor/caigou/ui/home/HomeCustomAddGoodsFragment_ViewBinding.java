package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of HomeCustomAddGoodsFragment to the fragment's root view. Every lookup is required, so
 * a missing id or a wrong view type throws.
 */
public class HomeCustomAddGoodsFragment_ViewBinding implements Unbinder {
  private HomeCustomAddGoodsFragment target;

  @UiThread
  public HomeCustomAddGoodsFragment_ViewBinding(HomeCustomAddGoodsFragment target, View source) {
    this.target = target;

    target.ll_dt_good = Utils.findRequiredViewAsType(source, R.id.ll_dt_good, "field 'll_dt_good'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCustomAddGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_dt_good = null;
  }
}
