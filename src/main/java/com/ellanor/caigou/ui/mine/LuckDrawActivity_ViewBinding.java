/*
 * Connects LuckDrawActivity's view fields to views found under a root view, and sends clicks on
 * two layouts to the activity's checkAllActivity and checkMineGoods methods. The constructor looks
 * up each id, casts the view to the field's type and stores it on the target. unbind later nulls
 * those fields and removes the two click listeners. It must run after construction and at most
 * once.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class LuckDrawActivity_ViewBinding implements Unbinder {
  private LuckDrawActivity target;

  /**
   * Keeps its own reference to the clickable view. unbind nulls the target's fields before it
   * clears listeners, so the listener is reached through this field.
   */
  private View view2131296406;

  private View view2131296416;

  @UiThread
  public LuckDrawActivity_ViewBinding(LuckDrawActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckDrawActivity_ViewBinding(final LuckDrawActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception that findRequiredView throws when the id is
    // absent from the tree. A layout missing this view therefore fails here instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.all_activity_layout, "field 'all_activity_layout' and method 'checkAllActivity'");
    target.all_activity_layout = Utils.castView(view, R.id.all_activity_layout, "field 'all_activity_layout'", RelativeLayout.class);
    view2131296406 = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one until its reset is
    // posted on the main thread. A quick double tap therefore calls checkAllActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAllActivity();
      }
    });
    target.all_activity_text = Utils.findRequiredViewAsType(source, R.id.all_activity_text, "field 'all_activity_text'", TextView.class);
    target.all_activity_view = Utils.findRequiredView(source, R.id.all_activity_view, "field 'all_activity_view'");
    view = Utils.findRequiredView(source, R.id.all_mine_layout, "field 'all_mine_layout' and method 'checkMineGoods'");
    target.all_mine_layout = Utils.castView(view, R.id.all_mine_layout, "field 'all_mine_layout'", RelativeLayout.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMineGoods();
      }
    });
    target.all_mine_text = Utils.findRequiredViewAsType(source, R.id.all_mine_text, "field 'all_mine_text'", TextView.class);
    target.all_mine_view = Utils.findRequiredView(source, R.id.all_mine_view, "field 'all_mine_view'");
    target.luck_view = Utils.findRequiredViewAsType(source, R.id.luck_view, "field 'luck_view'", RecyclerView.class);
    target.mine_view = Utils.findRequiredViewAsType(source, R.id.mine_view, "field 'mine_view'", RecyclerView.class);
    target.balanceNoDataView = Utils.findRequiredViewAsType(source, R.id.balanceNoDataView, "field 'balanceNoDataView'", LinearLayout.class);
    target.balanceTips = Utils.findRequiredViewAsType(source, R.id.balanceTips, "field 'balanceTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckDrawActivity target = this.target;
    // A second unbind throws instead of passing silently, so callers must track whether they have
    // already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_activity_layout = null;
    target.all_activity_text = null;
    target.all_activity_view = null;
    target.all_mine_layout = null;
    target.all_mine_text = null;
    target.all_mine_view = null;
    target.luck_view = null;
    target.mine_view = null;
    target.balanceNoDataView = null;
    target.balanceTips = null;

    // Removing the listener drops the anonymous class's hold on the target activity, which the
    // field nulling above does not reach.
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
