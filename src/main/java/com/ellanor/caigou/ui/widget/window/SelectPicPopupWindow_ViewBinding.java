/*
 * Connects three buttons of SelectPicPopupWindow to its methods: btn_open_camera to takePhoto,
 * btn_choose_img to showPicture and btn_cancel to cancel. Each view is found in source, stored in
 * a field and given a debouncing listener. unbind removes those listeners and drops the view and
 * target references, and a second call throws.
 */
package com.ellanor.caigou.ui.widget.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SelectPicPopupWindow_ViewBinding implements Unbinder {
  private SelectPicPopupWindow target;

  private View view2131296513;

  private View view2131296504;

  private View view2131296503;

  @UiThread
  public SelectPicPopupWindow_ViewBinding(final SelectPicPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the text names the method
    // for that error.
    view = Utils.findRequiredView(source, R.id.btn_open_camera, "method 'takePhoto'");
    view2131296513 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // dispatched, so a quick double tap runs takePhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_img, "method 'showPicture'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPicture();
      }
    });
    // Same pattern for the cancel button: btn_cancel is looked up and routed to the target's
    // cancel method.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    view2131296503 = view;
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
    // target is cleared before the views, so a repeated unbind fails here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the target.
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}
