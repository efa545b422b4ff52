/*
 * Binds the activity's view fields from a root view and routes clicks on the two 'more' views to
 * refreshBatch; unbind reverses every step. Each lookup uses a required finder from ButterKnife's
 * Utils, which throws when the id is absent or the view has another type, so the layout must
 * contain all seven ids. Unbind clears the fields, the listeners and target, so a second call
 * throws IllegalStateException.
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

public class ProductActivity_ViewBinding<T extends ProductActivity> implements Unbinder {
  protected T target;

  private View llMoreClick;

  private View ltMoreContentClick;

  @UiThread
  public ProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The refresh icon gets no listener here; ProductActivity.initData sets one itself.
    target.li_goods_refresh = Utils.findRequiredViewAsType(source, R.id.li_goods_refresh, "field 'li_goods_refresh'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'refreshBatch'");
    target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    // Kept so unbind can detach this view's listener.
    llMoreClick = view;
    // The debouncing listener ignores further clicks until it re-enables on the next frame, so a
    // double tap starts one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshBatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_more_content, "field 'lt_more_content' and method 'refreshBatch'");
    target.lt_more_content = Utils.castView(view, R.id.lt_more_content, "field 'lt_more_content'", TextView.class);
    ltMoreContentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshBatch();
      }
    });
    target.li_more_icon = Utils.findRequiredViewAsType(source, R.id.li_more_icon, "field 'li_more_icon'", ImageView.class);
    target.rv_goods_list = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rv_goods_list'", RecyclerView.class);
    target.activity_date = Utils.findRequiredViewAsType(source, R.id.activity_date, "field 'activity_date'", TextView.class);
    target.rt_start_time = Utils.findRequiredViewAsType(source, R.id.rt_start_time, "field 'rt_start_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag and is null once unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.li_goods_refresh = null;
    target.ll_more = null;
    target.lt_more_content = null;
    target.li_more_icon = null;
    target.rv_goods_list = null;
    target.activity_date = null;
    target.rt_start_time = null;

    // Listeners are removed so these views no longer call refreshBatch on a released activity.
    llMoreClick.setOnClickListener(null);
    llMoreClick = null;
    ltMoreContentClick.setOnClickListener(null);
    ltMoreContentClick = null;

    this.target = null;
  }
}
