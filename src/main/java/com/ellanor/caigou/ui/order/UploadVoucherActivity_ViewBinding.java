/*
 * Binds the activity's three views by resource id and routes their clicks: the voucher image and
 * the add icon both call uploadImg, and the submit button calls saveImg. The constructor must run
 * before those fields are used, and unbind undoes it once.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class UploadVoucherActivity_ViewBinding implements Unbinder {
  private UploadVoucherActivity target;

  private View view2131298902;

  private View view2131296960;

  private View view2131298458;

  @UiThread
  public UploadVoucherActivity_ViewBinding(UploadVoucherActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadVoucherActivity_ViewBinding(final UploadVoucherActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with the quoted description instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.upload_voucher, "field 'upload_voucher' and method 'uploadImg'");
    target.upload_voucher = Utils.castView(view, R.id.upload_voucher, "field 'upload_voucher'", ImageView.class);
    view2131298902 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_add, "field 'icon_add' and method 'uploadImg'");
    target.icon_add = Utils.castView(view, R.id.icon_add, "field 'icon_add'", ImageView.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'saveImg'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    view2131298458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadVoucherActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upload_voucher = null;
    target.icon_add = null;
    target.submit_btn = null;

    // Listeners are detached so the views no longer reach back to the activity.
    view2131298902.setOnClickListener(null);
    view2131298902 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131298458.setOnClickListener(null);
    view2131298458 = null;
  }
}
