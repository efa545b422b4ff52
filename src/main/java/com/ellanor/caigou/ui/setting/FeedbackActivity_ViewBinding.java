/*
 * Connects FeedbackActivity's annotated fields to views found by id and routes clicks on submit
 * and types to submitFeedback and clickFeedbackTypes. unbind reverses this: it clears the fields,
 * detaches the listeners and drops the target.
 */
package com.ellanor.caigou.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value means the bindings are already cleared.
   */
  private FeedbackActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view7f090898;

  private View view7f090a43;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description naming the field, so a missing or mistyped view reports
    // which binding failed.
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
    target.wordsNum = Utils.findRequiredViewAsType(source, R.id.words_num, "field 'wordsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submitFeedback'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f090898 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on submit sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.types, "field 'types' and method 'clickFeedbackTypes'");
    target.types = Utils.castView(view, R.id.types, "field 'types'", LinearLayout.class);
    view7f090a43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFeedbackTypes();
      }
    });
    target.feedback_type = Utils.findRequiredViewAsType(source, R.id.feedback_type, "field 'feedback_type'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackContent = null;
    target.wordsNum = null;
    target.submit = null;
    target.types = null;
    target.feedback_type = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer hold the activity.
    view7f090898.setOnClickListener(null);
    view7f090898 = null;
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
  }
}
