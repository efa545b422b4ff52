/*
 * Binds the exchange list screen's status bar spacer, list, empty-state views and tip text to the
 * activity's fields. It also routes clicks on the back icon to comeback through a debouncing
 * listener. unbind clears those fields, then detaches the listener from the back view it stored.
 * The one-argument constructor uses the window's decor view as the root.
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

public class IntegralExchangeActivity_ViewBinding implements Unbinder {
  private IntegralExchangeActivity target;

  /**
   * Keeps the back icon view, which has no matching field on the activity, so unbind can still
   * reach it to remove the listener.
   */
  private View view2131297170;

  @UiThread
  public IntegralExchangeActivity_ViewBinding(IntegralExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExchangeActivity_ViewBinding(final IntegralExchangeActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no type check, because the activity only uses it to set the
    // status bar style.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so every
    // id listed here must exist in the layout.
    target.exchange_list = Utils.findRequiredViewAsType(source, R.id.exchange_list, "field 'exchange_list'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
    target.contentTips = Utils.findRequiredViewAsType(source, R.id.contentTips, "field 'contentTips'", TextView.class);
    // Looked up only for its click handler; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.lang_iv_back, "method 'comeback'");
    view2131297170 = view;
    // With ButterKnife's debouncing listener, a rapid second tap is dropped and comeback runs
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comeback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.exchange_list = null;
    target.layoutNoData = null;
    target.imgNoData = null;
    target.contentTips = null;

    // Removes the click listener so the back view no longer calls into the unbound activity.
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
  }
}
