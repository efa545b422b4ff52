/*
 * Connects a SelectAddressDialog to its inflated layout. The constructor finds the three wheel
 * views and the confirm and cancel buttons by id, stores the wheels in the dialog's fields and
 * routes both button clicks to its onClick through debouncing listeners. unbind reverses this
 * once, clearing the fields and the listeners.
 */
package com.ellanor.caigou.ui.widget.wheel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SelectAddressDialog_ViewBinding implements Unbinder {
  private SelectAddressDialog target;

  private View view7f0900fb;

  private View view7f0900f7;

  @UiThread
  public SelectAddressDialog_ViewBinding(SelectAddressDialog target, View source) {
    this.target = target;

    View view;
    target.mViewProvince = Utils.findRequiredViewAsType(source, R.id.id_province, "field 'mViewProvince'", WheelView.class);
    target.mViewCity = Utils.findRequiredViewAsType(source, R.id.id_city, "field 'mViewCity'", WheelView.class);
    target.mViewDistrict = Utils.findRequiredViewAsType(source, R.id.id_district, "field 'mViewDistrict'", WheelView.class);
    // Both buttons share the dialog's onClick, which tells them apart by view id; the button views
    // are kept so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressDialog target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewProvince = null;
    target.mViewCity = null;
    target.mViewDistrict = null;

    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
  }
}
