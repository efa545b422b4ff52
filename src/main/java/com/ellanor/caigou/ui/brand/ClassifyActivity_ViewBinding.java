/*
 * Connects ClassifyActivity's annotated fields and handlers to its views. The constructor looks up
 * each required view by id, assigns lv_classify and container_classify, and installs listeners
 * that call clickItem, goSearch and backPage. It keeps a reference to every view that got a
 * listener, so unbind can later remove those listeners and clear the activity's fields.
 */
package com.ellanor.caigou.ui.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ClassifyActivity_ViewBinding implements Unbinder {
  private ClassifyActivity target;

  private View lvClassifyView;

  private View tvSearchView;

  private View contentSearchView;

  private View backImgView;

  @UiThread
  public ClassifyActivity_ViewBinding(ClassifyActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyActivity_ViewBinding(final ClassifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout; the text
    // names both the field and the handler that depend on the view.
    view = Utils.findRequiredView(source, R.id.lv_classify, "field 'lv_classify' and method 'clickItem'");
    target.lv_classify = Utils.castView(view, R.id.lv_classify, "field 'lv_classify'", ListView.class);
    lvClassifyView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.clickItem(p2);
      }
    });
    target.container_classify = Utils.findRequiredViewAsType(source, R.id.container_classify, "field 'container_classify'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'goSearch'");
    tvSearchView = view;
    // ButterKnife's debouncing listener forwards the click to doClick and ignores repeat clicks
    // that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.content_search, "method 'goSearch'");
    contentSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'backPage'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_classify = null;
    target.container_classify = null;

    ((AdapterView<?>) lvClassifyView).setOnItemClickListener(null);
    lvClassifyView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    contentSearchView.setOnClickListener(null);
    contentSearchView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
