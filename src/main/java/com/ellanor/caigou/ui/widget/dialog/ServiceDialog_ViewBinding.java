/*
 * Wires a ServiceDialog to its layout by assigning the TextTip field and sending clicks on the ok
 * and exit views to clickOk and clickExit. Both click paths use debouncing listeners. unbind
 * detaches them and clears the field, and may run only once.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ServiceDialog_ViewBinding<T extends ServiceDialog> implements Unbinder {
  protected T target;

  private View okView;

  private View exitView;

  @UiThread
  public ServiceDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if TextTip is absent from source or is not a TextView.
    target.TextTip = Utils.findRequiredViewAsType(source, R.id.TextTip, "field 'TextTip'", TextView.class);
    // One local is reused for each looked-up view. okView and exitView keep the references so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "method 'clickOk'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_exit, "method 'clickExit'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.TextTip = null;

    okView.setOnClickListener(null);
    okView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    this.target = null;
  }
}
