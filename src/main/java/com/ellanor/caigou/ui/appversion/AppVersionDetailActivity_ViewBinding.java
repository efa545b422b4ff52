/*
 * Binds the detail activity's description TextView (app_desc) and image RecyclerView (recyc_img)
 * and nulls both fields on unbind. The one-argument constructor takes its views from the window's
 * decor view.
 */
package com.ellanor.caigou.ui.appversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class AppVersionDetailActivity_ViewBinding implements Unbinder {
  private AppVersionDetailActivity target;

  @UiThread
  public AppVersionDetailActivity_ViewBinding(AppVersionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppVersionDetailActivity_ViewBinding(AppVersionDetailActivity target, View source) {
    this.target = target;

    target.appDesc = Utils.findRequiredViewAsType(source, R.id.app_desc, "field 'appDesc'", TextView.class);
    target.recycImg = Utils.findRequiredViewAsType(source, R.id.recyc_img, "field 'recycImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppVersionDetailActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.appDesc = null;
    target.recycImg = null;
  }
}
