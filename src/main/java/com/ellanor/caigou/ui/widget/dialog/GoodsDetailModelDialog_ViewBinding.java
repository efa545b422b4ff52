package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of GoodsDetailModelDialog to the dialog's window. Every lookup is required, so a
 * missing id or a wrong view type throws.
 */
public class GoodsDetailModelDialog_ViewBinding implements Unbinder {
  private GoodsDetailModelDialog target;

  @UiThread
  public GoodsDetailModelDialog_ViewBinding(GoodsDetailModelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailModelDialog_ViewBinding(GoodsDetailModelDialog target, View source) {
    this.target = target;

    target.lr_goods_model = Utils.findRequiredViewAsType(source, R.id.lr_goods_model, "field 'lr_goods_model'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailModelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr_goods_model = null;
  }
}
