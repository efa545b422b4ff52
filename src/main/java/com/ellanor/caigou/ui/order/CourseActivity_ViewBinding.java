/*
 * Binds CourseActivity's three ImageViews by id from a root view. With no click handlers, unbind()
 * only nulls those fields, and it throws if the binding was already released.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or is not an ImageView.
    target.first_detail = Utils.findRequiredViewAsType(source, R.id.first_detail, "field 'first_detail'", ImageView.class);
    target.second_detail = Utils.findRequiredViewAsType(source, R.id.second_detail, "field 'second_detail'", ImageView.class);
    target.three_detail = Utils.findRequiredViewAsType(source, R.id.three_detail, "field 'three_detail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    // A second unbind() fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first_detail = null;
    target.second_detail = null;
    target.three_detail = null;
  }
}
