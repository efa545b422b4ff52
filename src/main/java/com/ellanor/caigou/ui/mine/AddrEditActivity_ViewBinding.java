/*
 * Looks up the five form views of AddrEditActivity in the given root and stores them into its
 * fields, and routes taps on the area label to clickArea. unbind nulls those fields and removes
 * that one listener.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of AddrEditActivity to the activity's window. Every lookup is required, so a missing id
 * or a wrong view type throws.
 */
public class AddrEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private AddrEditActivity target;

  /**
   * Kept only so unbind can remove the listener; the area label is the only view given a click
   * handler here.
   */
  private View viewTvAddrArea;

  @UiThread
  public AddrEditActivity_ViewBinding(AddrEditActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddrEditActivity_ViewBinding(final AddrEditActivity target, View source) {
    this.target = target;

    View view;
    target.et_addr_name = Utils.findRequiredViewAsType(source, R.id.et_addr_name, "field 'et_addr_name'", EditText.class);
    target.et_addr_phone = Utils.findRequiredViewAsType(source, R.id.et_addr_phone, "field 'et_addr_phone'", EditText.class);
    // The area label is both a field and a click target. It is found once as a plain View and then
    // cast, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_addr_area, "field 'tv_addr_area' and method 'clickArea'");
    target.tv_addr_area = Utils.castView(view, R.id.tv_addr_area, "field 'tv_addr_area'", TextView.class);
    viewTvAddrArea = view;
    // The listener captures the final target parameter rather than this.target, so only removing
    // it in unbind stops taps from reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
    // The remaining fields have no click handlers and are looked up and cast in one step.
    target.et_addr_address = Utils.findRequiredViewAsType(source, R.id.et_addr_address, "field 'et_addr_address'", EditText.class);
    target.cb_addr_default = Utils.findRequiredViewAsType(source, R.id.cb_addr_default, "field 'cb_addr_default'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddrEditActivity target = this.target;
    // Clearing this.target before the fields makes a repeated call fail here, instead of reaching
    // the listener holder after it was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_addr_name = null;
    target.et_addr_phone = null;
    target.tv_addr_area = null;
    target.et_addr_address = null;
    target.cb_addr_default = null;

    // Dropping the listener removes the view's route back to the activity through the captured
    // target.
    viewTvAddrArea.setOnClickListener(null);
    viewTvAddrArea = null;
  }
}
