/*
 * Binds the four views that UserIntegralDetailActivity declares with BindView. Each is looked up
 * by id under the source view, which is the window's decor view by default, and cast to its
 * field's type. unbind nulls those fields. No listeners are attached, so there is nothing else to
 * detach.
 */
package com.ellanor.caigou.ui.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class UserIntegralDetailActivity_ViewBinding implements Unbinder {
  private UserIntegralDetailActivity target;

  @UiThread
  public UserIntegralDetailActivity_ViewBinding(UserIntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIntegralDetailActivity_ViewBinding(UserIntegralDetailActivity target, View source) {
    this.target = target;

    target.list_view_data = Utils.findRequiredViewAsType(source, R.id.list_view_data, "field 'list_view_data'", SwipeRecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
    target.contentTips = Utils.findRequiredViewAsType(source, R.id.contentTips, "field 'contentTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIntegralDetailActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of silently nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view_data = null;
    target.layoutNoData = null;
    target.imgNoData = null;
    target.contentTips = null;
  }
}
