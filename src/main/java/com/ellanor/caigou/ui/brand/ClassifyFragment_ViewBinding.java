/*
 * Binds ClassifyFragment's list and container fields from the fragment's root view and routes list
 * item clicks to clickItem with the row position. unbind clears both fields, removes the
 * item-click listener and drops the target, so a second call throws IllegalStateException. This
 * binding has a single constructor, which takes the view to search explicitly.
 */
package com.ellanor.caigou.ui.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  private View lvClassifyView;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_classify, "field 'lv_classify' and method 'clickItem'");
    // castView checks that the found view is a ListView and fails with the field description
    // otherwise.
    target.lv_classify = Utils.castView(view, R.id.lv_classify, "field 'lv_classify'", ListView.class);
    lvClassifyView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.clickItem(p2);
      }
    });
    target.container_classify = Utils.findRequiredViewAsType(source, R.id.container_classify, "field 'container_classify'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_classify = null;
    target.container_classify = null;

    ((AdapterView<?>) lvClassifyView).setOnItemClickListener(null);
    // Dropping the stored view reference completes the cleanup, since it was kept only to remove
    // the listener here.
    lvClassifyView = null;
  }
}
