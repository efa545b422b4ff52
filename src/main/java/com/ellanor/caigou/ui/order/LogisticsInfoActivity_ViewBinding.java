/*
 * Looks up the logistics screen's list, three text views and content container inside a view tree
 * and stores them in fields of the activity, then clears those fields on unbind.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class LogisticsInfoActivity_ViewBinding implements Unbinder {
  private LogisticsInfoActivity target;

  @UiThread
  public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target) {
    // Uses the window's decor view as the tree to search, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the tree or the
    // view is not of the given class.
    target.layoutLogistics = Utils.findRequiredViewAsType(source, R.id.layoutLogistics, "field 'layoutLogistics'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleCode = Utils.findRequiredViewAsType(source, R.id.titleCode, "field 'titleCode'", TextView.class);
    target.copyCode = Utils.findRequiredViewAsType(source, R.id.copyCode, "field 'copyCode'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsInfoActivity target = this.target;
    // Unbinding works only once: the target reference is cleared first, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLogistics = null;
    target.title = null;
    target.titleCode = null;
    target.copyCode = null;
    target.llContent = null;
  }
}
