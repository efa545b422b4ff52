/*
 * Binds the footer holder's submit_info field to the TextView with that id inside a given root
 * view, and clears it on unbind. The stored target doubles as a bound flag, so calling unbind a
 * second time throws.
 */
package com.ellanor.caigou.ui.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SearchIntegralGoodActivity$FootViewHolder_ViewBinding implements Unbinder {
  private SearchIntegralGoodActivity.FootViewHolder target;

  @UiThread
  public SearchIntegralGoodActivity$FootViewHolder_ViewBinding(
      SearchIntegralGoodActivity.FootViewHolder target, View source) {
    this.target = target;

    // Throws if source has no view with this id, so the footer layout must contain submit_info.
    target.submit_info = Utils.findRequiredViewAsType(source, R.id.submit_info, "field 'submit_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchIntegralGoodActivity.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit_info = null;
  }
}
