/*
 * Routes the invoice popup's two buttons to its methods: btn_open_camera to showOpenFp and
 * btn_choose_img to showNoFp. Each view is found in source, kept in a field and given a debouncing
 * listener. unbind clears the listeners and references and throws if called again.
 */
package com.ellanor.caigou.ui.widget.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SelectTypePopupWindow_ViewBinding implements Unbinder {
  private SelectTypePopupWindow target;

  private View view2131296513;

  private View view2131296504;

  @UiThread
  public SelectTypePopupWindow_ViewBinding(final SelectTypePopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming showOpenFp in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_open_camera, "method 'showOpenFp'");
    view2131296513 = view;
    // The debouncing listener drops a second click arriving before the first is dispatched, so a
    // double tap sends one message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOpenFp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_img, "method 'showNoFp'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNoFp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a second call fails here instead of dereferencing the cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
  }
}
