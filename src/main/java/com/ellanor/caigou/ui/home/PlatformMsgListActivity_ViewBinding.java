/*
 * Binds PlatformMsgListActivity's notice RecyclerView, empty-state layout, empty-state image and
 * tip text by id, and clears the four fields on unbind. Each lookup is required and type-checked,
 * so a missing id or a view of the wrong class fails when the binding is built.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class PlatformMsgListActivity_ViewBinding implements Unbinder {
  private PlatformMsgListActivity target;

  @UiThread
  public PlatformMsgListActivity_ViewBinding(PlatformMsgListActivity target) {
    // The decor view is searched, so matching ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformMsgListActivity_ViewBinding(PlatformMsgListActivity target, View source) {
    this.target = target;

    target.la_notice = Utils.findRequiredViewAsType(source, R.id.la_notice, "field 'la_notice'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
    target.contentTips = Utils.findRequiredViewAsType(source, R.id.contentTips, "field 'contentTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformMsgListActivity target = this.target;
    // Throws on a second call, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.la_notice = null;
    target.layoutNoData = null;
    target.imgNoData = null;
    target.contentTips = null;
  }
}
