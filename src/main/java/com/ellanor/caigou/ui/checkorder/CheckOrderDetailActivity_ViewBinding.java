/*
 * Binds a CheckOrderDetailActivity to its layout with ButterKnife. The constructor looks up the
 * list, the checkbox and two text views by id and stores them in the activity's fields. It also
 * attaches debounced click handlers to the checkbox, the pay button and the select-all text. The
 * three clicked views are kept so that unbind, allowed once, can detach their listeners.
 */
package com.ellanor.caigou.ui.checkorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class CheckOrderDetailActivity_ViewBinding implements Unbinder {
  private CheckOrderDetailActivity target;

  private View checkImgView;
  private View checkBtnView;
  private View textCheckAllView;

  @UiThread
  public CheckOrderDetailActivity_ViewBinding(CheckOrderDetailActivity target) {
    // The decor view is used as the root, so the ids are searched across the whole activity
    // window, and any missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOrderDetailActivity_ViewBinding(final CheckOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.checkOrderDetailList = Utils.findRequiredViewAsType(source, R.id.check_order_list_detail, "field 'checkOrderDetailList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.check_img, "field 'check_img' and method 'checkAllTrade'");
    target.check_img = Utils.castView(view, R.id.check_img, "field 'check_img'", CheckBox.class);
    checkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAllTrade();
      }
    });
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.textAmount, "field 'textAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_btn, "method 'checkOrderPay'");
    checkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkOrderPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_check_all, "method 'checkAllTrade'");
    textCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Toggling first means checkAllTrade runs after the state change, just as a direct tap
        // does, since a CheckBox toggles before its click listener fires.
        target.check_img.toggle();
        target.checkAllTrade();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOrderDetailActivity target = this.target;
    // A null target marks an instance that is already unbound, so a second call fails instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkOrderDetailList = null;
    target.check_img = null;
    target.order_num = null;
    target.textAmount = null;

    // The anonymous handlers hold the activity, so removing them stops the views from keeping it
    // reachable.
    checkImgView.setOnClickListener(null);
    checkImgView = null;
    checkBtnView.setOnClickListener(null);
    checkBtnView = null;
    textCheckAllView.setOnClickListener(null);
    textCheckAllView = null;
  }
}
