/*
 * Binds ShopNavigationPopupWindow's close button the ButterKnife way: the constructor finds the
 * button and routes its clicks to clickCancelBtn, and unbind() detaches that listener and drops
 * both references.
 */
package com.ellanor.caigou.ui.widget.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ShopNavigationPopupWindow_ViewBinding implements Unbinder {
  private ShopNavigationPopupWindow target;

  private View closeWindowView;

  @UiThread
  public ShopNavigationPopupWindow_ViewBinding(ShopNavigationPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no close_window view; the string names the bound
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.close_window, "method 'clickCancelBtn'");
    closeWindowView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // calls clickCancelBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancelBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeWindowView.setOnClickListener(null);
    closeWindowView = null;
  }
}
