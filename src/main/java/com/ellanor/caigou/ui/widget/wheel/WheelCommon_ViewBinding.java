/*
 * Binds a WheelCommon to its layout. The constructor finds the wheel and the confirm and cancel
 * buttons by id, stores the wheel in wv_common and sends both clicks to onClick through debouncing
 * listeners.
 */
package com.ellanor.caigou.ui.widget.wheel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class WheelCommon_ViewBinding implements Unbinder {
  private WheelCommon target;

  private View view7f0900fb;

  private View view7f0900f7;

  @UiThread
  public WheelCommon_ViewBinding(final WheelCommon target, View source) {
    this.target = target;

    View view;
    target.wv_common = Utils.findRequiredViewAsType(source, R.id.wv_common, "field 'wv_common'", WheelView.class);
    // onClick tells the two buttons apart by their view id.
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
    WheelCommon target = this.target;
    // unbind clears the field and both listeners once; calling it again throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_common = null;

    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
  }
}
