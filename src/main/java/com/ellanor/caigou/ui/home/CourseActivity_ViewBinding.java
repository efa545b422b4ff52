package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of CourseActivity to the activity's window. Every lookup is required, so a missing id
 * or a wrong view type throws.
 */
public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target, View source) {
    this.target = target;

    target.first_detail = Utils.findRequiredViewAsType(source, R.id.first_detail, "field 'first_detail'", ImageView.class);
    target.second_detail = Utils.findRequiredViewAsType(source, R.id.second_detail, "field 'second_detail'", ImageView.class);
    target.three_detail = Utils.findRequiredViewAsType(source, R.id.three_detail, "field 'three_detail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first_detail = null;
    target.second_detail = null;
    target.three_detail = null;
  }
}
