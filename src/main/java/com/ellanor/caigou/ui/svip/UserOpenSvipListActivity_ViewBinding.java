/*
 * Connects UserOpenSvipListActivity's list and empty-view fields to views found by id under a root
 * view, and nulls them in unbind, which may run only once.
 */
package com.ellanor.caigou.ui.svip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class UserOpenSvipListActivity_ViewBinding implements Unbinder {
  private UserOpenSvipListActivity target;

  @UiThread
  public UserOpenSvipListActivity_ViewBinding(UserOpenSvipListActivity target) {
    // Uses the window's decor view as the root; a missing id or wrong view type throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserOpenSvipListActivity_ViewBinding(UserOpenSvipListActivity target, View source) {
    this.target = target;

    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.noContent = Utils.findRequiredViewAsType(source, R.id.noContent, "field 'noContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOpenSvipListActivity target = this.target;
    // A second unbind throws since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_list = null;
    target.noContent = null;
  }
}
