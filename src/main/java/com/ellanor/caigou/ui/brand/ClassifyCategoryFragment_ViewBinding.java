package com.ellanor.caigou.ui.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of ClassifyCategoryFragment to the fragment's root view. Every lookup is required, so a
 * missing id or a wrong view type throws.
 */
public class ClassifyCategoryFragment_ViewBinding implements Unbinder {
  private ClassifyCategoryFragment target;

  @UiThread
  public ClassifyCategoryFragment_ViewBinding(ClassifyCategoryFragment target, View source) {
    this.target = target;

    target.lv_class = Utils.findRequiredViewAsType(source, R.id.lv_class, "field 'lv_class'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_class = null;
  }
}
