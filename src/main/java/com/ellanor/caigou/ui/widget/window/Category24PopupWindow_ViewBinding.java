/*
 * Connects the customer-service popup's two buttons to its methods and later disconnects them. The
 * constructor finds cancel_btn and call_phone in the source view and keeps each in a field. It
 * gives each a debouncing listener that calls clickCancelBtn or callPhone on the target. unbind
 * removes those listeners and drops all references, and it may run only once.
 */
package com.ellanor.caigou.ui.widget.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class Category24PopupWindow_ViewBinding implements Unbinder {
  private Category24PopupWindow target;

  private View view2131296533;

  private View view2131296527;

  @UiThread
  public Category24PopupWindow_ViewBinding(final Category24PopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the text names the bound method
    // for that error.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'clickCancelBtn'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancelBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'callPhone'");
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first means a second unbind fails here instead of reaching the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
  }
}
