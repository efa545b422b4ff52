/*
 * Attaches the DemandManagerActivity's list, tab and label views to its fields, and routes clicks
 * on the three tab rows to clickFinished, clickReview and clickUnfinished. Each required view is
 * looked up by id under the source view and cast to the field's type. unbind clears the fields,
 * removes the three listeners and can run only once.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class DemandManagerActivity_ViewBinding implements Unbinder {
  private DemandManagerActivity target;

  private View view2131298113;

  private View view2131298154;

  private View view2131298177;

  @UiThread
  public DemandManagerActivity_ViewBinding(DemandManagerActivity target) {
    // Looks views up under the decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandManagerActivity_ViewBinding(final DemandManagerActivity target, View source) {
    this.target = target;

    View view;
    // la_finished only needs a typed lookup because it has no click handler.
    target.la_finished = Utils.findRequiredViewAsType(source, R.id.la_finished, "field 'la_finished'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_finished, "field 'rl_finished' and method 'clickFinished'");
    target.rl_finished = Utils.castView(view, R.id.rl_finished, "field 'rl_finished'", LinearLayout.class);
    // The tab views are kept here because unbind must still reach them after it has nulled the
    // activity's fields.
    view2131298113 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so one quick double tap does not trigger two tab switches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinished();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_review, "field 'rl_review' and method 'clickReview'");
    target.rl_review = Utils.castView(view, R.id.rl_review, "field 'rl_review'", LinearLayout.class);
    view2131298154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unfinished, "field 'rl_unfinished' and method 'clickUnfinished'");
    target.rl_unfinished = Utils.castView(view, R.id.rl_unfinished, "field 'rl_unfinished'", LinearLayout.class);
    view2131298177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUnfinished();
      }
    });
    target.ll_three_btns = Utils.findRequiredViewAsType(source, R.id.ll_three_btns, "field 'll_three_btns'", LinearLayout.class);
    target.lt_finished = Utils.findRequiredViewAsType(source, R.id.lt_finished, "field 'lt_finished'", TextView.class);
    target.lt_review = Utils.findRequiredViewAsType(source, R.id.lt_review, "field 'lt_review'", TextView.class);
    target.lt_unfinished = Utils.findRequiredViewAsType(source, R.id.lt_unfinished, "field 'lt_unfinished'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call fails at the check instead of
    // touching views that are already detached.
    this.target = null;

    target.la_finished = null;
    target.rl_finished = null;
    target.rl_review = null;
    target.rl_unfinished = null;
    target.ll_three_btns = null;
    target.lt_finished = null;
    target.lt_review = null;
    target.lt_unfinished = null;

    view2131298113.setOnClickListener(null);
    view2131298113 = null;
    view2131298154.setOnClickListener(null);
    view2131298154 = null;
    view2131298177.setOnClickListener(null);
    view2131298177 = null;
  }
}
