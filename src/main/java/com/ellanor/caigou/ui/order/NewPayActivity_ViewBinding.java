/*
 * Connects NewPayActivity's annotated view fields to their views by id, and routes clicks on the
 * bottom total label to payOrder, using Butter Knife's lookup helpers. The constructor fills every
 * field from a root view. unbind nulls them again and removes the click listener, and it may be
 * called only once.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class NewPayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private NewPayActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the bottom total label.
   */
  private View view7f0900e1;

  @UiThread
  public NewPayActivity_ViewBinding(NewPayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPayActivity_ViewBinding(final NewPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the given field text if the id is
    // absent from the layout. A layout that drops any of these ids therefore fails here rather
    // than later.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.ll_open_pay = Utils.findRequiredViewAsType(source, R.id.ll_open_pay, "field 'll_open_pay'", LinearLayout.class);
    target.lr_open_pay = Utils.findRequiredViewAsType(source, R.id.lr_open_pay, "field 'lr_open_pay'", RelativeLayout.class);
    target.img_open_pay = Utils.findRequiredViewAsType(source, R.id.img_open_pay, "field 'img_open_pay'", ImageView.class);
    target.ll_bank_pay = Utils.findRequiredViewAsType(source, R.id.ll_bank_pay, "field 'll_bank_pay'", LinearLayout.class);
    target.lr_bank_pay = Utils.findRequiredViewAsType(source, R.id.lr_bank_pay, "field 'lr_bank_pay'", RelativeLayout.class);
    target.img_bank_pay = Utils.findRequiredViewAsType(source, R.id.img_bank_pay, "field 'img_bank_pay'", ImageView.class);
    target.ll_ali_pay = Utils.findRequiredViewAsType(source, R.id.ll_ali_pay, "field 'll_ali_pay'", LinearLayout.class);
    target.lr_ali_pay = Utils.findRequiredViewAsType(source, R.id.lr_ali_pay, "field 'lr_ali_pay'", RelativeLayout.class);
    target.img_ali_pay = Utils.findRequiredViewAsType(source, R.id.img_ali_pay, "field 'img_ali_pay'", ImageView.class);
    target.ll_wechat_pay = Utils.findRequiredViewAsType(source, R.id.ll_wechat_pay, "field 'll_wechat_pay'", LinearLayout.class);
    target.lr_wechat_pay = Utils.findRequiredViewAsType(source, R.id.lr_wechat_pay, "field 'lr_wechat_pay'", RelativeLayout.class);
    target.img_wechat_pay = Utils.findRequiredViewAsType(source, R.id.img_wechat_pay, "field 'img_wechat_pay'", ImageView.class);
    target.top_pay_total = Utils.findRequiredViewAsType(source, R.id.top_pay_total, "field 'top_pay_total'", TextView.class);
    // One lookup serves both the field and the click binding, which is why the message names a
    // field and a method. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.bottom_pay_total, "field 'bottom_pay_total' and method 'payOrder'");
    target.bottom_pay_total = Utils.castView(view, R.id.bottom_pay_total, "field 'bottom_pay_total'", TextView.class);
    view7f0900e1 = view;
    // The debouncing listener ignores rapid repeat clicks before they reach payOrder's own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPayActivity target = this.target;
    // A second unbind throws instead of doing nothing. target is cleared before the fields, so any
    // later call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.ll_open_pay = null;
    target.lr_open_pay = null;
    target.img_open_pay = null;
    target.ll_bank_pay = null;
    target.lr_bank_pay = null;
    target.img_bank_pay = null;
    target.ll_ali_pay = null;
    target.lr_ali_pay = null;
    target.img_ali_pay = null;
    target.ll_wechat_pay = null;
    target.lr_wechat_pay = null;
    target.img_wechat_pay = null;
    target.top_pay_total = null;
    target.bottom_pay_total = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
