/*
 * Wires the seller popup's cancel_btn to clickCancelBtn with a debouncing listener and undoes it
 * in unbind. seller_mobile is not handled here, because the popup sets its own listener on it.
 */
package com.ellanor.caigou.ui.widget.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ContentSellerPopupWindow_ViewBinding implements Unbinder {
  private ContentSellerPopupWindow target;

  private View view2131296533;

  @UiThread
  public ContentSellerPopupWindow_ViewBinding(final ContentSellerPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if cancel_btn is absent from source, naming clickCancelBtn in the
    // error.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'clickCancelBtn'");
    view2131296533 = view;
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
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
