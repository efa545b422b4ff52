/*
 * Connects ApplyPaymentActivity's annotated fields to views looked up by id, and routes clicks on
 * the platform_choose, shop_choose and apply_pay views to clickPlat, clickShop and applyPay.
 * Butter Knife's DebouncingOnClickListener drops rapid repeat taps. unbind() undoes every field
 * assignment and listener and may be called only once.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ApplyPaymentActivity_ViewBinding implements Unbinder {
  private ApplyPaymentActivity target;

  /**
   * Each of these view fields keeps a clicked view so that unbind() can remove its listener.
   */
  private View view2131297698;

  private View view2131298354;

  private View view2131296429;

  @UiThread
  public ApplyPaymentActivity_ViewBinding(ApplyPaymentActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPaymentActivity_ViewBinding(final ApplyPaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.df_username = Utils.findRequiredViewAsType(source, R.id.df_username, "field 'df_username'", TextView.class);
    target.df_phone = Utils.findRequiredViewAsType(source, R.id.df_phone, "field 'df_phone'", TextView.class);
    target.df_amount = Utils.findRequiredViewAsType(source, R.id.df_amount, "field 'df_amount'", TextView.class);
    // Found once as a plain View and then cast, so the same instance becomes the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.platform_choose, "field 'platform_choose' and method 'clickPlat'");
    target.platform_choose = Utils.castView(view, R.id.platform_choose, "field 'platform_choose'", LinearLayout.class);
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlat();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_choose, "field 'shop_choose' and method 'clickShop'");
    target.shop_choose = Utils.castView(view, R.id.shop_choose, "field 'shop_choose'", LinearLayout.class);
    view2131298354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShop();
      }
    });
    target.platform_detail = Utils.findRequiredViewAsType(source, R.id.platform_detail, "field 'platform_detail'", TextView.class);
    target.shop_detail = Utils.findRequiredViewAsType(source, R.id.shop_detail, "field 'shop_detail'", TextView.class);
    // line is bound as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.hint_msg = Utils.findRequiredViewAsType(source, R.id.hint_msg, "field 'hint_msg'", TextView.class);
    // apply_pay gets only a listener and no field in the activity.
    view = Utils.findRequiredView(source, R.id.apply_pay, "method 'applyPay'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPaymentActivity target = this.target;
    // Clearing target first makes a second unbind() fail here rather than touch views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.df_username = null;
    target.df_phone = null;
    target.df_amount = null;
    target.platform_choose = null;
    target.shop_choose = null;
    target.platform_detail = null;
    target.shop_detail = null;
    target.line = null;
    target.hint_msg = null;

    // Removing the listeners drops the views' references to the activity.
    view2131297698.setOnClickListener(null);
    view2131297698 = null;
    view2131298354.setOnClickListener(null);
    view2131298354 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
