/*
 * Connects a VipBuyNewActivity to its layout. The constructor stores the required payment views in
 * the activity's fields and makes the pay-total and back views call payOrder and getBack. unbind
 * nulls those fields and removes both listeners. Only these two click targets are wired here; the
 * payment rows get their listener from the activity itself.
 */
package com.ellanor.caigou.ui.svip;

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

public class VipBuyNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a repeated call.
   */
  private VipBuyNewActivity target;

  private View view7f0900e1;

  private View view7f090394;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  @UiThread
  public VipBuyNewActivity_ViewBinding(VipBuyNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipBuyNewActivity_ViewBinding(final VipBuyNewActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.ll_ali_pay = Utils.findRequiredViewAsType(source, R.id.ll_ali_pay, "field 'll_ali_pay'", LinearLayout.class);
    target.lr_ali_pay = Utils.findRequiredViewAsType(source, R.id.lr_ali_pay, "field 'lr_ali_pay'", RelativeLayout.class);
    target.img_ali_pay = Utils.findRequiredViewAsType(source, R.id.img_ali_pay, "field 'img_ali_pay'", ImageView.class);
    target.ll_wechat_pay = Utils.findRequiredViewAsType(source, R.id.ll_wechat_pay, "field 'll_wechat_pay'", LinearLayout.class);
    target.lr_wechat_pay = Utils.findRequiredViewAsType(source, R.id.lr_wechat_pay, "field 'lr_wechat_pay'", RelativeLayout.class);
    target.img_wechat_pay = Utils.findRequiredViewAsType(source, R.id.img_wechat_pay, "field 'img_wechat_pay'", ImageView.class);
    target.show_buy_text = Utils.findRequiredViewAsType(source, R.id.show_buy_text, "field 'show_buy_text'", TextView.class);
    // The pay-total view is not stored in an activity field here. It is kept only so unbind can
    // detach its listener, and it throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.bottom_pay_total, "method 'payOrder'");
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'getBack'");
    view7f090394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipBuyNewActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.ll_ali_pay = null;
    target.lr_ali_pay = null;
    target.img_ali_pay = null;
    target.ll_wechat_pay = null;
    target.lr_wechat_pay = null;
    target.img_wechat_pay = null;
    target.show_buy_text = null;

    // Removing the listeners also drops their captured reference to the activity, along with the
    // stored views.
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
  }
}
