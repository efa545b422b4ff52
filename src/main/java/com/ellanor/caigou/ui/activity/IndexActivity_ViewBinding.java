/*
 * Connects an IndexActivity to the views of its layout using ButterKnife's Utils helpers. The
 * constructor finds each view by resource id under a source view, type-checks it and stores it in
 * a field of the activity. It also attaches debounced click listeners that call goLuckDraw and
 * clickBack on the activity. unbind reverses this by nulling every field it set and detaching both
 * listeners, and it works only once per instance.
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

public class IndexActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private IndexActivity target;

  /**
   * Kept only so unbind can remove the click listener from the luck draw view.
   */
  private View viewLuckDraw;

  /**
   * The back view is not stored on the activity, so this is the only reference unbind has for
   * detaching its listener.
   */
  private View viewBack;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    // Searches the whole window from the decor view, so every id below must already be in the
    // activity's view hierarchy, which normally means the content view has been set; a missing id
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds the id under source and casts it to the given class.
    // If the id is absent or the view has another type, it throws, and the quoted text names the
    // field in that error message.
    target.li_goods_refresh = Utils.findRequiredViewAsType(source, R.id.li_goods_refresh, "field 'li_goods_refresh'", ImageView.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.rv_goods_list = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rv_goods_list'", RecyclerView.class);
    target.rv_shop_lists = Utils.findRequiredViewAsType(source, R.id.rv_shop_lists, "field 'rv_shop_lists'", RecyclerView.class);
    target.activity_info_time = Utils.findRequiredViewAsType(source, R.id.activity_info_time, "field 'activity_info_time'", LinearLayout.class);
    target.activity_head_info = Utils.findRequiredViewAsType(source, R.id.activity_head_info, "field 'activity_head_info'", TextView.class);
    target.rt_start_day = Utils.findRequiredViewAsType(source, R.id.rt_start_day, "field 'rt_start_day'", TextView.class);
    target.rt_start_hour = Utils.findRequiredViewAsType(source, R.id.rt_start_hour, "field 'rt_start_hour'", TextView.class);
    target.rt_start_minute = Utils.findRequiredViewAsType(source, R.id.rt_start_minute, "field 'rt_start_minute'", TextView.class);
    target.rt_start_second = Utils.findRequiredViewAsType(source, R.id.rt_start_second, "field 'rt_start_second'", TextView.class);
    target.activity_info = Utils.findRequiredViewAsType(source, R.id.activity_info, "field 'activity_info'", TextView.class);
    target.goods_list = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goods_list'", LinearLayout.class);
    // The luck draw view is both a field and a click target, so it is found once and cast
    // separately. The same view is then kept in viewLuckDraw and given the listener.
    view = Utils.findRequiredView(source, R.id.luck_draw, "field 'luck_draw' and method 'goLuckDraw'");
    target.luck_draw = Utils.castView(view, R.id.luck_draw, "field 'luck_draw'", ImageView.class);
    viewLuckDraw = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive right after a handled one
    // until its reset runs on the main thread, so a fast double tap reaches goLuckDraw only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLuckDraw();
      }
    });
    target.lt_more_shop = Utils.findRequiredViewAsType(source, R.id.lt_more_shop, "field 'lt_more_shop'", TextView.class);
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
    // The back view is needed only for its click, so it gets no cast and no activity field; the
    // description names the method if the id is missing.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'clickBack'");
    viewBack = view;
    // Calls clickBack under the same debounce as the luck draw listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivity target = this.target;
    // this.target is cleared before any other work, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds no views through these fields, and any use of them would
    // hit null.
    target.li_goods_refresh = null;
    target.ll_more = null;
    target.rv_goods_list = null;
    target.rv_shop_lists = null;
    target.activity_info_time = null;
    target.activity_head_info = null;
    target.rt_start_day = null;
    target.rt_start_hour = null;
    target.rt_start_minute = null;
    target.rt_start_second = null;
    target.activity_info = null;
    target.goods_list = null;
    target.luck_draw = null;
    target.lt_more_shop = null;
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

    // The anonymous listeners capture the activity, so removing them from the views breaks that
    // link. The view fields are then nulled so this binding holds no views either.
    viewLuckDraw.setOnClickListener(null);
    viewLuckDraw = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
