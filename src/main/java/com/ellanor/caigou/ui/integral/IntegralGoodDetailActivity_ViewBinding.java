/*
 * Butter Knife binding for IntegralGoodDetailActivity. The constructor finds each bound view in
 * the given root, checks its type and writes it into the activity's field. It also wires the two
 * click methods through debouncing listeners. unbind undoes this by nulling every field and
 * removing both listeners, and it can succeed only once.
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
import com.ellanor.caigou.ui.widget.swipe.ObservableScrollView;
import com.youth.banner.Banner;

public class IntegralGoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already undone.
   */
  private IntegralGoodDetailActivity target;

  /**
   * Holds the toTopBtn view so unbind can take off the listener set on it.
   */
  private View view7f090912;

  /**
   * Holds the tv_go_exchange view, which has no field in the activity and is bound only for its
   * click method next.
   */
  private View view7f090990;

  @UiThread
  public IntegralGoodDetailActivity_ViewBinding(IntegralGoodDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralGoodDetailActivity_ViewBinding(final IntegralGoodDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong type stops binding with a
    // message that names the field.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.good_integral_nums = Utils.findRequiredViewAsType(source, R.id.good_integral_nums, "field 'good_integral_nums'", TextView.class);
    target.good_price = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'good_price'", TextView.class);
    target.good_title = Utils.findRequiredViewAsType(source, R.id.good_title, "field 'good_title'", TextView.class);
    target.good_changes = Utils.findRequiredViewAsType(source, R.id.good_changes, "field 'good_changes'", TextView.class);
    target.good_introduce = Utils.findRequiredViewAsType(source, R.id.good_introduce, "field 'good_introduce'", TextView.class);
    target.good_explain = Utils.findRequiredViewAsType(source, R.id.good_explain, "field 'good_explain'", TextView.class);
    target.manual_add_view = Utils.findRequiredViewAsType(source, R.id.manual_add_view, "field 'manual_add_view'", RecyclerView.class);
    target.goods_list_title = Utils.findRequiredViewAsType(source, R.id.goods_list_title, "field 'goods_list_title'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ObservableScrollView.class);
    // toTopBtn is looked up once and then serves both as the field and as the target of the
    // topView click.
    view = Utils.findRequiredView(source, R.id.toTopBtn, "field 'toTopBtn' and method 'topView'");
    target.toTopBtn = Utils.castView(view, R.id.toTopBtn, "field 'toTopBtn'", ImageView.class);
    view7f090912 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a burst of taps runs topView
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topView();
      }
    });
    target.layout_amount = Utils.findRequiredViewAsType(source, R.id.layout_amount, "field 'layout_amount'", LinearLayout.class);
    target.text_amount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'text_amount'", TextView.class);
    target.common_about_layout = Utils.findRequiredViewAsType(source, R.id.common_about_layout, "field 'common_about_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_exchange, "method 'next'");
    view7f090990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGoodDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.banner = null;
    target.good_integral_nums = null;
    target.good_price = null;
    target.good_title = null;
    target.good_changes = null;
    target.good_introduce = null;
    target.good_explain = null;
    target.manual_add_view = null;
    target.goods_list_title = null;
    target.sv = null;
    target.toTopBtn = null;
    target.layout_amount = null;
    target.text_amount = null;
    target.common_about_layout = null;

    // The anonymous listeners capture the activity, so removing them drops that last reference
    // held by the views.
    view7f090912.setOnClickListener(null);
    view7f090912 = null;
    view7f090990.setOnClickListener(null);
    view7f090990 = null;
  }
}
