/*
 * Connects an OpenBankPayDialog instance to views inside a given root view. Three TextView fields
 * are looked up and assigned on the target. Three other views get click listeners that call
 * hiddleDialog, nextOne and copyText on the target. The constructor does every lookup up front, so
 * a layout lacking any of the six ids fails at bind time rather than on first use. unbind reverses
 * this work and may run only once per binding.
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

public class OpenBankPayDialog_ViewBinding implements Unbinder {
  private OpenBankPayDialog target;

  /**
   * Holds the close view only so unbind can detach its listener; the target has no field for this
   * view.
   */
  private View view2131297034;

  private View view2131297584;

  private View view2131297205;

  @UiThread
  public OpenBankPayDialog_ViewBinding(OpenBankPayDialog target, View source) {
    this.target = target;

    View view;
    target.mainAccountName = Utils.findRequiredViewAsType(source, R.id.mainAccountName, "field 'mainAccountName'", TextView.class);
    target.subAccountNo = Utils.findRequiredViewAsType(source, R.id.subAccountNo, "field 'subAccountNo'", TextView.class);
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.showTitle, "field 'showTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'hiddleDialog'");
    view2131297034 = view;
    // The listener ignores further clicks until a runnable it posts to the view has run, so a fast
    // double tap calls the target once. It captures target directly, so the dialog stays reachable
    // from the view until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hiddleDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "method 'nextOne'");
    view2131297584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_copy_text, "method 'copyText'");
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenBankPayDialog target = this.target;
    // A second unbind call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainAccountName = null;
    target.subAccountNo = null;
    target.showTitle = null;

    // Clearing the listeners drops the anonymous classes that hold target. Nulling the target's
    // fields alone would leave it reachable from these views.
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
  }
}
