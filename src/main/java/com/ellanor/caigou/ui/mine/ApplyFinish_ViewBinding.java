package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of ApplyFinish to the activity's window. Every lookup is required, so a missing id or a
 * wrong view type throws.
 */
public class ApplyFinish_ViewBinding implements Unbinder {
  private ApplyFinish target;

  private View viewTvFinish;

  @UiThread
  public ApplyFinish_ViewBinding(ApplyFinish target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyFinish_ViewBinding(final ApplyFinish target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'clickFinish'");
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFinish target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
  }
}
