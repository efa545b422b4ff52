/*
 * Connects a UserIntegralActivity to its layout. The constructor looks up each required view by id
 * under a source view, stores it in the matching activity field, and attaches debounced click
 * listeners that forward to the activity's handler methods, keeping its own references to the
 * clicked views. unbind reverses all of this: it nulls the activity's fields, detaches every
 * listener and drops those references. It is meant to run once after construction, since a second
 * call throws.
 */
package com.ellanor.caigou.ui.integral;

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
import com.ellanor.caigou.ui.widget.txtview.ScrollTextView;
import com.youth.banner.Banner;

public class UserIntegralActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, which uses its
   * null state to detect a repeated call.
   */
  private UserIntegralActivity target;

  /**
   * These views carry click listeners and are kept only so unbind can remove them. Of these, the
   * activity also holds a field for tv_sign alone.
   */
  private View tvSignView;
  private View signRulesView;
  private View rulesView;
  private View sumbitDemandView;
  private View exchangeRecordView;
  private View backView;
  private View goIntegralShopView;
  private View detailView;

  /**
   * Binds against the whole window, so every id below must already exist in the activity's
   * content. Butter Knife's required lookups throw when an id is absent, so this only works once
   * the content view is set.
   */
  @UiThread
  public UserIntegralActivity_ViewBinding(UserIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIntegralActivity_ViewBinding(final UserIntegralActivity target, View source) {
    this.target = target;

    // Holds each view that needs both a lookup and a listener, so it can be saved into its field
    // before the next lookup replaces it.
    View view;

    // mStatusBar stays a plain View with no cast, so any view type with this id is accepted.
    target.mStatusBar = Utils.findRequiredView(source, R.id.lv_statusBar, "field 'mStatusBar'");
    target.use_integral_nums = Utils.findRequiredViewAsType(source, R.id.use_integral_nums, "field 'use_integral_nums'", TextView.class);
    target.today_integral_nums = Utils.findRequiredViewAsType(source, R.id.today_integral_nums, "field 'today_integral_nums'", TextView.class);
    target.all_integral_nums = Utils.findRequiredViewAsType(source, R.id.all_integral_nums, "field 'all_integral_nums'", TextView.class);
    // tv_sign is both a field and a click target. It is found once and cast to TextView for the
    // field, and the same instance gets the listener. The description string names both uses, so a
    // missing-id error points at each.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'userSign'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    tvSignView = view;
    // Butter Knife's debouncing listener ignores further clicks, on this or any other view using
    // it, until the main thread runs the posted re-enable. A quick double tap therefore calls
    // userSign only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userSign();
      }
    });
    target.roll_text = Utils.findRequiredViewAsType(source, R.id.roll_text, "field 'roll_text'", ScrollTextView.class);
    target.top_lb = Utils.findRequiredViewAsType(source, R.id.top_lb, "field 'top_lb'", LinearLayout.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    // There are seven ll_* rows, each pairing a count, an icon and a day label. The first row has
    // no suffix and the others use 2 to 7. All twenty-eight lookups are required, so the layout
    // must contain every row.
    target.integral_nums = Utils.findRequiredViewAsType(source, R.id.integral_nums, "field 'integral_nums'", TextView.class);
    target.integral_img = Utils.findRequiredViewAsType(source, R.id.integral_img, "field 'integral_img'", ImageView.class);
    target.integral_day = Utils.findRequiredViewAsType(source, R.id.integral_day, "field 'integral_day'", TextView.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.integral_nums2 = Utils.findRequiredViewAsType(source, R.id.integral_nums2, "field 'integral_nums2'", TextView.class);
    target.integral_img2 = Utils.findRequiredViewAsType(source, R.id.integral_img2, "field 'integral_img2'", ImageView.class);
    target.integral_day2 = Utils.findRequiredViewAsType(source, R.id.integral_day2, "field 'integral_day2'", TextView.class);
    target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    target.integral_nums3 = Utils.findRequiredViewAsType(source, R.id.integral_nums3, "field 'integral_nums3'", TextView.class);
    target.integral_img3 = Utils.findRequiredViewAsType(source, R.id.integral_img3, "field 'integral_img3'", ImageView.class);
    target.integral_day3 = Utils.findRequiredViewAsType(source, R.id.integral_day3, "field 'integral_day3'", TextView.class);
    target.ll_four = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'll_four'", LinearLayout.class);
    target.integral_nums4 = Utils.findRequiredViewAsType(source, R.id.integral_nums4, "field 'integral_nums4'", TextView.class);
    target.integral_img4 = Utils.findRequiredViewAsType(source, R.id.integral_img4, "field 'integral_img4'", ImageView.class);
    target.integral_day4 = Utils.findRequiredViewAsType(source, R.id.integral_day4, "field 'integral_day4'", TextView.class);
    target.ll_five = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'll_five'", LinearLayout.class);
    target.integral_nums5 = Utils.findRequiredViewAsType(source, R.id.integral_nums5, "field 'integral_nums5'", TextView.class);
    target.integral_img5 = Utils.findRequiredViewAsType(source, R.id.integral_img5, "field 'integral_img5'", ImageView.class);
    target.integral_day5 = Utils.findRequiredViewAsType(source, R.id.integral_day5, "field 'integral_day5'", TextView.class);
    target.ll_six = Utils.findRequiredViewAsType(source, R.id.ll_six, "field 'll_six'", LinearLayout.class);
    target.integral_nums6 = Utils.findRequiredViewAsType(source, R.id.integral_nums6, "field 'integral_nums6'", TextView.class);
    target.integral_img6 = Utils.findRequiredViewAsType(source, R.id.integral_img6, "field 'integral_img6'", ImageView.class);
    target.integral_day6 = Utils.findRequiredViewAsType(source, R.id.integral_day6, "field 'integral_day6'", TextView.class);
    target.ll_seven = Utils.findRequiredViewAsType(source, R.id.ll_seven, "field 'll_seven'", LinearLayout.class);
    target.integral_nums7 = Utils.findRequiredViewAsType(source, R.id.integral_nums7, "field 'integral_nums7'", TextView.class);
    target.integral_img7 = Utils.findRequiredViewAsType(source, R.id.integral_img7, "field 'integral_img7'", ImageView.class);
    target.integral_day7 = Utils.findRequiredViewAsType(source, R.id.integral_day7, "field 'integral_day7'", TextView.class);
    target.integral_list = Utils.findRequiredViewAsType(source, R.id.integral_list, "field 'integral_list'", RecyclerView.class);
    // The field name banner differs from its id, integral_banner, so renaming either one means
    // keeping this call in step.
    target.banner = Utils.findRequiredViewAsType(source, R.id.integral_banner, "field 'banner'", Banner.class);
    target.layout_novice_task = Utils.findRequiredViewAsType(source, R.id.layout_novice_task, "field 'layout_novice_task'", LinearLayout.class);
    // The three novice-task blocks each bind a container, a name and a description here, plus a
    // RecyclerView bound a few lines further down.
    target.taskName = Utils.findRequiredViewAsType(source, R.id.taskName, "field 'taskName'", TextView.class);
    target.taskDes = Utils.findRequiredViewAsType(source, R.id.taskDes, "field 'taskDes'", TextView.class);
    target.layout_novice_task2 = Utils.findRequiredViewAsType(source, R.id.layout_novice_task2, "field 'layout_novice_task2'", LinearLayout.class);
    target.taskName2 = Utils.findRequiredViewAsType(source, R.id.taskName2, "field 'taskName2'", TextView.class);
    target.taskDes2 = Utils.findRequiredViewAsType(source, R.id.taskDes2, "field 'taskDes2'", TextView.class);
    target.layout_novice_task3 = Utils.findRequiredViewAsType(source, R.id.layout_novice_task3, "field 'layout_novice_task3'", LinearLayout.class);
    target.taskName3 = Utils.findRequiredViewAsType(source, R.id.taskName3, "field 'taskName3'", TextView.class);
    target.taskDes3 = Utils.findRequiredViewAsType(source, R.id.taskDes3, "field 'taskDes3'", TextView.class);
    target.taskNoviceLayout = Utils.findRequiredViewAsType(source, R.id.taskNoviceLayout, "field 'taskNoviceLayout'", RecyclerView.class);
    target.taskNoviceLayout2 = Utils.findRequiredViewAsType(source, R.id.taskNoviceLayout2, "field 'taskNoviceLayout2'", RecyclerView.class);
    target.taskNoviceLayout3 = Utils.findRequiredViewAsType(source, R.id.taskNoviceLayout3, "field 'taskNoviceLayout3'", RecyclerView.class);
    // From here on, each view is needed only as a click target, so no activity field is set. The
    // view is saved in this class so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.sign_rules, "method 'showSignRules'");
    signRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSignRules();
      }
    });
    // tv_rules and sign_rules lead to different handlers: showIntegralRules here and showSignRules
    // above.
    view = Utils.findRequiredView(source, R.id.tv_rules, "method 'showIntegralRules'");
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showIntegralRules();
      }
    });
    view = Utils.findRequiredView(source, R.id.sumbit_demand, "method 'sumbitDemand'");
    sumbitDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumbitDemand();
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_record, "method 'exchangeRecord'");
    exchangeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchangeRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'comeBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_integral_shop, "method 'goIntegralShop'");
    goIntegralShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goIntegralShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'goIntegralDetail'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goIntegralDetail();
      }
    });
  }

  /**
   * Marked CallSuper, so a subclass that overrides this must still call it, or the listeners and
   * fields stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and cleared before anything else. A repeated call therefore
    // throws here instead of calling setOnClickListener on view references that are already null.
    UserIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views. Any later use of those
    // fields fails with a NullPointerException instead of acting on a detached layout.
    target.mStatusBar = null;
    target.use_integral_nums = null;
    target.today_integral_nums = null;
    target.all_integral_nums = null;
    target.tv_sign = null;
    target.roll_text = null;
    target.top_lb = null;
    target.ll_one = null;
    target.integral_nums = null;
    target.integral_img = null;
    target.integral_day = null;
    target.ll_two = null;
    target.integral_nums2 = null;
    target.integral_img2 = null;
    target.integral_day2 = null;
    target.ll_three = null;
    target.integral_nums3 = null;
    target.integral_img3 = null;
    target.integral_day3 = null;
    target.ll_four = null;
    target.integral_nums4 = null;
    target.integral_img4 = null;
    target.integral_day4 = null;
    target.ll_five = null;
    target.integral_nums5 = null;
    target.integral_img5 = null;
    target.integral_day5 = null;
    target.ll_six = null;
    target.integral_nums6 = null;
    target.integral_img6 = null;
    target.integral_day6 = null;
    target.ll_seven = null;
    target.integral_nums7 = null;
    target.integral_img7 = null;
    target.integral_day7 = null;
    target.integral_list = null;
    target.banner = null;
    target.layout_novice_task = null;
    target.taskName = null;
    target.taskDes = null;
    target.layout_novice_task2 = null;
    target.taskName2 = null;
    target.taskDes2 = null;
    target.layout_novice_task3 = null;
    target.taskName3 = null;
    target.taskDes3 = null;
    target.taskNoviceLayout = null;
    target.taskNoviceLayout2 = null;
    target.taskNoviceLayout3 = null;

    // Each anonymous listener holds the activity, so it is removed before its view reference is
    // dropped. A view that outlives the binding then no longer keeps the activity reachable.
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    signRulesView.setOnClickListener(null);
    signRulesView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
    sumbitDemandView.setOnClickListener(null);
    sumbitDemandView = null;
    exchangeRecordView.setOnClickListener(null);
    exchangeRecordView = null;
    backView.setOnClickListener(null);
    backView = null;
    goIntegralShopView.setOnClickListener(null);
    goIntegralShopView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
