/*
 * Binds MessageActivity's message list, three empty-state views and two click targets: the back
 * view calls comeBack and btn_set_read calls readAllMsg. The one-argument constructor uses the
 * window's decor view as the root, so it can only find the ids once the content view is set. The
 * two clickable views have no matching fields in the activity and are kept here only so that
 * unbind can remove their listeners. unbind clears the four fields and may run only once.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of MessageActivity to the activity's window. Every lookup is required, so a missing id
 * or a wrong view type throws.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Click-only views: MessageActivity has no fields for them.
   */
  private View viewBack;
  private View viewBtnSetRead;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.rv_msg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.contentTips = Utils.findRequiredViewAsType(source, R.id.contentTips, "field 'contentTips'", TextView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
    // Only a click handler is bound here, so the view is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.back, "method 'comeBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_read, "method 'readAllMsg'");
    viewBtnSetRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readAllMsg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws instead of dereferencing the nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_msg = null;
    target.layoutNoData = null;
    target.contentTips = null;
    target.imgNoData = null;

    // Removing the listeners drops the activity captured by the click callbacks.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnSetRead.setOnClickListener(null);
    viewBtnSetRead = null;
  }
}
