/*
 * Binds the address form's three inputs and the area label to the activity's fields, and sends
 * clicks on the label to clickArea. The label's view is kept in a field so that unbind can remove
 * its listener after clearing the fields. The one-argument constructor delegates with the window's
 * decor view as the root.
 */
package com.ellanor.caigou.ui.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class IntegralEditAddrActivity_ViewBinding implements Unbinder {
  private IntegralEditAddrActivity target;

  /**
   * Holds the area label view only so unbind can detach its click listener. Only the target's
   * fields are nulled, so without this reference the listener would stay on the view.
   */
  private View view2131298631;

  @UiThread
  public IntegralEditAddrActivity_ViewBinding(IntegralEditAddrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralEditAddrActivity_ViewBinding(final IntegralEditAddrActivity target, View source) {
    this.target = target;

    View view;
    target.et_addr_name = Utils.findRequiredViewAsType(source, R.id.et_addr_name, "field 'et_addr_name'", EditText.class);
    target.et_addr_phone = Utils.findRequiredViewAsType(source, R.id.et_addr_phone, "field 'et_addr_phone'", EditText.class);
    target.et_addr_address = Utils.findRequiredViewAsType(source, R.id.et_addr_address, "field 'et_addr_address'", EditText.class);
    // One lookup serves both the tv_addr_area field and the clickArea handler. The view is found
    // untyped first, then cast.
    view = Utils.findRequiredView(source, R.id.tv_addr_area, "field 'tv_addr_area' and method 'clickArea'");
    // castView throws if the view found is not a TextView.
    target.tv_addr_area = Utils.castView(view, R.id.tv_addr_area, "field 'tv_addr_area'", TextView.class);
    view2131298631 = view;
    // Using ButterKnife's DebouncingOnClickListener, a second click that arrives before the first
    // one's handling is done is dropped, so a double tap does not run clickArea twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralEditAddrActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_addr_name = null;
    target.et_addr_phone = null;
    target.et_addr_address = null;
    target.tv_addr_area = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the unbound activity.
    view2131298631.setOnClickListener(null);
    view2131298631 = null;
  }
}
