/*
 * Connects ProductShopsActivity's annotated view fields to the views of its layout and wires the
 * rl_refresh click to its refresh method. A constructor looks up each view by id, casts it to the
 * field's type and stores it on the activity, then attaches a debounced click listener. unbind
 * undoes all of this: it clears the fields and the listener and refuses to run a second time. The
 * activity's field names and ids must match the layout, or construction fails.
 */
package com.ellanor.caigou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ProductShopsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ProductShopsActivity target;

  /**
   * The clicked view is kept only so that unbind can remove its listener.
   */
  private View view2131298152;

  @UiThread
  public ProductShopsActivity_ViewBinding(ProductShopsActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductShopsActivity_ViewBinding(final ProductShopsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and its
    // message uses the quoted field description.
    target.li_more_shop_icon = Utils.findRequiredViewAsType(source, R.id.li_more_shop_icon, "field 'li_more_shop_icon'", ImageView.class);
    target.li_shop_refresh = Utils.findRequiredViewAsType(source, R.id.li_shop_refresh, "field 'li_shop_refresh'", ImageView.class);
    target.lt_more_shop = Utils.findRequiredViewAsType(source, R.id.lt_more_shop, "field 'lt_more_shop'", TextView.class);
    target.activity_info_time = Utils.findRequiredViewAsType(source, R.id.activity_info_time, "field 'activity_info_time'", LinearLayout.class);
    target.activity_head_info = Utils.findRequiredViewAsType(source, R.id.activity_head_info, "field 'activity_head_info'", TextView.class);
    target.rt_start_day = Utils.findRequiredViewAsType(source, R.id.rt_start_day, "field 'rt_start_day'", TextView.class);
    target.rt_start_hour = Utils.findRequiredViewAsType(source, R.id.rt_start_hour, "field 'rt_start_hour'", TextView.class);
    target.rt_start_minute = Utils.findRequiredViewAsType(source, R.id.rt_start_minute, "field 'rt_start_minute'", TextView.class);
    target.rt_start_second = Utils.findRequiredViewAsType(source, R.id.rt_start_second, "field 'rt_start_second'", TextView.class);
    target.activity_info = Utils.findRequiredViewAsType(source, R.id.activity_info, "field 'activity_info'", TextView.class);
    target.rv_shop_lists = Utils.findRequiredViewAsType(source, R.id.rv_shop_lists, "field 'rv_shop_lists'", RecyclerView.class);
    target.lr_activity_shop_info = Utils.findRequiredViewAsType(source, R.id.lr_activity_shop_info, "field 'lr_activity_shop_info'", RelativeLayout.class);
    target.ll_shop_rule_container = Utils.findRequiredViewAsType(source, R.id.ll_shop_rule_container, "field 'll_shop_rule_container'", LinearLayout.class);
    target.activity_shop_date = Utils.findRequiredViewAsType(source, R.id.activity_shop_date, "field 'activity_shop_date'", TextView.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.lt_rule_one = Utils.findRequiredViewAsType(source, R.id.lt_rule_one, "field 'lt_rule_one'", TextView.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.lt_rule_two = Utils.findRequiredViewAsType(source, R.id.lt_rule_two, "field 'lt_rule_two'", TextView.class);
    target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    target.lt_rule_three = Utils.findRequiredViewAsType(source, R.id.lt_rule_three, "field 'lt_rule_three'", TextView.class);
    target.ll_four = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'll_four'", LinearLayout.class);
    target.lt_rule_four = Utils.findRequiredViewAsType(source, R.id.lt_rule_four, "field 'lt_rule_four'", TextView.class);
    target.ll_five = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'll_five'", LinearLayout.class);
    target.lt_rule_five = Utils.findRequiredViewAsType(source, R.id.lt_rule_five, "field 'lt_rule_five'", TextView.class);
    target.ll_six = Utils.findRequiredViewAsType(source, R.id.ll_six, "field 'll_six'", LinearLayout.class);
    target.lt_rule_six = Utils.findRequiredViewAsType(source, R.id.lt_rule_six, "field 'lt_rule_six'", TextView.class);
    target.ll_seven = Utils.findRequiredViewAsType(source, R.id.ll_seven, "field 'll_seven'", LinearLayout.class);
    target.lt_rule_seven = Utils.findRequiredViewAsType(source, R.id.lt_rule_seven, "field 'lt_rule_seven'", TextView.class);
    target.ll_eight = Utils.findRequiredViewAsType(source, R.id.ll_eight, "field 'll_eight'", LinearLayout.class);
    target.lt_rule_eight = Utils.findRequiredViewAsType(source, R.id.lt_rule_eight, "field 'lt_rule_eight'", TextView.class);
    target.activityTopImg = Utils.findRequiredViewAsType(source, R.id.activityTopImg, "field 'activityTopImg'", ImageView.class);
    target.activityAllLayout = Utils.findRequiredViewAsType(source, R.id.activityAllLayout, "field 'activityAllLayout'", RelativeLayout.class);
    target.djsBg = Utils.findRequiredViewAsType(source, R.id.djsBg, "field 'djsBg'", RelativeLayout.class);
    target.imgTextRule1 = Utils.findRequiredViewAsType(source, R.id.imgTextRule1, "field 'imgTextRule1'", ImageView.class);
    target.imgTextRule2 = Utils.findRequiredViewAsType(source, R.id.imgTextRule2, "field 'imgTextRule2'", ImageView.class);
    target.imgTextRule3 = Utils.findRequiredViewAsType(source, R.id.imgTextRule3, "field 'imgTextRule3'", ImageView.class);
    target.imgTextRule4 = Utils.findRequiredViewAsType(source, R.id.imgTextRule4, "field 'imgTextRule4'", ImageView.class);
    target.imgTextRule5 = Utils.findRequiredViewAsType(source, R.id.imgTextRule5, "field 'imgTextRule5'", ImageView.class);
    target.imgTextRule6 = Utils.findRequiredViewAsType(source, R.id.imgTextRule6, "field 'imgTextRule6'", ImageView.class);
    target.imgTextRule7 = Utils.findRequiredViewAsType(source, R.id.imgTextRule7, "field 'imgTextRule7'", ImageView.class);
    target.imgTextRule8 = Utils.findRequiredViewAsType(source, R.id.imgTextRule8, "field 'imgTextRule8'", ImageView.class);
    target.imgTextRule9 = Utils.findRequiredViewAsType(source, R.id.imgTextRule9, "field 'imgTextRule9'", ImageView.class);
    // rl_refresh is looked up only to attach the click; it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_refresh, "method 'refresh'");
    view2131298152 = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous
    // click has been reset, so refresh is not fired twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductShopsActivity target = this.target;
    // A second unbind is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later call fails at the check
    // above.
    this.target = null;

    // Releasing every view reference lets the activity drop its views; these fields are null from
    // here on.
    target.li_more_shop_icon = null;
    target.li_shop_refresh = null;
    target.lt_more_shop = null;
    target.activity_info_time = null;
    target.activity_head_info = null;
    target.rt_start_day = null;
    target.rt_start_hour = null;
    target.rt_start_minute = null;
    target.rt_start_second = null;
    target.activity_info = null;
    target.rv_shop_lists = null;
    target.lr_activity_shop_info = null;
    target.ll_shop_rule_container = null;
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
    target.activityTopImg = null;
    target.activityAllLayout = null;
    target.djsBg = null;
    target.imgTextRule1 = null;
    target.imgTextRule2 = null;
    target.imgTextRule3 = null;
    target.imgTextRule4 = null;
    target.imgTextRule5 = null;
    target.imgTextRule6 = null;
    target.imgTextRule7 = null;
    target.imgTextRule8 = null;
    target.imgTextRule9 = null;

    // The listener captures the activity, so it is detached before the view reference is dropped.
    view2131298152.setOnClickListener(null);
    view2131298152 = null;
  }
}
