/*
 * Connects MsgDetailActivity's three TextView fields to the views with matching ids, and clears
 * them again through the Butter Knife Unbinder contract. The binding must be built after the
 * activity's layout is set, and unbind may run only once.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    // The one-argument form searches the window's decor view, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
    this.target = target;

    target.msg_detail_title = Utils.findRequiredViewAsType(source, R.id.msg_detail_title, "field 'msg_detail_title'", TextView.class);
    target.msg_detail_time = Utils.findRequiredViewAsType(source, R.id.msg_detail_time, "field 'msg_detail_time'", TextView.class);
    target.msg_detail_content = Utils.findRequiredViewAsType(source, R.id.msg_detail_content, "field 'msg_detail_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailActivity target = this.target;
    // Nulling the target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_detail_title = null;
    target.msg_detail_time = null;
    target.msg_detail_content = null;
  }
}
