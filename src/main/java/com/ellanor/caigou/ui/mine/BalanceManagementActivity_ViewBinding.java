/*
 * Binds BalanceManagementActivity's views to its fields and sends taps on the withdrawal row, the
 * recharge row and the date text to clickWithdrawal, clickRecharge and showDate. The constructor
 * resolves each id in the source view and installs debouncing listeners. unbind clears the fields
 * and listeners once and throws on a second call.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class BalanceManagementActivity_ViewBinding implements Unbinder {
  private BalanceManagementActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View withdrawalView;
  private View rechargeView;
  private View dateTextView;

  @UiThread
  public BalanceManagementActivity_ViewBinding(BalanceManagementActivity target) {
    // Searches the window's decor view, which must already contain the layout set by the activity,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceManagementActivity_ViewBinding(final BalanceManagementActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, which names both the field
    // and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.rl_withdrawal, "field 'rl_withdrawal' and method 'clickWithdrawal'");
    target.rl_withdrawal = Utils.castView(view, R.id.rl_withdrawal, "field 'rl_withdrawal'", LinearLayout.class);
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWithdrawal();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'rl_recharge' and method 'clickRecharge'");
    target.rl_recharge = Utils.castView(view, R.id.rl_recharge, "field 'rl_recharge'", LinearLayout.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecharge();
      }
    });
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.date_text, "field 'date_text' and method 'showDate'");
    target.date_text = Utils.castView(view, R.id.date_text, "field 'date_text'", TextView.class);
    dateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDate();
      }
    });
    // The layout id records_list is bound to the field recycler_list; the names differ, so
    // renaming either side means updating this line to match.
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.records_list, "field 'recycler_list'", RecyclerView.class);
    target.balanceNoDataView = Utils.findRequiredViewAsType(source, R.id.balanceNoDataView, "field 'balanceNoDataView'", LinearLayout.class);
    target.balanceTips = Utils.findRequiredViewAsType(source, R.id.balanceTips, "field 'balanceTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceManagementActivity target = this.target;
    // A null target means unbind already ran, and the exception stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_withdrawal = null;
    target.rl_recharge = null;
    target.amount = null;
    target.tab_layout = null;
    target.date_text = null;
    target.recycler_list = null;
    target.balanceNoDataView = null;
    target.balanceTips = null;

    // Removing the listeners drops the anonymous objects that reference the activity, so the views
    // no longer keep it reachable.
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    dateTextView.setOnClickListener(null);
    dateTextView = null;
  }
}
