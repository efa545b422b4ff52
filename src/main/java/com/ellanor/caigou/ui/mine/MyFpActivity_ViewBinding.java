/*
 * Binds MyFpActivity's list, empty-state views and tip text from a root view. It also routes
 * clicks on the add_invoice view to addInvoice through a debounced listener. The constructors fill
 * the activity's fields, and unbind reverses that work once by nulling those fields and detaching
 * the click listener.
 */
package com.ellanor.caigou.ui.mine;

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

public class MyFpActivity_ViewBinding implements Unbinder {
  private MyFpActivity target;

  private View view7f090088;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public MyFpActivity_ViewBinding(MyFpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFpActivity_ViewBinding(final MyFpActivity target, View source) {
    this.target = target;

    View view;
    target.lv_fp = Utils.findRequiredViewAsType(source, R.id.lv_fp, "field 'lv_fp'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
    target.contentTips = Utils.findRequiredViewAsType(source, R.id.contentTips, "field 'contentTips'", TextView.class);
    // The button is kept only in this class, not on the activity, so that unbind can remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.add_invoice, "method 'addInvoice'");
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addInvoice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFpActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_fp = null;
    target.layoutNoData = null;
    target.imgNoData = null;
    target.contentTips = null;

    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
