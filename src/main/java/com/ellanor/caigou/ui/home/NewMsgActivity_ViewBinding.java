/*
 * Wires NewMsgActivity to its layout: three fields receive views by id, and five clickable views
 * get listeners that call the matching activity handlers. References to the clickable views are
 * kept so that unbind can detach their listeners, then drop both those references and the
 * activity's fields. Construction must follow setting the layout, because every lookup is required
 * and a missing id raises an exception.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class NewMsgActivity_ViewBinding implements Unbinder {
  private NewMsgActivity target;

  /**
   * Held only so that unbind can remove the listener from the exact view it was set on.
   */
  private View closeViewLayoutView;
  private View systemMsgLayoutView;
  private View platformMsgLayoutView;
  private View openingMsgView;
  private View tvFeedbackView;

  @UiThread
  public NewMsgActivity_ViewBinding(NewMsgActivity target) {
    // Uses the decor view so the lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMsgActivity_ViewBinding(final NewMsgActivity target, View source) {
    this.target = target;

    View view;
    target.openMsg = Utils.findRequiredViewAsType(source, R.id.openMsg, "field 'openMsg'", LinearLayout.class);
    target.imgSystemMsg = Utils.findRequiredViewAsType(source, R.id.imgSystemMsg, "field 'imgSystemMsg'", ImageView.class);
    target.icon_pay_nums = Utils.findRequiredViewAsType(source, R.id.icon_pay_nums, "field 'icon_pay_nums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeViewLayout, "method 'hideViewLayout'");
    closeViewLayoutView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideViewLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.systemMsgLayout, "method 'goSystemMsg'");
    systemMsgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSystemMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.platformMsgLayout, "method 'goPlatformMsg'");
    platformMsgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPlatformMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.openingMsg, "method 'openingMsg'");
    openingMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openingMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedback, "method 'clickFeedback'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFeedback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMsgActivity target = this.target;
    // The target is cleared before the fields, so the guard trips on any repeat call to unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openMsg = null;
    target.imgSystemMsg = null;
    target.icon_pay_nums = null;

    // Removing each listener first stops a late click from calling into an activity whose fields
    // are already null.
    closeViewLayoutView.setOnClickListener(null);
    closeViewLayoutView = null;
    systemMsgLayoutView.setOnClickListener(null);
    systemMsgLayoutView = null;
    platformMsgLayoutView.setOnClickListener(null);
    platformMsgLayoutView = null;
    openingMsgView.setOnClickListener(null);
    openingMsgView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
  }
}
