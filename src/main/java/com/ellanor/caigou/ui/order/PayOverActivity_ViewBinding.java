package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of PayOverActivity to the activity's window. Every lookup is required, so a missing id
 * or a wrong view type throws.
 */
public class PayOverActivity_ViewBinding implements Unbinder {
  private PayOverActivity target;

  private View viewGoOrder;
  private View viewTvOver;

  @UiThread
  public PayOverActivity_ViewBinding(PayOverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOverActivity_ViewBinding(final PayOverActivity target, View source) {
    this.target = target;

    View view;
    target.tv_integral_nums = Utils.findRequiredViewAsType(source, R.id.tv_integral_nums, "field 'tv_integral_nums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_order, "method 'goOrder'");
    viewGoOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over, "method 'goHome'");
    viewTvOver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_integral_nums = null;

    viewGoOrder.setOnClickListener(null);
    viewGoOrder = null;
    viewTvOver.setOnClickListener(null);
    viewTvOver = null;
  }
}
