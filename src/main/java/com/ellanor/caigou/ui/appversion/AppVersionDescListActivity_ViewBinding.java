/*
 * Binds the RecyclerView with id func_list to the activity's funcList field and clears the field
 * again on unbind; the one-argument constructor looks the view up in the window's decor view.
 */
package com.ellanor.caigou.ui.appversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class AppVersionDescListActivity_ViewBinding implements Unbinder {
  private AppVersionDescListActivity target;

  @UiThread
  public AppVersionDescListActivity_ViewBinding(AppVersionDescListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppVersionDescListActivity_ViewBinding(AppVersionDescListActivity target, View source) {
    this.target = target;

    target.funcList = Utils.findRequiredViewAsType(source, R.id.func_list, "field 'funcList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppVersionDescListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.funcList = null;
  }
}
