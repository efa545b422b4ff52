/*
 * Binds NoticeShowActivity's title, date, image and content views by id, and clears those four
 * fields again on unbind. Every lookup is required, so a layout lacking any of these ids fails
 * when the binding is built.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class NoticeShowActivity_ViewBinding implements Unbinder {
  private NoticeShowActivity target;

  @UiThread
  public NoticeShowActivity_ViewBinding(NoticeShowActivity target) {
    // Searches the activity's decor view, which covers its whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeShowActivity_ViewBinding(NoticeShowActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat unbind throw rather than null the fields twice.
    this.target = null;

    target.title = null;
    target.date = null;
    target.img = null;
    target.content = null;
  }
}
