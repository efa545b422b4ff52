/*
 * Binds the views of IntegralOrderDetailActivity's layout to the activity's fields and sends
 * clicks on rlayout_good to goIntegralGood, following ButterKnife's Unbinder contract. The
 * constructor looks up each required id under a source view, casts it to the field's widget type
 * and stores it on the target. unbind later nulls those fields and removes the click listener. The
 * binding keeps the target and the clickable view as its own state, so unbind must come after
 * construction and may run only once; a second call throws.
 */
package com.ellanor.caigou.ui.integral;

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

public class IntegralOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a repeated unbind can be detected.
   */
  private IntegralOrderDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener; the target's rlayout_good field is cleared
   * separately.
   */
  private View rlayoutGoodView;

  @UiThread
  public IntegralOrderDetailActivity_ViewBinding(IntegralOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOrderDetailActivity_ViewBinding(final IntegralOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing under source or the view is not of
    // the given class; the quoted description names the field in that error.
    target.icon_state = Utils.findRequiredViewAsType(source, R.id.icon_state, "field 'icon_state'", ImageView.class);
    target.good_img = Utils.findRequiredViewAsType(source, R.id.good_img, "field 'good_img'", ImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.send_to = Utils.findRequiredViewAsType(source, R.id.send_to, "field 'send_to'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    target.good_title = Utils.findRequiredViewAsType(source, R.id.good_title, "field 'good_title'", TextView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
    target.integral_nums = Utils.findRequiredViewAsType(source, R.id.integral_nums, "field 'integral_nums'", TextView.class);
    target.exchange_time = Utils.findRequiredViewAsType(source, R.id.exchange_time, "field 'exchange_time'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.wlxx = Utils.findRequiredViewAsType(source, R.id.wlxx, "field 'wlxx'", TextView.class);
    target.wldd_layout = Utils.findRequiredViewAsType(source, R.id.wldd_layout, "field 'wldd_layout'", LinearLayout.class);
    target.layout_msg = Utils.findRequiredViewAsType(source, R.id.layout_msg, "field 'layout_msg'", LinearLayout.class);
    // rlayout_good needs both a field and a listener, so the view is found once untyped, then cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.rlayout_good, "field 'rlayout_good' and method 'goIntegralGood'");
    target.rlayout_good = Utils.castView(view, R.id.rlayout_good, "field 'rlayout_good'", RelativeLayout.class);
    rlayoutGoodView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps on
    // the goods row reach goIntegralGood once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goIntegralGood();
      }
    });
    target.lr_addr = Utils.findRequiredViewAsType(source, R.id.lr_addr, "field 'lr_addr'", RelativeLayout.class);
    target.remarks_layout = Utils.findRequiredViewAsType(source, R.id.remarks_layout, "field 'remarks_layout'", LinearLayout.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    target.layout_goods_price = Utils.findRequiredViewAsType(source, R.id.layout_goods_price, "field 'layout_goods_price'", LinearLayout.class);
    target.text_goods_price = Utils.findRequiredViewAsType(source, R.id.text_goods_price, "field 'text_goods_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralOrderDetailActivity target = this.target;
    // The first call nulls this.target, so a second call fails here instead of touching an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_state = null;
    target.good_img = null;
    target.tv_state = null;
    target.send_to = null;
    target.mobile = null;
    target.addr = null;
    target.good_title = null;
    target.goods_num = null;
    target.integral_nums = null;
    target.exchange_time = null;
    target.tv_order_no = null;
    target.tv_order_state = null;
    target.msg = null;
    target.wlxx = null;
    target.wldd_layout = null;
    target.layout_msg = null;
    target.rlayout_good = null;
    target.lr_addr = null;
    target.remarks_layout = null;
    target.remarks = null;
    target.layout_goods_price = null;
    target.text_goods_price = null;

    // The anonymous listener holds the activity, so removing it stops the view from keeping a
    // reference to it.
    rlayoutGoodView.setOnClickListener(null);
    rlayoutGoodView = null;
  }
}
