/*
 * Wires three buttons of a SelectPicPopupWindow's layout to its methods, each through a debouncing
 * click listener: the camera button calls takePhoto, the choose-image button calls showPicture and
 * the cancel button calls cancel. The buttons are looked up as required views, and their
 * references are kept so that unbind can remove the listeners. unbind may run only once; a second
 * call throws IllegalStateException because target is already null.
 */
package com.ellanor.caigou.ui.widget.wheel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SelectPicPopupWindow_ViewBinding implements Unbinder {
  private SelectPicPopupWindow target;

  private View view7f090101;

  private View view7f0900f8;

  private View view7f0900f7;

  @UiThread
  public SelectPicPopupWindow_ViewBinding(final SelectPicPopupWindow target, View source) {
    this.target = target;

    View view;
    // No fields are bound here, only click handlers.
    view = Utils.findRequiredView(source, R.id.btn_open_camera, "method 'takePhoto'");
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_img, "method 'showPicture'");
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
  }
}
