/*
 * Binds ConversationActivity's status bar, title and back views from its window, and routes clicks
 * on the back row and the feedback text to comeBack and clickFeedback. The constructor looks up
 * each view once and keeps the two clicked views so that unbind can later detach their listeners
 * and clear the activity's fields.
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

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  private View view2131297172;

  private View view2131298693;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // The window's decor view is the lookup root, so the activity's layout must already be set
    // when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    target.m_statusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'm_statusBar'");
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    // A missing view throws here with a message naming the field and the method, instead of
    // leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "field 'lang_ll_back' and method 'comeBack'");
    target.lang_ll_back = Utils.castView(view, R.id.lang_ll_back, "field 'lang_ll_back'", LinearLayout.class);
    view2131297172 = view;
    // The debounced listener ignores repeat taps that arrive before the previous click has been
    // handled, so comeBack is not run twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'clickFeedback'");
    view2131298693 = view;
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
    ConversationActivity target = this.target;
    // A second unbind throws here rather than touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_statusBar = null;
    target.lang_tv_title = null;
    target.lang_ll_back = null;

    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131298693.setOnClickListener(null);
    view2131298693 = null;
  }
}
