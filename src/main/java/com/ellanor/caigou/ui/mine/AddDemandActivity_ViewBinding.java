/*
 * Binds AddDemandActivity's fields to layout views and routes clicks on the two time labels and
 * btn_next to clickChange, clickEndChange and clickConfirm. The two labels are both fields and
 * click targets, so each is found once and then cast; btn_next is only a click target. Every
 * lookup is required, so a missing view or a wrong type fails during binding with a message that
 * names the field or method. unbind reverses all of it.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class AddDemandActivity_ViewBinding implements Unbinder {
  private AddDemandActivity target;

  /**
   * The three views that were given click listeners, kept so that unbind can remove those
   * listeners.
   */
  private View ltStartChangeView;

  private View ltEndChangeView;

  private View btnNextView;

  @UiThread
  public AddDemandActivity_ViewBinding(AddDemandActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDemandActivity_ViewBinding(final AddDemandActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lt_start_change, "field 'lt_start_change' and method 'clickChange'");
    target.lt_start_change = Utils.castView(view, R.id.lt_start_change, "field 'lt_start_change'", TextView.class);
    ltStartChangeView = view;
    // The debouncing listener drops rapid repeat taps, so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_end_change, "field 'lt_end_change' and method 'clickEndChange'");
    target.lt_end_change = Utils.castView(view, R.id.lt_end_change, "field 'lt_end_change'", TextView.class);
    ltEndChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndChange();
      }
    });
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    target.le_description = Utils.findRequiredViewAsType(source, R.id.le_description, "field 'le_description'", EditText.class);
    target.ll_start_time = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
    target.ll_end_time = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'll_end_time'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'clickConfirm'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDemandActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lt_start_change = null;
    target.lt_end_change = null;
    target.lang_tv_title = null;
    target.le_description = null;
    target.ll_start_time = null;
    target.ll_end_time = null;

    // Removing the listeners and dropping the references means these views no longer reach the
    // activity.
    ltStartChangeView.setOnClickListener(null);
    ltStartChangeView = null;
    ltEndChangeView.setOnClickListener(null);
    ltEndChangeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
