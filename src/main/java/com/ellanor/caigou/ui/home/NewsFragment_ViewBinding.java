/*
 * Binds NewsFragment's title text, back layout and feedback text view, and routes clicks on the
 * feedback view to clickFeedback. Only the two-argument constructor exists, so the caller must
 * supply the root view in which these ids are searched.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View tvFeedbackView;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    target.lang_ll_back = Utils.findRequiredViewAsType(source, R.id.lang_ll_back, "field 'lang_ll_back'", LinearLayout.class);
    // The feedback view is looked up once and used twice: it is cast to TextView for the field and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback' and method 'clickFeedback'");
    target.tv_feedback = Utils.castView(view, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFeedback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lang_tv_title = null;
    target.lang_ll_back = null;
    target.tv_feedback = null;

    // The listener is removed through the saved reference, which stays valid even after the field
    // on the fragment has been nulled.
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
  }
}
