/*
 * Links ProductGoodsActivity's @BindView fields to views found by id under a root view. Taps on
 * ll_more and lt_more_content are routed to refreshBatch() through debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as that root. unbind() reverses
 * all of it: it nulls each bound field, removes both click listeners, and throws if called a
 * second time.
 */
package com.ellanor.caigou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ProductGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(). The null value marks the binding as already cleared.
   */
  private ProductGoodsActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on the ll_more view.
   */
  private View view7f090446;

  /**
   * Kept only so unbind() can remove the click listener set on the lt_more_content view.
   */
  private View view7f0904cb;

  @UiThread
  public ProductGoodsActivity_ViewBinding(ProductGoodsActivity target) {
    // The decor view is the window's root, so every id in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductGoodsActivity_ViewBinding(final ProductGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted description names the field in that error.
    target.li_goods_refresh = Utils.findRequiredViewAsType(source,
        R.id.li_goods_refresh, "field 'li_goods_refresh'", ImageView.class);
    // Found first as a plain View, because the same object is cast into the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'refreshBatch'");
    target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    view7f090446 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls refreshBatch() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshBatch();
      }
    });
    // The text inside the row gets its own listener, so a tap on either view triggers
    // refreshBatch().
    view = Utils.findRequiredView(source, R.id.lt_more_content, "field 'lt_more_content' and method 'refreshBatch'");
    target.lt_more_content = Utils.castView(view, R.id.lt_more_content, "field 'lt_more_content'", TextView.class);
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshBatch();
      }
    });
    // The remaining views are fields only, with no listeners attached.
    target.li_more_icon = Utils.findRequiredViewAsType(source,
        R.id.li_more_icon, "field 'li_more_icon'", ImageView.class);
    target.rv_goods_list = Utils.findRequiredViewAsType(source,
        R.id.rv_goods_list, "field 'rv_goods_list'", RecyclerView.class);
    target.activity_shop_date = Utils.findRequiredViewAsType(source,
        R.id.activity_shop_date, "field 'activity_shop_date'", TextView.class);
    target.ll_one = Utils.findRequiredViewAsType(source,
        R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.lt_rule_one = Utils.findRequiredViewAsType(source,
        R.id.lt_rule_one, "field 'lt_rule_one'", TextView.class);
    target.ll_two = Utils.findRequiredViewAsType(source,
        R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.lt_rule_two = Utils.findRequiredViewAsType(source,
        R.id.lt_rule_two, "field 'lt_rule_two'", TextView.class);
    target.ll_three = Utils.findRequiredViewAsType(source,
        R.id.ll_three, "field 'll_three'", LinearLayout.class);
    target.lt_rule_three = Utils.findRequiredViewAsType(source,
        R.id.lt_rule_three, "field 'lt_rule_three'", TextView.class);
    target.ll_four = Utils.findRequiredViewAsType(source,
        R.id.ll_four, "field 'll_four'", LinearLayout.class);
    target.lt_rule_four = Utils.findRequiredViewAsType(source,
        R.id.lt_rule_four, "field 'lt_rule_four'", TextView.class);
    target.ll_five = Utils.findRequiredViewAsType(source,
        R.id.ll_five, "field 'll_five'", LinearLayout.class);
    target.lt_rule_five = Utils.findRequiredViewAsType(source,
        R.id.lt_rule_five, "field 'lt_rule_five'", TextView.class);
    target.ll_six = Utils.findRequiredViewAsType(source,
        R.id.ll_six, "field 'll_six'", LinearLayout.class);
    target.lt_rule_six = Utils.findRequiredViewAsType(source,
        R.id.lt_rule_six, "field 'lt_rule_six'", TextView.class);
    target.ll_seven = Utils.findRequiredViewAsType(source,
        R.id.ll_seven, "field 'll_seven'", LinearLayout.class);
    target.lt_rule_seven = Utils.findRequiredViewAsType(source,
        R.id.lt_rule_seven, "field 'lt_rule_seven'", TextView.class);
    target.ll_eight = Utils.findRequiredViewAsType(source,
        R.id.ll_eight, "field 'll_eight'", LinearLayout.class);
    target.lt_rule_eight = Utils.findRequiredViewAsType(source,
        R.id.lt_rule_eight, "field 'lt_rule_eight'", TextView.class);
    target.activity_info_time = Utils.findRequiredViewAsType(source,
        R.id.activity_info_time, "field 'activity_info_time'", LinearLayout.class);
    target.activity_head_info = Utils.findRequiredViewAsType(source,
        R.id.activity_head_info, "field 'activity_head_info'", TextView.class);
    target.rt_start_day = Utils.findRequiredViewAsType(source,
        R.id.rt_start_day, "field 'rt_start_day'", TextView.class);
    target.rt_start_hour = Utils.findRequiredViewAsType(source,
        R.id.rt_start_hour, "field 'rt_start_hour'", TextView.class);
    target.rt_start_minute = Utils.findRequiredViewAsType(source,
        R.id.rt_start_minute, "field 'rt_start_minute'", TextView.class);
    target.rt_start_second = Utils.findRequiredViewAsType(source,
        R.id.rt_start_second, "field 'rt_start_second'", TextView.class);
    target.activity_info = Utils.findRequiredViewAsType(source,
        R.id.activity_info, "field 'activity_info'", TextView.class);
    target.activityTopImg = Utils.findRequiredViewAsType(source,
        R.id.activityTopImg, "field 'activityTopImg'", ImageView.class);
    target.activityGoodLayout = Utils.findRequiredViewAsType(source,
        R.id.activityGoodLayout, "field 'activityGoodLayout'", LinearLayout.class);
    target.imgTextRule1 = Utils.findRequiredViewAsType(source,
        R.id.imgTextRule1, "field 'imgTextRule1'", ImageView.class);
    target.imgTextRule2 = Utils.findRequiredViewAsType(source,
        R.id.imgTextRule2, "field 'imgTextRule2'", ImageView.class);
    target.imgTextRule3 = Utils.findRequiredViewAsType(source,
        R.id.imgTextRule3, "field 'imgTextRule3'", ImageView.class);
    target.imgTextRule4 = Utils.findRequiredViewAsType(source,
        R.id.imgTextRule4, "field 'imgTextRule4'", ImageView.class);
    target.imgTextRule5 = Utils.findRequiredViewAsType(source,
        R.id.imgTextRule5, "field 'imgTextRule5'", ImageView.class);
    target.imgTextRule6 = Utils.findRequiredViewAsType(source,
        R.id.imgTextRule6, "field 'imgTextRule6'", ImageView.class);
    target.imgTextRule7 = Utils.findRequiredViewAsType(source,
        R.id.imgTextRule7, "field 'imgTextRule7'", ImageView.class);
    target.imgTextRule8 = Utils.findRequiredViewAsType(source,
        R.id.imgTextRule8, "field 'imgTextRule8'", ImageView.class);
    target.imgTextRule9 = Utils.findRequiredViewAsType(source,
        R.id.imgTextRule9, "field 'imgTextRule9'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the views are released.
    ProductGoodsActivity target = this.target;
    // A second unbind() finds target already null and fails rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.li_goods_refresh = null;
    target.ll_more = null;
    target.lt_more_content = null;
    target.li_more_icon = null;
    target.rv_goods_list = null;
    target.activity_shop_date = null;
    target.ll_one = null;
    target.lt_rule_one = null;
    target.ll_two = null;
    target.lt_rule_two = null;
    target.ll_three = null;
    target.lt_rule_three = null;
    target.ll_four = null;
    target.lt_rule_four = null;
    target.ll_five = null;
    target.lt_rule_five = null;
    target.ll_six = null;
    target.lt_rule_six = null;
    target.ll_seven = null;
    target.lt_rule_seven = null;
    target.ll_eight = null;
    target.lt_rule_eight = null;
    target.activity_info_time = null;
    target.activity_head_info = null;
    target.rt_start_day = null;
    target.rt_start_hour = null;
    target.rt_start_minute = null;
    target.rt_start_second = null;
    target.activity_info = null;
    target.activityTopImg = null;
    target.activityGoodLayout = null;
    target.imgTextRule1 = null;
    target.imgTextRule2 = null;
    target.imgTextRule3 = null;
    target.imgTextRule4 = null;
    target.imgTextRule5 = null;
    target.imgTextRule6 = null;
    target.imgTextRule7 = null;
    target.imgTextRule8 = null;
    target.imgTextRule9 = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    view7f090446.setOnClickListener(null);
    view7f090446 = null;
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
  }
}
