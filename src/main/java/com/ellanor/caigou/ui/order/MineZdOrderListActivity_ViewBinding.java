package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of MineZdOrderListActivity to the activity's window. Every lookup is required, so a
 * missing id or a wrong view type throws.
 */
public class MineZdOrderListActivity_ViewBinding implements Unbinder {
  private MineZdOrderListActivity target;

  @UiThread
  public MineZdOrderListActivity_ViewBinding(MineZdOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineZdOrderListActivity_ViewBinding(MineZdOrderListActivity target, View source) {
    this.target = target;

    target.zd_order_list = Utils.findRequiredViewAsType(source, R.id.zd_order_list, "field 'zd_order_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineZdOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zd_order_list = null;
  }
}
