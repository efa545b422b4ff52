/*
 * Binds CheckOrderActivity's list, its empty-state view and the two tab headers into its fields.
 * Clicks on the two tab layouts go to checkMinshengInfo and checkPinanInfo, and unbind reverses
 * all of this. A lookup fails at once when an id is missing or the view has the wrong type. Each
 * clicked view is also kept here so its listener can be cleared, and a second unbind throws.
 */
package com.ellanor.caigou.ui.checkorder;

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

public class CheckOrderActivity_ViewBinding implements Unbinder {
  private CheckOrderActivity target;

  private View view2131297553;

  private View view2131297689;

  @UiThread
  public CheckOrderActivity_ViewBinding(CheckOrderActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOrderActivity_ViewBinding(final CheckOrderActivity target, View source) {
    this.target = target;

    View view;
    target.checkOrderList = Utils.findRequiredViewAsType(source, R.id.check_order_list, "field 'checkOrderList'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", LinearLayout.class);
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.minshengLayout, "field 'minshengLayout' and method 'checkMinshengInfo'");
    target.minshengLayout = Utils.castView(view, R.id.minshengLayout, "field 'minshengLayout'", RelativeLayout.class);
    view2131297553 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMinshengInfo();
      }
    });
    target.minshengText = Utils.findRequiredViewAsType(source, R.id.minshengText, "field 'minshengText'", TextView.class);
    // A field of plain View type needs no cast, so findRequiredView is enough.
    target.minshengView = Utils.findRequiredView(source, R.id.minshengView, "field 'minshengView'");
    view = Utils.findRequiredView(source, R.id.pinanLayout, "field 'pinanLayout' and method 'checkPinanInfo'");
    target.pinanLayout = Utils.castView(view, R.id.pinanLayout, "field 'pinanLayout'", RelativeLayout.class);
    view2131297689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkPinanInfo();
      }
    });
    target.pinanText = Utils.findRequiredViewAsType(source, R.id.pinanText, "field 'pinanText'", TextView.class);
    target.pinanView = Utils.findRequiredView(source, R.id.pinanView, "field 'pinanView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOrderActivity target = this.target;
    // Nulling target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkOrderList = null;
    target.noDataView = null;
    target.minshengLayout = null;
    target.minshengText = null;
    target.minshengView = null;
    target.pinanLayout = null;
    target.pinanText = null;
    target.pinanView = null;

    // Clearing both listeners drops the anonymous classes' references to the activity.
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;
  }
}
